/*
 * Shows collections as a two-column staggered grid on the home page's wonderful-collections
 * screen, inside a pull-to-refresh layout with load-more turned off. A collection id may arrive in
 * the fragment arguments and is handed to the view model in onCreate2. initView creates the
 * refresh part, the grid adapter and one spacing decoration, shows the loading page and starts the
 * load. followedGameSet later adds or removes a collection in the view model's list and refreshes
 * the empty-state flags. After an automatic refresh or a retry, the part's callbacks replace the
 * decoration at index zero, and tapping a card opens its detail screen by id.
 */
package com.mitanor.market.ui.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import viewmodel.BaseVM;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentWonderfulCollectionBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvWonderfulSetBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.personalcenter.GameSetDetaiilActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.WonderfulCollectionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import java.util.List;
import java.util.Objects;

/**
 * @desc: 首页 - 精彩合集
 */
public class WonderfulCollectionFragment extends BaseFragment<FragmentWonderfulCollectionBinding, WonderfulCollectionVM> {
    /**
     * Created in initView; followedGameSet dereferences it, so it must not be called before
     * initView has run.
     */
    public BaseRecylerViewBindingAdapter adapter;
    /**
     * Built in initObjects, then given the adapter and the included binding in initView.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wonderful_collection;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // The id changes only if the key is present; the 0 default is used only when the stored
        // value is not an int.
        if (bundle != null && bundle.containsKey("wonderful_set_type")) {
            viewModel.setCollectionId(bundle.getInt("wonderful_set_type", 0));
        }
    }

    /**
     * Pair first 0 means remove and 1 means insert at the top, skipping an insert when an equal
     * CollectionInfo is already in the list. Other values change nothing in the list but still
     * redraw and reset the flags, and a null first throws when unboxed. Example: an empty list and
     * (1, item) gives size 1, so showEmpty becomes false and hasData true.
     */
    public void followedGameSet(Pair<Integer, CollectionInfo> integerCollectionInfoPair) {
        List<CollectionInfo> collectionInfos = viewModel.getItems();
        if (integerCollectionInfoPair.first == 0) {
            if (collectionInfos.contains(integerCollectionInfoPair.second)){
                collectionInfos.remove(integerCollectionInfoPair.second);
            }
        } else if (integerCollectionInfoPair.first == 1) {
            if (!collectionInfos.contains(integerCollectionInfoPair.second))
                collectionInfos.add(0, integerCollectionInfoPair.second);
        }
        // A full redraw covers both a removal at any position and an insert at 0.
        adapter.notifyDataSetChanged();
        int size = collectionInfos.size();
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getHasData().set(size > 0);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView() {
        super.initView();
        // srlCommonPart is created here, and the chain further down needs it.
        initObjects();
        // The grid, the refresh layout and its primary colour share one grey, so the decoration's
        // gaps blend with the background.
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_ebebeb));
        binding.includeSrlCommon.srlRefresh.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_ebebeb));
        Objects.requireNonNull(binding.includeSrlCommon.srlRefresh)
                .setPrimaryColors(new int[]{ContextCompat.getColor(context, R.color.grey_ebebeb)});
        // Two columns scrolling vertically; GAP_HANDLING_NONE stops the layout from moving items
        // between spans to close gaps left by cards of different heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.includeSrlCommon.rvList.setLayoutManager(layoutManager);

        binding.includeSrlCommon.ivNoData.setImageResource(R.drawable.ic_no_data);
        binding.includeSrlCommon.tvNoData.setText("暂无合集");

        adapter = new BaseRecylerViewBindingAdapter<ItemRvWonderfulSetBinding, BaseVM, CollectionInfo>(
                R.layout.item_rv_wonderful_set, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWonderfulSetBinding> holder, CollectionInfo data, int position) {
                super.onBindItemView(holder, data, position);
                // The root layout of each card gets a debounced click, so a quick double tap does
                // not start the detail screen twice.
                ClickUtils.applyGlobalDebouncing(new View[]{holder.getBinding().clRoot}, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("game_set_detail_id", data.getId());
                    ActivityUtils.startActivity(bundle, GameSetDetaiilActivity.class);
                });
            }
        };
        this.srlCommonPart
                .setEnableLoadMore(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.includeSrlCommon);

        // Added after attachBinding so that index 0 holds this decoration when the part's
        // callbacks remove it. With no decoration present, removeItemDecorationAt(0) throws
        // IndexOutOfBoundsException. The 15 dp spacing becomes 45 px at density 3.0.
        binding.includeSrlCommon.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_ebebeb), 0));

        // Shown before loadData so the loading page covers the screen while the request is in
        // flight.
        showLoadingPage();

        viewModel.loadData();
    }

    public void initObjects() {
        // The cast needs WonderfulCollectionVM to be a SrlCommonVM, or construction fails with
        // ClassCastException.
        this.srlCommonPart = new SrlCommonPart(context, activity, (SrlCommonVM) viewModel) {
            @Override
            public void onLoadingChanged(boolean isAutoRefresh) {
                super.onLoadingChanged(isAutoRefresh);
                // The decoration is swapped only on automatic refresh; other loading changes get
                // only the base handling.
                if (isAutoRefresh) {
                    // replace the list decoration after the part has been refreshed
                    IncludeSrlCommonBinding bind = (IncludeSrlCommonBinding) binding;
                    // Removing first keeps exactly one decoration, so the column spacing is not
                    // added twice.
                    bind.rvList.removeItemDecorationAt(0);
                    bind.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_ebebeb), 0));
                }
            }

            // Repeats the decoration swap on retry and does not call the part's own onRetry.
            public void onRetry() {
                IncludeSrlCommonBinding bind = (IncludeSrlCommonBinding) binding;
                bind.rvList.removeItemDecorationAt(0);
                bind.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_ebebeb), 0));
            }
        };
    }

    @Override
    public int getTitleId() {
        // data binding variable id of the view model
        return 74;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
