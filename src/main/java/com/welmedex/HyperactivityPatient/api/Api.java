/*
 * Declares one Retrofit call, getData, whose response is read as a String.
 */
package com.welmedex.HyperactivityPatient.api;

import retrofit2.Call;

public interface Api {

    Call<String> getData();


}
