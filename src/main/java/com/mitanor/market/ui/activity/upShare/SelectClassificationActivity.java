/*
 * Lets the user pick a classification from a two-level list and returns it to the calling
 * activity. initView attaches an outer adapter over the view model's classifications and then
 * starts loading them. Each outer row builds its own nested adapter over that parent's children.
 * Tapping a child sets RESULT_OK with the chosen classification under "data" and finishes the
 * activity. The classifyId read from the intent marks the current choice as checked.
 */
package com.mitanor.market.ui.activity.upShare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySelectClassificationBinding;
import com.mitanor.market.databinding.ItemRvUploadClassifyBinding;
import com.mitanor.market.databinding.ItemRvUploadClassifyChildBinding;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.viewmodel.activity.upShare.SelectClassificationVM;

import java.util.ArrayList;

import viewmodel.BaseVM;

/**
 * 选择分类
 */
public class SelectClassificationActivity extends BaseActivity<ActivitySelectClassificationBinding, SelectClassificationVM> {

    /**
     * Holds the id of the current selection. It stays 0 when the intent has no "up_classify_id"
     * extra.
     */
    public int classifyId;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("up_classify_id")) {
            classifyId = intent.getIntExtra("up_classify_id", -1);
        }
    }

    @Override
    public void initImmersionBar() {
        super.setupToolbarWithTitle(binding.includeAppToolbarCommon.toolbar, "\u9009\u62e9\u5206\u7c7b", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        binding.rvClassification.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvUploadClassifyBinding, BaseVM, WelfareOnlineGameClassify>(R.layout.item_rv_upload_classify, viewModel.getClassifications(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUploadClassifyBinding> holder, @SuppressLint("RecyclerView") WelfareOnlineGameClassify info, int position) {
                super.onBindItemView(holder, info, position);
                ItemRvUploadClassifyBinding binding = holder.getBinding();
                // The children are copied into a new observable list, and null children give an
                // empty inner list. A fresh inner adapter is created on every outer bind.
                ObservableList<WelfareOnlineGameClassify> child = new ObservableArrayList<>();
                child.addAll(info.getChild() == null ? new ArrayList<>() : info.getChild());
                binding.classifyChildList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvUploadClassifyChildBinding, BaseVM, WelfareOnlineGameClassify>(R.layout.item_rv_upload_classify_child, child, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvUploadClassifyChildBinding> holder, WelfareOnlineGameClassify info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvUploadClassifyChildBinding binding = holder.getBinding();
                        // A child is checked only when its id equals classifyId. For example, with
                        // classifyId 7 only the child whose id is 7 shows as checked. Parent rows
                        // get no click handler, so only children can be chosen.
                        binding.itemNameView.setChecked(classifyId == info.getId());
                        // Global debouncing is shared across views, so two quick taps on different
                        // children deliver only one result.
                        ClickUtils.applyGlobalDebouncing(binding.itemNameView, view -> {
                            Intent intent = new Intent();
                            intent.putExtra("data", info);
                            SelectClassificationActivity.this.setResult(Activity.RESULT_OK, intent);
                            SelectClassificationActivity.this.finish();
                        });
                    }
                });
            }
        });
        // Results reach the screen through the classifications list that the outer adapter was
        // given.
        viewModel.loadClassifications();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_classification;
    }

    @Override
    public int getTitleId() {
        // data binding variable id
        return 28;
    }
}
