/*
 * Lets the user correct a device model name by picking a suggested name or typing a new one,
 * attaching up to two images, and submitting. onViewReady starts loading the suggestions, and
 * updateEmptyView hides the list section when the load fails or returns nothing. It also sets up
 * the image picker, whose picks and deletions are copied into the view model's image list.
 * initView binds the single-choice suggestion list, which keeps the chosen title in the view
 * model, and the submit button, where a typed name takes priority over the chosen suggestion.
 */
package com.mitanor.market.ui.activity.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityDeviceModifyBinding;
import com.mitanor.market.databinding.ItemRvDeviceRecommendNameBinding;
import com.mitanor.market.repository.entry.TopicClassify;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.viewmodel.activity.model.DeviceModifyVM;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import app.animation.AnimationHelper;
import app.storage2.ToastHelper;
import viewmodel.BaseVM;

import java.util.ArrayList;

public class DeviceModifyActivity extends BaseActivity<ActivityDeviceModifyBinding, DeviceModifyVM> {

    public GridImageAdapter imageAdapter;
    /**
     * Index of the last chosen suggestion. It is 0 before any choice, which is why the click
     * handler checks that this entry is really selected before clearing it.
     */
    public int selectedIndex;
    public ShowImagePart<?> imagePart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_modify;
    }

    @Override
    public int getTitleId() {
        // binding variable id
        return 57;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        initLoadSir(this);
        viewModel.loadTopics(this::updateEmptyView);
        imagePart = new ShowImagePart<>(appContext, hostActivity, viewModel.getImages())
                .setShowEdit(false);
        imagePart.setSelectCallback(this::onImagesSelected);
        imagePart.attachBinding(binding.partAddImgs);
        imageAdapter = imagePart.getImageAdapter();
        // Caps the picker at two images.
        imageAdapter.setSelectMax(2);
        imageAdapter.setItemDelClickListener(this::onImageRemoved);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.selectDeviceToolbar, "机型纠错", R.drawable.ic_title_back);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    private void onImagesSelected(ArrayList<LocalMedia> images) {
        // A null or empty pick leaves the current images unchanged; otherwise the new pick
        // replaces the whole list instead of adding to it.
        if (images != null && images.size() != 0) {
            if (viewModel.getImages().size() > 0) {
                viewModel.getImages().clear();
            }
            viewModel.getImages().addAll(images);
        }
    }

    private void onImageRemoved(LocalMedia localMedia, int position) {
        // The bounds check skips a position that the view model list no longer has, avoiding an
        // IndexOutOfBoundsException.
        if (position < viewModel.getImages().size()) {
            viewModel.getImages().remove(position);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        binding.selectDeviceTypeRecyclerview.setLayoutManager(new LinearLayoutManager(appContext));
        binding.selectDeviceTypeRecyclerview.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvDeviceRecommendNameBinding, BaseVM<?>, TopicClassify>(R.layout.item_rv_device_recommend_name, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvDeviceRecommendNameBinding> holder, TopicClassify topicClassify, int position) {
                super.onBindItemView(holder, topicClassify, position);
                ItemRvDeviceRecommendNameBinding childBinding = holder.getBinding();
                childBinding.ivState.setImageResource(topicClassify.isSelected() ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
                // Hides the divider under the last row only.
                childBinding.vLine.setVisibility(position == DeviceModifyActivity.this.viewModel.getItems().size() - 1 ? View.GONE : View.VISIBLE);
                ClickUtils.applySingleDebouncing(new View[]{childBinding.clRoot}, view -> {
                    // Tapping the row that is already selected does nothing. Otherwise the old row
                    // is cleared and redrawn first, then the new one is marked. With row 2
                    // selected, tapping row 4 unselects 2, selects 4, stores row 4's title as the
                    // selected topic and sets selectedIndex to 4.
                    if (!topicClassify.isSelected()) {
                        TopicClassify classify = items.get(selectedIndex);
                        if (classify != null && classify.isSelected()) {
                            classify.setSelected(false);
                            DeviceModifyActivity.this.viewModel.getItems().set(selectedIndex, classify);
                            notifyItemChanged(selectedIndex);
                        }
                        topicClassify.setSelected(true);
                        DeviceModifyActivity.this.viewModel.getItems().set(position, topicClassify);
                        DeviceModifyActivity.this.viewModel.getSelectedTopic().set(topicClassify.getTitle());
                        notifyItemChanged(position);
                        selectedIndex = position;
                    }
                });
            }
        });
        ClickUtils.applySingleDebouncing(binding.tvOk, this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        String topicNameModify = viewModel.getDeviceName().get();
        // The typed name comes first, and the chosen suggestion is the fallback.
        if (TextUtils.isEmpty(topicNameModify)) {
            topicNameModify = viewModel.getSelectedTopic().get();
        }
        if (TextUtils.isEmpty(topicNameModify)) {
            ToastHelper.showIfNotEmpty("请选择或者输入新的设备名称");
            // Both are empty: warn, shake the name field and do not submit.
            AnimationHelper.shake(binding.etNewModelName);
            return;
        }
        // Images come from the picker part here, not from the view model list kept in step above.
        viewModel.submitDevice(topicNameModify, imagePart.getSelectedMedia());
    }

    private void updateEmptyView(Boolean isOK) {
        if (isOK) {
            // After a successful load the section shows only if at least one suggestion came back.
            binding.selectDevice.setVisibility(viewModel.getItems().size() > 0 ?
                    View.VISIBLE : View.GONE);
        } else {
            binding.selectDevice.setVisibility(View.GONE);
        }
    }
}
