/*
 * Response converter for the same code, data and msg envelope. For code 200 it parses data into
 * the requested type and falls back to the raw data string if parsing fails. Unlike
 * DecryptConverterFactory, it throws no exception for any particular code.
 */
package com.welmedex.HyperactivityPatient.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DecryptConverterFactoryNew extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returned for every type, so it handles all response bodies when it is listed before
        // other converters.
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
                // The body can only be read once, so every field is taken from the same string.
                String code = JsonUtils.getSinglePara(response, "code");
                String data = JsonUtils.getSinglePara(response, "data");
                String msg = JsonUtils.getSinglePara(response, "msg");

                if (code.equals("200")) {   //"code": 200 请求成功
                    if (data.contains("popup")) {
                        String popup = JsonUtils.getSinglePara(data, "popup");
                        if (!TextUtils.isEmpty(popup)) {
                            String title = JsonUtils.getSinglePara(popup, "title");
                            String content = JsonUtils.getSinglePara(popup, "content");
                            new Handler(Looper.getMainLooper()).post(new Runnable() {

                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                    try {
                        // String类型返回的是不带双引号的字符串
                        return JSON.parseObject(data, type);
                    } catch (Exception e) {
                        //data 无法解析为目标类型时直接返回原字符串
                        return data;
                    }

                }
                // Any code other than 200 ends here, and the call gets a null result.
                return null;

            }
        };
    }

}
