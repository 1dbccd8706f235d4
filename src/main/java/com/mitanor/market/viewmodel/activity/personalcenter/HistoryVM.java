/*
 * Holds the select-all, delete-enabled and delete-label state of a history list. It routes delete
 * requests to one of two repository calls, and the caller's subscriber receives the result.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.source.personal.HistoryRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

public class HistoryVM extends BaseTabVM<HistoryRepo> {
    /**
     * Both checkboxes start false and the label starts as "删除".
     */
    public ObservableField<Boolean> selectAllChecked = new ObservableField<>(false);
    public ObservableField<Boolean> deleteEnabled = new ObservableField<>(false);
    public ObservableField<String> deleteLabel = new ObservableField<>("删除");

    public ObservableField<Boolean> getSelectAllChecked() {
        return selectAllChecked;
    }

    public ObservableField<Boolean> getDeleteEnabled() {
        return deleteEnabled;
    }

    /**
     * Type 0 goes to deleteDownloadLog through clearHistory, and type 1 goes to deleteAppShowLog
     * through removeHistory. Any other value sends nothing, so the subscriber is never called.
     */
    public void deleteHistory(int historyType, String appId, ApiSubscriber<Object> baseHttpFlowable) {
        switch (historyType) {
            case 0:
                clearHistory(appId, baseHttpFlowable);
                break;
            case 1:
                removeHistory(appId, baseHttpFlowable);
                break;
        }
    }

    public ObservableField<String> getDeleteLabel() {
        return deleteLabel;
    }

    public void removeHistory(String appId, ApiSubscriber<Object> baseHttpFlowable) {
        repository.deleteAppShowLog(appId, baseHttpFlowable);
    }

    public void clearHistory(String appId, ApiSubscriber<Object> baseHttpFlowable) {
        repository.deleteDownloadLog(appId, baseHttpFlowable);
    }
}
