package com.welmedex.HyperactivityPatient.model;

/**
 * Login reply; only the data part (DataBean) is parsed.
 */
public class LoginModel {

    /**
     * The LoginDataModel fields plus usersign, the IM login signature.
     */
    public static class DataBean extends LoginDataModel {

        private String usersign;

        public String getUsersign() {
            return usersign;
        }

        public void setUsersign(String usersign) {
            this.usersign = usersign;
        }
    }
}
