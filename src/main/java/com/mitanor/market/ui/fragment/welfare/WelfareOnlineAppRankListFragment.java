/*
 * Shows a paged, ranked app list whose rows each carry a download progress button, built on the
 * download base class. Only the sort type is taken from the arguments. onLazyLoad sets a linear
 * layout manager and gives rankPart, created in initView, an adapter whose rows bind the title,
 * labels, click and download state. It then attaches the adapter, adds a divider and loads. Each
 * row's name width is capped by a task posted to run after layout.
 */
package com.mitanor.market.ui.fragment.welfare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvWelfareOnlineGameRankBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.welfare.WelfareOnlineAppListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
/**
 * Rank list with a download button per row. The download base class supplies the retroViewData map used
 * by bindDownloadHelper.
 */
public class WelfareOnlineAppRankListFragment
        extends BaseDownloadFragment<FragmentNewGameGlanceBinding, WelfareOnlineAppListVM> {
    public SrlCommonPart rankPart;

    @Override
    public void onCreate2(@Nullable final Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the sort type is read here; the classify id stays at whatever value the view
            // model already holds.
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
        // Retry goes through resetPaging after showing the loading page, while the first load uses
        // loadAppList.
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        rankPart = new SrlCommonPart(context, activity, hostFragment, viewModel);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The linear layout manager is set before srlCommon is attached, so the list has a layout
        // manager from the start.
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        rankPart.setMult(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvWelfareOnlineGameRankBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_online_game_rank, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareOnlineGameRankBinding> holder, AppJson appJson, int pos) {
                        super.onBindItemView(holder, appJson, pos);
                        ItemRvWelfareOnlineGameRankBinding binding = holder.getBinding();

                        ViewUtils.setLabel(binding.tvAppTitle, appJson.getTitle(), appJson.getTitleColor());
                        // Posted so that it runs after layout, when the measured widths are known.
                        // Before layout, getMeasuredWidth can still be 0.
                        binding.sTitleEnd.post(() -> updateTitleWidth(binding, appJson));
                        ViewUtils.setupGameLabelList(appJson.getCategories(), binding.includeGameLabel, R.layout.item_layout_game_label02);

                        // Debounced globally, so fast taps across rows open only one detail
                        // screen.
                        ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> onItemClick(appJson, v));
                        // This binds the row's progress bar to the download state kept in this
                        // fragment's retroViewData.
                        bindDownloadHelper(WelfareOnlineAppRankListFragment.this.retroViewData, holder, binding.dpbGame, appJson);
                    }

                    // Static: it uses only the row's app id and type, not the clicked view.
                    private static void onItemClick(AppJson appJson, View v) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }

                    // Limits the name to the width left beside the title prefix. Example:
                    // sTitleEnd measured at 600 px and a 200 px title give the name a max width of
                    // 400 px. With an empty title, the name gets the full 600 px.
                    private static void updateTitleWidth(ItemRvWelfareOnlineGameRankBinding binding, AppJson appJson) {
                        int titlePrefixWidth = binding.tvAppTitle.getMeasuredWidth();
                        // An empty title takes no width from the name
                        if (titlePrefixWidth > 0 && TextUtils.isEmpty(appJson.getTitle())) {
                            titlePrefixWidth = 0;
                        }
                        int finalTitlePrefixWidth = titlePrefixWidth;
                        binding.tvAppName.setMaxWidth(binding.sTitleEnd.getMeasuredWidth() - finalTitlePrefixWidth);
                    }
                })
                .attachBinding(binding.srlCommon);
        // The divider size argument is 1f / 2 = 0.5f, passed through SizeUtils.dp2px.
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(1f / 2), ContextCompat.getColor(context, R.color.grey_F5)));
        // Shows the loading page before the first loadAppList call, the same order used on retry.
        showLoadingPage();
        viewModel.loadAppList();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
