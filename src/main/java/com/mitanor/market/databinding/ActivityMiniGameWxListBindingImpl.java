/*
 * Binds a layout holding a title text, a toolbar and an included tab/pager layout to a
 * MiniGameWxListVM. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, re-reads vm.title when needed, writes it into
 * tvTitle, and then runs the included binding's own pass. The flag word is read and written only
 * under the object lock.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityMiniGameWxListBindingImpl extends ActivityMiniGameWxListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes part_tablayout_viewpager, and its binding is stored in slot
        // 2 of the four-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {2},
            new int[] {R.layout.part_tablayout_viewpager});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no expression, so it is found by id and stored in slot 3.
        sViewsWithIds.put(R.id.idTl, 3);
    }

    public ActivityMiniGameWxListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-entry array: 0 is the root, 1 the title text, 2 the included
        // tab binding and 3 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMiniGameWxListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable local fields: 0 for the included tab binding and 1 for
        // vm.title.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.tabBinding);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Field initialisers run after super(), so mDirtyFlags is all ones here. invalidateAll
        // narrows it to the full-refresh bit 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because 0x8 alone is enough: the mask in executeBindings
        // includes it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it has to be invalidated separately for it to redraw
        // too.
        tabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 109 is the id for vm. Any other id leaves everything unchanged and returns false.
        if (109 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.minigame.MiniGameWxListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.minigame.MiniGameWxListVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read vm.title from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabLayout((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTabLayout(com.mitanor.market.databinding.PartTablayoutViewpagerBinding TabLayout, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // A change reported with field id 0 on the title sets bit 0x2, which forces the text to be
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.activity.minigame.MiniGameWxListVM vm = this.vm;
        java.lang.String title = null;
        ObservableField<String> vmTitle = null;

        // 0xe combines vm.title (0x2), vm (0x4) and full refresh (0x8). After setVm the flags are
        // 0x4, and 0x4 & 0xe = 0x4, so the title is re-read. A change only in the include gives
        // 0x1 & 0xe = 0, so the text is left alone.
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Re-registering slot 1 moves the listener to the current title field, or to null
                // when vm is null.
                updateRegistration(1, vmTitle);

                if (vmTitle != null) {
                    // read vm.title.get()
                    title = vmTitle.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The title is written even when it is null, so the text follows a missing view model
            // or title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The include's pass runs on every call, even when none of this binding's bits were set.
        executeBindingsOn(tabBinding);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabBinding
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
