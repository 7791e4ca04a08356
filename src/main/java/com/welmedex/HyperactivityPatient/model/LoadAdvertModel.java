/*
 * Carries a carousel image list, a flag for showing an advert and the advert itself as public
 * fields, filled one by one after the empty constructor or all at once through the three-argument
 * one.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.ArrayList;

/**
 * Intent:广告图Model
 */
public class LoadAdvertModel {
    public ArrayList<String> leader;  //轮播图
    public String hasadv;  //是否显示广告图
    public AdvertModel advert;  //广告图

    public LoadAdvertModel() {
    }

    public LoadAdvertModel(ArrayList<String> leader, String hasadv, AdvertModel advert) {
        this.leader = leader;
        this.hasadv = hasadv;
        this.advert = advert;
    }
}
