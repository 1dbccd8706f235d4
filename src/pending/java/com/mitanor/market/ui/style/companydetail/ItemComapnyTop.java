/*
 * Binds the company-detail header that shows the current sort order as text and offers a filter
 * button.
 */
package com.mitanor.market.ui.style.companydetail;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.json.CompanySort;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ClickGuard2;
import unnamed.CompanySortBinding;

public class ItemComapnyTop extends BaseItem<CompanySort> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemComapnyTop.class, R.layout.layout_company_top);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemComapnyTop(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(CompanySort sort) {
        // TextUtils.equals accepts null, so a null sort matches neither "download" nor "score" and
        // falls through to the third label, as does any unknown value.
        String text = TextUtils.equals(sort.sort, "download") ? "按下载排序"
                : TextUtils.equals(sort.sort, "score") ? "按评分排序"
                : "按更新时间排序";
        ((CompanySortBinding) binding).sortText.setText(text);
        ((CompanySortBinding) binding).filterButton.setOnClickListener(view -> {
            // Taps rejected by ClickGuard2.isFastClick return before the toast.
            if (ClickGuard2.isFastClick())
                return;
            ClickGuard2.showToast(view.getContext(), "btnFilter");
        });
    }
}
