/*
 * View model state for a games list with an edit mode: observable flags for edit mode and
 * select-all, plus the uninstall button label, each exposed through a getter for data binding.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import androidx.databinding.ObservableField;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class MyGamesVM extends BaseTabVM {
    private ObservableField<Boolean> selectAll = new ObservableField<>(false);
    private ObservableField<Boolean> editMode = new ObservableField<>(false);
    private ObservableField<String> uninstallText = new ObservableField<>("批量卸载");

    public ObservableField<String> getUninstallText() {
        return uninstallText;
    }

    public MyGamesVM() {

    }

    public ObservableField<Boolean> getEditMode() {
        return editMode;
    }

    public ObservableField<Boolean> getSelectAll() {
        return selectAll;
    }
}
