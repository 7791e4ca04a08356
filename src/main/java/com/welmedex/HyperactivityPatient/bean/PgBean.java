package com.welmedex.HyperactivityPatient.bean;

import java.util.List;

/**
 * Reply of the evaluation state: data holds one "Y"/"N" per assessment tile.
 */
public class PgBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
