/*
 * Fills the praise-user row from an AnswerPraise.AnswerPraiseUser. setItemData stores the user,
 * sets dirty bit 1 and requests a rebind, and executeBindings later loads the avatar and writes
 * the amount with a leading plus sign. mDirtyFlags is shared by the setters, invalidateAll and
 * executeBindings under the object's lock, and bit 4 forces a full pass. A position passed in
 * through variable id 96 is stored without affecting what the row shows.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.question.AnswerPraise;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvUpPraiseUserBindingImpl extends ItemRvUpPraiseUserBinding {
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemRvUpPraiseUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled from the tagged views: slot 0 is the root ConstraintLayout, slot
        // 1 the avatar and slot 2 the amount text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvUpPraiseUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        // Clears the tags mapBindings used to locate these views, so each view's tag is free
        // again.
        this.constraintRoot.setTag(null);
        this.avatar.setTag(null);
        this.userBeans.setTag(null);
        setRootTag(root);
        // Sets bit 4 and schedules the first pass, so the row is filled even if no user is ever
        // set.
        invalidateAll();
    }

    @Override // com.mitanor.market.databinding.ItemRvUpPraiseUserBinding
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.itemPosition = ItemPosition;
    }

    @Override // com.mitanor.market.databinding.ItemRvUpPraiseUserBinding
    public void setItemData(@Nullable AnswerPraise.AnswerPraiseUser ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            // OR preserves a pending full pass (bit 4) instead of replacing it with the item bit.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String userBeansUserBeansWithPlus = null;
        String avatarUserAvatar = null;
        int userBeansUserBeans = 0;
        AnswerPraise.AnswerPraiseUser info = this.itemData;
        // Mask 5 combines bit 1 (item set) and bit 4 (invalidateAll); either one triggers the
        // whole update below.
        if ((dirtyFlags & 5) != 0 && info != null) {
            avatarUserAvatar = info.getUserAvatar();
            // The amount is copied as an int, so without a user it stays 0.
            userBeansUserBeans = info.getAmount();
        }
        if ((dirtyFlags & 5) != 0) {
            // For example, an amount of 15 becomes "+15", and a null user still produces "+0".
            userBeansUserBeansWithPlus = "+" + String.valueOf(userBeansUserBeans);
        }
        if ((dirtyFlags & 5) != 0) {
            // loadImage receives the avatar URL, which is null without a user, together with the
            // icon_default drawable taken from the avatar's own context.
            CommonBindingAdapter.loadImage(this.avatar, avatarUserAvatar, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.userBeans, userBeansUserBeansWithPlus);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 95 goes to setItemData and id 96 to setItemPosition; any other id returns false.
        if (95 == variableId) {
            setItemData((AnswerPraise.AnswerPraiseUser) variable);
            return true;
        } else if (96 != variableId) {
            return false;
        } else {
            setItemPosition((Integer) variable);
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never cause a
        // rebind here.
        return false;
    }
}
