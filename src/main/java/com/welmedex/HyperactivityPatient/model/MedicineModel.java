package com.welmedex.HyperactivityPatient.model;

/**
 * A medicine brand {brandid, name}: MedicineModel1 with getters.
 */
public class MedicineModel extends MedicineModel1 {

    public String getName() {
        return name;
    }

    public String getBrandid() {
        return brandid;
    }
}
