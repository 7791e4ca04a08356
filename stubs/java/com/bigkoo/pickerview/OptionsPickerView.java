// Stand-in for PickerView's OptionsPickerView (the library is not served): one or two wheels of
// options. Without linkage the second wheel always shows the first of the second-level lists; with
// linkage it shows the list of the option picked on the first wheel. Confirm reports the indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private ArrayList<T> options1 = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2;
    private boolean linkage;
    private String label1;
    private String label2;
    private boolean cyclic;
    private int select1;
    private int select2;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, false);
    }

    /**
     * Takes at most two levels of options, while the library's picker also has an overload with a
     * third-level list and a third wheel.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.linkage = linkage;
    }

    public void setLabels(String label1, String label2) {
        this.label1 = label1;
        this.label2 = label2;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        select1 = option1;
        select2 = option2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        wheel1 = wheel(context, labels(options1), select1, cyclic);
        addWheel(row, wheel1, label1);
        wheel2 = null;
        if (options2 != null && !options2.isEmpty()) {
            wheel2 = wheel(context, labels(second(select1)), select2, cyclic);
            addWheel(row, wheel2, label2);
            if (linkage) {
                wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        showLabels(wheel2, labels(second(newVal)), 0);
                        wheel2.setWrapSelectorWheel(cyclic);
                    }
                });
            }
        }
        return row;
    }

    @Override
    void onConfirm() {
        select1 = wheel1.getValue();
        select2 = wheel2 != null ? wheel2.getValue() : 0;
        if (listener != null) {
            // The third index is always 0 here, because this stub builds no more than two wheels;
            // the library's picker reports the picked index of its third wheel.
            listener.onOptionsSelect(select1, select2, 0);
        }
    }

    private List<T> second(int option1) {
        int index = linkage ? Math.max(0, Math.min(option1, options2.size() - 1)) : 0;
        return options2.get(index);
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
