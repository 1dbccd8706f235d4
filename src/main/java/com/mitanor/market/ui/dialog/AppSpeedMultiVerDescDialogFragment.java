/*
 * Dialog that lists an app's version for each platform as a two-column table. The constructor puts
 * a header row with the labels "平台" and "版本" at the front of the given list and copies all rows
 * into an observable list. onViewReady hands that list to a binding RecyclerView adapter, and the
 * close icon dismisses the dialog.
 */
package com.mitanor.market.ui.dialog;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogAppSpeedMultiVerDescBinding;
import com.mitanor.market.databinding.ItemRvItemAppSpeedMultiVerDescBinding;
import com.mitanor.market.repository.entry.AppJsonMultiVer;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

public class AppSpeedMultiVerDescDialogFragment extends BaseDialogFragment<DialogAppSpeedMultiVerDescBinding, BaseVM> {
    public ObservableList<AppJsonMultiVer> multiVerList;

    /**
     * The header is inserted into the caller's own list with add(0, …), so a non-null argument
     * must be mutable and gains this row. A null argument is replaced with an empty list, so the
     * table still shows its header.
     */
    public AppSpeedMultiVerDescDialogFragment(List<AppJsonMultiVer> appJsonMultiVerList) {
        if (appJsonMultiVerList == null) {
            appJsonMultiVerList = new ArrayList<>();
        }

        // 表头
        AppJsonMultiVer appJsonMultiVer2Header = new AppJsonMultiVer();
        appJsonMultiVer2Header.setChannelName("平台");
        appJsonMultiVer2Header.setVersion("版本");
        // The header row carries -1 as its updatedAt, in place of the timestamp that the data rows
        // hold.
        appJsonMultiVer2Header.setUpdatedAt(-1L);
        appJsonMultiVerList.add(0, appJsonMultiVer2Header);
        multiVerList = new ObservableArrayList<>();
        multiVerList.addAll(appJsonMultiVerList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_speed_multi_ver_desc;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initView() {
        super.initView();
        // Global debouncing shares one time window across every view that uses it, so a tap soon
        // after another debounced click is ignored.
        ClickUtils.applyGlobalDebouncing(binding.cancelIcon, this::onDismissClick);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The adapter is given multiVerList itself rather than a copy, so it draws from the same
        // list that getMultiVerList returns. The override binds nothing extra; the base class does
        // the item binding.
        BaseRecylerViewBindingAdapter<ItemRvItemAppSpeedMultiVerDescBinding, BaseVM, AppJsonMultiVer> adapter
                = new BaseRecylerViewBindingAdapter<ItemRvItemAppSpeedMultiVerDescBinding, BaseVM, AppJsonMultiVer>(
                R.layout.item_rv_item_app_speed_multi_ver_desc,
                multiVerList,
                true) {
            @Override
            public void onBindItemView(
                    BaseBindingViewHolder<ItemRvItemAppSpeedMultiVerDescBinding> holder,
                    AppJsonMultiVer appJson,
                    int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvItemAppSpeedMultiVerDescBinding binding = holder.getBinding();
            }
        };
        binding.appList.setAdapter(adapter);
    }

    private void onDismissClick(View view) {
        // getShowsDialog is false when the fragment is embedded in a layout rather than shown as a
        // dialog, and then the close tap does nothing.
        if (getShowsDialog()) {
            dismissDialog();
        }
    }

    public ObservableList<AppJsonMultiVer> getMultiVerList() {
        return multiVerList;
    }
}
