/*
 * Shows an AppJson's logo and name in a LinearLayout row. setAppJson stores the object, sets dirty
 * bit 0x1 and requests a rebind; executeBindings later takes the flags under the lock, picks which
 * getters to call and pushes the values into the views. Bit 0x2 comes from invalidateAll, and
 * either bit, tested with the mask 0x3, triggers the update. Bits 0x4 to 0x20 exist only in the
 * local copy and record whether the app was null.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;

public class LayoutItemRvCommunityPostsAppBindingImpl extends LayoutItemRvCommunityPostsAppBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final android.widget.ImageView appLogo;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;

    public LayoutItemRvCommunityPostsAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the logo ImageView and 2 the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutItemRvCommunityPostsAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.postsAppLayout.setTag(null);
        this.appLogo = (android.widget.ImageView) bindings[1];
        this.appLogo.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so the initial -1 becomes 0x2 and the first
            // executeBindings refreshes both views even when no app was set.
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
        // 15 is the id this layout uses for appJson; the cast throws if an object of another type
        // is passed, and any other id returns false.
        if (15 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson AppJson) {
        this.appJson = AppJson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 15 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(15);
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
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJson appJson = this.appJson;
        java.lang.String appJsonLogo = null;
        java.lang.String appJsonName = null;
        boolean appJsonNull = false;

        // Worked example: after setAppJson(app) the flags are 0x1 and the app is non-null, so 0x4
        // and 0x10 are added and both getters run. With a null app, 0x8 and 0x20 are added instead
        // and neither getter runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (appJson == null) {
                appJsonNull = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (appJsonNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            if (appJson != null) {
                appJsonLogo = appJson.getLogo();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (appJson != null) {
                appJsonName = appJson.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing app shows empty logo and name
            if (appJsonNull) {
                appJsonLogo = "";
            }
            if (appJsonNull) {
                appJsonName = "";
            }
            // Passes the logo URL, the icon_default drawable and the dp_3 dimension converted to
            // pixels; a null logo from a non-null app is passed through as null.
            CommonBindingAdapter.loadRoundedImageFit(this.appLogo, appJsonLogo, AppCompatResources.getDrawable(this.appLogo.getContext(), R.drawable.icon_default), this.appLogo.getResources().getDimension(R.dimen.dp_3), null);
            // Runs on every dirty rebind; the library adapter skips setText when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, appJsonName);
        }
    }
}
