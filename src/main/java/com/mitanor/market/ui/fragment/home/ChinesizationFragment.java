/*
 * Lets the user pick among categories shown as tabs, each tab being a child list of items for one
 * category. onCreate2 reads the starting tab index from the arguments. onLazyLoad fetches the
 * category list from ChinesizationRePo and builds one lazily wrapped ChinesizationChildFragment
 * and one title per category. It then wires tabs and pager through TablayoutViewpagerPart and
 * jumps to the stored index. The index is read in onCreate2 and used only inside the request
 * callback.
 */
package com.mitanor.market.ui.fragment.home;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.http.callback.ApiSubscriber;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentChinesizationBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.source.home.ChinesizationRePo;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 汉化
 */

public class ChinesizationFragment extends BaseFragment<FragmentChinesizationBinding, BaseTabVM> {
    /**
     * Tab selected once the tabs exist; stays 0 when there are no arguments, and getInt also
     * yields 0 when the key is absent.
     */
    public int initialPageIndex;
    /**
     * Null until the first successful category response builds it.
     */
    public TablayoutViewpagerPart tabViewpagerPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        initialPageIndex = bundle.getInt("new_game_page_index");
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        ChinesizationRePo chinesizationRePo = new ChinesizationRePo();
        // The loading page stays up until showSuccess on a successful response.
        showLoadingPage();
        chinesizationRePo.getChinesizationTypes(new ApiSubscriber<List<ClassifyInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showLoading();
            }

            @Override
            public void onData(BaseResponse<List<ClassifyInfo>> data) {
                super.onData(data);
                // A response that is not successful builds no tabs and only shows the server
                // message.
                if (data.isSuccess()) {
                    showSuccess(data.getMsg());
                    List<ClassifyInfo> gameInfoListBeans = data.getData();
                    List<Fragment> fragments = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    // Fragments and titles are filled in the same loop, so index i of each list is
                    // the same category; e.g. categories [A id 3, B id 7] give tab 0 "A" with
                    // label_id 3 and tab 1 "B" with label_id 7.
                    for (ClassifyInfo info : gameInfoListBeans) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("label_id", info.getId());
                        // ProxyLazyFragment.lazy wraps the child class with its bundle instead of
                        // building a ChinesizationChildFragment instance here.
                        fragments.add(ProxyLazyFragment.lazy(ChinesizationChildFragment.class, bundle));
                        titles.add(info.getName());
                    }
                    // Titles are appended to the view model's list, which the part receives
                    // together with the fragments in the same order.
                    viewModel.getTitles().addAll(titles);
                    // Tab text moves between the two colors and between sizes 16 and 14. The
                    // indicator is a drawable drawn at the bottom of the scroll indicator view,
                    // 2sp high after sp2px conversion.
                    tabViewpagerPart = new TablayoutViewpagerPart<>(context, activity, viewModel)
                            .setTransitionListener(new TransitionTabListener()
                                    .setColors(ContextCompat.getColor(context, R.color.green_31BC63),
                                            ContextCompat.getColor(context, R.color.black_6))
                                    .setSizes(16.0F, 14.0F))
                            .setScrollBar(new TextWidthDrawableBar(context,
                                    binding.partTablayout.scrollIndicator,
                                    R.drawable.shape_bg_green_ps,
                                    ScrollBar.Gravity.BOTTOM,
                                    SizeUtils.sp2px(2.0F)))
                            .setFragments(fragments);
                    // Attaching happens only after every setter, so the tab layout is bound with
                    // the full configuration.
                    tabViewpagerPart.attachBinding(binding.partTablayout);

                    // This runs after attachBinding so the pager already holds the category pages
                    // when the stored index is applied.
                    binding.partTablayout.contentPager.setCurrentItem(initialPageIndex);
                } else {
                    showMessage(data.getMsg());
                    showLoading();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chinesization;
    }

    @Override
    public int getTitleId() {
        return 214;
    }
}
