/*
 * Runs the permission flow for CameraPermissionFragment: it checks both permissions, shows the
 * rationale or asks the system, and maps the system result to one of the fragment's outcome
 * methods.
 */
package com.welmedex.HyperactivityPatient.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraPermissionFragmentPermissionsDispatcher {

    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_REQUESTCAMERAPERMISSION = 0;

    /**
     * Both permissions must be granted for the granted path.
     */
    private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    private CameraPermissionFragmentPermissionsDispatcher() {
    }

    static void requestCameraPermissionWithPermissionCheck(CameraPermissionFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermission();
        } else {
            // A rationale is expected after an earlier denial; the user then decides in the
            // fragment's dialog before any system prompt.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
                target.askShowRationale(new CameraPermissionFragmentRequestCameraPermissionPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(CameraPermissionFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCAMERAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestCameraPermission();
                } else {
                    // Denied with no rationale expected means the system will not prompt again, so
                    // the user is sent to settings; otherwise the denial is reported as failure.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
                        target.askCameraAgain();
                    } else {
                        target.askCameraFailed();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly so a pending dialog does not keep it alive; if it is gone, proceed
     * and cancel do nothing.
     */
    private static final class CameraPermissionFragmentRequestCameraPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<CameraPermissionFragment> weakTarget;

        private CameraPermissionFragmentRequestCameraPermissionPermissionRequest(CameraPermissionFragment target) {
            this.weakTarget = new WeakReference<CameraPermissionFragment>(target);
        }

        @Override
        public void proceed() {
            CameraPermissionFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }

        @Override
        public void cancel() {
            CameraPermissionFragment target = weakTarget.get();
            if (target == null) return;
            target.askCameraFailed();
        }
    }
}
