/*
 * Pushes an UpResInfo into the card views. setUpResInfo stores the value, raises flag 0x1 and
 * requests a rebind. Later, executeBindings reads the logo, name and user and writes them to the
 * icon and both text views. invalidateAll raises flag 0x2 instead. Both flags fall inside mask
 * 0x3, so either one rewrites all three views in the same pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.mitanor.market.repository.entry.UpResInfo;

public class LayoutItemRvCommunityPostsUpResBindingImpl extends LayoutItemRvCommunityPostsUpResBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed here, because all four views are found by their binding tags, which
        // fill slots 0 to 3.
        sViewsWithIds = null;
    }

    public LayoutItemRvCommunityPostsUpResBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutItemRvCommunityPostsUpResBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.clUpRes.setTag(null);
        this.sivUpResIcon.setTag(null);
        this.tvUpResDesc.setTag(null);
        this.tvUpResTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 202 is the id this binding accepts for upResInfo, the same id the setter passes to
        // notifyPropertyChanged. Any other id returns false.
        if (202 == variableId) {
            setUpResInfo((UpResInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpResInfo(@Nullable UpResInfo UpResInfo) {
        this.mUpResInfo = UpResInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock. A setter that runs while
            // the views are being written therefore raises a fresh bit for the next pass instead
            // of losing it.
            mDirtyFlags = 0;
        }
        UpResInfo upResInfo = mUpResInfo;
        String upResUserNamePreText = null;
        String upResInfoName = null;
        String upResInfoLogo = null;
        User upResInfoUser = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // When upResInfo or its user is null, the user name becomes null, and the
                // description reads the prefix followed by "null" because string concatenation
                // renders a null operand that way. For example, a user named A gives "UP主：A".
                if (upResInfo != null) {
                    // read upResInfo.user
                    upResInfoUser = upResInfo.getUser();
                    // read upResInfo.name
                    upResInfoName = upResInfo.getName();
                    // read upResInfo.logo
                    upResInfoLogo = upResInfo.getLogo();
                }


                // read ("UP主：") + (upResInfo.user.name)
                upResUserNamePreText = ("UP主：") + (((upResInfoUser) != null) ? (upResInfoUser.getName()) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable and the dp_6 dimension are looked up from the icon's own
            // context and resources on every pass. A null logo is passed straight through to the
            // adapter.
            CommonBindingAdapter.loadRoundedImageFit(this.sivUpResIcon, upResInfoLogo, AppCompatResources.getDrawable(this.sivUpResIcon.getContext(), R.drawable.ic_archive_placeholder), this.sivUpResIcon.getResources().getDimension(R.dimen.dp_6), null);
            TextViewBindingAdapter.setText(this.tvUpResDesc, upResUserNamePreText);
            TextViewBindingAdapter.setText(this.tvUpResTitle, upResInfoName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upResInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
