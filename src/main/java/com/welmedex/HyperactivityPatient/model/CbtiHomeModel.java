package com.welmedex.HyperactivityPatient.model;

/**
 * Home data (data part only): customrongkey, notice and version.
 */
public class CbtiHomeModel {

    private String customrongkey;
    /**
     * An object or an array; it is handed on as it came.
     */
    private Object notice;
    private VersionBean version;

    public String getCustomrongkey() {
        return customrongkey;
    }

    public void setCustomrongkey(String customrongkey) {
        this.customrongkey = customrongkey;
    }

    public Object getNotice() {
        return notice;
    }

    public void setNotice(Object notice) {
        this.notice = notice;
    }

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public static class VersionBean {

        /**
         * Dotted version, e.g. "1.2.3".
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
