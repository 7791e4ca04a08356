// Stands in for the Tencent IM SDK V2 sound element (com.tencent.imsdk.v2.V2TIMSoundElem): the local file serves as its URL.
package com.tencent.imsdk.v2;

import android.net.Uri;

import java.io.File;

public class V2TIMSoundElem {

    private final String path;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public void getUrl(final V2TIMValueCallback<String> callback) {
        final String url = Uri.fromFile(new File(path)).toString();
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(url);
            }
        });
    }
}
