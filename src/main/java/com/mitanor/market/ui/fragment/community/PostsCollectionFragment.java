/*
 * Shows the user's collections in a two-column staggered grid, and tapping a card hands that
 * CollectionInfo back to the calling activity as its result and closes it. onCreate2 passes the
 * "Type" argument to the view model. initView builds the list part. onLazyLoad then sets up the
 * grid, the empty state, an adapter over viewModel.getItems() and the item decoration, and starts
 * loadCollections. onLazyLoad uses listPart, which only initView assigns, so initView has to run
 * first. After a successful refresh, or once every page is loaded, the list part swaps the
 * decoration at index 0 for a new WonderfulSetDecoration.
 */
package com.mitanor.market.ui.fragment.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvWonderfulSetBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.community.PostsCollectionVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;
public class PostsCollectionFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, PostsCollectionVM> {
    /**
     * Created in onLazyLoad and backed by the view model's item list, so items the view model adds
     * show up without reassigning the adapter.
     */
    public BaseRecylerViewBindingAdapter adapter;
    public SrlCommonPart listPart;
    public int tabType;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Without arguments the view model keeps its own type, and a missing "Type" key reads as
        // 0.
        if (getArguments() != null) {
            viewModel.setType(getArguments().getInt("Type", 0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_remark;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Same sequence as onLazyLoad: showLoadingPage runs first, then paging is reset.
        showLoadingPage();
        // A sticky post is kept by BusUtils, so a subscriber that registers later still gets the
        // refresh event.
        BusUtils.postSticky("personal_info_refresh");
        viewModel.resetPaging();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onLazyLoad() {
        super.onLazyLoad();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items between columns to close gaps
        // after scrolling, so cards keep their column.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.includeSrlCommon.rvList.setLayoutManager(layoutManager);
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无合集");
        adapter = new BaseRecylerViewBindingAdapter<ItemRvWonderfulSetBinding, BaseVM, CollectionInfo>(R.layout.item_rv_wonderful_set
                , viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWonderfulSetBinding> holder, CollectionInfo collectionInfo, int position) {
                super.onBindItemView(holder, collectionInfo, position);
                ItemRvWonderfulSetBinding binding = holder.getBinding();
                binding.mtvGameFollows.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_quest_followed), null, null, null);
                // Single debouncing drops repeated taps that come quickly, so the activity is not
                // finished twice.
                ClickUtils.applySingleDebouncing(new View[]{binding.cvCollection}, view -> selectCollection(collectionInfo, view));
            }

            private void selectCollection(CollectionInfo collectionInfo, View rootView) {
                // 选择合集数据
                Intent mIntent = new Intent();
                mIntent.putExtra("collection_info", collectionInfo);
                // -1 equals Activity.RESULT_OK, and the caller reads the chosen collection from
                // the "collection_info" extra.
                activity.setResult(-1, mIntent);
                activity.finish();
            }
        };

        listPart.setMult(false).setFooterGrey(true).setRecyclerAdapter(adapter).attachBinding(binding.includeSrlCommon);
        // This has to be the first decoration added, because both list part callbacks replace the
        // decoration at index 0.
        binding.includeSrlCommon.rvList.addItemDecoration(
                new WonderfulSetDecoration(null,
                        SizeUtils.dp2px(15.0f),
                        ContextCompat.getColor(context, R.color.grey_F8),
                        0));
        showLoadingPage();
        viewModel.loadCollections();
    }


    @Override
    public void initView() {
        super.initView();
        listPart = new SrlCommonPart(context, activity, viewModel) {
            @Override
            public void onRefreshingChanged(boolean isSuccess) {
                super.onRefreshingChanged(isSuccess);
                if (isSuccess) {
                    IncludeSrlCommonBinding binding = (IncludeSrlCommonBinding) this.binding;
                    // Expects the decoration added in onLazyLoad to be at index 0; RecyclerView
                    // throws if no decoration exists at that index.
                    binding.rvList.removeItemDecorationAt(0);
                    binding.rvList.addItemDecoration(
                            new WonderfulSetDecoration(null,
                                    SizeUtils.dp2px(15.0f),
                                    ContextCompat.getColor(context, R.color.grey_F8),
                                    0));
                }
            }

            @Override
            public void onAllLoaded() {
                // Unlike onRefreshingChanged, this swaps the decoration without checking for
                // success.
                super.onAllLoaded();
                IncludeSrlCommonBinding binding = (IncludeSrlCommonBinding) this.binding;
                binding.rvList.removeItemDecorationAt(0);
                binding.rvList.addItemDecoration(
                        new WonderfulSetDecoration(null,
                                SizeUtils.dp2px(15.0f),
                                ContextCompat.getColor(context, R.color.grey_F8),
                                0));
            }
        };
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
