/*
 * Shows a paged, refreshable list of apps from PersonalSpaceReservationVM with download buttons,
 * and adds a multi-delete mode driven by bus events. showDel turns the mode on or off and fills or
 * clears selectedApps. While the mode is on, a row click toggles that row's selection and posts
 * the current choice on "app_released_multi_del_tag". A caller can then drop the chosen entries
 * through removeItems. While the mode is on, pull-to-refresh and load-more finish at once, so the
 * list under the selection stays put. The adapter is built in onLazyLoad from listPart, which
 * initView must have created first.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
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

import java.util.List;

import kotlin.Triple;

import viewmodel.BaseVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AppReleasedListFragment extends BaseDownloadFragment<FragmentPersonalSpaceReservationBinding, PersonalSpaceReservationVM> {
    public SrlCommonPart listPart;
    /**
     * When true, rows show their checkboxes, clicks toggle selection instead of opening details,
     * and refresh and load-more are suppressed.
     */
    public boolean multiDelMode;
    /**
     * Selected apps keyed by app id, so selecting the same id twice stores it once; showDel clears
     * it or fills it in one pass.
     */
    public SparseArrayCompat<AppJson> selectedApps;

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
        // Type 1 is set before any load is requested; AppReservedListFragment sets 2 on the same
        // view model class and layout.
        viewModel.setType(1);
        selectedApps = new SparseArrayCompat<>();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // Retry starts again from the first page behind the loading page.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        //预约提醒
        ClickUtils.applyGlobalDebouncing(binding.openWxText, view -> showAppointWarnDialog(view));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Auto-refresh is off because the first page is requested explicitly by resetPaging at the
        // end of this method.
        listPart
                .setAutoRefresh(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvPersonalSpaceReservationBinding, BaseVM, AppJson>(R.layout.item_rv_personal_space_reservation,
                        viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvPersonalSpaceReservationBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvPersonalSpaceReservationBinding itemBinding = holder.getBinding();
                        int id = appJson.getId();
                        // The checkbox is set from selectedApps on every bind, so a recycled
                        // holder never keeps the previous row's check state.
                        itemBinding.cbSelected.setChecked(selectedApps.containsKey(id));
                        itemBinding.cbSelected.setVisibility(multiDelMode ? View.VISIBLE : View.GONE);
                        String content = appJson.getTitle();
                        ViewUtils.setLabel(itemBinding.gameTitle, content, appJson.getTitleColor());

                        // The row body and the selection area share one debounced handler.
                        ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.gameLayout, itemBinding.vSelected}, view -> {
                            boolean checked = itemBinding.cbSelected.isChecked();
                            if (multiDelMode) {
                                // For a click from a view other than the checkbox id, the handler
                                // flips the box itself. For example, tapping an unchecked row in
                                // multi-delete mode makes checked true and puts the id into
                                // selectedApps.
                                if (view.getId() != R.id.idCbSelected) {
                                    checked = !checked;
                                    itemBinding.cbSelected.setChecked(checked);
                                }
                                // The containsKey guard keeps the AppJson first stored for an id;
                                // unchecking removes the id whatever it held.
                                if (checked && !selectedApps.containsKey(id))
                                    selectedApps.put(id, appJson);
                                else if (!checked) selectedApps.remove(id);
                                this.notifyItemChanged(position);
                                // Listeners receive whether the row is now checked, the app, and
                                // the total row count, so they can compare the selection with the
                                // list size.
                                BusUtils.post("app_released_multi_del_tag", new Triple<>(checked, appJson, getItemCount()));
                            } else {
                                NewAppDetailActivity.launch(id, appJson.getType());
                            }
                        });

                        // 处理 按钮（下载，安装，打开等功能）
                        bindDownloadHelper(retroViewData, holder, itemBinding.dpbGame, appJson);
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        // Refresh and load-more go through the handlers below, so multi-delete mode can block
        // them.
        binding.includeSrlCommon.srlRefresh.setOnRefreshListener(this::onRefresh);
        binding.includeSrlCommon.srlRefresh.setOnLoadMoreListener(this::onLoadMore);
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * In multi-delete mode the spinner is ended at once with no reload, so selected rows are not
     * replaced underneath the user.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (multiDelMode)
            binding.includeSrlCommon.srlRefresh.finishRefresh();
        else viewModel.resetPaging();
    }

    /**
     * Same rule for load-more; otherwise the view model is asked for the next page.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (multiDelMode)
            binding.includeSrlCommon.srlRefresh.finishLoadMore();
        else viewModel.setLoadMoreMode();
    }

    /**
     * Removes the given items from the backing list and returns how many remain. For example, with
     * 5 items, removing 2 returns 3 and leaves the flags alone. Only when the count reaches 0 are
     * the empty view shown and hasData cleared.
     */
    public int removeItems(List<AppJson> items) {
        viewModel.getItems().removeAll(items);
        int size = viewModel.getItems().size();
        if (viewModel.getItems().size() == 0) {
            viewModel.getShowEmpty().set(true); //显示空局部刷新
            viewModel.getHasData().set(false);
        }
        return size;
    }

    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> stateTriple) {
        // Acts only when the third element equals 12. It builds an AppJson carrying only the id,
        // so the removal depends on AppJson equality matching an entry by that id. Both flags are
        // then recomputed from the size, so they always end up opposite.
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
        // An existing dialog under the "appoint_warn" tag is reused, and a visible one returns
        // early, so repeated taps do not stack dialogs.
        AppointWarnDialogFragment dialog = (AppointWarnDialogFragment) getChildFragmentManager().findFragmentByTag("appoint_warn");
        if (dialog == null) {
            dialog = new AppointWarnDialogFragment();
        }
        if (dialog.isVisible()) {
            return;
        }
        dialog.show(getChildFragmentManager(), "appoint_warn");
        // executePendingTransactions completes the show right away so getDialog returns the
        // created dialog; it is then cast to MaterialDialog and set so outside touches do not
        // dismiss it.
        getChildFragmentManager().executePendingTransactions();
        MaterialDialog ins = (MaterialDialog) dialog.getDialog();
        if (ins != null) ins.cancelOnTouchOutside(false);
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.rootLayout, R.id.idWxHit);
        // listPart is created here because onLazyLoad uses it to build the adapter.
        listPart = new SrlCommonPart(context, activity, viewModel);
    }

    public List<AppJson> getAppList() {
        return viewModel.getItems();
    }

    @BusUtils.Bus(tag = "app_released_show_multi_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showDel(Pair<Boolean, Boolean> showPair) {
        if (viewModel == null || showPair == null) return;
        multiDelMode = showPair.first;
        if (!showPair.second) {
            if (!selectedApps.isEmpty())
                selectedApps.clear();
        } else if (multiDelMode) {
            // 默认全部选中
            for (AppJson ele : (List<AppJson>) viewModel.getItems()) {
                int id = ele.getId();
                if (!selectedApps.containsKey(id)) selectedApps.put(id, ele);
            }
        }
        binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
    }
}
