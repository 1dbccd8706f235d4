/*
 * Header row for one month in the yearly new-app list, showing the month and year taken from a
 * dash-separated string.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeNewAppYearChildTopBinding;

public class ItemRvHomeNewAppYearChildTop extends ItemBase {
    public final String yearMonth;

    public ItemRvHomeNewAppYearChildTop(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeNewAppYearChildTopBinding binding = (ItemRvHomeNewAppYearChildTopBinding) holder.getBinding();
        // Null, empty or dash-free input leaves both text views as they are.
        if (!TextUtils.isEmpty(yearMonth) && yearMonth.contains("-")) {
            // For "X-Y" the month view shows Y and the year view shows X, each with its suffix;
            // any part after a second dash is ignored.
            String[] split = yearMonth.split("-");
            binding.tvMonth.setText(String.format("%s月", split[1]));
            binding.tvYear.setText(String.format("%s年", split[0]));
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_new_app_year_child_top;
    }
}
