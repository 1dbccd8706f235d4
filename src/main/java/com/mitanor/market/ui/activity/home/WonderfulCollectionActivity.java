/*
 * Shows a two-column staggered grid of collections held by the view model, with refresh and paging
 * handled through a SrlCommonPart and a toolbar entry leading to the user's own collections.
 * initView creates the refresh part, and initData, which uses it, wires an adapter over
 * viewModel.getItems(), adds the spacing decoration and starts the first load behind a loading
 * screen. Tapping a card opens its detail page by id, and a main-thread bus event adds or removes
 * a followed collection in that same list, then resets the empty-state flags.
 */
package com.mitanor.market.ui.activity.home;

import app.account.LoginHelper;

import app.timing.Throttle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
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
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.home.WonderfulCollectionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import app.storage2.SpUtils;

import java.util.List;

import viewmodel.BaseVM;

/**
 * 精彩合集页
 */
public class WonderfulCollectionActivity extends BaseActivity<ActivityWonderfulCollectionBinding, WonderfulCollectionVM> {

    /**
     * Created in initView and used in initData, so initView has to run first or initData
     * dereferences null.
     */
    public SrlCommonPart refreshPart;
    /**
     * Backed by the view model's own item list, so changes made to that list in followedCollection
     * show up after notifyDataSetChanged.
     */
    public BaseRecylerViewBindingAdapter collectionAdapter;

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wonderful_collection;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the grid does not shift items between columns to close gaps when
        // cards have different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.includeSrl.rvList.setLayoutManager(layoutManager);
        binding.includeSrl.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrl.tvNoData.setText("暂无合集");

        collectionAdapter = new BaseRecylerViewBindingAdapter<ItemRvWonderfulSetBinding, BaseVM, CollectionInfo>(R.layout.item_rv_wonderful_set,
                viewModel.getItems(), true) {
            @Override
            public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvWonderfulSetBinding> holder, CollectionInfo collectionInfo, int position) {
                super.onBindItemView(holder, collectionInfo, position);
                // Only the card view is clickable, and debouncing drops repeated taps on it that
                // arrive too quickly.
                View[] views = new View[]{holder.getBinding().cvCollection};
                ClickUtils.applySingleDebouncing(views, view -> openCollectionDetail(collectionInfo, view));
            }

            private void openCollectionDetail(CollectionInfo collectionInfo, View view) {
                Bundle bundle = new Bundle();
                // The detail page receives only the collection id under the key "collection_id",
                // not the whole item.
                bundle.putInt("collection_id", collectionInfo.getId());
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
            }
        };
        // Single-page mode is off, so the part handles loading more pages into the same adapter.
        refreshPart.setMult(false).setFooterGrey(true)
                .setRecyclerAdapter(collectionAdapter)
                .attachBinding(binding.includeSrl);

        // This decoration sits at index 0; the refresh callbacks below replace whatever is at
        // index 0, so adding another decoration first would make them remove the wrong one.
        binding.includeSrl.rvList.addItemDecoration(new WonderfulSetDecoration(null,
                SizeUtils.dp2px(15.0F),
                ContextCompat.getColor(appContext, R.color.grey_F8), 0));

        showLoading();
        viewModel.loadData();
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeAppToolbar.toolbar, binding.includeAppToolbar.tvTitle, "精彩合集", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(binding.clRoot, R.id.idITl);

        // The view model is cast to SrlCommonVM, so WonderfulCollectionVM must also be a
        // SrlCommonVM or this throws ClassCastException.
        refreshPart = new SrlCommonPart(appContext, hostActivity, (SrlCommonVM) viewModel) {
            @Override
            public void onRefreshingChanged(boolean isSuccess) {
                super.onRefreshingChanged(isSuccess);
                // After a successful refresh the spacing decoration is swapped for a new instance;
                // removeItemDecorationAt(0) throws IndexOutOfBoundsException if no decoration has
                // been added yet.
                if (isSuccess) {
                    ((IncludeSrlCommonBinding) binding).rvList.removeItemDecorationAt(0);
                    ((IncludeSrlCommonBinding) binding).rvList.addItemDecoration(new WonderfulSetDecoration(null,
                            SizeUtils.dp2px(15.0F),
                            ContextCompat.getColor(context, R.color.grey_F8), 0));
                }
            }

            // When every page has loaded, the decoration is replaced the same way as after a
            // refresh.
            @Override
            public void onAllLoaded() {
                super.onAllLoaded();
                ((IncludeSrlCommonBinding) binding).rvList.removeItemDecorationAt(0);
                ((IncludeSrlCommonBinding) binding).rvList.addItemDecoration(new WonderfulSetDecoration(null,
                        SizeUtils.dp2px(15.0F),
                        ContextCompat.getColor(context, R.color.grey_F8), 0));
            }
        };
    }

    @Override
    public int getTitleId() {
        // Binding the view model happens here as a side effect of the title lookup.
        binding.setBaseVm(viewModel);
        return 185;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // The first menu item's title is overwritten at runtime, whatever the menu resource
        // declares.
        menu.getItem(0).setTitle("我的合集");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish_collection) {
            // A rapid repeated tap is consumed without acting.
            if (Throttle.isRapidCall())
                return true;

            // An empty stored "userInfo" string is treated as logged out, so the login page opens
            // instead and the tap is consumed.
            String userInfoStr = SpUtils.getInstance().getString("userInfo");
            if (TextUtils.isEmpty(userInfoStr)) {
                LoginHelper.getInstance().initLoginPage();
                return true;
            }
            //发布合集
            ActivityNavigator.startActivity(CollectionActivity.class);
        }

        // After opening the collection page the call still falls through, so the result comes from
        // the superclass.
        return super.onOptionsItemSelected(item);
    }

    @BusUtils.Bus(tag = "collectionFollowedTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void followedCollection(Pair<Integer, CollectionInfo> pair) {
        List<CollectionInfo> collectionInfos = viewModel.getItems();
        // A flag of 0 removes the collection and 1 inserts it at the front; membership is checked
        // with equals, so duplicates are not added. Any other flag only refreshes the list and the
        // flags.
        if (pair.first == 0) {
            //取消关注
            if (collectionInfos.contains(pair.second)) {
                collectionInfos.remove(pair.second);
            }
        }else if (pair.first == 1) {
            //关注
            if (!collectionInfos.contains(pair.second)) {
                collectionInfos.add(0, pair.second);
            }
        }

        // A full data-set refresh is used because the change may be an insert at position 0 or a
        // removal at any position.
        collectionAdapter.notifyDataSetChanged();

        int size = collectionInfos.size();
        // Both flags come from the new size: for example, removing the last item gives size 0, so
        // showEmpty becomes true and hasData false.
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getHasData().set(size > 0);
    }

}
