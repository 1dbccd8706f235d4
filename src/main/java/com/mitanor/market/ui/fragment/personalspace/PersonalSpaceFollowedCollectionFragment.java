/*
 * Shows the collections a user follows as a two-column staggered grid inside a shared
 * pull-to-refresh list backed by the view model's items. onCreate2 stores the space owner's id;
 * initView builds the SrlCommonPart, which swaps the grey spacing decoration when a refresh starts
 * and when all pages are loaded; onLazyLoad sets the layout, empty state, adapter and first
 * decoration, then starts loading. Each card shows a followed icon and opens the collection detail
 * screen with its id.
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
import com.mitanor.market.databinding.ItemRvWonderfulSetBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceFollowedCollectionVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;

/**
 * 用户的合集-关注的合集【用户个人空间页面】
 */
public class PersonalSpaceFollowedCollectionFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, PersonalSpaceFollowedCollectionVM> {
    /**
     * Created in initView and chained in onLazyLoad, so initView has to run first or onLazyLoad
     * dereferences null.
     */
    public SrlCommonPart srlCommonPart;
    /**
     * Only this fragment assigns the adapter, in onLazyLoad; it is null before that.
     */
    public BaseRecylerViewBindingAdapter collectionAdapter;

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
        // Without the key the view model keeps its current user id; a non-int value under the key
        // reads as 0.
        if (bundle != null && bundle.containsKey("personal_space_user_id")) {
            int userId = bundle.getInt("personal_space_user_id", 0);
            viewModel.setUserId(userId);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The placeholder covers the list while paging is reset, and the sticky
        // "personal_info_refresh" event is kept for subscribers that register afterwards.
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
                // Only the start of a refresh replaces the decoration.
                if (refreshing) {
                    IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                    // Requires a decoration at index 0, which onLazyLoad adds; removing before
                    // adding keeps a single decoration so spacing does not accumulate.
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
                // Same swap once every page has loaded.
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
        // Two vertical columns; GAP_HANDLING_NONE keeps each item in its original span rather than
        // moving items to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.
                GAP_HANDLING_NONE);
        binding.includeSrlCommon.rvList.setLayoutManager(staggeredGridLayoutManager);
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无收藏的合集");

        // The adapter reads the view model's item list directly, so the grid follows whatever the
        // view model pages in.
        collectionAdapter = new BaseRecylerViewBindingAdapter<ItemRvWonderfulSetBinding, BaseVM, CollectionInfo>(R.layout.item_rv_wonderful_set, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvWonderfulSetBinding> holder, CollectionInfo collectionInfo, int position) {
                super.onBindItemView(holder, collectionInfo, position);
                ItemRvWonderfulSetBinding itemRvWonderfulSetBinding = holder.getBinding();
                // Every bound card gets the followed drawable at its left, because every
                // collection in this list is one the user follows.
                itemRvWonderfulSetBinding.mtvGameFollows.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.
                        getDrawable(context, R.drawable.ic_quest_followed), null, null, null);
                // Debounced so repeated taps open one detail screen; the listener is set on each
                // bind and captures that bind's item.
                ClickUtils.applySingleDebouncing(new View[]{
                                itemRvWonderfulSetBinding.cvCollection},
                        view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("collection_id", collectionInfo.getId());
                            ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                        });
            }
        };
        srlCommonPart
                .setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(collectionAdapter)
                .attachBinding(binding.includeSrlCommon);
        // Adds the decoration the callbacks later replace at index 0; 15 dp becomes 45 px at
        // density 3, drawn in grey_F8.
        binding.includeSrlCommon.rvList.
                addItemDecoration(new WonderfulSetDecoration(null,
                        SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_F8), 0));
        // The loading page is shown before loadData so it covers the empty grid until the first
        // page arrives.
        showLoadingPage();
        viewModel.loadData();
    }
}
