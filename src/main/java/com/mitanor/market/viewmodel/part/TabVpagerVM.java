package com.mitanor.market.viewmodel.part;

import viewmodel.BaseVM;

/**
 * Only calls BaseVM's no-argument constructor; the raw BaseVM leaves the repository type
 * unchecked.
 */
public class TabVpagerVM extends BaseVM {

    public TabVpagerVM() {
        super();
    }

}
