/*
 * Handles the reply to a follow toggle sent from CompanyAdapter. On success, the row at the stored
 * position is either removed or has its followed flag flipped and redrawn. Error replies are
 * handled by the empty showError override, so nothing is shown to the user.
 */
package com.mitanor.market.ui.fragment.personalspace;

import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceFolloewdCompanyVM;

import app.callback2.ResponseSubscriber;

public class CompanyFollowCallback extends ResponseSubscriber<Object> {
    public final CompanyAdapter adapter;
    /**
     * This is used directly as an index into the view model's items, so it must still point at the
     * clicked row when the reply arrives.
     */
    public final int position;
    public final BrandRankDetail detail;

    public CompanyFollowCallback(final CompanyAdapter adapter, final int position, final
    BrandRankDetail detail) {
        this.adapter = adapter;
        this.position = position;
        this.detail = detail;
    }

    @Override
    public void showError(ApiException e) {
    }

    @Override
    public void onData(BaseResponse<Object> t) {
        super.onData(t);
        if (t.isSuccess()) {
            // If the logged-in user's id equals the view model's company id, the unfollowed row is
            // dropped from the list. Otherwise, the row stays and only its flag changes.
            if (((User) ((PersonalSpaceFolloewdCompanyVM) PersonalSpaceFolloewdCompanyFragment.getVmForUserCheck(adapter.fragment)).getCurrentUser().get()).getUserId()
                    == ((PersonalSpaceFolloewdCompanyVM) PersonalSpaceFolloewdCompanyFragment.getVmForUserId(adapter.fragment)).getCompanyId()) {
                ((PersonalSpaceFolloewdCompanyVM) PersonalSpaceFolloewdCompanyFragment.getVmForRemove(adapter.fragment)).getItems().remove(position);
            } else {
                // The item is read back from the list rather than taken from detail. The
                // instanceof check skips the update when that slot holds some other type.
                Object o = ((PersonalSpaceFolloewdCompanyVM) PersonalSpaceFolloewdCompanyFragment.getVmForUpdate(adapter.fragment)).getItems().get(position);
                if (o instanceof BrandRankDetail) {
                    BrandRankDetail brandRankDetail = (BrandRankDetail) o;
                    // The new value is the inverse of the flag captured at click time. For
                    // example, a company followed when tapped becomes unfollowed.
                    brandRankDetail.setFollowed(!detail.isFollowed());
                    ((PersonalSpaceFolloewdCompanyVM) PersonalSpaceFolloewdCompanyFragment.getVmForSet(adapter.fragment)).getItems().set(position, brandRankDetail);
                    // Only this one row is rebound, which refreshes its follow text.
                    PersonalSpaceFolloewdCompanyFragment.getCompanyAdapter(adapter.fragment).notifyItemRangeChanged(position, 1);
                }
            }
        }
    }
}
