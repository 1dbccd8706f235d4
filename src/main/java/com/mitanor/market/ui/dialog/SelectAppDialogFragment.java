/*
 * Shows the apps from an observable list handed in through the constructor, each row with at most
 * three category labels. A debounced tap on a row passes its AppJson to selectCallback and then
 * dismisses the host dialog. Separately, any change to the view model's load state dismisses the
 * host and, when finishOnSelect is true, finishes the activity.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSelectedAppBinding;
import com.mitanor.market.databinding.ItemRvItemSelectAppBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.dialog.SelectAppVM;

import java.util.List;

import viewmodel.BaseVM;

public class SelectAppDialogFragment extends BaseDialogFragment<DialogSelectedAppBinding, SelectAppVM> {

    /**
     * The adapter is built over this same list, so changes made to it by the owner show up in the
     * rows.
     */
    public ObservableList<AppJson> datas;
    /**
     * Only read in the load-state listener; picking a row never finishes the activity.
     */
    public boolean finishOnSelect;
    public ResultCallback<AppJson> selectCallback;

    public SelectAppDialogFragment(ObservableList<AppJson> datas, boolean finishOnSelect) {
        this.datas = datas;
        this.finishOnSelect = finishOnSelect;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_selected_app;
    }

    @Override
    public int getTitleId() {
        return 171;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.rvAppList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvItemSelectAppBinding, BaseVM, AppJson>(R.layout.item_rv_item_select_app, datas, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvItemSelectAppBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvItemSelectAppBinding bd = holder.getBinding();
                List<ClassifyInfo> categories = appJson.getCategories();
                // Five categories give subList(0, 3) and two give both. A null or empty list
                // leaves the label view untouched.
                if (categories != null && categories.size() > 0) {
                    ViewUtils.setupGameLabels(categories.subList(0, Math.min(categories.size(), 3)),
                            bd.includeGameLabel);
                }
                ClickUtils.applySingleDebouncing(holder.getBinding().cl, v -> onAppClick(appJson, v));
            }

            private void onAppClick(AppJson appJson, View v) {
                onAppSelected(appJson);
            }
        });
        // Fires on every change of the load state whatever its new value, dismissing the host only
        // when it is still showing as a dialog.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (hostFragment.getShowsDialog()) {
                    hostFragment.dismissDialog();
                }
                if (finishOnSelect) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * 选中应用
     */
    public final void onAppSelected(AppJson appJson) {
        if (selectCallback != null) {
            selectCallback.onResult(appJson);
        }
        if (hostFragment.getShowsDialog()) {
            hostFragment.dismissDialog();
        }
    }

    public void setSelectCallback(ResultCallback<AppJson> selectCallback) {
        this.selectCallback = selectCallback;
    }
}
