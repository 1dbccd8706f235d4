/*
 * Holds one observable int, type, for data binding. It starts at 1 and carries no other logic.
 */
package com.mitanor.market.viewmodel.activity.trading;

import androidx.databinding.ObservableInt;

import viewmodel.BaseVM;
public class AccountReclamationVM extends BaseVM {

    public ObservableInt getType() {
        return type;
    }

    public ObservableInt type = new ObservableInt(1);


}
