// Stand-in for ImagePicker's image grid (the library is not served): lists the image files under the
// shared Pictures folder, newest first; a tap ticks or unticks one, up to ImagePicker's select limit
// (with a limit of 1 the tap picks it at once), and "完成" returns RESULT_CODE_ITEMS with the ticked
// items in EXTRA_RESULT_ITEMS. Back returns nothing.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {

    private final List<File> files = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private int limit;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = Math.max(1, ImagePicker.getInstance().getSelectLimit());
        // Only image files found under the shared Pictures folder are listed; the library queries
        // the MediaStore for the device's images.
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText("图片");
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelected();
            }
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar);

        if (files.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setGravity(Gravity.CENTER);
            empty.setText("没有图片");
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            ListView list = new ListView(this);
            adapter = new ImageListAdapter();
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A row tap ticks or unticks here; in the library's multi mode a tap on an
                    // image opens its preview.
                    toggle(position);
                }
            });
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        updateDone();
    }

    private void findImages(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (child.isDirectory()) {
                findImages(child);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                files.add(child);
            }
        }
    }

    private ImageItem selectedItem(int position) {
        String path = files.get(position).getAbsolutePath();
        for (ImageItem item : selected) {
            if (path.equals(item.path)) {
                return item;
            }
        }
        return null;
    }

    private void toggle(int position) {
        ImageItem item = selectedItem(position);
        if (item != null) {
            selected.remove(item);
        } else if (selected.size() < limit) {
            item = new ImageItem();
            item.path = files.get(position).getAbsolutePath();
            selected.add(item);
            // A limit of 1 returns at once here; in the library, single or multi picking is set by
            // its multi-mode setting, not by the limit.
            if (limit == 1) {
                returnSelected();
                return;
            }
        } else {
            Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + limit + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void returnSelected() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selected);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private class ImageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = (int) (64 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(ImageGridActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView image = new ImageView(ImageGridActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            File file = files.get(position);
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, file.getAbsolutePath(), image, size, size);
            } else {
                image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            }
            CheckBox check = new CheckBox(ImageGridActivity.this);
            check.setText(file.getName());
            check.setChecked(selectedItem(position) != null);
            check.setClickable(false);
            check.setFocusable(false);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            row.addView(check);
            return row;
        }
    }
}
