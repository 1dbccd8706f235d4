/*
 * Shows a pull-to-refresh list of appointment games, one row per AppJsonOfficial, with a title
 * label, a game name capped to the width beside it, a download button and a tap that opens the
 * detail screen. onCreate2 sets the request type to 1010 and reads the type from the arguments.
 * onLazyLoad then shows the loading page and asks the view model for the first data, while onRetry
 * resets paging instead. The row adapter reads the view model's item list, and SrlCommonPart
 * attaches it to the included refresh layout.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvNewAppAppointmentListBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.HomeNewAppListVM;

import viewmodel.BaseVM;

public class NewGameAppointmentListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, HomeNewAppListVM> {
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // The request type is set before the null check, so it holds even when no arguments are
        // passed. Only the type depends on the bundle, and it falls back to 1 when the key is
        // missing.
        viewModel.getRequestType().set(1010);
        if (bundle != null) {
            viewModel.getType().set(bundle.getInt("home_new_game_child_type", 1));
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The loading page goes up before the request starts, so the first load is covered by it.
        showLoadingPage();
        viewModel.loadNewAppData();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // A retry calls resetPaging, where the first load calls loadNewAppData.
        viewModel.resetPaging();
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
    public void initView() {
        super.initView();
        // The list gets its layout manager before SrlCommonPart attaches the adapter to the same
        // RecyclerView.
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // hostFragment is passed as the host, and setMult(false) makes the part use the
        // single-type adapter given to setRecyclerAdapter.
        new SrlCommonPart<>(context, activity, hostFragment, viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvNewAppAppointmentListBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_new_app_appointment_list, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppAppointmentListBinding> holder, AppJsonOfficial appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvNewAppAppointmentListBinding binding = holder.getBinding();
                        ViewUtils.setLabelWithSizes(binding.tvAppTitle,
                                appJson.getTitle(),
                                appJson.getTitleColor(),
                                12,
                                12);
                        // The width is adjusted in a posted runnable because measured widths are
                        // only filled in after layout. Reading them during binding could return 0.
                        binding.sTitleEnd.post(() -> adjustTitleWidth(binding, appJson));
                        // Global debouncing ignores rapid repeated taps, so a double tap does not
                        // launch the detail screen twice.
                        ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openDetail(appJson, v));
                        // Ties the dpbGame button to this app through the fragment's shared
                        // retroViewData.
                        bindDownloadHelper(retroViewData, holder, binding.dpbGame, appJson);
                    }

                    // Caps the game name to the space the label leaves. If sTitleEnd measures 300
                    // px and the label is 80 px wide, the name may use 220 px. An empty title
                    // resets the label width to 0, so the name gets all 300 px.
                    private void adjustTitleWidth(ItemRvNewAppAppointmentListBinding binding, AppJsonOfficial releaseGameItem) {
                        int width = binding.tvAppTitle.getMeasuredWidth();
                        if (width > 0 && TextUtils.isEmpty(releaseGameItem.getTitle())) {
                            width = 0;
                        }
                        // 根据 label 的宽度更新 game name 的最大宽度
                        binding.tvAppName.setMaxWidth(binding.sTitleEnd.getMeasuredWidth() - width);
                    }

                    private void openDetail(AppJsonOfficial appJson, View v) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }

                })
                .attachBinding(binding.srlCommon);
    }
}
