// Stand-in for NoHttp's Binary (the library is not served): one file part of a multipart upload.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.io.OutputStream;

public interface Binary {

    String getFileName();

    String getMimeType();

    /** Length in bytes, or -1 when unknown. */
    long getLength();

    void writeTo(OutputStream out) throws IOException;
}
