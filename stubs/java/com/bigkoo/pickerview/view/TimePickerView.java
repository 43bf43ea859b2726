// Stand-in for TimePickerView of Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
// A date/time picker with one wheel (NumberPicker) per shown field, starting at the current time, and a
// cancel and a confirm button; confirm hands the picked Date to the OnTimeSelectListener. In dialog mode it
// shows in its own Dialog, else at the bottom of the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final Context context;
    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final View.OnClickListener cancelListener;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener,
            View.OnClickListener cancelListener, boolean[] type, boolean isDialog, int itemsVisibleCount,
            float lineSpacingMultiplier, boolean alphaGradient) {
        this.context = context;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.cancelListener = cancelListener;

        // A tap on the root outside the panel does nothing in this stub. The library's picker is
        // cancelable by default and dismisses on such an outside touch.
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(0xFFFFFFFF);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(this::onCancel);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(this::onConfirm);
        View gap = new View(context);
        buttons.addView(cancel);
        buttons.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        buttons.addView(confirm);
        contentContainer.addView(buttons);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER_HORIZONTAL);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        int wheelHeight = Math.round(textSize * lineSpacingMultiplier * itemsVisibleCount);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVerticalFadingEdgeEnabled(alphaGradient);
            final int index = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            wheels[i] = wheel;
            if (type[i]) {
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, wheelHeight, 1f));
            }
        }
        contentContainer.addView(wheelRow);
        updateWheels();

        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setCancelable(true);
            dialog.setContentView(rootView);
        } else {
            dialog = null;
        }
    }

    /** Ranges follow the current year and month, so the day wheel always offers the days that exist. */
    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            NumberPicker wheel = wheels[i];
            int min = field == Calendar.YEAR ? MIN_YEAR : selected.getActualMinimum(field);
            int max = field == Calendar.YEAR ? MAX_YEAR : selected.getActualMaximum(field);
            int value = selected.get(field);
            if (field == Calendar.MONTH) {
                min++;
                max++;
                value++;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(value);
        }
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) {
            value--;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day within the new month (31 January to February gives the month's last day).
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
        updateWheels();
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    /**
     * The library first hands the date to the listener and then dismisses, and it passes the view
     * given to show(View). This stub dismisses first and passes the confirm button as v.
     */
    private void onConfirm(View v) {
        dismiss();
        if (selectListener != null) {
            selectListener.onTimeSelect(selected.getTime(), v);
        }
    }

    /**
     * The library calls the cancel listener before it dismisses. This stub dismisses first.
     */
    private void onCancel(View v) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (rootView.getParent() == null && context instanceof Activity) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The Dialog in dialog mode, else null. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel holding the buttons and wheels, inside the picker's root FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
