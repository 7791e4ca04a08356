/*
 * Holds the parsed reply returned after a sensory exercise is saved. It brings back the exercise's
 * updated progress: finish flag, clue text, target and done counts, and level. The types are plain
 * holders.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * Reply of saving a sensory exercise: data {isfinish, clues, num, donum, level}.
 */
public class FeelSaveModel {

    private String msg;
    /**
     * Null until set. Check it before reading progress values.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "Y" when the exercise is done for the day.
         */
        private String isfinish;
        /**
         * Kept as received, with no formatting applied here.
         */
        private String clues;
        /**
         * These are ints, unlike the string num and donum in FeelTrainingModel.SportsBean. Both
         * read 0 when never set.
         */
        private int num;
        private int donum;
        /**
         * Primitive value that defaults to 0 when absent.
         */
        private int level;

        public String getIsfinish() {
            return isfinish;
        }

        public void setIsfinish(String isfinish) {
            this.isfinish = isfinish;
        }

        public String getClues() {
            return clues;
        }

        public void setClues(String clues) {
            this.clues = clues;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getDonum() {
            return donum;
        }

        public void setDonum(int donum) {
            this.donum = donum;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
