/*
 * Groups a day's medication records: the reminder flag, the leader text and the list of
 * RecordMedicineItemModel rows, all as public fields.
 */
package com.welmedex.HyperactivityPatient.model;

import java.util.List;

public class RecordMedicineModel {
    public String isremind;//是否开启提醒,0 未开启,1 开启
    public String leader;//上述的说明
    /**
     * Null when built with the no-argument constructor until assigned directly.
     */
    public List<RecordMedicineItemModel> list;

    public RecordMedicineModel(String isremind, String leader, List<RecordMedicineItemModel> list) {
        this.isremind = isremind;
        this.leader = leader;
        this.list = list;
    }

    public RecordMedicineModel() {
    }
}
