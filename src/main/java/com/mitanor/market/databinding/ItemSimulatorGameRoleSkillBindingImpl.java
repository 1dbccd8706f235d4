/*
 * Fills one skill row from a SimulatorGameRoleSkillInfo. The row shows an icon, a description, a
 * key label with an optional background, and a skill name. setSkillInfo, or setVariable with id
 * 95, stores the info, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings later snapshots and clears the flags under the object's lock, reads
 * four strings from the stored info and writes all five view properties in one pass. mDirtyFlags
 * is the state shared between the setter side and that pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;

public class ItemSimulatorGameRoleSkillBindingImpl extends ItemSimulatorGameRoleSkillBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;
    // 0x1: skill info changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container view is looked up by id, and it lands in slot 5 of the array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.idIvRoleSkillName, 5);
    }

    public ItemSimulatorGameRoleSkillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, indices 0 to 5, which the other constructor casts to the root and
        // the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemSimulatorGameRoleSkillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared on each bound view after mapping, so the views carry no leftover layout
        // tag.
        this.roleSkillIcon.setTag(null);
        this.roleSkillDesc.setTag(null);
        this.roleSkillText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first pass runs even before any
        // skill info is set. With info still null, every text becomes empty and no background is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces the -1 start value with 2, and 2 alone still passes the
            // 0x3 test in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95: skill info variable id
        if (95 == variableId) {
            setSkillInfo((com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSkillInfo(@Nullable com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo SkillInfo) {
        // The reference is stored outside the lock, and only the flag update is synchronized.
        this.mSkillInfo = SkillInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that property 95 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change callback reports that nothing was
        // handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // sets its bits again and causes another pass instead of being lost. Example: after
            // construction and one setSkillInfo the flags are 2 | 1 = 3, the copy is 3, and
            // mDirtyFlags returns to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skillInfoSkillSet = null;
        java.lang.String skillInfoSkillGif = null;
        java.lang.String skillInfoKeyBoardKeyName = null;
        // The field is read once into a local, so the whole pass works on one info object.
        com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo skillInfo = mSkillInfo;
        java.lang.String skillInfoSkillName = null;
        android.graphics.drawable.Drawable drawableRootIdSvgResId = null;
        boolean skillInfoKeyBoardKeyNameString = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null info all four strings stay null, which clears the texts and passes a
                // null image source.
                if (skillInfo != null) {
                    // read skillInfo.skillSet
                    skillInfoSkillSet = skillInfo.getSkillSet();
                    // read skillInfo.skillGif
                    skillInfoSkillGif = skillInfo.getSkillGif();
                    // read skillInfo.keyBoardKeyName
                    skillInfoKeyBoardKeyName = skillInfo.getKeyBoardKeyName();
                    // read skillInfo.skillName
                    skillInfoSkillName = skillInfo.getSkillName();
                }


                // read TextUtils.isEmpty(skillInfo.keyBoardKeyName)
                skillInfoKeyBoardKeyNameString = TextUtils.isEmpty(skillInfoKeyBoardKeyName);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: a keyBoardKeyName of "" or null makes isEmpty true, so the background
                // stays null. "Q" makes it false, and the ic_simulator_spot_btn drawable is loaded
                // through roleSkillText's context.
                if(skillInfoKeyBoardKeyNameString) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the key name only gets a background when it is set
                drawableRootIdSvgResId = skillInfoKeyBoardKeyNameString ? null : AppCompatResources.getDrawable(roleSkillText.getContext(), R.drawable.ic_simulator_spot_btn);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon receives the skillGif string through
            // CommonBindingAdapter.loadRoundedImageFit, with the other arguments fixed at null,
            // 0.0f and null.
            CommonBindingAdapter.loadRoundedImageFit(this.roleSkillIcon, skillInfoSkillGif, null, 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleSkillDesc, skillInfoSkillSet);
            // The background is applied before the key text, and a null drawable removes any
            // background left from an earlier bind.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.roleSkillText, drawableRootIdSvgResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleSkillText, skillInfoKeyBoardKeyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, skillInfoSkillName);
        }
    }
}
