package com.welmedex.HyperactivityPatient.model;

/**
 * Account info (data part): MyInfoModel1.DataBean's headpic and othername plus username, the
 * phone number.
 */
public class MyInfoModel extends MyInfoModel1.DataBean {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
