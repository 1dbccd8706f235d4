/*
 * Fills the one-key skill settings row from a SimulatorSkillSettingsInfo. The keyboard key name
 * goes into skillNameView, and the skill's name goes into skillContentView, or a fixed literal
 * when there is no skill. setVariable and setSkillSettingsInfo store the value, mark bit 1 dirty
 * and request a rebind. executeBindings later snapshots and clears the flags under the lock, then
 * writes both texts. invalidateAll marks bit 2 to force a rebind without a value change, and the
 * constructor calls it so the row is bound at least once.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.entry.SimulatorSkillSettingsInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemSimulatorGameOneKeySkillSettingsBindingImpl extends ItemSimulatorGameOneKeySkillSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only idSS1KeyHide is looked up by id, into slot 3. The root in slot 0 and the bound
        // TextViews in slots 1 and 2 are found by mapBindings through their binding tags.
        sViewsWithIds.put(R.id.idSS1KeyHide, 3);
    }

    public ItemSimulatorGameOneKeySkillSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemSimulatorGameOneKeySkillSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (MediumBoldTextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.skillNameView.setTag(null);
        this.skillContentView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks everything stale. It falls inside the 3L mask tested in executeBindings,
            // so both texts are rewritten even if mSkillSettingsInfo is still null.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the binding variable id of the bound item
        if (95 == variableId) {
            setSkillSettingsInfo((SimulatorSkillSettingsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkillSettingsInfo(@Nullable SimulatorSkillSettingsInfo SkillSettingsInfo) {
        this.mSkillSettingsInfo = SkillSettingsInfo;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit intact. Bit 1 alone also passes the 3L mask.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setter running afterwards sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so both texts come from the same object even if the setter runs
        // during this pass.
        SimulatorSkillSettingsInfo skillSettingsInfo = mSkillSettingsInfo;
        String ssContent = null;
        boolean skillSettingsInfoSkillNullJavaLangObjectNull = false;
        String ssInfo1SkillSkillName = null;
        SimulatorGameRoleSkillInfo ssInfo1Skill = null;
        String ssInfo1KeyBoardKeyName = null;

        if ((dirtyFlags & 3L) != 0) {

                // With a null info, the key name and the skill both stay null. skillNameView is
                // then cleared, and the content falls back to the literal.
                if (skillSettingsInfo != null) {
                    // read skillSettingsInfo.skill
                    ssInfo1Skill = skillSettingsInfo.getSkill();
                    // read skillSettingsInfo.keyBoardKeyName
                    ssInfo1KeyBoardKeyName = skillSettingsInfo.getKeyBoardKeyName();
                }

                // read skillSettingsInfo.skill != null
                skillSettingsInfoSkillNullJavaLangObjectNull = (ssInfo1Skill) != (null);
                if((dirtyFlags & 3L) != 0) {
                    if(skillSettingsInfoSkillNullJavaLangObjectNull) {
                            dirtyFlags |= 8L;
                    }
                    else {
                            dirtyFlags |= 4L;
                    }
                }

                // read skillSettingsInfo.skill != null ? skillSettingsInfo.skill.skillName : null
                ssInfo1SkillSkillName = ((skillSettingsInfoSkillNullJavaLangObjectNull) ? (ssInfo1Skill.getSkillName()) : (null));
        }
        if ((dirtyFlags & 3L) != 0) {

                // read skillSettingsInfo.skill != null ? skillSettingsInfo.skill.skillName : "无配置"
                ssContent = ((skillSettingsInfoSkillNullJavaLangObjectNull) ? (ssInfo1SkillSkillName) : ("无配置"));
        }
        if ((dirtyFlags & 3L) != 0) {

            // skillNameView receives the keyboard key name, not the skill name.
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.skillNameView, ssInfo1KeyBoardKeyName);
            TextViewBindingAdapter.setText(this.skillContentView, ssContent);
        }
    }
}
