/*
 * Lists search hints for a keyword as the user types. It takes the starting keyword from the
 * fragment arguments, shows a loading page and asks SimulatorGameSearchHintVM to load the hints
 * once the view is ready. Tapping a hint posts that game's name on the
 * "clickSimulatorGameSearchHistory" bus tag, and performSearch updates the keyword later on.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameSearchHintBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.vm.SimulatorGameSearchHintVM;
import com.mitanor.market.ui.part.SrlCommonPart;

import java.util.Objects;

import viewmodel.BaseVM;
public class SimulatorGameSearchHintFragment
    extends BaseFragment<FragmentSimulatorDownloadManagerBinding, SimulatorGameSearchHintVM> {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_simulator_download_manager;
  }

  @Override
  public int getTitleId() {
    return 185;
  }

  @Override
  public void onCreate2(Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    Aria.download(this).register();
    Bundle bundle = getArguments();
    if (bundle != null) {
      if (bundle.containsKey("search_edit_key")) {
        // requireNonNull throws if the argument key is present but holds null, so a missing
        // keyword is only tolerated when the key is absent.
        viewModel.setKeyword(Objects.requireNonNull(bundle.getString("search_edit_key")));
      }
    }
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    // The loading page is shown before the request so the list area is covered until hints arrive.
    showLoadingPage();
    viewModel.loadHints();
  }

  @Override
  public void initView() {
    super.initView();
    // Load-more is turned off, so the hint list is a single page.
    new SrlCommonPart<>(context, activity, viewModel)
        .setMult(false)
        .setEnableLoadMore(false)
        .setRecyclerAdapter(
            new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameSearchHintBinding, BaseVM<?>, AppJsonSimulator>(
                R.layout.item_rv_simulator_game_search_hint, viewModel.getItems(), true) {
              private void onHintClick(AppJsonSimulator simulator, View view) {
                // Only the name is posted; subscribers to that tag decide what the click does.
                BusUtils.post("clickSimulatorGameSearchHistory", simulator.getName());
              }

              @Override
              public void onBindItemView(
                  BaseBindingViewHolder<ItemRvSimulatorGameSearchHintBinding> holder,
                  AppJsonSimulator appJsonSimulator,
                  int position) {
                super.onBindItemView(holder, appJsonSimulator, position);
                ClickUtils.applySingleDebouncing(holder.getBinding().clRoot, view -> onHintClick(appJsonSimulator, view));
              }
            })
        .attachBinding(binding.includeSrlCommon);
  }

  @Override
  public boolean isLoadSirEnabled() {
    return true;
  }

  public void performSearch(String keyword) {
    // Guards against calls made before the view model has been created.
    if (viewModel == null) {
      return;
    }
    viewModel.setKeyword(keyword);
    // While hidden, only the keyword is stored; paging is reset only when the fragment is visible.
    if (isVisible()) {
      viewModel.resetPaging();
    }
  }
}
