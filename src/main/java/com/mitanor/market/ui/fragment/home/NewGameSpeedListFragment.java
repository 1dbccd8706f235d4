/*
 * Shows a pull-to-refresh list of AppJsonOfficial games. Each row has a title label, a game name
 * capped beside it, category labels, a download button and a tap that opens the detail screen.
 * onCreate2 takes the request type from the arguments, onLazyLoad shows the loading page and loads
 * the first data, and onRetry resets paging. The adapter reads the view model's item list,
 * SrlCommonPart attaches it to the refresh layout, and a thin divider decoration is added
 * afterwards.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvNewGameSpeedBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.HomeNewAppListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class NewGameSpeedListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, HomeNewAppListVM> {

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The loading page is shown first, then the first request for new app data starts.
        showLoadingPage();
        viewModel.loadNewAppData();
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Here the request type itself comes from the arguments and defaults to 1004 when the
            // key is missing. With no bundle, the view model keeps its own value, and the type
            // field is never set.
            viewModel.getRequestType().set(bundle.getInt("home_new_game_child_type", 1004));
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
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

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // A retry calls resetPaging, where the first load calls loadNewAppData.
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        // The layout manager is set before the part attaches the adapter to this RecyclerView.
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // This fragment itself is passed as the host, and setMult(false) makes the part use the
        // single-type adapter.
        new SrlCommonPart<>(context, activity, this, viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvNewGameSpeedBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_new_game_speed, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewGameSpeedBinding> holder, AppJsonOfficial appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvNewGameSpeedBinding binding = holder.getBinding();
                        ViewUtils.setLabelWithSizes(binding.tvAppTitle,
                                appJson.getTitle(),
                                appJson.getTitleColor(),
                                12,
                                12);
                        // The width is adjusted in a posted runnable because the measured widths
                        // of titleEnd and the label are only known after layout.
                        binding.titleEnd.post(() -> adjustTitleWidth(binding, appJson));
                        // Fills the included label binding from the app's categories.
                        ViewUtils.setupGameLabels(appJson.getCategories(), binding.gameLabelBinding);
                        // Global debouncing ignores rapid repeated taps, so one burst of taps
                        // opens one detail screen.
                        ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openDetail(appJson, v));
                        // Ties downloadButton to this app through the fragment's shared
                        // retroViewData.
                        bindDownloadHelper(retroViewData, holder, binding.downloadButton, appJson);
                    }

                    // Caps the game name to the room the label leaves. If titleEnd measures 250 px
                    // and the label 60 px, the name may use 190 px. An empty title resets the
                    // label width to 0, so the name may use the full 250 px.
                    private void adjustTitleWidth(ItemRvNewGameSpeedBinding binding, AppJsonOfficial appJson) {
                        int width = binding.tvAppTitle.getMeasuredWidth();
                        if (width > 0 && TextUtils.isEmpty(appJson.getTitle())) {
                            width = 0;
                        }
                        // 根据 label 的宽度更新 game name 的最大宽度
                        binding.tvAppName.setMaxWidth(binding.titleEnd.getMeasuredWidth() - width);
                    }

                    private void openDetail(AppJsonOfficial appJson, View v) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }

                })
                .attachBinding(binding.srlCommon);
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.grey_F8)));
    }

}
