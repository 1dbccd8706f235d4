/*
 * Lets the user choose a personal-space background, either from a list loaded by the view model or
 * as a custom image from the picture selector. The list adapter and the activity share selection
 * state through the view model's selected index, user, select type and custom image path. Picking
 * a list row updates the user's back image and sets select type 0. A picked custom image is shown
 * in the top image and sets select type 1. The picker opens whenever the load state changes to an
 * odd value.
 */
package com.mitanor.market.ui.activity.personalspace;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityChangePersonalBgBinding;
import com.mitanor.market.databinding.ItemRvPersonalBgBinding;
import com.mitanor.market.repository.entry.PersonalBg;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.personalspace.ChangePersonalBgVM;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;
import binding.CommonBindingAdapter;
import app.callback2.ListSelectionCallback;

import viewmodel.BaseVM;

import java.util.ArrayList;

public class ChangePersonalBgActivity extends BaseActivity<ActivityChangePersonalBgBinding, ChangePersonalBgVM> {
    /**
     * Copy of the view model's selected index, re-read on every click; a negative value means no
     * row is recorded as selected.
     */
    public int selectedPosition;
    /**
     * Last image returned by the picker; only its available path is used.
     */
    public LocalMedia selectedMedia;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_personal_bg;
    }

    @Override
    public int getTitleId() {
        return 40;
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter's items are the view model's list, so selection flags set here are seen by
        // both.
        binding.bgAppList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvPersonalBgBinding, BaseVM<?>, PersonalBg>(R.layout.item_rv_personal_bg, viewModel.getItems(), true) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvPersonalBgBinding> holder, PersonalBg personalBg, int position) {
                super.onBindItemView(holder, personalBg, position);
                ItemRvPersonalBgBinding stateBinding = holder.getBinding();
                //根据是否选择调整图片
                stateBinding.stateImage.setImageResource(personalBg.isSelected() ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
                // One global 300 ms debounce covers all three views, so a quick second tap on any
                // of them is ignored.
                ClickUtils.applyGlobalDebouncing(new View[]{stateBinding.rootLayout, stateBinding.bgImage, stateBinding.stateImage}, 300, view -> {
                    selectedPosition = ChangePersonalBgActivity.this.viewModel.getSelectedIndex().get();
                    int id = view.getId();
                    if (id == R.id.idClRoot || id == R.id.idIvBg || id == R.id.idIvState) {
                        //多选最多只能选择一个
                        //点击同一项目 不能重复选择
                        if (personalBg.isSelected()) {
                            ToastHelper.showIfNotEmpty("不能重复选择！！");
                            return;
                        }
                        //点击一项时 取消上一项目的选择
                        if (selectedPosition  >= 0) {
                            PersonalBg lastSelectedBg = items.get(selectedPosition);
                            if (lastSelectedBg != null) {
                                if (lastSelectedBg.isSelected()) {
                                    lastSelectedBg.setSelected(false);
                                    items.set(selectedPosition, lastSelectedBg);
                                    notifyItemChanged(selectedPosition);
                                }
                            }
                        }
                        personalBg.setSelected(true);
                        items.set(position, personalBg);
                        //更改图片
                        User user = ChangePersonalBgActivity.this.viewModel.getUser().get();
                        if (user != null) {
                            user.setBackImg(personalBg.getPath());
                            ChangePersonalBgActivity.this.viewModel.getUser().set(user);
                            ChangePersonalBgActivity.this.viewModel.getUser().notifyChange();
                        }
                        notifyItemChanged(position);
                        selectedPosition = position;
                        // Select type 0 marks that the background came from the list rather than a
                        // custom image.
                        ChangePersonalBgActivity.this.viewModel.getSelectType().set(0);
                        ChangePersonalBgActivity.this.viewModel.getSelectedIndex().set(selectedPosition);
                    }
                });
            }
        });
        // The loading view is shown before the list request starts.
        showLoading();
        viewModel.loadBgList();
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ObservableInt notifies only when its value changes; odd values such as 1 or 3
                // open the picker, while even values do nothing.
                if (((ObservableInt) sender).get() % 2 == 1) {
                    // Single selection with a maximum of one image.
                    PictureSelectUtils.selectImages(ChangePersonalBgActivity.this, false, 1, null, new ListSelectionCallback<LocalMedia>() {
                        @Override
                        public void accept(ArrayList<LocalMedia> result) {
                            // A null or empty result, or a cancel, leaves the current selection as
                            // it is.
                            if (result != null && result.size() != 0) {
                                selectedMedia = result.get(0);
                                String imgUrl = selectedMedia.getAvailablePath();
                                // An empty path is ignored, so select type and custom path stay
                                // unchanged.
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    CommonBindingAdapter.loadImage(binding.topImage, imgUrl, null);
                                    viewModel.getSelectType().set(1);
                                    viewModel.getCustomImgPath().set(imgUrl);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        //状态栏配置
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .transparentStatusBar()
            .init();
        // Empty title and a white back icon, drawn over the transparent status bar.
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back_white_fixed);
    }
}
