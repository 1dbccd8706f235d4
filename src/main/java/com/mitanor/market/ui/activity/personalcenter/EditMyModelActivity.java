/*
 * Lets the user pick one LargeItem row from the list EditMyModelVM loads, marking the choice with
 * a selected icon. The choice is held in selectedPosition, where -1 means none. Each bind draws
 * the icon from that value, and a tap repaints the old and new rows directly instead of notifying
 * the adapter. loadLargeItems runs only after the adapter and divider are attached.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.storage2.ToastHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEditMyModelBinding;
import com.mitanor.market.databinding.ItemRvModelVoteBinding;
import com.mitanor.market.repository.entry.LargeItem;
import com.mitanor.market.viewmodel.activity.personalcenter.EditMyModelVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class EditMyModelActivity extends BaseActivity<ActivityEditMyModelBinding,EditMyModelVM> {
    public int selectedPosition;
    /**
     * After every tap this equals selectedPosition, so it still holds the previous choice when the
     * next tap arrives.
     */
    public int lastSelectedPosition;
    @Override
    public int getTitleId() {
        // Binding the view model here is a side effect of getTitleId, so binding must already be
        // inflated whenever it is called.
        binding.setBaseVm(viewModel);
        return 67;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_my_model;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        selectedPosition = -1;
        lastSelectedPosition = -1;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.contentList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvModelVoteBinding, BaseVM, LargeItem>(R.layout.item_rv_model_vote, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvModelVoteBinding> holder, LargeItem largeItem, int position) {
                super.onBindItemView(holder, largeItem, position);
                ItemRvModelVoteBinding binding = holder.getBinding();
                // The icon is redrawn on every bind, which fixes recycled rows and any newly
                // selected row whose holder was off screen.
                binding.ivState.setImageResource(selectedPosition == position ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
                ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.ivState}, view -> {
                    int id = view.getId();
                    if (id == binding.clRoot.getId() || id == binding.ivState.getId()) {
                        // Tapping the row that is already selected only shows a toast and changes
                        // nothing.
                        if (selectedPosition == position) {
                            ToastHelper.showIfNotEmpty("同一机型不能重复投票！！");
                            return;
                        }
                        //第一次选中
                        if (selectedPosition == -1) {
                            binding.ivState.setImageResource(R.mipmap.ic_selected);
                            selectedPosition = position;
                            lastSelectedPosition = selectedPosition;
                        } else {
                            // Suppose row 2 is selected and row 5 is tapped: the holder at
                            // position 2 has its icon cleared, then row 5 is marked and both
                            // fields become 5. If row 2 is off screen the lookup returns null, and
                            // its icon is corrected when it is bound again. The activity's binding
                            // is named in full because the local binding shadows it.
                            BaseBindingViewHolder<ItemRvModelVoteBinding> baseBindingViewHolder = (BaseBindingViewHolder<ItemRvModelVoteBinding>) EditMyModelActivity.this.binding.contentList.findViewHolderForLayoutPosition(lastSelectedPosition);
                            if (baseBindingViewHolder != null) {
                                baseBindingViewHolder.getBinding().ivState.setImageResource(R.mipmap.ic_unselected);
                            }
                            binding.ivState.setImageResource(R.mipmap.ic_selected);
                            selectedPosition = position;
                            lastSelectedPosition = selectedPosition;
                        }
                    }
                });
            }
        });
        // Divides the rows with a half-dp line in grey_F5.
        binding.contentList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(appContext,R.color.grey_F5)));
        viewModel.loadLargeItems();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.appToolbarCommon.toolbar, "更改机型", R.drawable.ic_title_back);
    }
}
