/*
 * Builds the tabbed search result page: each classification tab gets its own result list for the
 * same search keyword. The keyword comes from the fragment arguments, and the tab list is loaded
 * through SimulatorAllClassifyHomeVM, whose callback is setupTabs. setupTabs creates one lazily
 * built SimulatorGameSearchResultListFragment per tab and wires the indicator to the pager. Tab
 * switches are reported through FeedbackReporter.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.indicator.TransitionTab2Listener;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOneDiscountRecommendBinding;
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimulatorGameSearchResultFragment
    extends BaseDownloadFragment<FragmentOneDiscountRecommendBinding, SimulatorAllClassifyHomeVM> {
  /**
   * Stays null when the argument is absent, and is then passed on as null to every tab.
   */
  public String searchKey;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_one_discount_recommend;
  }

  @Override
  public int getTitleId() {
    return -1;
  }

  @Override
  public void onCreate2(Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      if (bundle.containsKey("search_edit_key")) {
        searchKey = bundle.getString("search_edit_key");
      }
    }
  }

  @Override
  public void initView() {
    super.initView();
    viewModel.loadClassifyTabs(this::setupTabs);
  }

  /**
   * Elements are cast to Tab one by one, so a list of any other type fails with a
   * ClassCastException here.
   */
  private void setupTabs(List tabs) {
    if (tabs == null || tabs.isEmpty()) {
      // With no tabs, a message is shown instead of the pager and nothing else is set up.
      showMessage(null);
    } else {
      List<Fragment> fragments = new ArrayList<>();
      for (int index = 0; index < tabs.size(); ++index) {
        Tab tab = (Tab) tabs.get(index);
        // Titles and fragments are added in the same loop, so index n in the titles matches page
        // n.
        viewModel.getTitles().add(tab.getName());
        Bundle bundle = new Bundle();
        bundle.putString("search_edit_key", searchKey);
        bundle.putInt("up_classify_id", tab.getId());
        // ProxyLazyFragment.lazy defers building each result list, so each tab's request is made
        // only when that page is first shown.
        Fragment fragment = ProxyLazyFragment.lazy(SimulatorGameSearchResultListFragment.class, bundle);
        fragments.add(fragment);
      }

      binding.titleIndicator.setOnTransitionListener(
          new TransitionTab2Listener()
              .setColors(
                  ContextCompat.getColor(context, R.color.green_31BC63),
                  ContextCompat.getColor(context, R.color.black_6))
              .setSizes(14.0F, 14.0F));
      binding.titleIndicator.setSplitAuto(true);
      // Half the padding is trimmed from the bar's width and all of it from its height: with
      // padding 30 px and a 200 by 120 px tab, the green bar is 185 by 90 px.
      int padding = SizeUtils.dp2px(10.0F);
      binding.titleIndicator.setScrollBar(
          new DrawableBar(context, R.drawable.archive_switch_btn_green_bg, ScrollBar.Gravity.CENTENT_BACKGROUND) {

            @Override
            public int getWidth(int tabWidth) {
              return tabWidth - padding / 2;
            }

            @Override
            public int getHeight(int tabHeight) {
              return tabHeight - padding;
            }
          });
      // 设置可以滑动页面数
      binding.contentPager.setOffscreenPageLimit(viewModel.getTitles().size());
      IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
      indicatorViewPager
          .setAdapter(
              new PaddedTabAdapter(hostFragment.getChildFragmentManager(), fragments, viewModel.getTitles())
                  .setPaddingEnabled(true)
                  .setPadding(padding, 0, padding, 0)
          );
      indicatorViewPager.setOnIndicatorPageChangeListener(this::reportTabSelected);
      binding.contentPager.setCurrentItem(0);
    }
  }

  /**
   * Only the selected index is used. Choosing the third tab sends its title under the key "tab"
   * with the event name "event_ranking".
   */
  private void reportTabSelected(int previous, int selected) {
    Map map = new HashMap<>();
    map.put("tab", viewModel.getTitles().get(selected));
    FeedbackReporter.reportEvent("event_ranking", map);
  }
}
