/*
 * Holds a medicine name and brand id as public strings and implements Serializable, which lets it
 * travel in a Bundle or Intent extra.
 */
package com.welmedex.HyperactivityPatient.model;

import java.io.Serializable;

public class MedicineModel1 implements Serializable{
    public String name;
    public String brandid;

    public MedicineModel1() {
    }

    public MedicineModel1(String name, String brandid) {
        this.name = name;
        this.brandid = brandid;
    }
}
