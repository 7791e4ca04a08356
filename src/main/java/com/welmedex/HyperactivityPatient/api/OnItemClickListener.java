/*
 * Callback that receives the clicked view and its item position.
 */
package com.welmedex.HyperactivityPatient.api;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
