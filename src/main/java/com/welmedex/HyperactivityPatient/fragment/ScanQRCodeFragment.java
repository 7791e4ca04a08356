/*
 * Opens a QR code scanner once camera permission is granted and reports the scanned text or a
 * failure to whoever hosts the fragment. onAttach picks the callback and onDetach drops it, so
 * results that arrive while detached are ignored. The scanner's answer comes back through
 * onActivityResult, which reads result_type and result_string from the extras and calls the
 * callback if one is attached. The fragment then removes itself whenever the request code matches,
 * whatever the result code.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class ScanQRCodeFragment extends CameraPermissionFragment {
    private OnScanCallback onScanCallback;
    private static final int REQUEST_CODE_SCAN_DOCTOR = 100;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnScanCallback) {
            onScanCallback = (OnScanCallback) context;
        }

        // Checked after the context, so when both the activity and a parent fragment implement
        // OnScanCallback, the parent wins.
        Fragment parent = getParentFragment();
        if (parent instanceof OnScanCallback) {
            onScanCallback = (OnScanCallback) parent;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        onScanCallback = null;
    }

    @Override
    protected void onCameraPermissionGranted() {
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_CODE_SCAN_DOCTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SCAN_DOCTOR) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or missing extras count as a failure; a result_type other than
                // 1 or 2 reports nothing at all.
                Bundle bundle = null;

                if (data != null && (bundle = data.getExtras()) != null) {
                    // result_type: 1 = success, 2 = failed
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");

                        if (onScanCallback != null) {
                            onScanCallback.onScanResult(result);
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        if (onScanCallback != null) {
                            onScanCallback.onScanFailed();
                        }
                    }
                }
                else {
                    if (onScanCallback != null) {
                        onScanCallback.onScanFailed();
                    }
                }
            }

            // Also runs after a cancelled scan, which reaches no callback, so the host hears
            // nothing in that case.
            removeSelf();
        }
    }

    @Override
    protected String getFunctionName() {
        return "扫一扫";
    }

    public interface OnScanCallback {
        void onScanResult(String result);

        void onScanFailed();
    }
}
