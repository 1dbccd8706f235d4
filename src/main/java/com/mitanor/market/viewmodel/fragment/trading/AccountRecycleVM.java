/*
 * Holds one recycle record in an observable field for binding and submits a recycle request for it
 * through the repository, with the caller's subscriber receiving the result; setRecycleInfo must
 * run before recycleAccount.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.repository.source.trading.AccountRecycleRePo;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

public class AccountRecycleVM extends BaseVM<AccountRecycleRePo> {
    public ObservableField<AccountRecycleInfo> recycleInfo = new ObservableField<>();

    public void setRecycleInfo(AccountRecycleInfo accounInfo) {
        recycleInfo.set(accounInfo);
    }

    public void recycleAccount(String password, ApiSubscriber baseHttpFlowable) {
        // The id comes from the stored record; an id of zero or below sends no request, and the
        // subscriber is never called.
        long id = recycleInfo.get().getId();
        if (id > 0) {
            repository.recycleOrder(id, password, baseHttpFlowable);
        }
    }

    public ObservableField<AccountRecycleInfo> getRecycleInfo() {
        return recycleInfo;
    }
}
