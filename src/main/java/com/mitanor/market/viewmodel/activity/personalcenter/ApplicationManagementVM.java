/*
 * Holds the toggle state of a batch-edit screen: select-all, edit mode, and a button label that
 * starts as the batch-uninstall text. uninstallApps forwards an id string to the repository's
 * removeFavorites request, and the result goes to the subscriber the caller passes in.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

public class ApplicationManagementVM extends BaseTabVM<SimulatorRepo> {


    public ObservableField<Boolean> selectAll = new ObservableField<>(false);

    public ObservableField<Boolean> editable = new ObservableField<>(false);

    public ObservableField<String> batchText = new ObservableField<>("批量卸载");

    public void uninstallApps(String ids, ApiSubscriber<String> apiSubscriber) {
        repository.removeFavorites(ids, apiSubscriber);
    }

    public ObservableField<Boolean> getSelectAll() {
        return selectAll;
    }

    public ObservableField<String> getBatchText() {
        return batchText;
    }

    public ObservableField<Boolean> getEditable() {
        return editable;
    }
}
