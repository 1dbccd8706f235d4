/*
 * Concrete binding for the share-state dialog. The two-argument constructor maps fifteen slots
 * from the inflated tree: the root and the fourteen ids in viewIdMap. It hands the fourteen child
 * views to the superclass and keeps the root ConstraintLayout itself. setVariable routes variable
 * id 181 to setViewModel, which stores the model. The dirty mask is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each under the object's lock.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorStateShareVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class DialogSimulatorShareStateBindingImpl extends DialogSimulatorShareStateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll lowers the mask to 0x2.
     */
    public long dirtyFlags = -1L;
    /**
     * Holds the root view from slot 0, because the superclass has no field for it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Assigns slots 1 to 14, one per id. With the root in slot 0, the constructor maps 15
        // slots.
        viewIdMap.put(R.id.idIvBack, 1);
        viewIdMap.put(R.id.idMtvTitle, 2);
        viewIdMap.put(R.id.idTvShare, 3);
        viewIdMap.put(R.id.idTvThumbDesc, 4);
        viewIdMap.put(R.id.idIvThumb, 5);
        viewIdMap.put(R.id.idLlTitle, 6);
        viewIdMap.put(R.id.idEtStateTitle, 7);
        viewIdMap.put(R.id.idTvTitleLen, 8);
        viewIdMap.put(R.id.idEtStateDesc, 9);
        viewIdMap.put(R.id.idTvDescLen, 10);
        viewIdMap.put(R.id.idTvShareDesc, 11);
        viewIdMap.put(R.id.idTvShareDesc01, 12);
        viewIdMap.put(R.id.idScPublic, 13);
        viewIdMap.put(R.id.idVPublic, 14);
    }

    public DialogSimulatorShareStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    public DialogSimulatorShareStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // idEtStateDesc is slot 9 and is passed first, while idEtStateTitle is slot 7 and is
        // passed second.
        super(bindingComponent, root, 0
                , (EditText) bindings[9]
                , (EditText) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (MediumBoldTextView) bindings[2]
                , (Switch) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (View) bindings[14]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SimulatorStateShareVM viewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind, so this call does
        // not refresh the views.
        this.mViewModel = viewModel;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so a caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 181 is the BR id of the bound view model variable
        if (181 == variableId) {
            setViewModel((SimulatorStateShareVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero mask marks the binding as pending, and requestRebind schedules the pass
            // that calls executeBindings.
            dirtyFlags = 0X2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the only effect of a pass; no view is written from the view
            // model.
            this.dirtyFlags = 0;
        }
    }
}
