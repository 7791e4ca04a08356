/*
 * Holds the parsed reply listing the day's attention games. The outer data object carries a game
 * count and the list of games. Each GamesBean identifies a game by number and carries its name,
 * icon and played-today flag. The types are plain holders with getters and setters.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

/**
 * Reply of the day's attention games: data {game_times, games: [{gameid, gamename, gameicon,
 * status}]}.
 */
public class AttentionModel {

    /**
     * Null until set, so code reading getData().getGames() must expect a missing object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a string, so any arithmetic on it needs parsing by the caller.
         */
        private String game_times;
        /**
         * Order is kept as received. Each entry is one game tile.
         */
        private List<GamesBean> games;

        public String getGame_times() {
            return game_times;
        }

        public void setGame_times(String game_times) {
            this.game_times = game_times;
        }

        public List<GamesBean> getGames() {
            return games;
        }

        public void setGames(List<GamesBean> games) {
            this.games = games;
        }

        /**
         * One game tile of the day's list.
         */
        public static class GamesBean {

            /**
             * 1..6, picks the game screen.
             */
            private int gameid;
            /**
             * Display text for the tile.
             */
            private String gamename;
            /**
             * Icon address, stored as plain text.
             */
            private String gameicon;
            /**
             * "Y" when the game was played today.
             */
            private String status;

            public int getGameid() {
                return gameid;
            }

            /**
             * Being a primitive, gameid reads 0 when never set, which falls outside the 1..6 range
             * used to pick a screen.
             */
            public void setGameid(int gameid) {
                this.gameid = gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
