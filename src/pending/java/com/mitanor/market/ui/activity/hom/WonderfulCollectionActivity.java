/*
 * Shows collections in a two-column staggered grid on a grey background, using the shared
 * pull-to-refresh part with load-more off. loadCollections fills the view model's list. Tapping a
 * card opens CollectionDetailActivity with that collection's id, and the toolbar menu item opens
 * CollectionActivity. The "collectionFollowedTag" bus event edits the same list in place and
 * updates the empty and content flags. The grid starts with a grey item decoration, which the
 * part's load and refresh callbacks swap for a white one.
 */
package com.mitanor.market.ui.activity.hom;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityWonderfulCollectionBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvWonderfulSetBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.collection.CollectionActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.WonderfulCollectionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;
import common.core.check.ActionGuard;
import common.core.util.nav.ActivityLauncher;
import e.e.a.c.d1;
import e.e.a.c.o;

import java.util.List;
import java.util.Objects;

/**
 * @ClassName WonderfulCollectionActivity
 * @Description 精彩合集
 */
public class WonderfulCollectionActivity extends BaseActivity<ActivityWonderfulCollectionBinding, WonderfulCollectionVM> {

    /**
     * An anonymous subclass created in initParts and configured in initData.
     */
    private SrlCommonPart srlCommonPart;
    /**
     * Built over viewModel.getItems() in initData. followedCollection calls notifyDataSetChanged
     * on it, so a bus event arriving before initData would hit a null field.
     */
    private BaseRecylerViewBindingAdapter<ItemRvWonderfulSetBinding, BaseVM, CollectionInfo> recyclerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wonderful_collection;
    }

    @Override
    public int getTitleId() {
        binding.setBaseVM(viewModel);
        return 121;
    }

    @Override
    public void initParts() {
        super.initParts();
        // The overridden callbacks cast the part's binding to IncludeSrlCommonBinding, so the part
        // must be bound to that layout type.
        srlCommonPart = new SrlCommonPart(appContext, srlContext, (SrlCommonVM) viewModel) {
            @Override
            public void onLoadFinished(boolean isSuccess) {
                super.onLoadFinished(isSuccess);
                // A failed load keeps the grey decoration.
                if (isSuccess) {
                    // Swap the grey item decoration for a white one once loading succeeded
                    IncludeSrlCommonBinding srlBinding = (IncludeSrlCommonBinding) binding;
                    // Removes the decoration at index 0, which is the one added in initData or by
                    // an earlier callback, so exactly one decoration remains. If no decoration is
                    // present, RecyclerView throws IndexOutOfBoundsException.
                    srlBinding.rvList.removeItemDecorationAt(0);
                    srlBinding.rvList.addItemDecoration(new WonderfulSetDecoration(null, d1.b(15.0F), ContextCompat.getColor(context, R.color.white), 0));
                }
            }

            @Override
            public void onRefreshFinished() {
                // Unlike onLoadFinished, this swaps the decoration after every refresh, whatever
                // its outcome.
                super.onRefreshFinished();
                IncludeSrlCommonBinding srlBinding = (IncludeSrlCommonBinding) binding;
                srlBinding.rvList.removeItemDecorationAt(0);
                srlBinding.rvList.addItemDecoration(new WonderfulSetDecoration(null, d1.b(15.0F), ContextCompat.getColor(context, R.color.white), 0));
            }
        };
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeAppToolbarCommon.toolbar, "精彩合集", R.drawable.ic_title_back);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
    }

    @BusUtils.Bus(tag = "collectionFollowedTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void followedCollection(Pair<Integer, CollectionInfo> info) {
        List<CollectionInfo> list = viewModel.getItems();
        if (info.first == 0) {
            if (list.contains(info.second)) {
                list.remove(info.second);
            }
        } else if (info.first == 1) {
            if (!list.contains(info.second)) {
                list.add(0, info.second);
            }
        }
        // A full rebind covers both the insert at 0 and the removal at an unknown position.
        recyclerAdapter.notifyDataSetChanged();
        int size = list.size();
        // The two flags are always set opposite to each other, from the list size after the edit.
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getContentVisible().set(size > 0);
    }

    @Override
    public void initData() {
        super.initData();
        binding.includeSrlCommon.recyclerView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F8));
        binding.includeSrlCommon.root.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F8));
        // Throws NullPointerException if the bound layout has no refreshLayout.
        Objects.requireNonNull(binding.includeSrlCommon.refreshLayout).setPrimaryColors(ContextCompat.getColor(appContext, R.color.grey_F8));
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between the two columns to close
        // gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.includeSrlCommon.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.includeSrlCommon.emptyImage.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.emptyText.setText("暂无合集");
        recyclerAdapter = new BaseRecylerViewBindingAdapter<ItemRvWonderfulSetBinding, BaseVM, CollectionInfo>(R.layout.item_rv_wonderful_set, viewModel.getItems(), true) {

            @Override
            public void onBindItem(BaseBindingViewHolder<ItemRvWonderfulSetBinding> holder, CollectionInfo collectionInfo, int position) {
                super.onBindItem(holder, collectionInfo, position);
                // The click listener puts the collection's id under "collection_id" and launches
                // CollectionDetailActivity with that bundle.
                o.t(new View[]{holder.getBinding().itemLayout}, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("collection_id", collectionInfo.getId());
                    ActivityLauncher.startActivity(bundle, CollectionDetailActivity.class);
                });
            }
        };
        srlCommonPart.setEnableLoadMore(false).setRecyclerAdapter(recyclerAdapter).bind(binding.includeSrlCommon);
        // Added after binding, so it is the decoration at index 0 that the part's callbacks later
        // replace.
        binding.includeSrlCommon.recyclerView.addItemDecoration(new WonderfulSetDecoration(null, d1.b(15.0F), ContextCompat.getColor(appContext, R.color.grey_F8), 0));
        showLoading();
        viewModel.loadCollections();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // Overrides the title of the first item in the inflated menu.
        menu.getItem(0).setTitle("我的合集");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish_collection) {
            // While the guard reports blocked, the tap is consumed without launching anything.
            if (ActionGuard.isBlocked()) {
                return true;
            }
            ActivityLauncher.startActivity(CollectionActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }
}
