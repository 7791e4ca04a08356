/*
 * Presenter contract for loading a medicine record and sending one prescription change for a list
 * position.
 */
package com.welmedex.HyperactivityPatient.presenter;

public interface RecordMedicinePresenter extends BasePresenter {
    public void initHttpData(String info);

    public void sendHttpData(int position,String drug_id,String drug_name,String drug_compile,String prescribe_type,String prescribe_days,String prescribe_state);
}
