/*
 * Concrete binding for the play item, and the only binding among these that writes to views.
 * setContent and setHandleStr each store their value, OR its bit into mDirtyFlags, notify property
 * listeners and request a rebind. executeBindings then takes and clears the flags under the lock.
 * It copies each string into its TextView only when that string's bit or the all bit is set.
 * setUser stores its value without marking anything.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public class ItemRvMinePlayBindingImpl extends ItemRvMinePlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views with ids are listed. Slots 1 and 2, the two text views that receive
        // values, do not appear in this table.
        sViewsWithIds.put(R.id.idIvPlayType, 3);
        sViewsWithIds.put(R.id.idTvPlayDesc, 4);
    }
    // pending rebind flags: 0x1L content, 0x4L handleStr, 0x8L everything
    public long mDirtyFlags = -1L;

    public ItemRvMinePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two listed ids and the two value-receiving text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvMinePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes descText, which receives content. Slot 2 becomes handleText. Slot 4, the
        // view with id idTvPlayDesc, becomes contentText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Clears the tags of both written views along with the root's.
        this.descText.setTag(null);
        this.handleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is the all bit, so the first pass writes both texts: 0x8 & 0x9 and 0x8 &
                // 0xc are both nonzero.
                mDirtyFlags = 0x8L;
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
        // Ids 51, 211 and 84 go to setContent, setUser and setHandleStr. Any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (51 == variableId) {
            setContent((String) variable);
        }
        else if (211 == variableId) {
            setUser((User) variable);
        }
        else if (84 == variableId) {
            setHandleStr((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost between executeBindings
            // reading the flags and zeroing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        // The rebind request is what later leads to executeBindings applying the new string.
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        // Stores only. With no bit set, the user value reaches no view in executeBindings.
        this.mUser = User;
    }
    @Override
    public void setHandleStr(@Nullable String HandleStr) {
        this.mHandleStr = HandleStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside one lock means a setter that runs during the view
            // writes leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentText = null;
        java.lang.String handleText = null;

        java.lang.String content = mContent;
        java.lang.String handleStr = mHandleStr;

        // 0x9 is content (0x1) or all (0x8). After setContent alone the flags are 0x1: 0x1 & 0x9 =
        // 1 updates descText, while 0x1 & 0xc = 0 leaves handleText untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            contentText = content;
        }
        // 0xc is handleStr (0x4) or all (0x8). After setHandleStr alone the flags are 0x4, and 0x4
        // & 0xc = 4 selects the handle text.
        if ((dirtyFlags & 0xcL) != 0) {

            handleText = handleStr;
        }
        // Tests the same mask again, so the view is skipped whenever the local string was not
        // taken from mHandleStr.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleText, handleText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The content string goes to descText, the view from slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, contentText);
        }
    }
}
