/*
 * Keeps the game picked on a selection screen in one observable field, on top of the tab handling
 * that BaseTabVM provides.
 */
package com.mitanor.market.viewmodel.activity.recommend;

import app.repository.CommonParamsRepository;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class RecommendSelectedGameVM extends BaseTabVM<CommonParamsRepository<?>> {
    public ObservableField<AppJson> getSelectedGame() {
        return selectedGame;
    }

    public ObservableField<AppJson> selectedGame = new ObservableField<>();
}
