/*
 * Builds the phone row of the mine list. On every bind it shows the Bluetooth name from AppHelper
 * and creates a fresh nested adapter over the `localOptions` list, so entries added through the
 * mutators appear on the next bind. Debounced clicks on the add and settings views go to
 * `onPhoneSettingClick`, which navigates only for one view id. `appJson` is kept through its
 * setter and getter, but binding never reads it.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineMidOptionBinding;
import com.mitanor.market.databinding.ItemRvMineMyMobilePhonesBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.LocalOption;
import com.mitanor.market.ui.activity.personalcenter.MyModelActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;

import java.util.List;

import viewmodel.BaseVM;
public class ItemMineMyMobilePhone extends BaseItemMineMultItem {
    public AppJson appJson;

    /**
     * The same list instance is handed to every adapter built in `convert`, so the add and insert
     * methods change the data those adapters read in place, rather than replacing it.
     */
    public ObservableList<LocalOption> localOptions = new ObservableArrayList<>();

    /**
     * Static, so it holds no item state. It opens MyModelActivity only when the clicked view's id
     * is `idTvMobilePhoneSetting`; a click on a view with any other id does nothing.
     */
    public static void onPhoneSettingClick(View view) {
        int id = view.getId();
        if (id == R.id.idTvMobilePhoneSetting) {
            ActivityNavigator.startActivity(MyModelActivity.class);
        }
    }

    public void addLocalOption(LocalOption localOption) {
        localOptions.add(localOption);
    }

    /**
     * `position` must lie between 0 and the current size inclusive, or the ArrayList behind the
     * observable list throws IndexOutOfBoundsException. For example, on a list of 3 entries, 3
     * appends and 4 throws.
     */
    public void insertLocalOption(int position, LocalOption localOption) {
        localOptions.add(position, localOption);
    }

    public void setAppJson(AppJson appJson) {
        this.appJson = appJson;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMineMyMobilePhonesBinding binding = (ItemRvMineMyMobilePhonesBinding) holder.getBinding();
        ClickUtils.applySingleDebouncing(new View[]{binding.addMobileView, binding.mobileSettingView},
                view -> onPhoneSettingClick(view));
        // The name is read again on every bind, so a changed Bluetooth name shows the next time
        // the row is bound.
        binding.mobileNameView.setText(AppHelper.getBluetoothName());
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer mine list.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        // A new adapter is created on each bind over the live `localOptions` list, so a recycled
        // row always shows the current entries.
        BaseRecylerViewBindingAdapter<ItemRvMineMidOptionBinding, BaseVM, LocalOption> adapter = new BaseRecylerViewBindingAdapter<ItemRvMineMidOptionBinding, BaseVM, LocalOption>
                (R.layout.item_rv_mine_mid_option, localOptions, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMineMidOptionBinding> holder,
                                       LocalOption item,
                                       int position) {
                // The base binding runs first, then the click listener is set for each inner row
                // that is bound.
                super.onBindItemView(holder, item, position);
                // the listener goes on the outer item's view
                ClickUtils.applySingleDebouncing(binding.rootLayout,
                        view -> onChildClick(view));
            }

            public static void onChildClick(View view) {
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    public ObservableList<LocalOption> getLocalOptions() {
        return localOptions;
    }

    public AppJson getAppJson() {
        return appJson;
    }

    /**
     * Appends in the given order; a null argument makes `addAll` throw NullPointerException.
     */
    public void addAllLocalOptions(List<LocalOption> localOptions) {
        this.localOptions.addAll(localOptions);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_my_mobile_phones;
    }
}
