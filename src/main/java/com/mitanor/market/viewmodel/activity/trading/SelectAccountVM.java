/*
 * Loads account entries for selection into an observable list. It also sets the inherited
 * showEmpty and hasData flags from the result, so the view can switch between the list and an
 * empty state.
 */
package com.mitanor.market.viewmodel.activity.trading;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.repository.source.trading.AccountRecycleRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class SelectAccountVM extends SrlCommonVM<AccountRecycleRePo> {

    public ObservableList<AccountRecycleInfo> recycleList = new ObservableArrayList<>();


    public void loadRecycleList() {
        repository.loadPageList(new ApiSubscriber<List<AccountRecycleInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<List<AccountRecycleInfo>> response) {
                super.onData(response);
                // The server message is shown for every response, whether it succeeded or not.
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    List<AccountRecycleInfo> accountRecycleInfos = response.getData();
                    if (accountRecycleInfos != null && accountRecycleInfos.size() != 0) {
                        // Appends to whatever recycleList already holds, because nothing here
                        // clears it first.
                        addAccounts(accountRecycleInfos);
                    }
                    // After a successful response the two flags are always opposite. Null or empty
                    // data gives showEmpty true and hasData false, and one or more items give the
                    // reverse.
                    SelectAccountVM.this.showEmpty.set(accountRecycleInfos == null || accountRecycleInfos.size() == 0);
                    SelectAccountVM.this.hasData.set(accountRecycleInfos != null && accountRecycleInfos.size() > 0);
                } else {
                    // A failed response is shown as empty, though the list keeps any items added
                    // earlier.
                    SelectAccountVM.this.showEmpty.set(true);
                    SelectAccountVM.this.hasData.set(false);
                }
            }
        });
    }

    public ObservableList<AccountRecycleInfo> getRecycleList() {
        return recycleList;
    }

    public void addAccounts(List<AccountRecycleInfo> accountInfo) {
        recycleList.addAll(accountInfo);
    }
}
