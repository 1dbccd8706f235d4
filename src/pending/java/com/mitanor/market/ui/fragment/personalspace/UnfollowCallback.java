/*
 * Handles the reply to an unfollow request for one app id by showing the server message and, on
 * success, dropping the app from the in-memory collected set, the local database table and the
 * fragment's list.
 */
package com.mitanor.market.ui.fragment.personalspace;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.CollectAppAdapter;
import com.mitanor.market.dao.CollectAppDao;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadCache;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.callback2.ResponseSubscriber;

final class UnfollowCallback extends ResponseSubscriber<String> {
    private final PersonalSpaceFollowedFragment fragment;
    private final int id;

    UnfollowCallback(PersonalSpaceFollowedFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onError(ApiException apiException) {
        this.fragment.showError(apiException.getMessage());
    }

    @Override
    public void onData(BaseResponse<String> baseResponse) {
        super.onData(baseResponse);
        // The message is shown whether or not the request succeeded.
        this.fragment.showError(baseResponse.getMsg());
        if (baseResponse.isSuccess()) {
            DownloadCache.getInstance().removeCollectedApp(this.id);
            SQLite.delete().from(CollectAppDao.class).where(CollectAppAdapter.appIdProperty.eq(Integer.valueOf(this.id))).execute();
            AppJson app = new AppJson();
            app.setId(this.id);
            // A new AppJson holding only the id stands in for the list entry, so removal matches
            // only if AppJson equality compares by id.
            PersonalSpaceFollowedFragment.viewModelOf(this.fragment).getItems().remove(app);
        }
    }
}
