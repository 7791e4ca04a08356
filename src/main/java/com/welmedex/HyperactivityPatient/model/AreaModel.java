/*
 * Plain pair of area id and name; the no-argument constructor leaves both null.
 */
package com.welmedex.HyperactivityPatient.model;

public class AreaModel {

    public String areaid;
    public String areaname;

    public AreaModel() {

    }

    public AreaModel(String areaid, String areaname) {
        this.areaid = areaid;
        this.areaname = areaname;
    }
}
