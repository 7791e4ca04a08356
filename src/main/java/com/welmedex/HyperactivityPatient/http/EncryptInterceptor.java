/*
 * OkHttp interceptor that turns each outgoing request body into a single "params" field built by
 * SafeUtils.rerankMap. The map behind it merges the user session fields, a timestamp in seconds
 * and the original parameters. Form bodies and bodies of other kinds become a form holding only
 * params. Multipart bodies keep their non-JSON parts, and their JSON parts are folded into params.
 * Every rewritten request is sent as POST, whatever its original method.
 */
package com.welmedex.HyperactivityPatient.http;

import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class EncryptInterceptor implements Interceptor {

    private static final String TAG = EncryptInterceptor.class.getSimpleName();


    @Override
    public Response intercept(Chain chain) throws IOException {

        final boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

        Log.d(TAG, "not main thread " + !isMainThread);

        Request request = chain.request();
        RequestBody requestBody = request.body();
        // Built new for each request. Session fields go in first, so a request field with the same
        // name replaces userid, utoken, islogin or timestamp.
        Map<String, String> map = new HashMap<>();
        UserData userData = App.getUserData();
        if (userData != null) {
            map.put("userid", userData.getUserid());
            map.put("utoken", userData.getUtoken());
            map.put("islogin", userData.getIslogin());
        }

        // Whole seconds, for example 12345 ms becomes 12.
        map.put("timestamp", System.currentTimeMillis() / 1000L + "");

        if (requestBody instanceof FormBody) {
            // 构造新的请求表单
            FormBody.Builder builder = new FormBody.Builder();
            // 把原请求表单中的参数添加到新的请求表单
            for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                String key = ((FormBody) requestBody).name(i);
                String value = ((FormBody) requestBody).value(i);
                map.put(key, value);
            }
            String param = SafeUtils.rerankMap(map, true);
            // The log copy leaves out utoken, so the token value is not printed in the parameter
            // list.
            Map<String, String> logMap = new HashMap<>(map);
            logMap.remove("utoken");
            Logger.v("请求地址 " + request.url() + "\n" + " 请求参数 " + JSON.toJSONString(logMap) + "加密参数" + param);
            // Only params is sent, so the original form fields now exist only inside it.
            builder.add("params", param);
            // builder.build 返回一个 FormBody 类型的对象
            return chain.proceed(request.newBuilder().post(builder.build()).build());
        } else if (requestBody instanceof MultipartBody) {
            MultipartBody old = (MultipartBody) requestBody;
            List<MultipartBody.Part> jsonParts = new ArrayList<>();
            List<MultipartBody.Part> otherParts = new ArrayList<>();
            for (MultipartBody.Part part : old.parts()) {
                final MediaType type = part.body().contentType();
                // Parts are split by content type: application/json parts become map entries, and
                // every other part is carried over.
                if (type != null && "application".equals(type.type()) && "json".equals(type.subtype())) {
                    jsonParts.add(part);
                } else {
                    otherParts.add(part);
                }
            }

            // One buffer is reused, and each readString empties it, so each value holds only the
            // bytes of its own part.
            Buffer buffer = new Buffer();
            for (MultipartBody.Part part : jsonParts) {
                part.body().writeTo(buffer);
                // A JSON part with no name becomes the empty key, and a later unnamed part
                // overwrites an earlier one.
                String key = extractKey(part);
                String value = buffer.readString(Charset.forName("UTF-8"));
                map.put(key, value);
                Log.d(TAG, "key " + key + ", value " + value);
            }

            MultipartBody.Builder builder = new MultipartBody.Builder();
            // The original multipart type is kept, so the body keeps the same form encoding.
            builder.setType(old.type());
            builder.addFormDataPart("params", SafeUtils.rerankMap(map, true));
            for (MultipartBody.Part part: otherParts) {
                // File bodies from FileConverterFactory are added again with a Content-Disposition
                // built from the key and the stored filename; other parts are copied as they are.
                if (part.body() instanceof FileConverterFactory.FilenameRequestBody) {
                    String key = extractKey(part);
                    builder.addFormDataPart(key, ((FileConverterFactory.FilenameRequestBody) part.body()).getFilename(), part.body());
                } else {
                    builder.addPart(part);
                }
            }

            return chain.proceed(request.newBuilder().post(builder.build()).build());
        } else {
            // Bodies that are neither form nor multipart, including a null body, are dropped. The
            // new form's params then holds only the session fields and the timestamp.
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("params", SafeUtils.rerankMap(map, true));
            return chain.proceed(request.newBuilder().post(builder.build()).build());
        }

    }

    /**
     * Reads the name from the part's Content-Disposition header. For example, form-data;
     * name="avatar"; filename="a.png" gives avatar. It returns an empty string when the part has
     * no headers or the pattern does not match.
     */
    private static String extractKey(MultipartBody.Part part) {
        Headers headers = part.headers();
        if (headers != null && headers.size() != 0) {
            String disposition = headers.get("Content-Disposition");
            final Pattern pattern = Pattern.compile("form-data; name=\"(.*?)\"");
            final Matcher matcher = pattern.matcher(disposition);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return "";
    }
}
