package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvMiniGameListTagsBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.MiniGameWxListVM;

import util.MiniGameLauncher;
import util.TagViewHelper;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
/**
 * Vertical list of mini games with tag rows. It is filtered by a sort type and a list type taken
 * from the arguments.
 */
public class MiniGameWxListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, MiniGameWxListVM> {

    public SrlCommonPart listPart;

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            // The classify-name argument is stored as the sort type. If the key is missing, null
            // is stored.
            viewModel.getSortType().set(bundle1.getString("mini_game_classify_name"));

            // The list type is replaced only when the key exists, so the 1004 fallback can never
            // apply here.
            if (bundle1.containsKey("home_new_game_child_type")) {
                viewModel.getListType().set(bundle1.getInt("home_new_game_child_type", 1004));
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
        // 20 on the left and right, 0 on the top and bottom.
        int padding = SizeUtils.dp2px(20f);
        binding.container.setPadding(padding, 0, padding, 0);
        // Created here and bound in lazyInit, so initView must run before lazyInit.
        listPart = new SrlCommonPart(activity, context, fragment, viewModel);
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        listPart.setEmptyViewEnabled(false)
                .setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameListTagsBinding, BaseVM<?>, MiniGameAppInfo>(R.layout.item_rv_mini_game_list_tags, viewModel.getItems(), true) {
                    @Override
                    public void bindItem(BaseBindingViewHolder<ItemRvMiniGameListTagsBinding> holder, MiniGameAppInfo itemData, int position) {
                        super.bindItem(holder, itemData, position);
                        ItemRvMiniGameListTagsBinding itemBinding = holder.getBinding();
                        // Tag strings become ClassifyInfo entries for TagViewHelper. No tags gives
                        // an empty list.
                        List<ClassifyInfo> classifyInfos = new ArrayList<>();
                        for (int i = 0; i < itemData.getTags().size(); i++) {
                            ClassifyInfo classifyInfo = new ClassifyInfo();
                            classifyInfo.setName(itemData.getTags().get(i));
                            classifyInfos.add(classifyInfo);
                        }
                        TagViewHelper.setTags(classifyInfos,itemBinding.tagsLayout);
                        // The listener is rebound on each bind, so a reused row launches its
                        // current item.
                        ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.itemLayout}, view -> {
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
     * A retry requests again with the view model's current sort type and list type.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        viewModel.onLoadMore();
    }
}
