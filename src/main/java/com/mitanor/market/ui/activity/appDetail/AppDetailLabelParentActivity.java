/*
 * Shows one tab per label passed in the launching intent, each tab hosting an
 * AppDetailLabelChildFragment for that label, and opens on the tab the caller chose. onCreate2
 * reads the toolbar title, the label list and the start index from the extras. initView puts the
 * title on the toolbar. initData fills the view model's tab titles and builds the tab and pager
 * part. initData relies on the extras having supplied labelList, because it iterates that list
 * directly.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAppDetailLabelParentBinding;
import com.mitanor.market.ui.fragment.appDetail.AppDetailLabelChildFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import java.util.ArrayList;
import java.util.List;

/**
 * app详情页面标签父页面
 */
public class AppDetailLabelParentActivity extends BaseActivity<FragmentAppDetailLabelParentBinding, BaseTabVM> {
    public String title;//标题
    public List<String> labelList;
    public TablayoutViewpagerPart tabPart;
    /**
     * Index of the tab to open first; Bundle.getInt yields 0 when the key is absent, so the first
     * label is shown by default.
     */
    public int titleIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_detail_label_parent;
    }

    // data binding variable id of the view model
    @Override
    public int getTitleId() {
        return 84;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // With no extras, title and labelList stay null and titleIndex stays 0.
        if (bundle == null) return;
        title = bundle.getString("VIEW_TITLE");
        // getStringArrayList returns null when the key is missing.
        labelList = bundle.getStringArrayList("labelList");
        titleIndex = bundle.getInt("titleIndex");
    }

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.toolbarBinding.toolbar, binding.toolbarBinding.tvTitle, title, R.mipmap.ic_back);
    }

    @Override
    public void initData() {
        super.initData();
        // Titles are added in list order, and the loop below builds fragments in the same order,
        // so tab i's title matches fragment i's label.
        viewModel.getTitles().addAll(labelList);
        List<Fragment> fl = new ArrayList<>();
        for (int i = 0; i < labelList.size(); i++) {
            Bundle bd = new Bundle();
            // Each child fragment learns which label to show only through this "labelName"
            // argument.
            bd.putString("labelName", labelList.get(i));
            Fragment f = new AppDetailLabelChildFragment();
            f.setArguments(bd);
            fl.add(f);
        }
        TablayoutViewpagerPart part = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel);
        TransitionTabListener tabStyle = new TransitionTabListener();
        tabStyle.setColors(ColorUtils.getColor(R.color.colorOrange),
                ColorUtils.getColor(R.color.colorRed));
        tabStyle.setSizes(16.0F, 14.0F);
        tabPart = part.setTransitionListener(tabStyle)
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabLayoutBinding.scrollIndicator, R.drawable.ic_tablayout_indicator, ScrollBar
                        .Gravity.BOTTOM, SizeUtils.sp2px(2.0F), 0.5f))
                .setFragments(fl);
        // The part must be attached to the binding before the pager is moved, so that the pager
        // already holds its pages; for example titleIndex 2 then opens the third label.
        tabPart.attachBinding(binding.tabLayoutBinding);
        binding.tabLayoutBinding.contentPager.setCurrentItem(titleIndex);
    }
}
