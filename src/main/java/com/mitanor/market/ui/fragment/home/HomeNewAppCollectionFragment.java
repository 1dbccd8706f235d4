/*
 * Shows collections from NewCollectionVM in a two-column staggered grid, with pull-to-refresh and
 * paging handled by an SrlCommonPart. onCreate2 copies the "collection_type" argument into the
 * view model's order type before anything is requested. initView creates the refresh part, and
 * onViewReady relies on it to attach the adapter, add the spacing decoration and start the first
 * request. A bus event tagged "collectionFollowedTag" edits the same item list the adapter shows
 * and then updates the empty and has-data flags.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvWonderfulSetBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.home.NewCollectionVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import java.util.List;

import viewmodel.BaseVM;

public class HomeNewAppCollectionFragment
    extends BaseFragment<FragmentNewGameGlanceBinding, NewCollectionVM> {

  /**
   * Created in initView and used in onViewReady, so initView has to run first or onViewReady fails
   * on a null reference.
   */
  public SrlCommonPart srlCommonPart;
  public BaseRecylerViewBindingAdapter collectionAdapter;

  @Override
  public void onCreate2(@Nullable Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // The order type is 1 when the argument is absent. Without any arguments, the view model's
      // current value is left unchanged.
      viewModel.getOrderType().set(bundle.getInt("collection_type", 1));
    }
  }

  @Override
  public void initView() {
    super.initView();
    binding.rootLayout.setBackgroundResource(R.color.grey_F8);
    srlCommonPart =
        new SrlCommonPart(context, activity, viewModel) {
          @Override
          public void onRefreshingChanged(boolean isSuccess) {
            super.onRefreshingChanged(isSuccess);
            if (isSuccess) {
              // Replace the spacing decoration after the list has been reloaded
              IncludeSrlCommonBinding binding = (IncludeSrlCommonBinding) this.binding;
              // Removing index 0 before adding stops spacing decorations from stacking on each
              // refresh. removeItemDecorationAt throws when the list has no decoration, so this
              // relies on the one added in onViewReady.
              binding.rvList.removeItemDecorationAt(0);
              binding.rvList.addItemDecoration(
                  new WonderfulSetDecoration(
                      null, SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_F8), 0));
            }
          }

          @Override
          public void onAllLoaded() {
            super.onAllLoaded();
            IncludeSrlCommonBinding binding = (IncludeSrlCommonBinding) this.binding;
            binding.rvList.removeItemDecorationAt(0);
            binding.rvList.addItemDecoration(
                new WonderfulSetDecoration(
                    null, SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_F8), 0));
          }
        }.setFooterGrey(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_new_game_glance;
  }

  @Override
  public int getTitleId() {
    return 185;
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    // Two spans in vertical orientation (1). With GAP_HANDLING_NONE, items are not moved between
    // spans to fill gaps left by uneven card heights.
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    binding.srlCommon.rvList.setLayoutManager(layoutManager);
    binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
    binding.srlCommon.tvNoData.setText("暂无合集");
    collectionAdapter =
        new BaseRecylerViewBindingAdapter<
            ItemRvWonderfulSetBinding, BaseVM, CollectionInfo>(
            R.layout.item_rv_wonderful_set, viewModel.getItems(), true) {

          @Override
          public void onBindItemView(
              BaseBindingViewHolder<ItemRvWonderfulSetBinding> holder,
              CollectionInfo collectionInfo,
              int position) {
            super.onBindItemView(holder, collectionInfo, position);
            // The listener is set again on every bind, so it always captures the collection
            // currently in this holder. Debouncing stops a quick double tap from opening the
            // detail screen twice.
            ClickUtils.applySingleDebouncing(
                new View[] {holder.getBinding().cvCollection}, v -> openCollectionDetail(collectionInfo, v));
          }

          private void openCollectionDetail(CollectionInfo o, View view) {
            Bundle bundle = new Bundle();
            // The detail screen receives only the id, under the "collection_id" key.
            bundle.putInt("collection_id", o.getId());
            ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
          }
        };
    srlCommonPart.setMult(false).setFooterGrey(true).setRecyclerAdapter(collectionAdapter)
        .attachBinding(binding.srlCommon);
    binding.srlCommon.rvList.addItemDecoration(
        new WonderfulSetDecoration(null, SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.grey_F8), 0));
    // The loading page is shown before the request so the grid is not seen empty while the first
    // load runs.
    showLoadingPage();
    viewModel.requestApps();
  }

  @Override
  public boolean isEventBusEnabled() {
    return true;
  }

  /**
   * A first value of 0 removes the collection and 1 inserts it at the top. Any other value leaves
   * the list as it is but still refreshes the adapter and flags. The contains checks stop
   * duplicates and removals of missing items, and they depend on CollectionInfo equality.
   */
  @BusUtils.Bus(tag = "collectionFollowedTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void followedCollection(Pair<Integer, CollectionInfo> stringTPair) {
    List<CollectionInfo> collectionInfoList = viewModel.getItems();
    if (stringTPair.first == 0) {
      if (collectionInfoList.contains(stringTPair.second)) {
        collectionInfoList.remove(stringTPair.second);
      }
    } else if (stringTPair.first == 1) {
      if (!collectionInfoList.contains(stringTPair.second)) {
        collectionInfoList.add(0, stringTPair.second);
      }
    }
    collectionAdapter.notifyDataSetChanged();

    // Example: with one item and the event (0, that item), the size becomes 0, so showEmpty is
    // true and hasData is false.
    int appJsonsSize = collectionInfoList.size();
    boolean showEmpty = appJsonsSize == 0;
    viewModel.getShowEmpty().set(showEmpty);
    viewModel.getHasData().set(appJsonsSize > 0);
  }
}
