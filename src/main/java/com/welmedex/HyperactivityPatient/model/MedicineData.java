/*
 * Groups two lists: mybrand, made of MedicineModel items, and chemicals, made of MedicineAllModel
 * items. The getters return the stored list objects, so a change made through them changes this
 * object too.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

public class MedicineData {
    private List<MedicineModel> mybrand;
    private List<MedicineAllModel> chemicals;

    public List<MedicineModel> getMybrand() {
        return mybrand;
    }

    public void setMybrand(List<MedicineModel> mybrand) {
        this.mybrand = mybrand;
    }

    public List<MedicineAllModel> getChemicals() {
        return chemicals;
    }

    public void setChemicals(List<MedicineAllModel> chemicals) {
        this.chemicals = chemicals;
    }

    @Override
    public String toString() {
        return "MedicineData{" +
                "mybrand=" + mybrand +
                ", chemicals=" + chemicals +
                '}';
    }
}
