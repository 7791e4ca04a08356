// Stands in for the Luban image compressor (top.zibin.luban): no compression, each file is handed back unchanged on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private final List<String> paths = new ArrayList<>();
    private int ignoreBy;
    private String targetDir;
    private OnCompressListener listener;

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    /** Images under this size (KB) are not compressed; this stand-in compresses none. */
    public Luban ignoreBy(int size) {
        this.ignoreBy = size;
        return this;
    }

    /**
     * The directory is stored but never read here; Luban writes its compressed copies into this
     * directory.
     */
    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener == null) return;
        final OnCompressListener l = listener;
        final List<String> list = new ArrayList<>(paths);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (String path : list) {
                    l.onStart();
                    File file = new File(path);
                    if (file.isFile()) {
                        l.onSuccess(file);
                    } else {
                        l.onError(new FileNotFoundException(path));
                    }
                }
            }
        });
    }
}
