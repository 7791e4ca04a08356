/*
 * Maps the number test reply: numrs and title, two lists of num/rs pairs (numberjx and numbersl),
 * and numberarr, whose element type depends on how the reply was requested. Only NumberarrBean
 * carries a select flag beside num and rs. Its raw accessors mean the element type is never
 * checked here, so each reader must know which shape it asked for.
 */
package com.welmedex.HyperactivityPatient.bean;

import java.util.List;

/**
 * Reply of the number test (game/number.html): data {numrs, title, numberjx[], numbersl[],
 * numberarr}. Asked for a level alone, numberarr is a list of rows (read by Test2Activity with
 * fastjson); asked with numrs, it is the flat list of cells of one page (read by NumFragment with
 * Gson, which fills the field directly).
 */
public class NumBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NumBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * A primitive int, so a reply without numrs reads as 0 rather than null.
         */
        private int numrs;
        private String title;
        private List<NumberjxBean> numberjx;
        private List<NumberslBean> numbersl;
        /**
         * Because of erasure the type argument is only a hint: whatever a reader stores through
         * the raw setter stays as it is, and treating elements as NumberarrBean when they are
         * nested lists throws ClassCastException where they are used.
         */
        private List<NumberarrBean> numberarr;

        public int getNumrs() {
            return numrs;
        }

        public void setNumrs(int numrs) {
            this.numrs = numrs;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<NumberjxBean> getNumberjx() {
            return numberjx;
        }

        public void setNumberjx(List<NumberjxBean> numberjx) {
            this.numberjx = numberjx;
        }

        public List<NumberslBean> getNumbersl() {
            return numbersl;
        }

        public void setNumbersl(List<NumberslBean> numbersl) {
            this.numbersl = numbersl;
        }

        /**
         * Raw on purpose: Test2Activity reads it as List<List<Integer>>, NumFragment as
         * List<NumberarrBean>.
         */
        public List getNumberarr() {
            return numberarr;
        }

        /**
         * Accepts any List without a check; the caller must read the elements with the type that
         * matches the request that produced them.
         */
        public void setNumberarr(List numberarr) {
            this.numberarr = numberarr;
        }

        @Override
        public String toString() {
            // Leaves out numberjx and numbersl, so a logged DataBean shows only numrs, title and
            // numberarr.
            return "DataBean{" +
                    "numrs=" + numrs +
                    ", title='" + title + '\'' +
                    ", numberarr=" + numberarr +
                    '}';
        }

        /**
         * One cell of a page; num and rs come from the reply, and select can be changed afterwards
         * through setSelect.
         */
        public static class NumberarrBean {

            private int num;
            private String rs;
            /**
             * A primitive boolean, so a reply without this key leaves it false.
             */
            private boolean select;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getRs() {
                return rs;
            }

            public void setRs(String rs) {
                this.rs = rs;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            @Override
            public String toString() {
                return "NumberarrBean{" +
                        "num=" + num +
                        ", rs='" + rs + '\'' +
                        ", select=" + select +
                        '}';
            }
        }

        /**
         * Same num and rs fields as NumberarrBean but without select and without toString, so
         * NumberjxBean and NumberslBean log in the default Object form.
         */
        public static class NumberjxBean {

            private int num;
            private String rs;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getRs() {
                return rs;
            }

            public void setRs(String rs) {
                this.rs = rs;
            }
        }

        public static class NumberslBean {

            private int num;
            private String rs;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getRs() {
                return rs;
            }

            public void setRs(String rs) {
                this.rs = rs;
            }
        }
    }
}
