/*
 * Shows the collections a user has made as a two-column staggered grid inside a shared
 * pull-to-refresh list whose items live in the view model. onCreate2 copies the target user id
 * from the arguments into the view model. initView builds the SrlCommonPart, whose refresh and
 * all-loaded callbacks replace the list's spacing decoration. onLazyLoad wires the layout manager,
 * empty state and adapter, attaches the part, adds the first decoration and starts loading.
 * Tapping a card opens the collection detail screen with that collection's id.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvPersonalCollectionBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceCollectionVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;

/**
 * 个人空间-我的合集
 */
public class PersonalSpaceCollectionFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, PersonalSpaceCollectionVM> {
    /**
     * Created in initView and configured in onLazyLoad, so initView must run before onLazyLoad or
     * the chained setup dereferences null.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_remark;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // Without the key the view model keeps whatever user id it already had; a key holding a
        // non-int value gives 0 through the getInt default.
        if (bundle != null && bundle.containsKey("personal_space_user_id")) {
            int userId = bundle.getInt("personal_space_user_id", 0);
            viewModel.setUserId(userId);
        }
    }

    @Override
    public boolean isToolbarVisible() {
        return super.isToolbarVisible();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page goes up before paging is reset so the placeholder covers the list while
        // it reloads; the sticky post is kept by the bus, so a subscriber that registers later
        // still receives "personal_info_refresh".
        showLoadingPage();
        BusUtils.postSticky("personal_info_refresh");
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        srlCommonPart = new SrlCommonPart(context, activity, viewModel) {
            @Override
            public void onRefreshingChanged(boolean refreshing) {
                super.onRefreshingChanged(refreshing);
                // Only the start of a refresh swaps the decoration; the end of one (false) leaves
                // it alone.
                if (refreshing) {
                    // binding here is the part's own binding, the IncludeSrlCommonBinding handed
                    // to attachBinding in onLazyLoad.
                    IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                    // Index 0 must already hold a decoration, which onLazyLoad adds; removing
                    // before adding keeps exactly one, so spacing does not pile up across
                    // refreshes.
                    includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                    includeSrlCommonBinding.rvList.
                            addItemDecoration(new WonderfulSetDecoration(null,
                                    SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_F8), 0));
                }
            }

            @Override
            public void onAllLoaded() {
                super.onAllLoaded();
                IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                // Same swap as at refresh start, run once the last page has arrived.
                includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                includeSrlCommonBinding.rvList.
                        addItemDecoration(new WonderfulSetDecoration(null,
                                SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_F8), 0));
            }
        };
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Two vertical columns; GAP_HANDLING_NONE keeps each item in the span it was first laid
        // out in instead of shuffling items to close gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.
                GAP_HANDLING_NONE);
        binding.includeSrlCommon.rvList.setLayoutManager(staggeredGridLayoutManager);
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无合集");

        // The adapter reads the view model's item list directly, so the grid shows whatever the
        // view model pages into that list.
        BaseRecylerViewBindingAdapter personalCollectionAdapter =
                new BaseRecylerViewBindingAdapter<ItemRvPersonalCollectionBinding, BaseVM, CollectionInfo>(R.layout.item_rv_personal_collection, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvPersonalCollectionBinding> holder, CollectionInfo collectionInfo, int position) {
                        super.onBindItemView(holder, collectionInfo, position);
                        //跳合集详情
                        ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().cardView}, view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("collection_id", collectionInfo.getId());
                            ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                        });
                    }
                };
        srlCommonPart
                .setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(personalCollectionAdapter)
                .attachBinding(binding.includeSrlCommon);
        // Adds the decoration that sits at index 0 for the callbacks above to replace; 15 dp is 45
        // px on a density-3 screen, drawn in grey_F8.
        binding.includeSrlCommon.rvList.
                addItemDecoration(new WonderfulSetDecoration(null,
                        SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_F8), 0));
        showLoadingPage();
        // The loading page is shown first so it covers the empty list until loadData delivers the
        // first page.
        viewModel.loadData();
    }
}
