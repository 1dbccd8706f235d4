// Stand-in for AndroidPicker's BirthdayPicker (com.github.gzuliyujiang.wheelpicker): a dialog that picks a date.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class BirthdayPicker extends ModalDialog {
    private DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public BirthdayPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBody(Context context) {
        wheelLayout = new DateWheelLayout(context);
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onPicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
        }
    }

    public void setDefaultValue(int year, int month, int day) {
        wheelLayout.setDefaultValue(year, month, day);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
