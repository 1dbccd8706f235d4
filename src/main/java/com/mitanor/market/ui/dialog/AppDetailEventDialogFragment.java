/*
 * Shows an app's list of events in a bottom sheet. onCreate2 reads the events from the "app_event"
 * argument. initView copies them into an observable list bound to a RecyclerView with 15 dp
 * spacing between items. onStart sets how tall the collapsed sheet is, and a debounced close icon
 * dismisses the dialog.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomDetailEventBinding;
import com.mitanor.market.repository.entry.EventInfo;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;


import viewmodel.BaseVM;

public class AppDetailEventDialogFragment extends BaseBottomDialogFragment<DialogBottomDetailEventBinding, BaseVM<?>> {
    /**
     * Filled by onCreate2 and read by initView, which needs it to be non-null. initView copies the
     * entries, so adding or removing items here afterwards does not reach the adapter.
     */
    public List<EventInfo> events;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_detail_event;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the transparent bottom-sheet theme is in place before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            events = data.getParcelableArrayList("app_event");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        ObservableArrayList<EventInfo> eventInfos = new ObservableArrayList<>();
        eventInfos.addAll(events);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        // The 15 dp spacing is converted to pixels for the screen density, for example 45 px at
        // density 3.
        binding.rvContent.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(15.0F)));
        binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_event, eventInfos, false));

        ClickUtils.applyGlobalDebouncing(binding.ivClose, v -> {
            onCloseClick(v);
        });
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null until a dialog exists, so the peek height is only set once there is
        // one.
        if (getDialog() != null) {
            BottomSheetBehavior bottomSheet = ((BottomSheetDialog) getDialog()).getBehavior();
            // The peek height is a third of ScreenUtils.getScreenHeight(), e.g. 2400 gives 800.
            bottomSheet.setPeekHeight(ScreenUtils.getScreenHeight() / 3);
        }
    }
}
