/*
 * Holds one LiveData value of type T and a plain status field, which subclasses fill from network
 * callbacks. Status is not observable, so subclasses set it before data; observers that read
 * getStatus() when data changes then see the matching result.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welmedex.HyperactivityPatient.model.Status;

public class BaseViewModel<T,B extends AndroidViewModel> extends AndroidViewModel {

    private MutableLiveData<T> data = new MutableLiveData<>();

    /**
     * Not LiveData, so changing it notifies no one; it is only read alongside data.
     */
    private Status status;

    public BaseViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<T> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public void setData(T t) {
        this.data.setValue(t);
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /** Starts the request with the given parameter; subclasses that load data override it. */
    public void setHttpDataValue(String param) {
    }
}
