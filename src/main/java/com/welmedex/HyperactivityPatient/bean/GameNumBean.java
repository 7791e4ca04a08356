package com.welmedex.HyperactivityPatient.bean;

/**
 * Reply of saving the number test: data.url is the report page.
 */
public class GameNumBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
