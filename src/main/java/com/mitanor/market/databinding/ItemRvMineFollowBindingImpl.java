/*
 * Shows a User as three counters. setUser stores the user, marks bit 0x1 dirty and schedules a
 * rebind. executeBindings later turns the user's fav, fans and dongNum values into text for
 * followNum, followedNum and talkNum. Bit 0x2 marks a full refresh from invalidateAll, so either
 * bit (mask 0x3) triggers the work. Inside the pass, one of two bit groups is added to the local
 * copy depending on whether the user is null, and those bits decide which counters are read.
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public class ItemRvMineFollowBindingImpl extends ItemRvMineFollowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three description views are looked up by id, at slots 4 to 6. The root and the
        // other slots below 4 are filled by mapBindings by other means, giving 7 slots in all.
        sViewsWithIds.put(R.id.idTvTalkDesc, 4);
        sViewsWithIds.put(R.id.idTvFollowDesc, 5);
        sViewsWithIds.put(R.id.idTvFollowedDesc, 6);
    }

    public long mDirtyFlags = -1L;
    public ItemRvMineFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvMineFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        this.followNum.setTag(null);
        this.followedNum.setTag(null);
        this.talkNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only variable id 211 is accepted, and it is routed to setUser. Any other id returns
            // false, so the caller knows the variable does not belong to this layout.
            case 211 :
                setUser((com.mitanor.base.repository.User) variable);
            break;

            default :
                variableSet = false;
            break;
        
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.mitanor.base.repository.User User) {
        this.mUser = User;
        synchronized(this) {
            // OR-ing keeps a pending full refresh (0x2) intact while adding the user bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property id 211 are notified before the rebind is scheduled.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and reset happen together under the lock. A setUser that arrives during
        // this pass therefore sets a fresh bit and gets its own rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            User user = this.mUser;
            boolean userObjectNull = false;
            java.lang.String userFavText = null;
            java.lang.String userFansText = null;
            java.lang.String userDongNumText = null;
            java.lang.String favDisplay = null;
            java.lang.String fansDisplay = null;
            java.lang.String dongNumDisplay = null;

            if((dirtyFlags & 0x3L) != 0) {
                    // read user == null
                    userObjectNull = (user) == (null);
                // The local bits chosen here steer the rest of the pass. 0x4, 0x10 and 0x40 mean
                // read fav, dongNum and fans. 0x8, 0x20 and 0x80 mean the user is absent, so
                // nothing is read.
                if((dirtyFlags & 0x3L) != 0) {
                    if(userObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // For a user whose fav is 12, concatenating with the empty string gives "12".
            if((dirtyFlags & 0x4L) != 0) {
                    // read "" + user.fav
                    userFavText = "" + (user != null ? user.getFav() : 0);
            }
            if((dirtyFlags & 0x40L) != 0) {
                    // read "" + user.fans
                    userFansText = "" + (user != null ? user.getFans() : 0);
            }
            if((dirtyFlags & 0x10L) != 0) {
                    // read "" + user.dongNum
                    userDongNumText = "" + (user != null ? user.getDongNum() : 0);
            }

            // without a user every counter shows "--"
            if ((dirtyFlags & 0x3L) != 0) {
                    favDisplay = userObjectNull ? "--" : userFavText;
                    dongNumDisplay = userObjectNull ? "--" : userDongNumText;
                    fansDisplay = userObjectNull ? "--" : userFansText;
            }
            // All three TextViews are updated together whenever bit 0x1 or 0x2 was set.
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.followNum, favDisplay);
                TextViewBindingAdapter.setText(this.followedNum, fansDisplay);
                TextViewBindingAdapter.setText(this.talkNum, dongNumDisplay);
            }
    }
}
