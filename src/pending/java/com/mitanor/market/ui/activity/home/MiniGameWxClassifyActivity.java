/*
 * Shows mini-game categories as a selectable strip above one list fragment; sort radio buttons are
 * visible only while the first category is selected. The view model loads the categories, then
 * showClassifyFragment creates the list fragment for the starting index and scrolls to it. After
 * that, tapping a category or changing the sort option refreshes that same fragment with a
 * category name and an order type. The activity's selectedIndex tracks the view model's selected
 * index and tells the next tap which item to deselect.
 */
package com.mitanor.market.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMiniGameWxClassifyBinding;
import com.mitanor.market.databinding.ItemRvMiniGameQqClassifyBinding;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.ui.fragment.home.MiniGameWxClassifyListFragment;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameWxClassifyVM;

import viewmodel.BaseVM;
/**
 * 迷你游戏 快游戏微信分类
 */
public class MiniGameWxClassifyActivity extends BaseActivity<ActivityMiniGameWxClassifyBinding, MiniGameWxClassifyVM> {
    /**
     * Null until the categories load; both refresh paths skip the refresh while it is null.
     */
    public MiniGameWxClassifyListFragment listFragment;
    /**
     * Position of the item currently marked selected; set by showClassifyFragment and by each tap.
     */
    public int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_wx_classify;
    }

    @Override
    public int getTitleId() {
        return 104;
    }

    @Override
    public boolean isDefLoadSir() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        initImmerToolbarDef(binding.toolbar, "热门分类", R.drawable.ic_title_back);
    }

    @Override
    public void onCreate2(@Nullable Bundle bundle) {
        super.onCreate2(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra is applied only when present, so a missing one leaves the view model's
            // value unchanged.
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("mini_game_classify_name")) {
                viewModel.getClassifyName().set(intent.getStringExtra("mini_game_classify_name"));
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        binding.rgSort.setOnCheckedChangeListener(this::onTabChecked);

        binding.rvClassify.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameQqClassifyBinding, BaseVM<?>, WelfareOnlineGameClassify>(R.layout.item_rv_mini_game_qq_classify, viewModel.getClassifyList(), true) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItem(BaseBindingViewHolder<ItemRvMiniGameQqClassifyBinding> holder, WelfareOnlineGameClassify classify, int position) {
                super.onBindItem(holder, classify, position);
                ItemRvMiniGameQqClassifyBinding binding = holder.getBinding();
                // A selected item gets stroke width 1 and all others 0, so rebinding after
                // notifyItemChanged redraws both the old and the new selection.
                binding.tvClassify.setCtvMediumStrokeWidth(classify.isSelected() ? 1 : 0);
                ClickUtils.applySingleDebouncing(new View[]{binding.tvClassify}, v -> selectClassify(classify, position, v));
            }

            private void selectClassify(WelfareOnlineGameClassify welfareOnlineGameClassify, int position, View v) {
                // Tapping the item that is already selected does nothing.
                if (!welfareOnlineGameClassify.isSelected()) {
                    // The previous item is found through selectedIndex and deselected first, so
                    // only one item stays marked.
                    WelfareOnlineGameClassify classifyLast = mItems.get(selectedIndex);
                    if (classifyLast != null && classifyLast.isSelected()) {
                        classifyLast.setSelected(false);
                        MiniGameWxClassifyActivity.this.viewModel.getClassifyList().set(selectedIndex, classifyLast);
                        notifyItemChanged(selectedIndex);
                    }

                    welfareOnlineGameClassify.setSelected(true);
                    MiniGameWxClassifyActivity.this.viewModel.getClassifyList().set(position, welfareOnlineGameClassify);
                    notifyItemChanged(position);

                    // The placeholder is INVISIBLE for position 0, keeping its space next to the
                    // sort controls, and GONE for the other positions.
                    binding.sortPlaceholder.setVisibility(position == 0 ? View.INVISIBLE : View.GONE);
                    binding.rgSort.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

                    MiniGameWxClassifyActivity.this.viewModel.getSelectedIndex().set(position);
                    selectedIndex = position;

                    if (listFragment != null) {
                        // Checking a radio button that is already checked fires no change event,
                        // so in that case the list is refreshed here directly with order type 0.
                        if (binding.rbDefault.isChecked()) {
                            listFragment.refreshList(welfareOnlineGameClassify.getName(), 0);
                        } else {
                            // Checking the default sort refreshes the list through onTabChecked.
                            binding.rbDefault.setChecked(true);
                        }
                    }
                }
            }
        });

        // showClassifyFragment runs as the callback once the categories have loaded.
        viewModel.loadClassify(this::showClassifyFragment);
    }

    /**
     * Maps the checked id to an order type: idRbNewDown gives 1, idRbMaxDown gives 2, and any
     * other id gives 0. A stored index past the end of the list falls back to 0; for example,
     * index 5 with 3 categories uses item 0.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        int curIndex = viewModel.getSelectedIndex().get();
        if (curIndex >= viewModel.getClassifyList().size()) {
            curIndex = 0;
        }
        WelfareOnlineGameClassify classify = viewModel.getClassifyList().get(curIndex);
        int orderType = 0;
        switch (checkedId) {
            case R.id.idRbNewDown:
                orderType = 1;
                break;
            case R.id.idRbMaxDown:
                orderType = 2;
                break;
        }
        if (listFragment != null) {
            listFragment.refreshList(classify.getName(), orderType);
        }
    }

    /**
     * The selected index is clamped the same way as in onTabChecked. On the first load, checking
     * rbDefault reaches onTabChecked while listFragment is still null, so the fragment's arguments
     * carry the initial query instead.
     */
    private void showClassifyFragment(Boolean aBoolean) {
        int targetIndex = viewModel.getSelectedIndex().get();
        if (targetIndex >= viewModel.getClassifyList().size()) {
            targetIndex = 0;
        }

        if (targetIndex == 0) {
            binding.rbDefault.setChecked(true);
            binding.sortPlaceholder.setVisibility(View.INVISIBLE);
            binding.rgSort.setVisibility(View.VISIBLE);
        } else {
            binding.sortPlaceholder.setVisibility(View.GONE);
            binding.rgSort.setVisibility(View.GONE);
        }

        // replace removes any earlier list fragment, and commitNow attaches the new one before the
        // method returns. The category name and child type 0 go in as arguments.
        listFragment = new MiniGameWxClassifyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mini_game_classify_name", viewModel.getClassifyList().get(targetIndex).getName());
        bundle.putInt("home_new_game_child_type", 0);
        listFragment.setArguments(bundle);
        hostActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.idFcvContent, listFragment)
                .commitNowAllowingStateLoss();

        // Scrolls the strip so the starting category is in view.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvClassify.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(targetIndex);
        }
        selectedIndex = targetIndex;
    }
}
