/*
 * Binds a user row: the User's avatar goes into a circular image, a favourite flag sets the follow
 * button's label, text colour and background, and a type value decides whether that button is
 * shown. Each setter stores its value, ORs a bit into mDirtyFlags, notifies and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and updates only the views whose
 * bits are set. Bit 0x2 is the user, 0x4 the favourite flag, 0x20 the type and 0x40 the full
 * refresh from invalidateAll, so each view test pairs its input bit with 0x40.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public class IncludeCommonUserMoreBindingImpl extends IncludeCommonUserMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed array slots, here 3 and 4, so
        // mapBindings puts them where the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvUserName, 3);
        sViewsWithIds.put(R.id.idTvDesc, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public IncludeCommonUserMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 5 views: the root at 0, two tagged
        // views at 1 and 2, and the two id-only views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IncludeCommonUserMoreBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The 0 is the number of observable local fields; none are registered here, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clearing the tags left by inflation marks these views as handled; invalidateAll then
        // schedules the first full pass.
        this.clRoot.setTag(null);
        this.sivUserImg.setTag(null);
        this.tvUserFollow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough, because every view test in
            // executeBindings includes that bit.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x40 from invalidateAll, counts as pending until
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids matched by no branch return false, telling the caller this binding has no such
        // variable.
        if (53 == variableId) {
            setDesc((java.lang.String) variable);
        } else if (211 == variableId) {
            setUser((com.mitanor.base.repository.User) variable);
        } else if (92 == variableId) {
            setIsGoodAward((java.lang.Boolean) variable);
        } else if (54 == variableId) {
            setDescGoodAward((java.lang.String) variable);
        } else if (194 == variableId) {
            setType((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        // Only stored. No binding reads desc, label or descGoodAward, so these setters mark
        // nothing dirty and schedule no rebind.
        this.desc = Desc;
    }

    @Override
    public void setUser(@Nullable com.mitanor.base.repository.User User) {
        this.user = User;
        synchronized (this) {
            // 0x2 marks the user as changed; only the avatar image test (0x42) depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setIsGoodAward(@Nullable java.lang.Boolean IsUserFav) {
        this.isGoodAward = IsUserFav;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
    }

    @Override
    public void setDescGoodAward(@Nullable java.lang.String DescGoodAward) {
        this.descGoodAward = DescGoodAward;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.type = Type;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during the pass marks its bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        User user = this.user;
        Boolean isUserFav = isGoodAward;
        Integer type = this.type;
        String followText = null;
        // read user.avatar
        String avatarUser = (dirtyFlags & 0x42L) != 0L && user != null ? user.getAvatar() : null;
        long userFavFlags = dirtyFlags & 0x44L;
        int followTextColor;
        Drawable followBackground;
        if (userFavFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag shows the unfollowed
            // label, colour and background.
            boolean userFav = ViewDataBinding.safeUnbox(isUserFav);
            if (userFavFlags != 0L) {
                if (userFav) {
                    dirtyFlags |= 0x100L | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L | 0x2000L;
                }
            }
            // One flag picks all three looks: true gives the first fixed label, the black_9 colour
            // and the followed shape; false gives the second label, green_31BC63 and the
            // unfollowed shape.
            followText = userFav ? "\u5df2\u5173\u6ce8" : "+\u5173\u6ce8";
            followTextColor = ViewDataBinding.getColorFromResource(tvUserFollow,
                    userFav ? R.color.black_9 : R.color.green_31BC63);
            Context context;
            int backgroundRes;
            if (userFav) {
                context = tvUserFollow.getContext();
                backgroundRes = R.drawable.shape_bg_recommend_followed;
            } else {
                context = tvUserFollow.getContext();
                backgroundRes = R.drawable.shape_bg_recommend_unfollowed;
            }
            followBackground = AppCompatResources.getDrawable(context, backgroundRes);
        } else {
            followBackground = null;
            // These defaults are never applied: when neither 0x4 nor 0x40 is set, the
            // follow-button block below, which tests 0x44, is skipped too.
            followTextColor = 0;
        }

        long typeFlags = dirtyFlags & 0x60L;
        int typeValue;
        boolean typeIsTwo;
        if (typeFlags != 0L) {
            // A null type unboxes to 0, which fails the equals-2 test and so hides the button.
            typeValue = ViewDataBinding.safeUnbox(type);
            typeIsTwo = typeValue == 2;
            if (typeFlags != 0L) {
                if (typeIsTwo) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            typeValue = 0;
            typeIsTwo = false;
        }
        // Example: setType(2) sets 0x20, so typeFlags is non-zero, typeIsTwo is true, 0x400 is
        // added and followVisible becomes true; setType(3) or setType(null) gives false and hides
        // the button.
        long visibleFlags = 0x60L & dirtyFlags;
        // the follow button is only shown for type 2
        boolean followVisible = visibleFlags != 0L && typeIsTwo
                && (dirtyFlags & 0x400L) != 0L && typeValue > 0;

        if ((0x42L & dirtyFlags) != 0L) {
            ImageView userImage = this.sivUserImg;
            // Loads the avatar as a circle with a grey_F2 border of width 0, falling back to
            // icon_default.
            CommonBindingAdapter.loadCircleUrlWithBorder(userImage, avatarUser,
                    AppCompatResources.getDrawable(userImage.getContext(), R.drawable.icon_default),
                    ViewDataBinding.getColorFromResource(userImage, R.color.grey_F2), 0.0F);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            ViewBindingAdapter.setBackground(this.tvUserFollow, followBackground);
            TextViewBindingAdapter.setText(this.tvUserFollow, followText);
            this.tvUserFollow.setTextColor(followTextColor);
        }
        // Visibility is touched only when the type or a full refresh is dirty, so a user or
        // favourite change leaves the button's visibility as it was.
        if (visibleFlags != 0L) {
            CommonBindingAdapter.setVisible(this.tvUserFollow, followVisible);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can ever trigger a rebind here.
        return false;
    }
}
