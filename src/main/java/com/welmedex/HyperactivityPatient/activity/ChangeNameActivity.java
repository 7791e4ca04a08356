/*
 * Lets the user edit their nickname. The field is prefilled from the "othername" extra and the
 * keyboard opens shortly after. The title bar's save action trims the text, rejects an empty value
 * and posts it to the save endpoint. On code "200" the screen is removed and a "refresh_my_info"
 * EventBus event is posted so listening screens can reload the user's info.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//修改昵称
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String othername = intent.getStringExtra("othername");
        editText.setText(othername);
        // Puts the cursor at the end of the prefilled text so the user can append or delete
        // directly.
        editText.setSelection(editText.getText().length());
        // A 100 ms delay gives the window time to attach before focus is requested and the soft
        // keyboard is asked to show.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
        setMyTitle("修改昵称");
        getMyTitleBarView().setRightText("保存",
                Color.parseColor("#333333"), 14, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trimming means whitespace-only input such as "   " becomes "" and is
                        // rejected as empty.
                        String s = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(s)){
                            showToast("昵称不能为空");
                        }else {
                            saveOtherName(s);
                        }
                    }
                });
    }

    @Override
    protected void initHttpData() {

    }

    private void saveOtherName(String s) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();
        map.put("content", s);
        httpUtils.request("https://api.patient-service.example/patient/Personal/saveOthername", map, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, String message) {
                // The code is compared as the string "200"; any other code shows the failure toast
                // and keeps the screen open.
                if (code.equals("200")) {
                    showToast("修改昵称成功");
                    removeActivity(ChangeNameActivity.this);
                    // Posted after the screen is removed; the event carries only its key and null
                    // data.
                    EventBus.getDefault().post(new EventBusModel("refresh_my_info", null));
                }else {
                    showToast("修改昵称失败");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Receives EventBusModel events on the main thread; the body is empty, so they are ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoSignBus1(EventBusModel event) {

    }
}
