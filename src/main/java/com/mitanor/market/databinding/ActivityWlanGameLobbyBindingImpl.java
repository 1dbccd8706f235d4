/*
 * Binds the WLAN game lobby layout: it finds the lobby's views and four included sub-layouts, and
 * keeps the host player's name text in step with the view model's appName field. Changes are
 * recorded as bit flags in mDirtyFlags by setVm, invalidateAll and onFieldChange, and each of
 * these leads to a rebind request. The data binding framework then calls executeBindings, which
 * takes and clears the flags, copies appName into the text view when its bits are set, and then
 * runs the pending bindings of the four included layouts. Lifecycle owner, invalidation and
 * pending checks are forwarded from here to the included bindings, so the screen rebinds as one.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.netplay.WlanGameLobbyVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ActivityWlanGameLobbyBindingImpl extends ActivityWlanGameLobbyBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per tracked change: 0x1 to 0x8 for the four included layouts, 0x10 for the appName
     * field, 0x20 for the vm variable and 0x40 for a full invalidation. The starting -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        // Of the 22 binding slots, root slot 0 includes the address bar at slot 3, and slot 2
        // includes the join, waiting and connected-client layouts at slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"layout_wlan_address_bar"}, new int[]{3}, new int[]{R.layout.layout_wlan_address_bar});
        sIncludes.setIncludes(2, new String[]{"layout_wlan_join_actions", "layout_wlan_waiting_client", "layout_wlan_connected_clients"}, new int[]{4, 5, 6}, new int[]{R.layout.layout_wlan_join_actions, R.layout.layout_wlan_waiting_client, R.layout.layout_wlan_connected_clients});
        // Views found only by resource id, each mapped to its slot from 7 to 21; the lower slots
        // are found through the root, binding tags or the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 7);
        sViewsWithIds.put(R.id.idLlToolbar, 8);
        sViewsWithIds.put(R.id.idIvBack, 9);
        sViewsWithIds.put(R.id.idTvWifi, 10);
        sViewsWithIds.put(R.id.idTvHotspot, 11);
        sViewsWithIds.put(R.id.idClHost, 12);
        sViewsWithIds.put(R.id.idIvPlayerHost, 13);
        sViewsWithIds.put(R.id.idTvPlayerNameHost, 14);
        sViewsWithIds.put(R.id.idTvPlayerStatusHost, 15);
        sViewsWithIds.put(R.id.idIvClientType, 16);
        sViewsWithIds.put(R.id.idClWarn, 17);
        sViewsWithIds.put(R.id.idIvWarnIcon, 18);
        sViewsWithIds.put(R.id.idTvWarnTitle, 19);
        sViewsWithIds.put(R.id.idTvWarn, 20);
        sViewsWithIds.put(R.id.idTvCourse, 21);
    }

    public ActivityWlanGameLobbyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into a 22-slot array using the two static tables, then hands
        // the array to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public ActivityWlanGameLobbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 covers the ids 0 to 4 that onFieldChange handles: the four
        // included bindings and the appName field. Each array slot is cast to the view or binding
        // type the layout puts in it.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[17], (FrameLayout) bindings[2], (ImageView) bindings[9], (ImageView) bindings[16], (ImageView) bindings[13], (ImageView) bindings[18], (LayoutWlanAddressBarBinding) bindings[3], (LayoutWlanConnectedClientsBinding) bindings[6], (LayoutWlanJoinActionsBinding) bindings[4], (LayoutWlanWaitingClientBinding) bindings[5], (LinearLayout) bindings[8], (Toolbar) bindings[7], (MediumBoldTextView) bindings[1], (AppCompatTextView) bindings[21], (MediumBoldTextView) bindings[11], (TextView) bindings[14], (AppCompatTextView) bindings[15], (TextView) bindings[20], (MediumBoldTextView) bindings[19], (MediumBoldTextView) bindings[10]);
        // These tags only marked the views for mapBindings, so they are cleared once the views are
        // found.
        this.clientStateLayout.setTag(null);
        this.addressBar.getRoot().setTag(null);
        // Marks each included binding as owned by this one, so a rebind request from one of them
        // is routed to this binding and carried out by the executeBindingsOn calls in
        // executeBindings.
        setContainedBinding(this.addressBar);
        setContainedBinding(this.connectedClients);
        setContainedBinding(this.joinActions);
        setContainedBinding(this.waitingClient);
        this.playerNameHostText.setTag(null);
        setRootTag(root);
        // 使变量失效
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock because setters and field callbacks also write them
        // under it; any set bit, or pending work in an included layout, counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.addressBar.hasPendingBindings()) {
            return true;
        }
        if (this.joinActions.hasPendingBindings()) {
            return true;
        }
        if (this.waitingClient.hasPendingBindings()) {
            return true;
        }
        if (this.connectedClients.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x40 alone suffices, since executeBindings tests
            // the 0x70 mask and so refreshes the appName text on a full invalidation.
            this.mDirtyFlags = 64L;
        }
        this.addressBar.invalidateAll();
        this.joinActions.invalidateAll();
        this.waitingClient.invalidateAll();
        this.connectedClients.invalidateAll();
        // The included layouts are invalidated first so the single rebind requested here also
        // refreshes them through executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // localFieldId is the registration slot: 0 to 3 are the included layouts, 4 is the appName
        // field registered in executeBindings. An unknown id returns false, meaning nothing needs
        // rebinding.
        switch (localFieldId) {
            case 0:
                return onChangeMboundView4((LayoutWlanJoinActionsBinding) localFieldObject, fieldId);
            case 1:
                return onChangeMboundView5((LayoutWlanWaitingClientBinding) localFieldObject, fieldId);
            case 2:
                return onChangeMboundView6((LayoutWlanConnectedClientsBinding) localFieldObject, fieldId);
            case 3:
                return onChangeMboundView3((LayoutWlanAddressBarBinding) localFieldObject, fieldId);
            case 4:
                return onChangeVmAppName((ObservableField<String>) localFieldObject, fieldId);
        }
        return false;
    }

    public final boolean onChangeMboundView3(LayoutWlanAddressBarBinding idLayoutAddressBar, int fieldId) {
        // Only field id 0 sets the address bar bit 0x8 and returns true; any other field id sets
        // no bit and returns false, and the three handlers below follow the same rule with their
        // own bits.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMboundView4(LayoutWlanJoinActionsBinding idLayoutJoinActions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMboundView5(LayoutWlanWaitingClientBinding idLayoutWaitingClient, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMboundView6(LayoutWlanConnectedClientsBinding idLayoutConnectedClients, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmAppName(ObservableField<String> vmAppName, int fieldId) {
        // A changed appName sets 0x10, which lies inside the 0x70 mask that executeBindings uses
        // to refresh the host name text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down gives the included layouts the same lifecycle owner as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.addressBar.setLifecycleOwner(lifecycleOwner);
        this.joinActions.setLifecycleOwner(lifecycleOwner);
        this.waitingClient.setLifecycleOwner(lifecycleOwner);
        this.connectedClients.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change arriving during binding sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String vmAppNameGet = null;
        WlanGameLobbyVM vm = this.mVm;

        // 0x70 covers an appName change (0x10), a new vm (0x20) and full invalidation (0x40). For
        // example, setVm leaves 0x20, and 0x20 & 0x70 = 0x20, so appName is read again; a change
        // in an included layout, say 0x4, gives 0x4 & 0x70 = 0 and skips this block.
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableField<String> vmAppName = null;
            if (vm != null) {
                // read vm.appName
                vmAppName = vm.getAppName();
            }
            // Runs even when vm or appName is null, so the listener on an old appName field is
            // dropped and one on the new field, if any, is added under id 4.
            updateRegistration(4, vmAppName);

            if (vmAppName != null) {
                // read vm.appName.get()
                vmAppNameGet = vmAppName.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // With no vm or no appName the text is set to null.
            TextViewBindingAdapter.setText(this.playerNameHostText, vmAppNameGet);
        }
        // The included layouts are bound after this binding's own view, and each runs only if it
        // has pending bindings.
        executeBindingsOn(addressBar);
        executeBindingsOn(joinActions);
        executeBindingsOn(waitingClient);
        executeBindingsOn(connectedClients);
    }

    @Override
    public void setVm(@Nullable WlanGameLobbyVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Announces the vm change to observers of this binding under id 216, then schedules
        // executeBindings, which will see bit 0x20.
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the id setVm reports; any other id returns false and leaves the vm unchanged.
        if (216 == variableId) {
            setVm((WlanGameLobbyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
