/*
 * Headless fragment that starts the camera and storage permission request as soon as it is created
 * and then removes itself. onCreate hands off to the dispatcher, which calls back into
 * requestCameraPermission, askShowRationale, askCameraFailed or askCameraAgain. The result goes to
 * the host activity or parent fragment through OnPermissionCallback, keyed by this fragment's tag.
 * The optional function name from newInstance fills the rationale text.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import permissions.dispatcher.PermissionRequest;

public class CameraPermissionFragment extends Fragment {

    private static final String EXTRA_FUNCTION_NAME = "EXTRA_FUNCTION_NAME";
    private OnPermissionCallback callback;

    /**
     *
     * @param functionName 完善的功能名
     */
    public static CameraPermissionFragment newInstance(String functionName) {
        Bundle args = new Bundle();
        args.putString(EXTRA_FUNCTION_NAME, functionName);
        CameraPermissionFragment fragment = new CameraPermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Retained so a configuration change does not recreate it and start a second request.
        setRetainInstance(true);

        if (context instanceof OnPermissionCallback) {
            callback = (OnPermissionCallback) context;
        }

        // Checked after the activity, so a parent fragment that implements the callback wins over
        // the activity.
        if (getParentFragment() instanceof OnPermissionCallback) {
            callback = (OnPermissionCallback) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so results arriving after detach do not reach a host that is gone.
        callback = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the flow; the outcome methods remove the fragment when they finish.
        CameraPermissionFragmentPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(this);
    }

    /**
     * Reached only when both permissions are granted, either at once or after the system prompt.
     */
    public void requestCameraPermission() {
        if (callback != null) {
            callback.onPermissionGranted(getTag(), true);
        }
        onCameraPermissionGranted();
    }

    /**
     * Hook for subclasses; an override that skips super keeps the fragment attached.
     */
    protected void onCameraPermissionGranted(){
        removeSelf();
    }

    /**
     * Denied while a rationale may still be shown: toast, report false, remove.
     */
    void askCameraFailed() {
        CommentUtil.showSingleToast(getContext(),"获取相机权限失败");
        if (callback != null) {
            callback.onPermissionGranted(getTag(), false);
        }
        removeSelf();
    }

    /**
     * Denied with the system no longer prompting: opens the settings screen and removes itself
     * without calling the callback.
     */
    void askCameraAgain() {
        CommentUtil.openSettingPermission(getContext());
        removeSelf();
    }

    void askShowRationale(final PermissionRequest request) {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            String functionName = getFunctionName();
            // A null or empty function name falls back to the generic phrase.
            String message = getString(R.string.camera_permission_rationale,
                    TextUtils.isEmpty(functionName) ? "该功能" : functionName);
            // Not cancelable, so the user must choose; proceed sends the system request, while
            // cancel reports failure through the dispatcher's request.
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request.proceed();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request.cancel();
                            removeSelf();
                        }
                    })
                    .show();
        }
    }

    protected String getFunctionName() {
        Bundle args = getArguments();
        if (null != args) {
            return args.getString(EXTRA_FUNCTION_NAME);
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * Uses the parent's child manager for a nested fragment, else the activity's manager; with
     * neither, the fragment stays. commit runs asynchronously.
     */
    protected final void removeSelf() {
        FragmentManager manager = null;
        Fragment parentFragment = getParentFragment();
        if (null != parentFragment) {
            manager = parentFragment.getChildFragmentManager();
        } else {
            FragmentActivity activity = getActivity();
            if (null != activity) {
                manager = activity.getSupportFragmentManager();
            }
        }

        if (null != manager) {
            manager.beginTransaction()
                    .remove(this)
                    .commit();
        }
    }
    /**
     * isGranted is true only when both permissions were granted.
     */
    public interface OnPermissionCallback {
        void onPermissionGranted(String tag, boolean isGranted);
    }
}
