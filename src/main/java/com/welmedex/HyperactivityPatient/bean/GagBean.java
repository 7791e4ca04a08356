package com.welmedex.HyperactivityPatient.bean;

/**
 * Reply of the chat "poke" status: data is "Y" when the patient may send.
 */
public class GagBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
