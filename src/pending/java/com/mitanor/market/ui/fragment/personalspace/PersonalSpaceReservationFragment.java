/*
 * Shows the user's reserved and released games in a list with grouped sticky headers, together
 * with a reminder button whose settings come from a server request. loadData fetches the reminder
 * info, builds a download-aware adapter over the view model's items, adds the header decoration
 * and hands the adapter to SrlCommonPart, which initView created, before requesting the list.
 * refreshData resets paging instead of requesting the list. Two main-thread bus handlers round it
 * out: one hides the wx bind tip and the reminder button, and the other removes an app and
 * recomputes the data and empty flags.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceReservationBindingImpl;
import com.mitanor.market.databinding.ItemRvPersonalSpaceReservationBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppointWarnInfo;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.AppointWarnDialogFragment;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceReservationVM;
import com.mitanor.market.widget.recyclerview.AppointedStickyDecoration;

import callback.ResponseCallback;

import kotlin.Triple;

import sticky.GroupListener;

import util.TitleUtils;

public class PersonalSpaceReservationFragment
    extends BaseDownloadFragment<FragmentPersonalSpaceReservationBindingImpl, PersonalSpaceReservationVM> {
    /**
     * Created in initView and configured in loadData, so loadData depends on initView having run
     * first.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public void initView() {
        super.initView();
        initWxHit(binding.wxHitLayout, R.id.idWxHit);
        srlCommonPart = new SrlCommonPart(context, activity, viewModel);
    }

    @Override
    public boolean useLazyLoad() {
        return true;
    }

    @Override
    public void loadData() {
        super.loadData();
        viewModel.requestAppointWarnInfo(new ResponseCallback<AppointWarnInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseResponse<AppointWarnInfo> baseResponse) {
                super.onSuccess(baseResponse);
                // The reminder button is enabled only after a successful response has stored the
                // info; on an error or an unsuccessful response it keeps the state the layout gave
                // it.
                if (baseResponse.isSuccess()) {
                    viewModel.getAppointWarnInfo().set(baseResponse.getData());
                    binding.appointWarn.setEnabled(true);
                }
            }
        });
        // Debouncing stops rapid taps from opening the dialog repeatedly; showAppointWarnDialog
        // also returns early when the dialog is already visible.
        ClickUtils.applyGlobalDebouncing(binding.appointWarn, view -> showAppointWarnDialog(view));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerViewDownloadBindingAdapter<ItemRvPersonalSpaceReservationBinding, PersonalSpaceReservationVM, AppJson> downloadBindingAdapter =
            new BaseRecyclerViewDownloadBindingAdapter<ItemRvPersonalSpaceReservationBinding, PersonalSpaceReservationVM, AppJson>(
                R.layout.item_rv_personal_space_reservation, viewModel.getItems(),true) {
                @Override
                public void onBindItem(BaseBindingViewHolder<ItemRvPersonalSpaceReservationBinding> holder, AppJson appJson, int position) {
                    super.onBindItem(holder, appJson, position);
                    ItemRvPersonalSpaceReservationBinding itemBinding = holder.getBinding();
                    TitleUtils.setTitle(itemBinding.title, appJson.getTitle(),appJson.getTitleColor());
                    // The listener captures this row's appJson, and each bind sets it again, so
                    // the row opens the item it currently shows.
                    ClickUtils.applyGlobalDebouncing(itemBinding.itemLayout, view -> {
                        AppDetailActivity.start(appJson.getId(), appJson.getType());
                    });
                    bindDownload(PersonalSpaceReservationFragment.this.viewPool,holder,itemBinding.downloadButton,appJson);
                }
            };
        AppointedStickyDecoration decoration =
            AppointedStickyDecoration.Builder
                .init(new GroupListener() {
                    @Override
                    public String getGroupName(int position) {

                        // A position at or past the item count returns null instead of reaching
                        // get; an in-range item gets one of two labels, chosen only by
                        // isReservation.
                        if (downloadBindingAdapter.getItemCount() > position) {
                            AppJson appJson = downloadBindingAdapter.getItems().get(position);
                            if (appJson.isReservation())
                                return "已预约游戏";
                            else {
                                return "已上线游戏";
                            }
                        }
                        return null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (downloadBindingAdapter.getItemCount() > position) {
                            // A new header view is inflated on each call, with a null parent and
                            // attachToRoot false.
                            View headerView = getLayoutInflater().inflate(R.layout.item_rv_online_dynamic_header, null, false);
                            return headerView;
                        }
                        return null;
                    }
                })
                .setGroupHeight(SizeUtils.dp2px(35.0F))
                .setGroupTextColor(ContextCompat.getColor(context, R.color.black_3))
                .setStickyTextColor(ContextCompat.getColor(context, R.color.black_3))
                .setGroupTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_15))
                .setTextSideMargin(SizeUtils.dp2px(20.0F))
                .setGroupBackground(ContextCompat.getColor(context, R.color.grey_F8))
                .setDivideColor(ContextCompat.getColor(context, R.color.grey_F8))
                .build();
        binding.includeSrlCommon.rvList.addItemDecoration(decoration);
        srlCommonPart.setEnableLoadMore(false)
            .setRecyclerAdapter(downloadBindingAdapter)
            .attachBinding(binding.includeSrlCommon);
        // The loading indicator is shown before the list request starts.
        showLoading();
        viewModel.getReservationList();
    }

    @Override
    public void refreshData() {
        super.refreshData();

        showLoading();
        // Refreshing goes through resetPaging rather than calling getReservationList again.
        viewModel.resetPaging();
    }

    private void showAppointWarnDialog(View v) {

        // An existing dialog is reused by tag, and the visibility check below keeps it from being
        // shown twice.
        AppointWarnDialogFragment appointWarnDialogFragment = (AppointWarnDialogFragment) getChildFragmentManager().findFragmentByTag("appoint_warn");
        if (appointWarnDialogFragment == null) {
            appointWarnDialogFragment = new AppointWarnDialogFragment();
        }
        if (appointWarnDialogFragment.isVisible()) return;
        Bundle bundle = new Bundle();
        AppointWarnInfo warnInfo = viewModel.getAppointWarnInfo().get();
        bundle.putParcelable("appoint_warn_info",
            warnInfo == null ? new AppointWarnInfo() : warnInfo);
        appointWarnDialogFragment.setArguments(bundle);
        appointWarnDialogFragment.show(getChildFragmentManager(), "appoint_warn");
        // Running the show transaction now means the dialog normally exists by the next line; the
        // null check still guards the case where it does not.
        getChildFragmentManager().executePendingTransactions();
        MaterialDialog materialDialog = (MaterialDialog) appointWarnDialogFragment.getDialog();
        if (materialDialog != null) {
            materialDialog.cancelOnTouchOutside(false);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personal_space_reservation;
    }

    @Override
    public int getTitleId() {
        return 169;
    }

    @BusUtils.Bus(tag = "refresh_wx_bind_state", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshGolden(String s) {
        // Only the text "true", in any letter case, hides the two views; null, an empty string or
        // any other text leaves them unchanged.
        if (!TextUtils.isEmpty(s)) {
            if (Boolean.valueOf(s)) {
                binding.wxBindTip.setVisibility(View.GONE);
                binding.appointWarn.setVisibility(View.GONE);
            }
        }
    }

    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> triple) {
        if (triple != null) {
            int hitState = triple.getThird();
            int id = triple.getFirst();
            if (hitState == 12) {//刷新列表删除对应APP
                // A new AppJson that carries only the id is passed to remove, so which element
                // matches depends on how AppJson defines equality.
                AppJson appJson = new AppJson();
                appJson.setId(id);
                viewModel.getItems().remove(appJson);
                // Both flags are recomputed from the list size, so removing the last item sets
                // hasData to false and showEmpty to true.
                viewModel.getHasData().set(viewModel.getItems().size()>0);
                viewModel.getShowEmpty().set(viewModel.getItems().size()==0);
            }
        }
    }
}
