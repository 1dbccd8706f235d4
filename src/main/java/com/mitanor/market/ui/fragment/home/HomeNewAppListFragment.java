/*
 * Lists new apps from HomeNewAppListVM in a vertical list, with refresh and paging through
 * SrlCommonPart and a download button on each row. onCreate2 sets the view model's request type
 * from "home_new_game_child_type", defaulting to 1003. Loading is lazy: onLazyLoad shows the
 * loading page and calls loadNewAppData, and onRetry resets the view model's paging. Each row
 * shows a title label, category labels and a download button bound through bindDownloadHelper, and
 * tapping the row opens the app detail screen.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvHomeNewAppListBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.HomeNewAppListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class HomeNewAppListFragment
    extends BaseDownloadFragment<FragmentNewGameGlanceBinding, HomeNewAppListVM> {

  @Override
  public void onCreate2(Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      viewModel.getRequestType().set(bundle.getInt("home_new_game_child_type", 1003));
    }
  }

  @Override
  public void onRetry() {
    super.onRetry();
    showLoadingPage();
    // Retry goes through resetPaging instead of loadNewAppData, the call the lazy load makes.
    viewModel.resetPaging();
  }

  @Override
  public void onLazyLoad() {
    super.onLazyLoad();
    showLoadingPage();
    viewModel.loadNewAppData();
  }

  @Override
  public void initView() {
    super.initView();
    binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
    new SrlCommonPart<>(context, activity, hostFragment, viewModel)
        .setMult(false)
        .setRecyclerAdapter(
            new BaseRecyclerViewDownloadBindingAdapter<
                ItemRvHomeNewAppListBinding, BaseVM, AppJson>(
                R.layout.item_rv_home_new_app_list, viewModel.getItems(), true) {
              @Override
              public void onBindItemView(
                  BaseBindingViewHolder<ItemRvHomeNewAppListBinding> holder,
                  AppJson appJson,
                  int position) {
                super.onBindItemView(holder, appJson, position);
                final ItemRvHomeNewAppListBinding binding = holder.getBinding();
                ViewUtils.setLabelWithSizes(binding.appTitle, appJson.getTitle(), appJson.getTitleColor(), 12.0F, 12.0F);
                // Posting waits until the row has been laid out, because measured widths read
                // during binding can still be zero.
                binding.titleEnd.post(() -> adjustTitleWidth(binding, appJson));
                ViewUtils.setupGameLabels(appJson.getCategories(), binding.gameLabel);

                // Global debouncing is shared across views, so a tap on one row briefly blocks
                // taps on every other row too.
                ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openAppDetail(appJson, v));
                // The fragment's retroViewData is passed so the button can show the download state
                // of this app.
                bindDownloadHelper(HomeNewAppListFragment.this.retroViewData, holder, binding.downloadButton, appJson);
              }

              private void openAppDetail(AppJson o, View view) {
                NewAppDetailActivity.launch(o.getId(), o.getType());
              }

              // Limits the name width so that it fits next to the title label
              private void adjustTitleWidth(ItemRvHomeNewAppListBinding binding, AppJson o) {
                int appTitleWidth = binding.appTitle.getMeasuredWidth();
                // When the title is empty, the label's measured width is ignored so the name can
                // use the full width.
                if (appTitleWidth > 0 && TextUtils.isEmpty(o.getTitle())) {
                  appTitleWidth = 0;
                }
                // Example: titleEnd measures 300 px and the label measures 80 px with a non-empty
                // title, so the name gets at most 220 px. With an empty title it gets 300 px.
                binding.appName.setMaxWidth(binding.titleEnd.getMeasuredWidth() - appTitleWidth);
              }
            })
        .attachBinding(binding.srlCommon);
    // Adds a 1 dp grey decoration between rows.
    binding.srlCommon.rvList.addItemDecoration(
        new GameDownloadDecoration(null, SizeUtils.dp2px(1.0F), ContextCompat.getColor(context, R.color.grey_F8)));
  }

  @Override
  public boolean isLazyLoadEnabled() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_new_game_glance;
  }

  @Override
  public int getTitleId() {
    return 185;
  }
}
