/*
 * OkHttp interceptor that replaces each request body with one "params" field built by
 * SafeUtils.rerankMap and sends the request as POST. The map behind params holds the session
 * fields, a timestamp in seconds and the original values. Multipart requests fold their JSON parts
 * into params and keep their other parts. All other requests become a form holding only params. If
 * rebuilding a multipart body throws, the original request is sent unchanged.
 */
package com.welmedex.HyperactivityPatient.http;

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

public class EncryptInterceptorNew implements Interceptor {

    private static final String TAG = EncryptInterceptorNew.class.getSimpleName();


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        // Session fields go in first, so original request values with the same key replace them.
        Map<String, String> map = new HashMap<>();
        UserData userData = App.getUserData();
        if (userData != null) {
            map.put("userid", userData.userid);
            map.put("utoken", userData.utoken);
            map.put("islogin", userData.islogin);
        }

        // Whole seconds, for example 5999 ms gives 5.
        map.put("timestamp", System.currentTimeMillis() / 1000L + "");
        if (requestBody instanceof MultipartBody) {
            MultipartBody old = (MultipartBody) requestBody;
            List<MultipartBody.Part> jsonParts = new ArrayList<>();
            List<MultipartBody.Part> otherParts = new ArrayList<>();

            // application/json parts are merged into params, and all other parts are carried over
            // to the new body.
            for (MultipartBody.Part part : old.parts()) {
                final MediaType type = part.body().contentType();
                if (type != null && "application".equals(type.type()) && "json".equals(type.subtype())) {
                    jsonParts.add(part);
                } else {
                    otherParts.add(part);
                }
            }

            // The shared buffer is emptied by each readString, so the values of separate parts do
            // not run together.
            Buffer buffer = new Buffer();
            for (MultipartBody.Part part : jsonParts) {
                part.body().writeTo(buffer);
                // Parts with no name map to the empty key, and a later one overwrites an earlier
                // one.
                String key = extractKey(part);
                String value = buffer.readString(Charset.forName("UTF-8"));
                map.put(key, value);
            }

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(old.type());
            Request newRequest;
            // If building params or the new body throws, the untouched request is sent instead,
            // without any params field.
            try {
                builder.addFormDataPart("params", SafeUtils.rerankMap(map, true));
                for (MultipartBody.Part part : otherParts) {
                    // File bodies are added again with their stored filename, so the upload keeps
                    // its name.
                    if (part.body() instanceof FileConverterFactory.FilenameRequestBody) {
                        String key = extractKey(part);
                        builder.addFormDataPart(key, ((FileConverterFactory.FilenameRequestBody) part.body()).getFilename(), part.body());
                    } else {
                        builder.addPart(part);
                    }
                }
                newRequest = request.newBuilder().post(builder.build()).build();
            } catch (Exception e) {
                e.printStackTrace();
                return chain.proceed(request);
            }
            return chain.proceed(newRequest);

        } else {
            FormBody.Builder builder = new FormBody.Builder();

            // Bodies that are not forms, including a missing body, add no fields; params then
            // holds only the session data and the timestamp.
            if (requestBody instanceof FormBody) {
                // 把原请求表单中的参数添加到新的请求表单
                for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                    String key = ((FormBody) requestBody).name(i);
                    String value = ((FormBody) requestBody).value(i);
                    map.put(key, value);
                }
            }
            builder.add("params", SafeUtils.rerankMap(map, true));
            return chain.proceed(request.newBuilder().post(builder.build()).build());
        }


    }

    /**
     * Returns the name from the form-data header. For example, form-data; name="x" gives x. It
     * returns an empty string when there are no headers or no match.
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
