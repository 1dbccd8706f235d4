/*
 * Holds the state of one resource row, captured when the callback is built, so the static
 * BindResourceListAdapter.confirmRemoveResource can later run with that state and the simulator
 * entry that arrives. The constructor stores eleven values in final fields. onResult reads them
 * back and passes them on together with the result. The references never change, but the lists
 * they point to may still change between construction and the callback.
 */
package com.mitanor.market.simulator.adapter;

import androidx.databinding.ObservableArrayList;

import app.simulator.ResultCallback;

import com.mitanor.market.databinding.ItemRvEmulationGameResourceChildBinding;
import com.mitanor.market.download.ItemSimulatorGameResourceDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.SimulatorResourceInfo;

import java.util.List;

/**
 * Callback that forwards the selected simulator entry, together with the
 * captured binding state, to the resource list binder.
 */
public final class ResourceBindingAdapterItem implements ResultCallback<AppJsonSimulator> {
    public final ItemRvEmulationGameResourceChildBinding resourceChildBinding;
    public final String resourceName;
    public final SimulatorGameInstalledAdapter installedAdapter;
    public final AppJsonSimulator simulatorEntry;
    public final SimulatorResourceInfo resourceInfo;
    public final int itemIndex;
    public final int groupIndex;
    /**
     * Stored by reference and not copied, so items added or removed after construction are what
     * confirmRemoveResource sees.
     */
    public final ObservableArrayList selectedResources;
    public final List resourceList;
    /**
     * Passed to the static method as an ordinary argument; the call itself does not go through
     * this object.
     */
    public final BindResourceListAdapter bindListener;
    public final ItemSimulatorGameResourceDownloadHelper downloadHelper;

    /**
     * Stores each argument unchanged and checks none of them, so a null passed here reaches
     * confirmRemoveResource as null.
     */
    public ResourceBindingAdapterItem(
            ItemRvEmulationGameResourceChildBinding resourceChildBinding,
            String resourceName,
            SimulatorGameInstalledAdapter installedAdapter,
            AppJsonSimulator simulatorEntry,
            SimulatorResourceInfo resourceInfo,
            int itemIndex,
            int groupIndex,
            ObservableArrayList selectedResources,
            List resourceList,
            BindResourceListAdapter bindListener,
            ItemSimulatorGameResourceDownloadHelper downloadHelper) {
        this.resourceChildBinding = resourceChildBinding;
        this.resourceName = resourceName;
        this.installedAdapter = installedAdapter;
        this.simulatorEntry = simulatorEntry;
        this.resourceInfo = resourceInfo;
        this.itemIndex = itemIndex;
        this.groupIndex = groupIndex;
        this.selectedResources = selectedResources;
        this.resourceList = resourceList;
        this.bindListener = bindListener;
        this.downloadHelper = downloadHelper;
    }

    /**
     * Adds no handling around the forwarded call, so any exception thrown by confirmRemoveResource
     * goes back to whoever delivered the result.
     */
    @Override
    public final void onResult(AppJsonSimulator result) {
        // A null result is forwarded as is. The captured state goes first, in constructor order,
        // with the result last.
        BindResourceListAdapter.confirmRemoveResource(
                this.resourceChildBinding,
                this.resourceName,
                this.installedAdapter,
                this.simulatorEntry,
                this.resourceInfo,
                this.itemIndex,
                this.groupIndex,
                this.selectedResources,
                this.resourceList,
                this.bindListener,
                this.downloadHelper,
                result);
    }
}
