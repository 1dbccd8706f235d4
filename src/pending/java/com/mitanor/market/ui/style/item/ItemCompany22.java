/*
 * Binds a CompanyJson into a company list row. Tapping the row logs an optional analytics event
 * and then hands the company to LoginNavigator.startDetail.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.CompanyJson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import unnamed.ItemCompanyStyle22Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LoginNavigator;

/**
 * 公司列表样式界面
 */

public class ItemCompany22 extends BaseItem<CompanyJson> {

    /**
     * One shared instance for every ItemCompany22; it pairs this class with the
     * item_company_style22 layout.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemCompany22.class, R.layout.item_company_style22);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemCompany22(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(CompanyJson json) {
        bindItemWithStatic(json, null, null);
    }

    /**
     * sameDataView is VISIBLE when isSame is true and GONE otherwise, so it takes no layout space
     * while hidden.
     */
    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemCompanyStyle22Binding) binding).sameDataView.setVisibility(isSame?View.VISIBLE:View.GONE);
    }

    @Override
    public void bindItemWithStatic(CompanyJson json, String EventId, String EventParams) {
        super.bindItemWithStatic(json, EventId, EventParams);

        ((ItemCompanyStyle22Binding) binding).bind(json);

        // The listener is replaced on every bind and captures that bind's json, EventId and
        // EventParams.
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick())
                return;

            // With no event id nothing is logged. An id without params logs a bare event.
            // Otherwise the params JSON, e.g. {"from":"list"}, is parsed into a map and sent with
            // the event.
            if (!TextUtils.isEmpty(EventId)) {
                if (TextUtils.isEmpty(EventParams)) {
                    MobclickAgent.onEvent(v.getContext(), EventId);
                } else {
                    Map<String, String> map = GsonUtils.getGson().fromJson(EventParams, Map.class);
                    MobclickAgent.onEvent(v.getContext(), EventId, map);
                }
            }

            LoginNavigator.startDetail(v.getContext(),json);
        });
    }


}
