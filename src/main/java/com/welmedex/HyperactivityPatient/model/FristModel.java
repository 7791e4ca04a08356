package com.welmedex.HyperactivityPatient.model;

import com.welmedex.HyperactivityPatient.utils.UserData;

/**
 * Reply of the anonymous first load, read with Gson: data {userid, utoken, islogin}.
 */
public class FristModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends UserData {
    }
}
