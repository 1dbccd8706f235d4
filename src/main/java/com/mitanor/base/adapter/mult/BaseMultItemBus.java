/*
 * Base list item that registers each instance with BusUtils during construction, before any
 * subclass constructor body runs.
 */
package com.mitanor.base.adapter.mult;

import com.blankj.utilcode.util.BusUtils;

import adapter.item.ItemBase;

import viewmodel.BaseVM;
public abstract class BaseMultItemBus<VM extends BaseVM> extends ItemBase<VM> {
    public BaseMultItemBus() {
        BusUtils.register(this);
    }
}
