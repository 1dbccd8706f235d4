/*
 * Implements the community home binding, where the only data-driven view is the avatar image,
 * loaded from the avatar of the user in the view model's observable user field. A static table
 * maps ten layout ids to slots in the array filled by mapBindings, and the constructor passes
 * those slots to the parent's view fields. Three bits of dirtyFlags record why a rebind is due: 1
 * when the user field changes, 2 when a view model is set, 4 after invalidateAll. executeBindings
 * takes and clears the bits under the lock, re-registers on the current user field in local slot 0
 * and reloads the avatar.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ActivityCommunityHomeBindingImpl extends ActivityCommunityHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to bit 4.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed here: the root and the avatar image are found through their
        // binding tags, which is why the constructor then clears those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 2);
        sViewsWithIds.put(R.id.idTl, 3);
        sViewsWithIds.put(R.id.idClTl, 4);
        sViewsWithIds.put(R.id.idEtSearch, 5);
        sViewsWithIds.put(R.id.idIvMsg, 6);
        sViewsWithIds.put(R.id.idTvMsgState, 7);
        sViewsWithIds.put(R.id.idTvDraft, 8);
        sViewsWithIds.put(R.id.idLlContent, 9);
        sViewsWithIds.put(R.id.idSivTitle, 10);
        sViewsWithIds.put(R.id.idVpContent, 11);
    }

    public ActivityCommunityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 is the array size, one slot for each index 0 to 11 cast in the next constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public ActivityCommunityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // The 1 is the count of observed local fields, matching the single user field registered
        // in slot 0.
        super(bindingComponent, root, 1, (CoordinatorLayout) objArray[0], (AppBarLayout) objArray[2], (ConstraintLayout) objArray[4], (TextView) objArray[5], (ImageView) objArray[6], (LinearLayoutCompat) objArray[9], (ScrollIndicatorView) objArray[10], (ShapeableImageView) objArray[1], (Toolbar) objArray[3], (TextView) objArray[8], (TextView) objArray[7], (ViewPager) objArray[11]);
        this.coordinatorLayout.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first bind, so the avatar is loaded even if no view model is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, since any nonzero value inside mask 7 already makes
            // executeBindings redo everything.
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the only variable id this layout accepts; any other id returns false so the caller
        // knows it was ignored.
        if (27 == variableId) {
            this.setViewModel((CommunityHomeVM)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommunityHomeVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 makes the next bind re-read the user field from the new view model, even when
            // the user value itself has not changed.
            this.dirtyFlags |= 2;
        }

        // Listeners on the bindable property hear of the change before the rebind is requested.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the user field registered in executeBindings, is observed here.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onUserFieldChanged((ObservableField)object, fieldId);
        }
    }

    public final boolean onUserFieldChanged(ObservableField<User> object, int fieldId) {
        // Only field id 0 marks the avatar dirty; any other id leaves the flags untouched and
        // returns false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1;

                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // the bind sets fresh bits for the next pass.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CommunityHomeVM viewModel = this.viewModel;
        ObservableField<User> userField = null;
        // Example: after only setViewModel the flags are 2, and 2 & 7 = 2, so the block runs; with
        // flags 0 nothing is reloaded.
        long field = dirtyFlagsLocal & 7;
        String userAvatar = null;
        if(field != 0) {
            if(viewModel != null) {
                userField = viewModel.getUser();
            }
            // Registering even a null field drops the listener on the previous view model's user
            // field, so a replaced view model no longer triggers rebinds.
            this.updateRegistration(0, userField);

            // A null view model, null field or null user all leave userAvatar null.
            final User user = userField != null ? userField.get() : null;
            if(user != null) {
                userAvatar = user.getAvatar();
            }
        }
        if(field != 0) {
            // The avatar is reloaded even when userAvatar is null, with the default icon drawable
            // passed along each time.
            CommonBindingAdapter.loadImage(this.avatarImage, userAvatar, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_default));
        }
    }
}
