/*
 * Shows a paged list of apps from PersonalSpaceReservationVM with type 2. Each row has a download
 * button and a debounced click that opens the app's detail screen. The adapter is built in
 * onLazyLoad, which needs listPart from initView, and the first page comes from resetPaging. Retry
 * does the same behind the loading page. A bus event on "app_state_text_refresh_tag" can remove
 * one app by id and recompute the empty-state flags. A header text opens a single reminder dialog
 * that ignores outside touches.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceReservationBinding;
import com.mitanor.market.databinding.ItemRvPersonalSpaceReservationBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.AppointWarnDialogFragment;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceReservationVM;

import kotlin.Triple;

import viewmodel.BaseVM;
public class AppReservedListFragment extends BaseDownloadFragment<FragmentPersonalSpaceReservationBinding, PersonalSpaceReservationVM> {
    public SrlCommonPart listPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_reservation;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The list type must be set before onLazyLoad requests the first page.
        viewModel.setType(2);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // Retry shows the loading page and starts again from the first page.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Debounced so fast repeated taps on the header text do not queue several dialog requests.
        ClickUtils.applyGlobalDebouncing(binding.openWxText, view -> showAppointWarnDialog(view));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Auto-refresh is off because resetPaging at the end of this method requests the first
        // page itself.
        listPart
                .setAutoRefresh(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvPersonalSpaceReservationBinding, BaseVM, AppJson>(R.layout.item_rv_personal_space_reservation,
                            viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvPersonalSpaceReservationBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvPersonalSpaceReservationBinding itemBinding = holder.getBinding();
                        ViewUtils.setLabel(itemBinding.gameTitle, appJson.getTitle(), appJson.getTitleColor());
                        // The click uses the id and type of the AppJson bound to this row.
                        ClickUtils.applyGlobalDebouncing(itemBinding.gameLayout, view -> NewAppDetailActivity.launch(appJson.getId(), appJson.getType()));
                        // 处理 按钮（下载，安装，打开等功能）
                        bindDownloadHelper(retroViewData, holder, itemBinding.dpbGame, appJson);
                    }
                })
                .attachBinding(binding.includeSrlCommon);

        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * Acts only when the third element equals 12. The probe AppJson carries just the id, so
     * removal depends on AppJson equality matching by id. Afterwards hasData and showEmpty are set
     * from the remaining size and are always opposite.
     */
    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> stateTriple) {
        if (stateTriple != null) {
            int position = stateTriple.getThird();
            int gameId = stateTriple.getFirst();
            switch (position) {
                case 12:
                    AppJson removeAppJson = new AppJson();
                    removeAppJson.setId(gameId);
                    viewModel.getItems().remove(removeAppJson);
                    //没有预约的游戏了显示空
                    viewModel.getHasData().set(viewModel.getItems().size() > 0);
                    viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
                    break;
                default:
                    break;
            }
        }
    }

    private void showAppointWarnDialog(View view) {
        // Looks up a dialog already added under "appoint_warn" and returns if it is visible, so
        // only one reminder dialog is on screen.
        AppointWarnDialogFragment dialog = (AppointWarnDialogFragment) getChildFragmentManager().findFragmentByTag("appoint_warn");
        if (dialog == null) {
            dialog = new AppointWarnDialogFragment();
        }
        if (dialog.isVisible()) {
            return;
        }
        dialog.show(getChildFragmentManager(), "appoint_warn");
        // Runs the show transaction now so getDialog returns the dialog; then outside touches are
        // set not to dismiss it.
        getChildFragmentManager().executePendingTransactions();
        MaterialDialog ins = (MaterialDialog) dialog.getDialog();
        if (ins != null) ins.cancelOnTouchOutside(false);
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.rootLayout, R.id.idWxHit);
        // Created here so it exists when onLazyLoad builds the adapter.
        listPart = new SrlCommonPart(context, activity, viewModel);
    }
}
