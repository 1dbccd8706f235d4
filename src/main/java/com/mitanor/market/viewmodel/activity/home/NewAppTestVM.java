/*
 * Paged list view model over NewAppRepo that holds an observable int type, starting at 0 and
 * exposed through getType for binding.
 */
package com.mitanor.market.viewmodel.activity.home;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.home.NewAppRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class NewAppTestVM extends SrlCommonVM<NewAppRepo> {
    public ObservableInt type = new ObservableInt();

    public ObservableInt getType() {
        return type;
    }

    public void loadNewApps() {
    }
}
