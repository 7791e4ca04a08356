package com.welmedex.HyperactivityPatient.model;

/**
 * Reply of the training gate, read with Gson: data {games, sensory, sensorymsg}.
 */
public class InittrainsModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * "Y" when attention training, resp. sensory training, may be opened.
         */
        private String games;
        private String sensory;
        private String sensorymsg;

        public String getGames() {
            return games;
        }

        public String getSensory() {
            return sensory;
        }

        public String getSensorymsg() {
            return sensorymsg;
        }
    }
}
