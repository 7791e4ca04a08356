// Stands in for the Durban crop screen: no cropping, it hands the input images back as the crop result.
package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

public class DurbanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> input = getIntent().getStringArrayListExtra(Durban.KEY_INPUT_IMAGE_LIST);
        ArrayList<String> output = new ArrayList<>();
        if (input != null) {
            for (String path : input) {
                if (path != null && new File(path).isFile()) output.add(path);
            }
        }
        if (output.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(Durban.KEY_OUTPUT_IMAGE_LIST, output);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
