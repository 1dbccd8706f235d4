/*
 * Shows one type of history as a list of AppJson, with an edit mode for picking several entries.
 * onCreate2 passes the history type to the view model, and onLazyLoad builds the list through
 * SrlCommonPart and loads that type. A bus event turns edit mode on or off and selects all entries
 * or clears the selection. In edit mode a click toggles one entry and posts the change with the
 * history type. selectedItems is created in initView and read on every bind, click and bus event.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHistoryBinding;
import com.mitanor.market.databinding.ItemRvAppHistoryBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.personalcenter.HistoryVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import viewmodel.BaseVM;

public class HistoryFragment extends BaseFragment<FragmentHistoryBinding, HistoryVM> {
    public SrlCommonPart commonPart;
    /**
     * Defaults to 0 when the argument is missing. The view model's copy is what later checks
     * compare against.
     */
    public int historyType;
    /**
     * Set only by the bus event, and read at each bind and click.
     */
    public boolean editMode;
    /**
     * Entries are matched through contains and remove, so selection follows AppJson equality.
     */
    public List<AppJson> selectedItems;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            historyType = bundle.getInt("historyType", 0);
            // This has to happen before loadByType runs in onLazyLoad or onRetry.
            viewModel.setHistoryType(historyType);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        viewModel.loadByType();
    }

    public void removeHistoryItems(int historyType, List<AppJson> jsons) {
        // Compares with the view model's type, not the field. For example, a call for type 1 while
        // the view model holds 0 returns without changes.
        if (historyType != viewModel.getHistoryType().get()) return;
        // Flags change only when the list ends up empty; a partial removal leaves them as they
        // were.
        viewModel.getItems().removeAll(jsons);
        if (viewModel.getItems().size() == 0) {
            viewModel.getShowEmpty().set(true);
            viewModel.getHasData().set(false);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        commonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel)
                .setFooterGrey(true);
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        }
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Draws a 0.5dp grey divider between rows.
        GameDownloadDecoration gameDownloadDecoration = new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5));
        binding.srlCommon.rvList.addItemDecoration(gameDownloadDecoration);
        commonPart.setMult(false).setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppHistoryBinding, BaseVM, AppJson>(R.layout.item_rv_app_history, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppHistoryBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvAppHistoryBinding binding = holder.getBinding();
                // Checked state is rebuilt from selectedItems on every bind, so a redrawn row
                // shows no stale check.
                binding.idCbSelected.setChecked(selectedItems.contains(appJson));
                binding.idCbSelected.setVisibility(editMode ? View.VISIBLE : View.GONE);
                ViewUtils.setLabel(binding.gameTitle, appJson.getTitle(), appJson.getTitleColor());
                ViewUtils.setupGameLabels(appJson.getCategories(), binding.idIncludeGameLabel);

                // Both the row and the checkbox route to the same debounced handler.
                ClickUtils.applySingleDebouncing(new View[]{binding.gameLayout, binding.idCbSelected},
                        v -> onItemClick(binding, appJson, position, v));
            }

            // In edit mode a click toggles the selection, otherwise it opens the app detail
            private void onItemClick(ItemRvAppHistoryBinding binding, AppJson appJson,
                                     int position, View view) {
                if (editMode) {
                    // A tap on the checkbox has already toggled it, so its state is read as is,
                    // while a tap on the row flips it by hand. For example, tapping an unchecked
                    // row selects it and adds the app.
                    boolean selected = binding.idCbSelected.isChecked();
                    if (view.getId() != R.id.idCbSelected) {
                        selected = !selected;
                        binding.idCbSelected.setChecked(selected);
                    }
                    // The contains guard stops the same app from being added twice.
                    if (selected && !selectedItems.contains(appJson)) {
                        selectedItems.add(appJson);
                    } else if (!selected) {
                        selectedItems.remove(appJson);
                    }
                    notifyItemChanged(position);
                    // Posts (selected, app, history type) so the listener can tell which list the
                    // change belongs to.
                    BusUtils.post("app_del_multi_history_tag",
                            new Triple<>(selected, appJson, HistoryFragment.this.viewModel.getHistoryType().get()));
                } else {
                    NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                }
            }
        }).attachBinding(binding.srlCommon);
        // Both backgrounds are set to white after the adapter is attached.
        binding.srlCommon.rvList.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white));
        binding.srlCommon.srlRefresh.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white));

        showLoadingPage();
        viewModel.loadByType();
    }

    @BusUtils.Bus(tag = "app_show_multi_history_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appPackageData(Pair<Boolean, Boolean> pair) {
        if (viewModel == null || pair == null) return;
        // pair.first sets edit mode. A pair.second of false clears the selection, while true in
        // edit mode selects every item not yet selected. For example, (true, true) selects all
        // rows, and (true, false) enters edit mode with nothing selected.
        editMode = pair.first;
        if (!pair.second) {
            if (!selectedItems.isEmpty()) {
                selectedItems.clear();
            }
        } else if (editMode) {
            for (AppJson data : (List<AppJson>) viewModel.getItems()) {
                if (!selectedItems.contains(data)) {
                    selectedItems.add(data);
                }
            }
        }
        // A full redraw shows or hides every checkbox to match editMode.
        binding.srlCommon.rvList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        // Binding, clicks and the bus handler use this list without a null check, so initView must
        // run before any of them.
        selectedItems = new ArrayList<>();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
