// Stands in for the UniversalToast library (xyz.bboylin.universialtoast): shows the text in an Android Toast, marked by kind.
package xyz.bboylin.universialtoast;

import android.content.Context;
import android.widget.Toast;

public class UniversalToast {

    private final Toast toast;
    private final String text;

    private UniversalToast(Context context, String text, int duration) {
        this.text = text;
        this.toast = Toast.makeText(context, text, duration);
    }

    public static UniversalToast makeText(Context context, String text, int duration) {
        return new UniversalToast(context, text, duration);
    }

    public UniversalToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void showSuccess() {
        show("✓ ");
    }

    public void showWarning() {
        show("! ");
    }

    public void showError() {
        show("✗ ");
    }

    /**
     * The kind shows only as a text prefix in a plain Toast, while UniversalToast draws its own
     * styled view with an icon.
     */
    private void show(String mark) {
        toast.setText(mark + text);
        toast.show();
    }
}
