/*
 * Progress dialog, themed by the app's ProgressDialog style, whose content is replaced by a
 * SpinKit spinner in a window that wraps it. The layout is built in onCreate, so the color and
 * style setters act only after the dialog has been shown. Earlier calls find no spinner and do
 * nothing.
 */
package com.welmedex.HyperactivityPatient.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.welmedex.HyperactivityPatient.R;

public class WaitDialog extends ProgressDialog {
    private SpinKitView spin_kit;
    public WaitDialog(Context context) {
        super(context, R.style.ProgressDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The back key can cancel the dialog, but touches outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.view_dialog);

        spin_kit = findViewById(R.id.spin_kit);
        Sprite sprite = SpriteFactory.create(Style.values()[9]);
        spin_kit.setIndeterminateDrawable(sprite);


        // The window is resized after setContentView so that it wraps the spinner instead of
        // keeping its default size.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);

    }

    public void setProgressColor(int progressColor){

        if (spin_kit!=null){
            spin_kit.setColor(progressColor);
        }
    }

    /**
     * loadStyle indexes Style.values(), so a value outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setLoadStyle(int loadStyle){

        if (spin_kit!=null){
            Sprite sprite = SpriteFactory.create(Style.values()[loadStyle]);
            spin_kit.setIndeterminateDrawable(sprite);
        }

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
