/*
 * Lists the collections that include one app, in a two-column staggered grid whose refresh, paging
 * and empty state are driven by SrlCommonPart. onCreate2 reads appId from the extras, initView
 * creates the part, and onViewReady configures the list, attaches the adapter over
 * viewModel.getItems(), shows loading and asks the view model to load collections for that app.
 * onViewReady therefore needs the part that initView creates. Tapping a card opens the collection
 * detail screen. After a successful refresh, and after the last page, the decoration at index 0 is
 * replaced by a new one.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppRelatedCollectionBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvWonderfulSetBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.appDetail.AppRelatedCollectionVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;
/**
 * @des: 该游戏收录以下游戏合集
 */
public class AppRelatedCollectionActivity extends BaseActivity<ActivityAppRelatedCollectionBinding, AppRelatedCollectionVM> {
    /**
     * Taken from the appId extra; Bundle.getInt gives 0 when the key is absent.
     */
    public int appId;
    public SrlCommonPart srlCommonPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appId = bundle.getInt("appId");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, the manager does not shift items between the two spans to close
        // gaps after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.srlCommonBinding.rvList.setLayoutManager(layoutManager);
        binding.srlCommonBinding.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommonBinding.tvNoData.setText("暂无合集");
        srlCommonPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvWonderfulSetBinding, BaseVM, CollectionInfo>(R.layout.item_rv_wonderful_set, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvWonderfulSetBinding> holder, CollectionInfo item, int position) {
                        super.onBindItemView(holder, item, position);
                        // Debouncing drops repeat taps within the debounce window, so a double tap
                        // opens the detail screen only once.
                        ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().cvCollection}, v -> {
                            openCollectionDetail(item, v);
                        });
                    }
                })
                .attachBinding(binding.srlCommonBinding);

        // Uses 15dp spacing, converted to pixels, with grey_F8 as the color. The part's callbacks
        // below later remove decoration index 0 and add another of this kind.
        binding.srlCommonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15), ContextCompat.getColor(appContext, R.color.grey_F8), 0));
        showLoading();
        viewModel.setAppId(appId);
        viewModel.loadCollections();
    }

    /**
     * Starts CollectionDetailActivity with the collection's id under the collection_id key.
     */
    public static void openCollectionDetail(CollectionInfo collectionInfo, View view) {

        Bundle bundle = new Bundle();
        bundle.putInt("collection_id", collectionInfo.getId());
        ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
    }

    @Override
    public void initImmersionBar() {
        String nameTitle = "该游戏收录以下游戏合集";
        setupDarkToolbar(binding.appToolbarBinding.toolbar, nameTitle, R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idITl);
        srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel) {
            @Override
            public void onRefreshingChanged(boolean isSuccess) {
                super.onRefreshingChanged(isSuccess);
                // Only a successful refresh swaps the decoration. Removing index 0 before adding
                // avoids stacking decorations, each of which would add its spacing again.
                if (isSuccess) {
                    IncludeSrlCommonBinding commonBinding = (IncludeSrlCommonBinding) binding;
                    commonBinding.rvList.removeItemDecorationAt(0);
                    commonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15), ContextCompat.getColor(context, R.color.grey_F8), 0));
                }
            }

            @Override
            public void onAllLoaded() {
                super.onAllLoaded();
                IncludeSrlCommonBinding commonBinding = (IncludeSrlCommonBinding) binding;
                // Runs whether or not the last load succeeded, doing the same remove-then-add at
                // index 0.
                commonBinding.rvList.removeItemDecorationAt(0);
                commonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15), ContextCompat.getColor(context, R.color.grey_F8), 0));
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_related_collection;
    }

    // data-binding variable id of the view model
    @Override
    public int getTitleId() {
        // Besides returning the variable id, this sets the view model on both layout variables,
        // BaseVM and SrlCommonVM.
        binding.setBaseVM(viewModel);
        binding.setSrlCommonVM(viewModel);
        return 46;
    }

    @Override
    public boolean isLoadSirEnabled() {
        // Opts this screen into the base class's LoadSir state pages.
        return true;
    }

}
