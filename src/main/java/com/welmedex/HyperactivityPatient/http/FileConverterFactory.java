/*
 * Retrofit request converter that turns a File parameter marked with IsFile into a request body.
 * The body's type comes from the file extension, and the body is tagged with the file name. The
 * interceptors in this package spot that wrapper in multipart bodies and add it again with the
 * filename, so the name survives the params rewrite. Parameters without the annotation are left to
 * other converters.
 */
package com.welmedex.HyperactivityPatient.http;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FileConverterFactory extends Converter.Factory {

    private static final String TAG = FileConverterFactory.class.getSimpleName();

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Log.d(TAG, "annotation size " + annotations.length);
        // Only parameter annotations are checked, and IsFile has runtime retention so it can be
        // seen here.
        boolean isFile = false;
        for (Annotation annotation : annotations) {
            Log.d(TAG, "annotation " + annotation + ", type " + annotation.annotationType().getCanonicalName());
            if (annotation instanceof IsFile) {
                isFile = true;
                break;
            }
        }
        if (isFile) {
            return new Converter<File, RequestBody>() {
                @Override
                public RequestBody convert(File file) throws IOException {
                    return new FilenameRequestBody(
                        RequestBody.create(MediaType.parse(getMimeType(file.getName(), "image/*")), file),
                        file.getName());
                }
            };
        } else {
            // Returning null tells Retrofit to ask the next registered factory.
            return null;
        }
    }

    /**
     * Returns the MIME type for the extension, or defaultMimeType when the extension is empty or
     * unknown.
     */
    public static String getMimeType(String filename, String defaultMimeType) {
        final String extension = MimeTypeMap.getFileExtensionFromUrl(filename);
        String mimeType;
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            mimeType = defaultMimeType;
        }
        // 扩展名为空或未知时使用默认类型
        if (mimeType == null) {
            mimeType = defaultMimeType;
        }
        return mimeType;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface IsFile {
    }

    /**
     * Passes the content type and the bytes through to the wrapped body, and only adds a filename
     * that the interceptors can read back.
     */
    static class FilenameRequestBody extends RequestBody {

        private RequestBody delegate;

        private String filename;

        public FilenameRequestBody(RequestBody delegate, String filename) {
            this.delegate = delegate;
            this.filename = filename;
        }

        public String getFilename() {
            return filename;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            delegate.writeTo(sink);
        }
    }

}
