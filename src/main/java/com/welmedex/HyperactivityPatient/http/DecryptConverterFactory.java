/*
 * Retrofit response converter that reads the whole body as text and pulls out its code, data and
 * msg fields. It then turns the code into either a parsed data value or a specific runtime
 * exception. On success, a non-empty popup object inside data is parsed and shown as an award
 * toast on the main thread. The exceptions thrown here reach the caller through the call's error
 * path.
 */
package com.welmedex.HyperactivityPatient.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.welmedex.HyperactivityPatient.model.AwardToast;
import com.welmedex.HyperactivityPatient.model.AwardToastModel;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DecryptConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A converter is returned for every type, so when this factory is registered first it
        // handles all response bodies.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody responseBody) throws IOException {
                //返回的 JSON 格式：
                //
                //{
                //    "code": 200,
                //    "msg": "...",
                //    "data": "XXX"
                //}
                //只取出 data 的数据，不带 code 跟 msg。
                String response = responseBody.string();
                // The body can only be read once, so all three fields come from the same string.
                String code = JsonUtils.getSinglePara(response, "code");
                String data = JsonUtils.getSinglePara(response, "data");
                String msg = JsonUtils.getSinglePara(response, "msg");

                if (code.equals("200")) {   //"code": 200 请求成功
                    // The substring test is only a quick filter; the toast shows only when the
                    // popup field really holds a non-empty value.
                    if (data.contains("popup")) {
                        String popup = JsonUtils.getSinglePara(data, "popup");
                        if (!TextUtils.isEmpty(popup)) {
                            final AwardToastModel awardToastModel = JSON.parseObject(popup, AwardToastModel.class);
                            // A toast has to be shown from a looper thread, so it is posted to the
                            // main looper and not shown on the network thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {

                                @Override
                                public void run() {
                                    AwardToast.makeText(App.getInstance(), awardToastModel, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                    if (TextUtils.isEmpty(msg)) {
                        //为忽略提示的自定义异常
                        throw new SystemException("");
                    }
                    try {
                        // String类型返回的是不带双引号的字符串
                        return JSON.parseObject(data, type);
                    } catch (Exception e) {
                        //data 无法解析为目标类型时直接返回原字符串
                        return data;
                    }

                }else if (code.equals("420")) {
                    // Codes map one to one: 420 to logout, 440 to message, 201 to revisit failure,
                    // 222 to coin, and any other code to a general failure. Each exception carries
                    // msg as its message.
                    throw new OperationLogoutException(msg);
                }else if (code.equals("440")) { //"code": 440  警告code
                    throw new OperationMsgException(msg);
                }else if (code.equals("201")){
                    throw new OperationRevisitFailedException(msg);
                } else if (code.equals("222")){
                    throw new OperationCoinException(msg);
                } else {
                    //将msg当做抛出的异常信息
                    throw new OperationFailedException(msg);
                }
            }
        };
    }

}
