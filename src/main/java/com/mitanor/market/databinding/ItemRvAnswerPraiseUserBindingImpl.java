/*
 * Binds a praise-user row: the user's avatar goes into ivImg, and a plus sign followed by the
 * user's amount goes into tvUserBeans. setUser sets bit 0x1 and requests a rebind, and
 * invalidateAll, called at the end of construction, sets bit 0x4. executeBindings clears the flags
 * under the lock and, when either bit is in the 0x5 mask, recomputes both values from mUser and
 * writes them. setPosition only stores its value.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;

public class ItemRvAnswerPraiseUserBindingImpl extends ItemRvAnswerPraiseUserBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; every mapped slot is a bound view.
        sViewsWithIds = null;
    }

    public ItemRvAnswerPraiseUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvAnswerPraiseUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the avatar and slot 2 the amount text, matching the 3-slot
        // array mapped above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clRoot.setTag(null);
        this.ivImg.setTag(null);
        this.tvUserBeans.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and is in the 0x5 mask, so the first pass writes
                // both views even while the user is still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 goes to setUser, which reports the same id through notifyPropertyChanged; unknown
        // ids return false.
        if (95 == variableId) {
            setUser((com.mitanor.market.repository.entry.question.AnswerPraise.AnswerPraiseUser) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.mitanor.market.repository.entry.question.AnswerPraise.AnswerPraiseUser User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed; executeBindings reads it through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores the position only; no bit is set and nothing is rebound.
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter racing with the bind leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUserBeans = null;
        java.lang.String userUserAvatar = null;
        com.mitanor.market.repository.entry.question.AnswerPraise.AnswerPraiseUser user = mUser;
        // These defaults stand when the user is null, giving a null avatar and an amount of 0.
        int userAmount = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a user whose amount is 12, the text becomes +12; with a null user it
                // becomes +0.
                if (user != null) {
                    // read user.userAvatar
                    userUserAvatar = user.getUserAvatar();
                    // read user.amount
                    userAmount = user.getAmount();
                }


                // read ("+") + (user.amount)
                userUserBeans = ("+") + (userAmount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null avatar URL still reaches loadImage, with icon_default passed as the fallback
            // drawable.
            CommonBindingAdapter.loadImage(this.ivImg, userUserAvatar, AppCompatResources.getDrawable(ivImg.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserBeans, userUserBeans);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
