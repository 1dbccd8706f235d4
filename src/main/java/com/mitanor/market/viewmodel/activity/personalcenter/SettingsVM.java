/*
 * increment adds one to the inherited loadState, e.g. 2 becomes 3.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import androidx.databinding.ObservableInt;

import viewmodel.BaseVM;
public class SettingsVM extends BaseVM {

    public void increment() {
        ObservableInt counter = this.loadState;
        int value = counter.get();
        counter.set(++value);
    }

}
