/*
 * Binds each followed-company row and routes its taps: a click whose view id is idClRoot opens
 * CompanyDetailActivity through LinkRouter with the company name and row position, while a click
 * on idTvEvaluate asks the fragment's view model to toggle following. The toggle hands a
 * CompanyFollowCallback the adapter, position and item, so the row can be updated when the server
 * answers.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvPersonalSpaceFolloewdCompanyBinding;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.utils.LinkRouter;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceFolloewdCompanyVM;

import viewmodel.BaseVM;
public class CompanyAdapter extends BaseRecylerViewBindingAdapter<ItemRvPersonalSpaceFolloewdCompanyBinding, BaseVM,
        BrandRankDetail> {
    /**
     * Kept so CompanyFollowCallback can reach the fragment's view model and this adapter after the
     * request returns.
     */
    public final PersonalSpaceFolloewdCompanyFragment fragment;

    public CompanyAdapter(final PersonalSpaceFolloewdCompanyFragment
                                  fragment, int
                                  viewType, ObservableList items, boolean useMultiItem) {
        super(viewType, items, useMultiItem);
        this.fragment = fragment;
    }

    @Override
    public void onItemBound(@NonNull BaseBindingViewHolder<ItemRvPersonalSpaceFolloewdCompanyBinding> holder, BrandRankDetail item,
                               int position) {
        super.onItemBound(holder, item, position);
        final ItemRvPersonalSpaceFolloewdCompanyBinding binding = holder.getBinding();
        // Both views share one listener, and onItemClick tells them apart by view id. Debouncing
        // drops quick repeat taps on a view, so a single tap cannot fire two follow requests. The
        // item and position are captured when the row is bound.
        ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout, binding.evaluateText}, v -> onItemClick(item, position, v));
    }

    private void onItemClick(final BrandRankDetail detail, final int position, View v) {
        switch (v.getId()) {
            case R.id.idClRoot:
                Bundle bundle = new Bundle();
                bundle.putString("company_detail_name", detail.getName());
                bundle.putInt("remark_type", 0);
                // This is the position from bind time, so it can be stale if the list changed
                // without this row being rebound.
                bundle.putInt("company_rank_position", position);
                LinkRouter.startActivity(bundle, CompanyDetailActivity.class);
                break;
            // The current followed flag goes to the view model, and the callback later writes the
            // flipped flag back to this same position.
            case R.id.idTvEvaluate:
                ((PersonalSpaceFolloewdCompanyVM) (PersonalSpaceFolloewdCompanyFragment.getVmForClick(fragment))).
                        followCompany(detail.isFollowed(), detail.getName(), new CompanyFollowCallback(this,
                                position, detail));
                break;
        }
    }
}
