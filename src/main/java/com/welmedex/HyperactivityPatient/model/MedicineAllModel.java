/*
 * Holds one ingredient row: chemicalid and name describe it, and select starts false until
 * setSelect is called. Nothing here enforces a single choice per list.
 */
package com.welmedex.HyperactivityPatient.model;

/**
 * One medicine ingredient (MedicineData.chemicals); select is the list's own choice flag.
 */
public class MedicineAllModel {

    private String chemicalid;
    private String name;
    private boolean select;

    public String getChemicalid() {
        return chemicalid;
    }

    public void setChemicalid(String chemicalid) {
        this.chemicalid = chemicalid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
