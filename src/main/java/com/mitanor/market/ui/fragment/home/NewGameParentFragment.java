/*
 * Hosts the new-game tabs: a tab bar over a view pager with one child fragment per title. On lazy
 * load it reads the titles from a string array and adds them to the tab view model. It then builds
 * the child list by index and hands both to TablayoutViewpagerPart, which attaches to the tab
 * binding. The starting tab comes from the arguments read in onCreate2, so onCreate2 has to run
 * before onLazyLoad.
 */
package com.mitanor.market.ui.fragment.home;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameParentBinding;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewGameParentFragment extends BaseFragment<FragmentNewGameParentBinding, BaseTabVM> {
    /**
     * Holds the tab part built in onLazyLoad so it stays reachable after that call returns.
     */
    public TablayoutViewpagerPart mPart;
    /**
     * Page to select once the tabs are attached. It is 0 when the arguments lack the key, since
     * Bundle.getInt defaults to 0.
     */
    public int mInitialPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_parent;
    }

    @Override
    public int getTitleId() {
        return 214;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mInitialPage = bundle.getInt("new_game_page_index");
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The title array sets how many tabs exist. The loop below builds children by the same
        // index, so title i pairs with fragment i.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.home_new_game_title));
        viewModel.getTitles().addAll(titles);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            switch (i) {
                case 0:
                    // Each child is handed to ProxyLazyFragment.lazy as a class rather than
                    // created as an instance here.
                    fragments.add(ProxyLazyFragment.lazy(NewUpdateGameFragment.class));
                    break;
                case 1:
                    fragments.add(ProxyLazyFragment.lazy(BtGameFragment.class));
                    break;
                case 2:
                    fragments.add(ProxyLazyFragment.lazy
                            (BigGameFragment.class));
                    break;
                case 3:
                    fragments.add(ProxyLazyFragment.lazy(OfficialGameFragmnet.class));
                    break;
                case 4:
                    fragments.add(ProxyLazyFragment.lazy(GoogleGameFragment.class));
                    break;
            }
        }
        (mPart = new TablayoutViewpagerPart<>(context, activity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(
                                ContextCompat.getColor(context, R.color.green_31BC63),
                                ContextCompat.getColor(context, R.color.black_6)
                        )
                        .setSizes(16.0F, 14.0F))
                .setScrollBar(new TextWidthDrawableBar(context, binding.tabBinding.scrollIndicator,
                        R.drawable.shape_bg_green_ps,
                        ScrollBar.Gravity.BOTTOM,
                        SizeUtils.sp2px(2.0F)))
                .setFragments(fragments))
                .attachBinding(binding.tabBinding);
        // The starting page is selected only after attachBinding has given the pager its
        // fragments. Before that there are no pages to select.
        binding.tabBinding.contentPager.setCurrentItem(mInitialPage);
    }

    @Override
    public void initView() {
        super.initView();
    }
}
