/*
 * Hosts the new-game list screen: a toolbar, a sort button that opens a SortTypePopupWindow built
 * from the str_new_game_type string array, and a NewGameParentFragment placed into the container
 * view. Choosing a popup row stores the row index in selectedPosition, derives orderType from it,
 * logs an analytics event, closes the popup and posts the bus tag click_new_game_submit.
 * selectedPosition and orderType are public mutable fields. showSortPopup reads selectedPosition
 * back, so the popup reopens with the last choice marked.
 */
package com.mitanor.market.ui.activity.appDetail;

import app.push.UmengManager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityNewGameBinding;
import com.mitanor.market.ui.fragment.home.NewGameParentFragment;
import com.mitanor.market.widget.SortTypePopupWindow;

import java.util.Arrays;
import java.util.List;

import viewmodel.BaseVM;
public class NewGameActivity
        extends BaseActivity<ActivityNewGameBinding, BaseVM>
        implements SortTypePopupWindow.OnItemClickListener {
    /*更新*/
    public static final int ORDER_UPDATE = 1;
    /*上新*/
    public static final int ORDER_CREATE = 2;

    public static final String ORDER_TYPE_KEY = "order_type";

    public SortTypePopupWindow sortPopup;
    /**
     * Starts as ORDER_UPDATE, which matches selectedPosition 0, and onItemClick keeps the two in
     * step.
     */
    public int orderType = ORDER_UPDATE;
    /*正在选中的位置*/
    public int selectedPosition = 0;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_game;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
        // Debounced, so rapid taps on submitText open the popup once. sortPopup is assigned only
        // in initView, so this handler needs initView to have run first.
        ClickUtils.applySingleDebouncing(binding.submitText, this::showSortPopup);
    }

    @Override
    public void initView() {
        super.initView();
        List<String> list = Arrays.asList(appContext.getResources().getStringArray(R.array.str_new_game_type));

        sortPopup = new SortTypePopupWindow(NewGameActivity.this, list);
        sortPopup.setOnItemClickListener(NewGameActivity.this);
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // replace rather than add, so the container ends up holding only this fragment.
        NewGameParentFragment newGameParentFragment = new NewGameParentFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4099);
        transaction.replace(R.id.container, newGameParentFragment);
        transaction.commit();
    }

    @Override
    public void onItemClick(int position, String title) {
        selectedPosition = position;
        // Maps row index to order constant: row 0 gives 1 (ORDER_UPDATE) and row 1 gives 2
        // (ORDER_CREATE).
        orderType = position + 1;
        // Only the first two rows log an event. Any other index logs nothing but still updates the
        // fields.
        if (position == 0) {
            UmengManager.logEvent("event_new_game_update");
        } else if (position == 1) {
            UmengManager.logEvent("event_new_game_create");
        }
        if (sortPopup != null) {
            sortPopup.dismiss();
        }

        // Posted last, after selectedPosition and orderType are updated, so anything reading
        // getOrderType on this tag sees the new value.
        BusUtils.post("click_new_game_submit");
    }

    private void showSortPopup(View view) {
        // Marks the current choice before showing. It then drops down below submitText with zero
        // offsets and Gravity.CENTER alignment.
        sortPopup.setSelectedIndex(selectedPosition);
        PopupWindowCompat.showAsDropDown(sortPopup,
                binding.submitText, 0, 0, Gravity.CENTER);
    }
}
