/*
 * Shows a paged list of apps filtered by a classify id and a sort type. Both values come from the
 * fragment arguments in onCreate2 and can be changed later through setFilter. initView creates
 * srlPart. onLazyLoad then gives srlPart an adapter over the view model's items, attaches it to
 * the refresh layout, adds a divider and starts the first load, so initView must run before
 * onLazyLoad. Tapping a row opens the app detail screen.
 */
package com.mitanor.market.ui.fragment.welfare;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvWelfareOnlineGameClassifyAppBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.welfare.WelfareOnlineAppListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
public class WelfareOnlineAppListFragment extends BaseFragment<FragmentNewGameGlanceBinding, WelfareOnlineAppListVM> {
    public SrlCommonPart srlPart;

    @Override
    public void onCreate2(@Nullable final Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // When there are arguments but a key is missing, Bundle.getInt returns 0 for it. When
            // there are no arguments at all, the view model keeps its current values.
            viewModel.getClassifyId().set(bundle.getInt("welfare_online_game_classify_id"));
            viewModel.getSortType().set(bundle.getInt("welfare_online_game_sort"));
        }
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
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // Retry reloads through resetPaging, while the first load in onLazyLoad calls loadAppList.
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        srlPart = new SrlCommonPart(context, activity, hostFragment, viewModel);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        srlPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareOnlineGameClassifyAppBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_online_game_classify_app, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareOnlineGameClassifyAppBinding> holder, AppJson appJson, int pos) {
                        super.onBindItemView(holder, appJson, pos);
                        ItemRvWelfareOnlineGameClassifyAppBinding binding = holder.getBinding();

                        ViewUtils.setLabel(binding.appTitleText, appJson.getTitle(), appJson.getTitleColor());
                        ViewUtils.setupGameLabelList(appJson.getCategories(), binding.includeGameLabel, R.layout.item_layout_game_label02);

                        // Global debouncing shares one window across all views it is applied to,
                        // so quick taps on different rows open a single detail screen.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, v -> onItemClick(appJson, v));
                    }
                })
                .attachBinding(binding.srlCommon);
        // The divider size argument is 1f / 2 = 0.5f, passed through SizeUtils.dp2px. The colour is grey_F5.
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(1f / 2), ContextCompat.getColor(context, R.color.grey_F5)));
        // showLoadingPage is called before the first load, the same as on retry and on filter change.
        showLoadingPage();
        viewModel.loadAppList();
    }

    /**
     * Uses only the row's id and type; the clicked view is ignored.
     */
    private static void onItemClick(AppJson appJson, View v) {
        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    public void setFilter(int subType, int sort) {
        // The loading page is shown before the filter values change. resetPaging then reloads
        // using the new classify id and sort type.
        showLoadingPage();
        viewModel.getClassifyId().set(subType);
        viewModel.getSortType().set(sort);
        viewModel.resetPaging();
    }
}
