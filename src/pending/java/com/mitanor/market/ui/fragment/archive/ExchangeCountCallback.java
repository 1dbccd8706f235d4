/*
 * Handles the server reply that reports an archive exchange count and decides whether an exchange
 * code can be fetched right away. On a failed reply or missing data it only shows the server
 * message as a toast. With data, a count of zero first shows a confirmation dialog whose text
 * includes the bean cost. Any other count goes straight to MyArchiveFragment.fetchExchangeCode.
 */
package com.mitanor.market.ui.fragment.archive;

import app.util.ToastHelper;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveExchangeinfo;
import com.mitanor.market.widget.DialogUtils;

import callback.ChoiceCallback;

import app.http.callback.ApiObserver;

public class ExchangeCountCallback extends ApiObserver<ArchiveExchangeinfo> {

    public final MyArchiveFragment fragment;
    /**
     * Passed through unchanged to fetchExchangeCode together with the count.
     */
    public final int type;

    public ExchangeCountCallback(MyArchiveFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onNext(BaseResponse<ArchiveExchangeinfo> response) {
        super.onNext(response);
        ArchiveExchangeinfo archiveExchangeinfo = response.getData();
        if (!response.isSuccess() || archiveExchangeinfo == null) {
            ToastHelper.showToast(response.getMsg());
        } else {
            int count = archiveExchangeinfo.getCount();
            // For example, count 0 waits for the user to confirm the dialog, while count 3 calls
            // fetchExchangeCode(fragment, type, 3) at once.
            if (count == 0) {
                DialogUtils.showDeleteArchiveDialog(fragment.getContext(),
                        fragment.getString(R.string.archive_exchange_prompt, archiveExchangeinfo.getBeans()), "消耗" + archiveExchangeinfo.getBeans() + "银豆", false, new ChoiceCallback() {
                            @Override
                            public void onChoice(Object data) {
                                // Runs only when the dialog reports a choice, so the fetch is
                                // skipped if the user never confirms.
                                MyArchiveFragment.fetchExchangeCode(fragment, type, count);
                            }
                        });
            } else {
                MyArchiveFragment.fetchExchangeCode(fragment, type, count);
            }
        }
    }

    /**
     * Adds nothing beyond the base observer's error handling.
     */
    @Override
    public void handleError(ApiException e) {
        super.handleError(e);
    }
}
