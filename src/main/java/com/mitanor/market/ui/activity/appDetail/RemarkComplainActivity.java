/*
 * Lets the user file a complaint against one remark by showing the remark's text and a
 * single-choice list of complaint reasons loaded by viewModel.loadComplainOptions. The remark
 * arrives either as JSON in the app_remark_str extra, parsed with Gson in onCreate2, or through
 * the sticky bus tag h5RemarkComplainParamTagSticky. If neither has set it by onViewReady, the
 * activity finishes. The chosen reason's index is held in selectedIndex and mirrored into
 * viewModel.getSelectedOption(). Every change of the view model's load state shakes and clears the
 * supplement field.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityRemarkComplainBinding;
import com.mitanor.market.databinding.ItemRvComplainDescBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.ComplainOption;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.appDetail.RemarkComplainVM;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import app.animation.AnimationHelper;
import app.storage2.ToastHelper;

import viewmodel.BaseVM;
public class RemarkComplainActivity extends BaseActivity<ActivityRemarkComplainBinding, RemarkComplainVM> {
    /**
     * Index of the currently selected option in the adapter's items. It starts at 0 and is copied
     * to the view model after every change.
     */
    public int selectedIndex;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("app_remark_str")) {
                String remarkStr = intent.getStringExtra("app_remark_str");
                if (!TextUtils.isEmpty(remarkStr)) {
                    // Gson throws on malformed JSON, so a bad extra fails here instead of leaving
                    // the remark unset.
                    Remark remark = new Gson().fromJson(remarkStr, Remark.class);
                    viewModel.getRemark().set(remark);
                }
            }
        }

        selectedIndex = 0;
        // Index 0 is reported to the view model before any options have been loaded.
        viewModel.getSelectedOption().set(selectedIndex);
    }

    /**
     * sticky = true lets a Remark posted before this activity registers still be delivered. It
     * runs on the main thread and replaces any remark taken from the intent. A null remark is
     * ignored.
     */
    @BusUtils.Bus(tag = "h5RemarkComplainParamTagSticky", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void h5ParamsSticky(Remark remark) {
        if (remark != null) {
            viewModel.getRemark().set(remark);
        }
    }

    @Override
    public void initImmersionBar() {
        // The status bar uses dark font except in night mode. keyboardEnable(true) has
        // ImmersionBar adjust the layout for the soft keyboard.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2F)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "投诉", R.drawable.ic_title_back);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        Remark remark = viewModel.getRemark().get();
        // Neither the intent nor the sticky event supplied a remark, so the screen closes before
        // any view is wired.
        if (remark == null) {
            finish();
            return;
        }

        // Fires on every change of the load state, whatever the new value: the supplement box
        // shakes and is emptied.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                AnimationHelper.shake(binding.etSupplement);
                binding.etSupplement.setText("");
            }
        });

        String content = remark.getContent();
        // For a refused remark, the configured refuser comment replaces the content, but only when
        // every level of the config chain is present and the text is non-empty. Otherwise the
        // remark's own content stays.
        if (remark.isIsRefuse()) {
            BfConfig BfConfig = BfUtils.loadBfConfig();
            if (BfConfig != null && BfConfig.getSystem() != null && BfConfig.getSystem().getLang() != null
                    && !TextUtils.isEmpty(BfConfig.getSystem().getLang().getRefuserComment())) {
                content = BfConfig.getSystem().getLang().getRefuserComment();
            }
        }
        // Empty or null content falls back to a placeholder before being tagged.
        binding.tvRemarkContent.setText(BfUtils.buildGreenTaggedTextWithSpace(TextUtils.isEmpty(content) ? "暂无内容" : content));

        binding.rvComplain.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvComplainDescBinding, BaseVM,
                ComplainOption.Option>(R.layout.item_rv_complain_desc, viewModel.getItems(), true) {
            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvComplainDescBinding> holder, final ComplainOption.Option option, final int position) {
                super.onBindItemView(holder, option, position);
                ItemRvComplainDescBinding itemRvComplainDescBinding = holder.getBinding();
                // The icon is derived from option.isSelected() on every bind, so notifyItemChanged
                // is enough to redraw it.
                itemRvComplainDescBinding.ivState.setImageResource(option.isSelected() ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
                // The row and its icon share one 300 ms global debounce, so taps on either cannot
                // fire twice in quick succession.
                ClickUtils.applyGlobalDebouncing(new View[]{itemRvComplainDescBinding.clRoot, itemRvComplainDescBinding.ivState}, 300L,
                        v -> onOptionClick(option, position, v));
            }

            private void onOptionClick(ComplainOption.Option option, int position, View v) {
                // Acts only on clicks from the views with these two ids.
                if (v.getId() == R.id.idClRoot || v.getId() == R.id.idIvState) {
                    if (option.isSelected()) {
                        ToastHelper.showIfNotEmpty("不能重复选择！！");
                    } else {
                        // 移除已选中
                        ComplainOption.Option removeOption = items.get(selectedIndex);
                        // Single choice. For example, with selectedIndex 0 and a tap on row 2, row
                        // 0 is cleared and redrawn, row 2 is marked and redrawn, and selectedIndex
                        // becomes 2. The old row is cleared only if it is actually marked, which
                        // covers the start, when row 0 may not be.
                        if (removeOption != null && removeOption.isSelected()) {
                            removeOption.setSelected(false);
                            items.set(selectedIndex, removeOption);
                            notifyItemChanged(selectedIndex);
                        }
                        // 选中
                        option.setSelected(true);
                        items.set(position, option);
                        notifyItemChanged(position);

                        // Updated after both rows are redrawn, then pushed to the view model as
                        // the picked reason.
                        selectedIndex = position;
                        RemarkComplainActivity.this.viewModel.getSelectedOption().set(selectedIndex);
                    }
                }
            }
        });

        // Options load after the adapter is set, so they fill the viewModel.getItems() list it
        // wraps.
        viewModel.loadComplainOptions();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remark_complain;
    }

    @Override
    public int getTitleId() {
        return 155;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
