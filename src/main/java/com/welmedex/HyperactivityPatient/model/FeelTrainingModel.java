/*
 * Holds the parsed reply listing the day's sensory exercises. DataBean carries a count of
 * unfinished exercises and the list of exercises. Each SportsBean carries one exercise's id, name,
 * icon, progress counts, clues, video and level. Counts here are strings, while the save reply in
 * FeelSaveModel returns them as ints. Callers that compare the two must parse first.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * Reply of the day's sensory exercises: data {unfinish, sports: [{sportid, sport, icon, num,
 * donum, clues, video, level}]}.
 */
public class FeelTrainingModel {

    private String msg;
    /**
     * Null until set.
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
         * Primitive, so it reads 0 when never set. That is indistinguishable from "all exercises
         * finished".
         */
        private int unfinish;
        /**
         * Order is kept as received, one entry per exercise.
         */
        private List<SportsBean> sports;

        public int getUnfinish() {
            return unfinish;
        }

        public void setUnfinish(int unfinish) {
            this.unfinish = unfinish;
        }

        public List<SportsBean> getSports() {
            return sports;
        }

        public void setSports(List<SportsBean> sports) {
            this.sports = sports;
        }

        public static class SportsBean {

            /**
             * Defaults to 0 if never set.
             */
            private int sportid;
            private String sport;
            private String icon;
            /**
             * Times to do and times done, as numeric text.
             */
            private String num;
            /**
             * To compare progress, parse first. For example, num "3" and donum "1" become 3 and 1,
             * which leaves 2 to do.
             */
            private String donum;
            private String clues;
            /**
             * Video address, stored as text.
             */
            private String video;
            /**
             * Primitive value that defaults to 0 when absent.
             */
            private int level;

            public int getSportid() {
                return sportid;
            }

            public void setSportid(int sportid) {
                this.sportid = sportid;
            }

            public String getSport() {
                return sport;
            }

            public void setSport(String sport) {
                this.sport = sport;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getDonum() {
                return donum;
            }

            public void setDonum(String donum) {
                this.donum = donum;
            }

            public String getClues() {
                return clues;
            }

            public void setClues(String clues) {
                this.clues = clues;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            @Override
            public String toString() {
                // Prints id, name, counts and level, but leaves out icon, clues and video.
                return "SportsBean{" +
                        "sportid=" + sportid +
                        ", sport='" + sport + '\'' +
                        ", num='" + num + '\'' +
                        ", donum='" + donum + '\'' +
                        ", level=" + level +
                        '}';
            }
        }
    }
}
