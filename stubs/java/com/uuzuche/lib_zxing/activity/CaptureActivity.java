// Stands in for lib_zxing's scan screen (com.uuzuche.lib_zxing.activity.CaptureActivity): no camera; it returns the code text that the intent extra "result_text", or presentCode(), puts before it.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    public static final String EXTRA_RESULT_TEXT = "result_text";

    private static String presentedCode;
    private static CaptureActivity resumed;

    /** Holds a code in front of the camera stand-in; an open scan screen reads it at once. */
    public static void presentCode(String text) {
        presentedCode = text;
        if (resumed != null) resumed.scan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        setContentView(hint);
        String text = getIntent().getStringExtra(EXTRA_RESULT_TEXT);
        if (text != null) presentedCode = text;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = this;
        scan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resumed == this) resumed = null;
    }

    private void scan() {
        String text = presentedCode;
        if (text == null || isFinishing()) return;
        presentedCode = null;
        Bundle bundle = new Bundle();
        if (text.isEmpty()) {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
        } else {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, text);
        }
        Intent result = new Intent();
        result.putExtras(bundle);
        setResult(RESULT_OK, result);
        finish();
    }
}
