/*
 * Holds a list of function tiles and renders it as a nested grid whose taps open the activity
 * named by each tile. The add methods change the same options list that convert hands to the
 * adapter. userIsLogined keeps the inherited user current from the main-thread "userIsLoginTag"
 * event, storing ids of zero or less as null.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMineFunctionsBinding;
import com.mitanor.market.databinding.ItemRvMineMidOptionBinding;
import com.mitanor.market.repository.entry.LocalOption;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.List;

import viewmodel.BaseVM;
public class ItemMineFuction extends BaseItemMineMultItem {
    /**
     * Starts empty. Callers fill it through addOption, addOptions or addOptionAt, and convert
     * passes this same list to the adapter.
     */
    public ObservableList<LocalOption> options;

    public ItemMineFuction() {
        this.options = new ObservableArrayList<>();
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

        ItemRvMineFunctionsBinding bindingFunctions = (ItemRvMineFunctionsBinding) holder.getBinding();
        // The list view carries this item as its tag.
        bindingFunctions.functionList.setTag(this);
        bindingFunctions.functionList.setNestedScrollingEnabled(false);
        bindingFunctions.functionList.setHasFixedSize(true);
        BaseRecylerViewBindingAdapter<ItemRvMineMidOptionBinding, BaseVM, LocalOption> functionListAdapter = new BaseRecylerViewBindingAdapter<ItemRvMineMidOptionBinding, BaseVM, LocalOption>(R.layout.item_rv_mine_mid_option, this.options, true) {

            @Override
            public void onPrepareBinding(ItemRvMineMidOptionBinding binding, LocalOption option, int position) {
                super.onPrepareBinding(binding, option, position);
                // The listener is attached in onPrepareBinding; ClickUtils debouncing drops rapid
                // repeat taps.
                ClickUtils.applySingleDebouncing(binding.rootLayout, v -> onItemClick(option, v));
            }

            private void onItemClick(LocalOption option, View v) {
                try {
                    // Nothing opens unless redirectIfNotLogin() returns false. getCla() must be a fully
                    // qualified class name; an unknown one ends in the catch and nothing opens.
                    if (!redirectIfNotLogin()) {
                        ActivityNavigator.startActivity(option.getBundle(), (Class) Class.forName(option.getCla()));
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };

        bindingFunctions.functionList.setAdapter(functionListAdapter);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_functions;
    }

    public ObservableList<LocalOption> getOptions() {
        return options;
    }

    public void addOption(LocalOption option) {
        this.options.add(option);
    }

    public void addOptions(List<LocalOption> options) {
        this.options.addAll(options);
    }

    /**
     * position must be between 0 and the current size, as List.add(int, E) requires.
     */
    public void addOptionAt(int position, LocalOption option) {
        this.options.add(position, option);
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        user = (user != null && user.getUserId() > 0) ? user : null;
        this.user = user;
    }
}
