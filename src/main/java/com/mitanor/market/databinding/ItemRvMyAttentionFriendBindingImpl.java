/*
 * Fills one followed-user row from a User: the avatar image, the name, and a description built
 * from the user's follow and fan counts. setUser sets bit 0x1 in mDirtyFlags under a lock and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings clears the flags and, if either
 * bit was set, rebuilds the texts and loads the avatar. No child fields are observed, so
 * onFieldChange always returns false.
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.utils.BfUtils;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvMyAttentionFriendBindingImpl extends ItemRvMyAttentionFriendBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvFollow and line have ids but no expressions, so they take slots 4 and 5 after the four
        // tagged views; mapBindings therefore gets 6 slots.
        sViewsWithIds.put(R.id.idTvFollow, 4);
        sViewsWithIds.put(R.id.idLine, 5);
    }

    public ItemRvMyAttentionFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvMyAttentionFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // These four views were found by their tags, which are cleared once the views are held in
        // their fields.
        this.clRoot.setTag(null);
        this.sivTopicIcon.setTag(null);
        this.tvTopicDesc.setTag(null);
        this.tvTopicName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. The 0x3 mask in executeBindings includes it, so
                // the constructor's call guarantees a first full pass.
                mDirtyFlags = 0x2L;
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
            // Id 95 is read as the User; any other id is refused with false.
            if (95 == variableId) {
                setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // Or-ed in so that a pending refresh bit is not dropped.
            mDirtyFlags |= 0x1L;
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
        // Taking and clearing the flags under the lock lets a concurrent setUser mark a new pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        int userFav = 0;
        String userAvatar = null;
        int userFans = 0;
        String userName = null;
        String userDes = null;

        // With a null user both counts stay 0 and the avatar and name stay null. The description
        // is still built from two formatted zero counts rather than left empty.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    // read user.fav
                    userFav = user.getFav();
                    // read user.fans
                    userFans = user.getFans();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.name
                    userName = user.getName();
                }

                // Both counts pass through BfUtils.formatCount before being joined, so the
                // description shows whatever form that helper produces.
                String userFavText = BfUtils.formatCount(userFav);
                String userFansText = BfUtils.formatCount(userFans);

                // "<fav> 关注 | <fans> 粉丝"
                userDes = userFavText + "\u5173\u6ce8 | " + userFansText + "\u7c89\u4e1d";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing or failed avatar falls back to the icon_default drawable as the
            // placeholder.
            CommonBindingAdapter.loadImage(this.sivTopicIcon, userAvatar, AppCompatResources.getDrawable(this.sivTopicIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvTopicDesc, userDes);
            TextViewBindingAdapter.setText(this.tvTopicName, userName);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
