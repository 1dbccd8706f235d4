package com.mitanor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

@SuppressLint({ "RestrictedApi" }) public class AnomalyBottomBar extends BottomNavigationView {
    public static final String TAG = "AnomalyBottomBar";

    public AnomalyBottomBar(Context context) {
        this(context, null);
    }

    public AnomalyBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnomalyBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtils.dTag(TAG, "menuView个数==" + this.getChildCount());

        // Runs after super, so the menu must already come from XML attributes. The first child
        // must be the menu view; with fewer than three items getChildAt(2) is null and nothing
        // is restyled.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) this.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        if (itemView != null) {
            itemView.setIconSize(SizeUtils.dp2px(60));
            // Only the third item is restyled. valueOf gives one tint for every state, so checked and
            // unchecked look the same.
            itemView.setIconTintList(ColorStateList.valueOf(Color.parseColor("#ff678f")));
        }
    }
}
