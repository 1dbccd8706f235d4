/*
 * Shows mini games in a three-column grid, filtered by a classify name and a type held in the view
 * model. The starting filter comes from the arguments in onCreate2, and filterByClassify changes
 * it later. The top padding is 0 when the name equals "全部" and 15dp otherwise. initView creates
 * listPart, and lazyInit then attaches the adapter and runs the first load, so lazyInit depends on
 * initView having run first.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvMiniGameClassifyDataListChildBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameWxClassifyListVM;

import util.MiniGameLauncher;

import viewmodel.BaseVM;
public class MiniGameWxClassifyListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, MiniGameWxClassifyListVM> {

    /**
     * Stays null until initView assigns it. lazyInit dereferences it.
     */
    public SrlCommonPart listPart;

    /**
     * Updates the padding, the name and the type before setLoadMoreMode, so the reload uses the
     * new filter. For example, ("全部", 2) gives a top padding of 0, while any other name gives
     * 15dp.
     */
    public void filterByClassify(String classifyName, int type) {
        binding.srlCommon.srlRefresh.q();
        // “全部”分类时不留顶部间距
        binding.container.setPadding(0, TextUtils.equals(classifyName, "全部") ? 0 : SizeUtils.dp2px(15), 0, 0);
        showLoading();
        viewModel.getClassifyName().set(classifyName);
        viewModel.getType().set(type);
        viewModel.setLoadMoreMode();
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            viewModel.getClassifyName().set(bundle1.getString("mini_game_classify_name"));

            // Because of the containsKey check, a missing key leaves the view model's type
            // unchanged instead of resetting it to 0.
            if (bundle1.containsKey("home_new_game_child_type")) {
                viewModel.getType().set(bundle1.getInt("home_new_game_child_type", 0));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 171;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Uses the same padding rule as filterByClassify, applied to the name from the arguments.
        // TextUtils.equals returns false for a null name, so a null name gets 15dp of padding.
        binding.container.setPadding(0, TextUtils.equals(viewModel.getClassifyName().get(), "全部") ? 0 : SizeUtils.dp2px(15), 0, 0);
        // With both clipping flags off, grid items can scroll through the top padding and draw
        // beyond their own bounds without being cut off.
        binding.container.setClipToPadding(false);
        binding.container.setClipChildren(false);

        listPart = new SrlCommonPart(activity, context, fragment, viewModel);
        // Each row holds 3 items, so 7 games fill 3 rows and the last row holds 1.
        binding.srlCommon.rvList.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // The adapter is attached before loadData, so the first results have a list to appear in.
        listPart.setEmptyViewEnabled(false)
                .setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameClassifyDataListChildBinding, BaseVM, MiniGameAppInfo>(R.layout.item_rv_mini_game_classify_data_list_child, viewModel.getItems(), true) {
                    @Override
                    public void bindItem(BaseBindingViewHolder<ItemRvMiniGameClassifyDataListChildBinding> holder, MiniGameAppInfo itemData, int position) {
                        super.bindItem(holder, itemData, position);
                        ItemRvMiniGameClassifyDataListChildBinding itemBinding = holder.getBinding();
                        ClickUtils.applyGlobalDebouncing(itemBinding.itemLayout, view -> {
                            jumpToDetail(itemData, view);
                        });
                    }
                }).bind(binding.srlCommon);
        showLoading();
        viewModel.loadData();
    }

    private static void jumpToDetail(MiniGameAppInfo miniGameAppInfo, View view) {
        MiniGameLauncher.getInstance()
                .launch(miniGameAppInfo);
    }

    /**
     * A retry reloads in load-more mode with the current name and type, just as a filter change
     * does.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        viewModel.setLoadMoreMode();
    }
}
