/*
 * Public city id and name with no constructor logic; both start null.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * 城市实体
 */
public class CityModel {
    public String cityid;
    public String cityname;
}
