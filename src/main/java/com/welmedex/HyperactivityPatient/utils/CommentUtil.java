/*
 * Static helpers for Android UI and device work: one reusable toast, starting screens and system
 * pages, dp and pixel sizing, device, app and system details, and comparing the installed version
 * with a server version. Each helper here that starts an activity adds FLAG_ACTIVITY_NEW_TASK when
 * the context is not an Activity. getDeviceId builds on SPUtils, and shouldDownLoad builds on
 * getAppVersionName.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.welmedex.HyperactivityPatient.api.IDialogOption;

import java.io.File;
import java.util.Collection;
import java.util.UUID;

/**
 * 通用工具：提示、跳转、尺寸换算、设备与版本信息
 */
public class CommentUtil {

    /**
     * Shared across calls and created from the application context, so it does not keep alive the
     * Activity that first showed a toast.
     */
    private static Toast singleToast;

    /**
     * 只保留一个Toast，新的文字替换正在显示的文字
     */
    public static void showSingleToast(Context context, String msg) {
        if (singleToast == null) {
            singleToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            singleToast.setText(msg);
        }
        singleToast.show();
    }

    public static void startActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        // Android refuses to start an activity from a non-Activity context, such as a service or
        // the application, unless NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开拨号界面拨打客服专线（代码中没有号码，拨号界面为空由用户输入）
     */
    public static void callCustomTel(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // startActivity throws when no app handles ACTION_DIAL, for example on a device without
        // phone support; the toast is shown in place of a crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            showSingleToast(context, "无法打开拨号界面");
        }
    }

    public static void closeInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case nothing is hidden and no error is raised.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘是否显示：窗口可见区域比根视图矮出四分之一以上即认为键盘弹出
     */
    public static boolean isSoftShowing(Context context) {
        // Only an Activity has a window to measure, so any other context reports the keyboard as
        // hidden.
        if (!(context instanceof Activity)) {
            return false;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // With a 2000 px decor view and a visible frame ending at 1200, 800 px is covered, which
        // is more than 500, so the result is true; a 100 px navigation bar alone stays under the
        // quarter.
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    /**
     * 打开本应用的系统设置页，让用户手动授予权限
     */
    public static void openSettingPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 两个按钮的提示框，左按钮回调leftOption，右按钮回调rightOption
     */
    public static void pullDialog(Context context, String msg, String left, String right, final IDialogOption option) {
        // Both buttons dismiss the dialog before calling back, and a null option only closes it.
        // The dialog is shown at once, so the context must be an Activity whose window is still
        // attached.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (option != null) {
                            option.leftOption();
                        }
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (option != null) {
                            option.rightOption();
                        }
                    }
                })
                .show();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25, plus 0.5 is 26.75, which truncates to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dpToPx(Context context, float dp) {
        // Unlike dip2px, the fraction is kept, so the same example gives 26.25.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getDisplayWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics on the default display reports the area the app may use, which can leave out
        // system bars, so it may be smaller than the physical screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getDisplayHight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 设备标识：ANDROID_ID；取不到时用首次生成并保存的随机标识，保证同一设备前后一致
     */
    public static String getDeviceId(Context context) {
        // The saved fallback id lasts only as long as the preferences file does, so clearing app
        // data produces a new random id on the next call.
        String id = GetDeviceIdUtil.getID(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SPUtils.getString(context, "local_device_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SPUtils.put(context, "local_device_id", id);
        }
        return id;
    }

    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName and a missing package both map to "", so shouldDownLoad can split
            // the result without a null check.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service or an operator name the result is "", never null.
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * 应用自己的文件目录（外部存储优先），不存在时创建
     */
    public static File getAppRootPath(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, and internal
        // storage is used then.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 服务器版本号（按"."拆开的各段）逐段与本地版本比较，服务器更高时需要下载
     */
    public static boolean shouldDownLoad(Context context, String[] versionParts) {
        // The shorter version is padded with 0, and parts that are not numbers count as 0. Remote
        // {"1","10"} against local "1.9.3" compares 1 with 1, then 10 with 9, and returns true;
        // remote {"1","2"} against "1.2.0" ends equal and returns false.
        String[] local = getAppVersionName(context).split("\\.");
        int length = Math.max(local.length, versionParts.length);
        for (int i = 0; i < length; i++) {
            int remote = i < versionParts.length ? toInt(versionParts[i]) : 0;
            int current = i < local.length ? toInt(local[i]) : 0;
            // The first part that differs decides the result, so a later part can never outweigh
            // an earlier one.
            if (remote != current) {
                return remote > current;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            // Surrounding spaces are trimmed, so "2 " reads as 2, while "" or "1-beta" falls
            // through to 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }

    public static boolean isEquals(String a, String b) {
        // Two nulls compare equal here, and a null never equals "".
        return TextUtils.equals(a, b);
    }

    public static CharSequence htmlToText(String html) {
        // From API 24 a mode flag is required; the legacy mode keeps the same block spacing as the
        // older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
