/*
 * Shows a strip of mini game categories above a sort radio group and a child list fragment, and
 * sends the chosen category name and sort type to that list. initView wires the radio group,
 * builds the category adapter over the view model's classify list and commits the child fragment.
 * onViewReady then loads the categories. Both a category tap and a sort change end in
 * listFragment.applyFilter. The selectedIndex field and the view model's selected position are
 * kept equal on every category tap, and the adapter uses selectedIndex to find the item to
 * deselect.
 */
package com.mitanor.market.ui.fragment.minigame;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMiniGameQqHomeBinding;
import com.mitanor.market.databinding.ItemRvMiniGameQqClassifyBinding;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameQQVM;

import viewmodel.BaseVM;
public class MiniGameQQFragment extends BaseDownloadFragment<FragmentMiniGameQqHomeBinding, MiniGameQQVM> {
    /**
     * Index into the classify list of the category currently drawn as selected; selectClassify
     * reads it to clear the old highlight.
     */
    public int selectedIndex;//上一次选中的Index
    public MiniGameQQListFragment listFragment;

    /**
     * 类别加载完成
     */
    private void onClassifyLoaded(Boolean isSuccess) {
        // The stored position may come from an earlier list, so it is clamped: for example, a
        // stored 5 with 3 loaded categories becomes 0. The isSuccess flag is not read here.
        selectedIndex = viewModel.getSelectedPosition().get();
        if (selectedIndex >= viewModel.getClassifies().size()) selectedIndex = 0;
        // Only the first category shows the sort group, so the default radio is checked again when
        // that category is the one restored.
        if (selectedIndex == 0) {
            binding.rbDef.setChecked(true);
        }
    }

    /**
     * 筛选RadioGroup
     */
    @SuppressLint("NonConstantResourceId")
    private void onTypeCheckedChanged(RadioGroup rg, int checkId) {
        // Without categories there is nothing to filter, and get() below would throw.
        if (viewModel.getClassifies().isEmpty()) return;
        int selectedPosition = viewModel.getSelectedPosition().get();
        // Same clamp as in onClassifyLoaded, so get() stays in range even if the list shrank after
        // the position was stored.
        if (selectedPosition >= viewModel.getClassifies().size()) selectedPosition = 0;
        WelfareOnlineGameClassify selectedClassify = viewModel.getClassifies().get(selectedPosition);
        int type = 0;//默认
        // Maps the checked button to the sort type that applyFilter expects. Any other id,
        // including the default button, keeps 0: idRbNewDown gives 1, idRbMaxDown gives 2.
        switch (checkId) {
            case R.id.idRbNewDown:
                type = 1;//新增下载
                break;
            case R.id.idRbMaxDown:
                type = 2;//最多下载
                break;
        }
        // Null until initView has created the child fragment.
        if (listFragment != null) {
            listFragment.applyFilter(selectedClassify.getName(), type);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        binding.rgContent.setOnCheckedChangeListener(this::onTypeCheckedChanged);

        binding.rvClassify.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameQqClassifyBinding, BaseVM<?>, WelfareOnlineGameClassify>(R.layout.item_rv_mini_game_qq_classify, viewModel.getClassifies(), true) {

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameQqClassifyBinding> holder, WelfareOnlineGameClassify classify, int i) {
                super.onBindItemView(holder, classify, i);
                ItemRvMiniGameQqClassifyBinding binding = holder.getBinding();
                // A stroke width of 1 marks the selected category and 0 marks the others;
                // rebinding after notifyItemChanged redraws it.
                binding.classifyView.setCtvMediumStrokeWidth(classify.isSelected() ? 1 : 0);
                ClickUtils.applySingleDebouncing(new View[]{binding.classifyView}, v -> {
                    selectClassify(classify, i, v);
                });
            }

            // Moves the selection: it clears the old item at selectedIndex, marks the tapped one,
            // updates the header views and reloads the list.
            private void selectClassify(WelfareOnlineGameClassify classify, int i, View v) {
                // Tapping the already selected category does nothing, so the list is not reloaded.
                if (classify.isSelected()) return;
                // This relies on selectedIndex being a valid index into items.
                WelfareOnlineGameClassify lastSelected = items.get(selectedIndex);
                if (lastSelected != null) {
                    if (lastSelected.isSelected()) {
                        lastSelected.setSelected(false);
                        MiniGameQQFragment.this.viewModel.getClassifies().set(selectedIndex, lastSelected);
                        notifyItemChanged(selectedIndex);
                    }
                }

                classify.setSelected(true);
                MiniGameQQFragment.this.viewModel.getClassifies().set(i, classify);
                notifyItemChanged(i);
                // For index 0 the placeholder stays INVISIBLE and keeps its space. For every other
                // index it becomes GONE.
                MiniGameQQFragment.this.binding.tvPlaceHolder.setVisibility(i == 0 ? View.INVISIBLE : View.GONE);

                SizeUtils.dp2px(5.0F);
                // The sort radio group is shown only for the first category.
                MiniGameQQFragment.this.binding.rgContent.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

                // Both copies are updated so that a later reload or a sort change reads the same
                // position.
                MiniGameQQFragment.this.viewModel.getSelectedPosition().set(i);
                selectedIndex = i;

                if (listFragment != null) {
                    // A category change always resets the sort type to 0, the default order.
                    listFragment.applyFilter(classify.getName(), 0);
                }
            }
        });

        listFragment = new MiniGameQQListFragment();
        // commitNow runs the transaction right away, so the child is attached before onViewReady
        // starts loading.
        this.getChildFragmentManager().beginTransaction().replace(R.id.idFcvContent, listFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // onClassifyLoaded runs when loading ends and restores the selection.
        viewModel.loadClassifies(this::onClassifyLoaded);
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mini_game_qq_home;
    }

    @Override
    public int getTitleId() {
        return 104;
    }
}
