/*
 * Lists the collections that match a search keyword in a two-column staggered grid, with refresh
 * handled by an SrlCommonPart. initView builds the part, and onViewReady builds the adapter,
 * attaches the part to the include layout, adds one divider decoration and starts loading through
 * the view model. When a refresh succeeds or everything is loaded, the part's callbacks replace
 * that divider with a new one at index 0. Tapping a card opens the collection detail screen with
 * the card's id.
 */
package com.mitanor.market.ui.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSearchCollectionBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvSearchCollectionBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.search.SearchCollectionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;
public class SearchCollectionFragment extends BaseFragment<FragmentSearchCollectionBinding, SearchCollectionVM> {
    public SrlCommonPart commonPart;
    public BaseRecylerViewBindingAdapter listAdapter;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Requires the arguments bundle to be set; the keyword reaches the view model here, before
        // onViewReady calls loadData.
        String searchKeyword = getArguments().getString("search_edit_key");
        viewModel.setKeyword(searchKeyword);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps each item in the column where it was laid out instead of moving
        // items to close gaps left by differing heights.
        mgr.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.includeSrl.rvList.setLayoutManager(mgr);
        binding.includeSrl.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        // The empty-state image and text are set on the shared include layout, not on this
        // fragment's own views.
        binding.includeSrl.tvNoData.setText("暂无合集");
        listAdapter = new BaseRecylerViewBindingAdapter<ItemRvSearchCollectionBinding, BaseVM, CollectionInfo>(R.layout.item_rv_search_collection, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSearchCollectionBinding> holder, final CollectionInfo collectionInfo, int position) {
                super.onBindItemView(holder, collectionInfo, position);
                ItemRvSearchCollectionBinding binding = holder.getBinding();
                ClickUtils.applySingleDebouncing(new View[]{binding.idCv}, view -> {
                    Bundle bundle = new Bundle();
                    // The detail screen receives only the collection id, under "collection_id".
                    bundle.putInt("collection_id", collectionInfo.getId());
                    ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                });
            }
        };
        // This uses commonPart, so initView must have created it before onViewReady runs.
        commonPart.setMult(false).setFooterGrey(true).setRecyclerAdapter(listAdapter).attachBinding(binding.includeSrl);
        // This is the only decoration added, so it sits at index 0, where the part's callbacks
        // remove and re-add it. It must exist before either callback fires, because
        // removeItemDecorationAt throws when the index is out of range.
        binding.includeSrl.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15f), ContextCompat.getColor(context, R.color.grey_F8), 0));
        showLoadingPage();
        viewModel.loadData();
    }


    @Override
    public void initView() {
        super.initView();
        // this.binding is cast to IncludeSrlCommonBinding, so the part must be bound to the
        // include layout passed in onViewReady.
        commonPart = new SrlCommonPart(context, activity, (SrlCommonVM) viewModel) {
            @Override
            public void onRefreshingChanged(boolean isSuccess) {
                super.onRefreshingChanged(isSuccess);
                // A failed refresh keeps the current decoration as it is.
                if (isSuccess) {
                    IncludeSrlCommonBinding binding = (IncludeSrlCommonBinding) this.binding;
                    // Removing before adding keeps the count at one; adding alone would stack
                    // another divider on each successful refresh.
                    binding.rvList.removeItemDecorationAt(0);
                    binding.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15f), ContextCompat.getColor(context, R.color.grey_F8), 0));
                }
            }

            @Override
            public void onAllLoaded() {
                // This runs on every all-loaded signal, whatever the refresh result was, and does
                // the same swap as a successful refresh.
                super.onAllLoaded();
                IncludeSrlCommonBinding binding = (IncludeSrlCommonBinding) this.binding;
                binding.rvList.removeItemDecorationAt(0);
                binding.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15f), ContextCompat.getColor(context, R.color.grey_F8), 0));
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_collection;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // This binds the view model into the layout as a side effect, so binding must exist
        // whenever the title id is asked for.
        binding.setBaseVm(viewModel);
        return 185;
    }
}
