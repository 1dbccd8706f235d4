// Stand-in for AndroidPicker's OptionPicker (com.github.gzuliyujiang.wheelpicker): a dialog that picks one item of a list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionPicker extends ModalDialog {
    private OptionWheelLayout wheelLayout;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBody(Context context) {
        wheelLayout = new OptionWheelLayout(context);
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (listener != null) listener.onItemSelected(wheelLayout.getSelectedPosition(), wheelLayout.getSelectedItem());
    }

    public void setData(List<?> data) {
        wheelLayout.setData(data);
    }

    public void setDefaultValue(Object value) {
        wheelLayout.setDefaultValue(value);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getWheelView() {
        return wheelLayout.getWheelView();
    }
}
