// Stand-in for PickerView's TimePickerView (the library is not served): year and month wheels, and a
// day wheel for YEAR_MONTH_DAY. Confirm reports the picked date at midnight (the 1st of the month when
// there is no day wheel).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    /**
     * Only two of the library's types exist in this stub, so no hour or minute wheel is ever
     * built; the library's other types add time-of-day wheels.
     */
    public enum Type {
        YEAR_MONTH_DAY,
        YEAR_MONTH
    }

    private final Type type;
    private int startYear = 1900;
    private int endYear = 2100;
    private final Calendar time = Calendar.getInstance();
    private boolean cyclic = true;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time.setTime(date != null ? date : new Date());
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        yearWheel = numberWheel(startYear, endYear, time.get(Calendar.YEAR));
        monthWheel = numberWheel(1, 12, time.get(Calendar.MONTH) + 1);
        addWheel(row, yearWheel, "年");
        addWheel(row, monthWheel, "月");
        dayWheel = null;
        if (type == Type.YEAR_MONTH_DAY) {
            dayWheel = numberWheel(1, daysInMonth(), time.get(Calendar.DAY_OF_MONTH));
            addWheel(row, dayWheel, "日");
            NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    dayWheel.setMaxValue(daysInMonth());
                    dayWheel.setWrapSelectorWheel(cyclic);
                }
            };
            yearWheel.setOnValueChangedListener(fitDays);
            monthWheel.setOnValueChangedListener(fitDays);
        }
        return row;
    }

    @Override
    void onConfirm() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel != null ? dayWheel.getValue() : 1);
        time.setTime(picked.getTime());
        if (listener != null) {
            listener.onTimeSelect(picked.getTime());
        }
    }

    private NumberPicker numberWheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(value, max)));
        picker.setWrapSelectorWheel(cyclic);
        return picker;
    }

    /** Days in the month the year and month wheels show. */
    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
