package me.renranex.filepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 文件选择器的文件列表：竖向列表，条目变化不做闪烁动画
 */
public class RecyclerViewFilePicker extends RecyclerView {

    public RecyclerViewFilePicker(Context context) {
        this(context, null);
    }

    public RecyclerViewFilePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setItemAnimator(null);
    }
}
