/*
 * Holds the category tabs for the QQ mini game page and the index of the selected tab.
 * loadClassifies fetches category names from the repository and turns each into an unselected
 * entry. It then puts a selected "全部" entry in front and appends them all to the observable list
 * the tabs bind to.
 */
package com.mitanor.market.viewmodel.fragment.minigame;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import java.util.ArrayList;
import java.util.List;

import callback.ResponseCallback;
import app.simulator.ResultCallback;

/**
 * des:Mini Game QQ
 */
public class MiniGameQQVM extends BaseTabVM<MiniRepo> {
    public ObservableList<WelfareOnlineGameClassify> classifies = new ObservableArrayList<>();
    /**
     * Starts at 0, which matches the "全部" entry that loadClassifies places at index 0.
     */
    public ObservableInt selectedPosition = new ObservableInt();

    public ObservableList<WelfareOnlineGameClassify> getClassifies() {
        return classifies;
    }

    public void loadClassifies(ResultCallback<Boolean> listener) {
        repository.getMiniCategories(new ResponseCallback<List<String>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<List<String>> response) {
                super.onResponse(response);
                hideLoading(response.getMsg());
                // On failure only the loading state is cleared and the listener is not called, so
                // callers hear back only on success, and only with true.
                if (response.isSuccess()) {
                    List<WelfareOnlineGameClassify> temp = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        WelfareOnlineGameClassify welfareOnlineGameClassify = new WelfareOnlineGameClassify();
                        welfareOnlineGameClassify.setName(response.getData().get(i));
                        welfareOnlineGameClassify.setSelected(false);
                        temp.add(welfareOnlineGameClassify);
                    }
                    // Example: names [A, B] become [全部 (selected), A, B].
                    WelfareOnlineGameClassify welfareOnlineGameClassify = new WelfareOnlineGameClassify();
                    welfareOnlineGameClassify.setName("全部");
                    welfareOnlineGameClassify.setSelected(true);
                    temp.add(0, welfareOnlineGameClassify);

                    // This appends rather than replaces, so a second successful call adds another
                    // full set, including a second 全部 entry.
                    classifies.addAll(temp);

                    if (listener != null) {
                        listener.onResult(true);
                    }
                }
            }
        });
    }

    /**
     * Adds entries after any already present, leaving their selection flags as given.
     */
    public void addClassifies(List<WelfareOnlineGameClassify> data) {
        classifies.addAll(data);
    }

    public ObservableInt getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition.set(position);
    }
}
