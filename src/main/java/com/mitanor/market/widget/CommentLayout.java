/*
 * A FrameLayout that claims vertical nested scrolls while its RecyclerView with id idRv can still
 * scroll up, that is, while the list is not at its top. In every other case it defers to
 * FrameLayout's normal handling.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public class CommentLayout extends FrameLayout {
    public RecyclerView recyclerView;

    public CommentLayout(@NonNull Context context) {
        super(context);
    }

    public CommentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        //判断是否有一个RecyclerView，找到View，判断RecyclerView能不能向上滑动
        // 保证RecyclerView未滑动到最顶部时，嵌套滑动
        if (recyclerView == null){
            // The list is looked up on the first nested scroll and cached for later calls.
            recyclerView = findViewById(R.id.idRv);
        }
        // canScrollVertically(-1) is true when the list is not at its top; only a purely vertical
        // axis value matches here.
        if(nestedScrollAxes == SCROLL_AXIS_VERTICAL && recyclerView.canScrollVertically(-1)){
            return true;
        }
        return  super.onStartNestedScroll(child, target, nestedScrollAxes);
    }
}
