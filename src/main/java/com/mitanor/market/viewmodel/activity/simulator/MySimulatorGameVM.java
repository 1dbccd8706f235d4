/*
 * Holds edit-mode, select-all and uninstall-button text state for the user's game list. Tab
 * loading and game deletion are passed straight to SimulatorRepo, and the caller's subscriber
 * receives the results.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class MySimulatorGameVM extends BaseTabVM<SimulatorRepo> {
    /**
     * Both flags start false and the button starts with the batch uninstall label; nothing in this
     * class changes them afterwards.
     */
    public ObservableField<Boolean> editMode = new ObservableField<>(false);
    public ObservableField<Boolean> selectAll = new ObservableField<>(false);
    public ObservableField<String> uninstallText = new ObservableField<>("批量卸载");

    public void loadTabs(ApiSubscriber<List<Tab>> responseResult) {
        this.repository.getUserGameTabs(responseResult);
    }

    public ObservableField<Boolean> getSelectAll() {
        return selectAll;
    }

    public ObservableField<Boolean> getEditMode() {
        return editMode;
    }

    /**
     * The ids go to the repository as one string, passed on unchanged, so the caller sets its
     * format.
     */
    public void uninstallGames(String appIds, ApiSubscriber<Object> responseResult) {
        this.repository.deleteUserGames(appIds, responseResult);
    }

    public ObservableField<String> getUninstallText() {
        return uninstallText;
    }
}
