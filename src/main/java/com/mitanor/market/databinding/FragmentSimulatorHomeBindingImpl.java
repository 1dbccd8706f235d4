/*
 * Binds the simulator home screen to a BaseVM and keeps the menu image showing the avatar of the
 * view model's current user. The constructor maps the view tree into an eleven-slot array, hands
 * the typed views to the superclass, and marks every flag dirty. setViewModel, and any change to
 * the view model's observable user field, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock, re-reads viewModel.user,
 * moves its change listener onto the current field, and passes the avatar to
 * CommonBindingAdapter.loadImage.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;

import viewmodel.BaseVM;

public class FragmentSimulatorHomeBindingImpl extends FragmentSimulatorHomeBinding {

    /**
     * No included layouts, so mapBindings has no child bindings to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are left out here; they hold the
     * coordinator layout and the menu image, whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idAbl, 2);
        sViewsWithIds.put(R.id.idTl, 3);
        sViewsWithIds.put(R.id.appBarSearch, 4);
        sViewsWithIds.put(R.id.idTvSearch, 5);
        sViewsWithIds.put(R.id.idIvDownload, 6);
        sViewsWithIds.put(R.id.idIvLocalGames, 7);
        sViewsWithIds.put(R.id.behavior_rl, 8);
        sViewsWithIds.put(R.id.idSivTitle, 9);
        sViewsWithIds.put(R.id.idVpContent, 10);
    }

    public FragmentSimulatorHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree and fills slots 0 to 10, which is why the size is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentSimulatorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks: only viewModel.user, as
        // local field id 0. Each cast depends on its slot number matching the table above.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Clears the tags on the two views that are found by slot rather than by id, so they no
        // longer carry a binding marker.
        this.menuUserImage.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets the initial flag and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial flag from the mapping at the end of the class. It falls
                // inside the 0x7 mask in executeBindings, so the avatar is computed on the first
                // pass even without a view model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no included bindings, so its own bits decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id of the viewModel variable, the same id passed to notifyPropertyChanged. Any
        // other id is reported back as not set.
        if (28 == variableId) {
            setViewModel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseVM ViewModel) {
        // The field is stored before the flag is raised, so a bind that sees 0x2 also reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user field, is ever registered. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUser(androidx.databinding.ObservableField<com.mitanor.base.repository.User> ViewModelUser, int fieldId) {
        // Only a whole-object change marks the user dirty. A change reported with any other field
        // id is declined and leaves the flags alone.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.base.repository.User viewModelUserGet = null;
        androidx.databinding.ObservableField<com.mitanor.base.repository.User> viewModelUser = null;
        String viewModelUserGetAvatar = null;
        BaseVM viewModel = this.mViewModel;

        // The 0x7 mask covers all three flags, so any change walks the whole
        // viewModel.user.get().getAvatar() chain again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Moves the listener for local field 0 onto the current field. When the view model
                // is replaced, the old field stops triggering rebinds, and a null field removes
                // the listener.
                updateRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.get()
                    viewModelUserGet = viewModelUser.get();
                }


                // If the view model, the field, or the user is null, the avatar stays null and is
                // passed on as null.
                if (viewModelUserGet != null) {
                    // read viewModel.user.get().getAvatar()
                    viewModelUserGetAvatar = viewModelUserGet.getAvatar();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the avatar string, which may be null, together with the
            // icon_default drawable resolved from the image's context.
            binding.CommonBindingAdapter.loadImage(this.menuUserImage, viewModelUserGetAvatar, AppCompatResources.getDrawable(menuUserImage.getContext(), R.drawable.icon_default));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
