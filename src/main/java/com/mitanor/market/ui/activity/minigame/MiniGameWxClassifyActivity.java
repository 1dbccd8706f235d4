/*
 * Shows a list of game categories in a RecyclerView and a list fragment for the selected category,
 * with sort-order radio buttons that appear only for the first category. Intent extras put the
 * title and a category name into the view model, and loadClassifies then calls refreshTabs.
 * refreshTabs clamps the selected index, commits a new list fragment for it synchronously and
 * scrolls the category list to it. Tapping an item moves the selection flag, resets the sort to
 * default and calls changeClassify(name, order) on the fragment. The selectedIndex field mirrors
 * the view model's index and tells selectItem which row to unselect.
 */
package com.mitanor.market.ui.activity.minigame;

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
import com.mitanor.market.ui.fragment.minigame.MiniGameWxClassifyListFragment;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameWxClassifyVM;

import viewmodel.BaseVM;
public class MiniGameWxClassifyActivity extends BaseActivity<ActivityMiniGameWxClassifyBinding, MiniGameWxClassifyVM> {

    public MiniGameWxClassifyListFragment listFragment;
    /**
     * Index in the view model's category list of the highlighted row; refreshTabs sets it after
     * clamping.
     */
    public int selectedIndex;

    @Override
    public int getTitleId() {
        return 108;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_wx_classify;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("mini_game_classify_name")) {
                viewModel.getSelectedClassify().set(intent.getStringExtra("mini_game_classify_name"));
            }
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "热门分类", R.drawable.ic_title_back);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        binding.rgContent.setOnCheckedChangeListener(this::onTabChecked);
        binding.rvClassify.setAdapter(
            new BaseRecylerViewBindingAdapter<ItemRvMiniGameQqClassifyBinding,
                BaseVM<?>, WelfareOnlineGameClassify>(R.layout.item_rv_mini_game_qq_classify, MiniGameWxClassifyActivity.this.viewModel.getClassifies(), true) {
                @SuppressLint("NonConstantResourceId")
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameQqClassifyBinding> baseBindingViewHolder, WelfareOnlineGameClassify welfareOnlineGameClassify, int position) {
                    super.onBindItemView(baseBindingViewHolder, welfareOnlineGameClassify, position);
                    ItemRvMiniGameQqClassifyBinding b = baseBindingViewHolder.getBinding();
                    // A stroke width of 1 marks the selected item and 0 marks the rest.
                    b.classifyView.setCtvMediumStrokeWidth(welfareOnlineGameClassify.isSelected() ? 1 : 0);
                    // Rebound on every bind so the listener captures the item and position now
                    // shown in this holder.
                    ClickUtils.applySingleDebouncing(new View[]{b.classifyView}, v -> selectItem(welfareOnlineGameClassify, position, v));
                }

                private void selectItem(WelfareOnlineGameClassify oldClassify, int pos,
                                        View v) {
                    // Tapping the item that is already selected does nothing.
                    if (!oldClassify.isSelected()) {
                        // Clears the old selection, writes the item back to the view model list
                        // and redraws that row before the new one is marked.
                        WelfareOnlineGameClassify oldSelectedClassify = items.get(MiniGameWxClassifyActivity.this.selectedIndex);
                        if (oldSelectedClassify != null && oldSelectedClassify.isSelected()) {
                            oldSelectedClassify.setSelected(false);
                            MiniGameWxClassifyActivity.this.viewModel.getClassifies().set(MiniGameWxClassifyActivity.this.selectedIndex, oldSelectedClassify);
                            notifyItemChanged(MiniGameWxClassifyActivity.this.selectedIndex);
                        }

                        oldClassify.setSelected(true);
                        MiniGameWxClassifyActivity.this.viewModel.getClassifies().set(pos, oldClassify);
                        notifyItemChanged(pos);
                        // The first category shows the sort tabs and keeps the placeholder's space
                        // as INVISIBLE; every other category hides both.
                        MiniGameWxClassifyActivity.this.binding.tvPlaceHolder.setVisibility(pos == 0 ? View.INVISIBLE : View.GONE);
                        MiniGameWxClassifyActivity.this.binding.rgContent.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
                        // The listener is detached while the default radio is checked so
                        // onTabChecked does not fire; the fragment gets one explicit
                        // changeClassify with order 0 below instead.
                        MiniGameWxClassifyActivity.this.binding.rgContent.setOnCheckedChangeListener(null);
                        MiniGameWxClassifyActivity.this.binding.rbDef.setChecked(true);
                        MiniGameWxClassifyActivity.this.binding.rgContent.setOnCheckedChangeListener(MiniGameWxClassifyActivity.this::onTabChecked);
                        // onTabChecked reads the index from the view model, so it must be updated
                        // along with the field.
                        MiniGameWxClassifyActivity.this.viewModel.getSelectedIndex().set(pos);
                        MiniGameWxClassifyActivity.this.selectedIndex = pos;
                        if (MiniGameWxClassifyActivity.this.listFragment != null)
                            MiniGameWxClassifyActivity.this.listFragment.changeClassify(oldClassify.getName(), 0);
                    }
                }
            });
        // refreshTabs runs as the load callback and ignores its Boolean flag.
        viewModel.loadClassifies(this::refreshTabs);
    }


    private void refreshTabs(Boolean isOk) {
        // Falls back to the first category when the stored index is out of range, e.g. index 5
        // with three categories gives 0.
        int selectedIndex = viewModel.getSelectedIndex().get();
        if (selectedIndex >= viewModel.getClassifies().size()) {
            selectedIndex = 0;
        }
        if (selectedIndex == 0) {
            binding.rbDef.setChecked(true);
            binding.tvPlaceHolder.setVisibility(View.INVISIBLE);
            binding.rgContent.setVisibility(View.VISIBLE);
        } else {
            binding.tvPlaceHolder.setVisibility(View.GONE);
            binding.rgContent.setVisibility(View.GONE);
        }
        // Each refresh replaces the container with a new fragment. commitNow attaches it before
        // any later changeClassify call reaches it.
        listFragment = new MiniGameWxClassifyListFragment();
        Bundle d = new Bundle();
        d.putString("mini_game_classify_name", viewModel.getClassifies().get(selectedIndex).getName());
        d.putInt("home_new_game_child_type", 0);
        listFragment.setArguments(d);
        hostActivity.getSupportFragmentManager().beginTransaction().
            replace(R.id.idFcvContent, listFragment).commitNowAllowingStateLoss();
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvClassify.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(selectedIndex);
        }
        this.selectedIndex = selectedIndex;
    }

    /**
     * Maps the checked radio to a sort order of 0, 1 or 2, and an unknown id keeps 0. The category
     * index is clamped the same way refreshTabs clamps it.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        if (viewModel.getClassifies().isEmpty()) return;
        int i = viewModel.getSelectedIndex().get();
        if (i >= viewModel.getClassifies().size()) {
            i = 0;
        }
        WelfareOnlineGameClassify classify = viewModel.getClassifies().get(i);
        int order = 0;
        if (checkedId == R.id.idRbDef) {
            order = 0;
        } else if (checkedId == R.id.idRbNewDown) {
            order = 1;
        } else if (checkedId == R.id.idRbMaxDown) {
            order = 2;
        }
        // Before refreshTabs creates the fragment, a tab change only updates the radio group.
        if (listFragment != null)
            listFragment.changeClassify(classify.getName(), order);
    }
}
