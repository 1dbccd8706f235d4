/*
 * Binds a SimulatorGameStateDetailVM to the game-state detail views through a bitmask of dirty
 * flags. Setters and observable callbacks mark bits under a lock and request a rebind.
 * executeBindings then takes the mask, re-reads only the groups whose bits are set, and writes the
 * results into the views and the nested user header binding. The followed flag and the gameState
 * field are observed in local slots 0 and 2, so a change in either one alone reruns its own group.
 * The constructor's invalidateAll performs the first full pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.BR;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameStateDetailVM;

public class ActivitySimulatorGameStateDetailBindingImpl extends ActivitySimulatorGameStateDetailBinding {

    /**
     * The size 20 matches the slot count given to mapBindings. setIncludes says the container in
     * slot 1 (rootLayout) holds include_common_user_more, and that its binding goes into slot 9.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"include_common_user_more"},
            new int[] {9},
            new int[] {com.mitanor.market.R.layout.include_common_user_more});
        // Maps the ids of views that have no binding expressions to slots 10–19, so mapBindings
        // can find them by id. Slots 0–8 hold the views that the expressions touch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idToolbar, 10);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvTitle, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvMore, 12);
        sViewsWithIds.put(com.mitanor.market.R.id.idVMore, 13);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 14);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvDetail, 15);
        sViewsWithIds.put(com.mitanor.market.R.id.idVTop, 16);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLineUser, 17);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvHint, 18);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvDownload, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 followed, 0x2 userMore, 0x4 gameState, 0x8 viewModel, 0x10 full invalidation. Bits
     * above 0x10 are set only on executeBindings' local copy. The value starts with all bits set
     * until invalidateAll in the constructor replaces it.
     */
    public long mDirtyFlags = -1L;

    public ActivitySimulatorGameStateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivitySimulatorGameStateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches slots 0–2 in onFieldChange. Each argument is cast
        // from its slot, for example rootLayout from 1, userMore from 9 and toolbar from 10.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            );
        // Clears the tags that mapBindings used to locate each bound view, once the views are held
        // in fields.
        this.rootLayout.setTag(null);
        setContainedBinding(this.userMore);
        this.appLogo.setTag(null);
        this.stateCover.setTag(null);
        this.appName.setTag(null);
        this.likeNum.setTag(null);
        this.stateDesc.setTag(null);
        this.stateTitle.setTag(null);
        this.updateTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views show the state of a
        // null view model until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x10 falls inside every mask that
                // executeBindings tests, so any bits already pending are covered anyway.
                mDirtyFlags = 0x10L;
        }
        // The included header is invalidated as well. Otherwise its views would keep values bound
        // before this full pass.
        userMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included header also counts, so callers waiting for a settled
        // view tree see both levels.
        if (userMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 179 is the only variable this binding accepts. Any other id returns false and changes
        // nothing.
        if (179 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.simulator.SimulatorGameStateDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.simulator.SimulatorGameStateDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both the 0x19 and 0x1c masks, so both the followed group and the
            // game-state group re-read from the new view model. 0x10 stays unset, so setType(2) is
            // not reissued.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the included header's own observers follow the same lifecycle.
        userMore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true means the change
        // was recorded, and ViewDataBinding then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUserMore((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
            case 2 :
                return onChangeViewModelGameState((androidx.databinding.ObservableField<com.mitanor.market.simulator.bean.SimulatorGameState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFollowed(androidx.databinding.ObservableBoolean ViewModelFollowed, int fieldId) {
        // Only BR._all marks the flag. ObservableBoolean and ObservableField report set() with
        // that id, while any other id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserMore(com.mitanor.market.databinding.IncludeCommonUserMoreBinding UserMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGameState(androidx.databinding.ObservableField<com.mitanor.market.simulator.bean.SimulatorGameState> ViewModelGameState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed inside the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFollowedGet = false;
        boolean viewModelGameStateDescNotEmpty = false;
        String ipsInfoText = null;
        int updateTimeVisibility = 0;
        User viewModelGameStateUser = null;
        String viewModelGameStateTitle = null;
        String viewModelGameStateDesc = null;
        String viewModelGameStateAppJsonName = null;
        String viewModelGameStateAppJsonLogo = null;
        String viewModelGameStateImageUrl = null;
        int viewModelGameStateLikeNum = 0;
        boolean viewModelGameStateHasLikes = false;
        Drawable likeDrawable = null;
        String likeText = null;
        SimulatorGameStateDetailVM viewModel = mViewModel;

        // 0x1d covers followed, gameState, viewModel and full invalidation. When only 0x2 is set,
        // the whole read phase is skipped.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelFollowed = null;
                if (viewModel != null) {
                    // read viewModel.followed
                    viewModelFollowed = viewModel.getFollowed();
                }
                // Re-points slot 0 at the current followed observable. Swapping view models moves
                // the listener, and a null argument leaves the slot with nothing observed.
                updateRegistration(0, viewModelFollowed);

                if (viewModelFollowed != null) {
                    // read viewModel.followed.get()
                    viewModelFollowedGet = viewModelFollowed.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<SimulatorGameState> viewModelGameState = null;
                SimulatorGameState viewModelGameStateGet = null;
                boolean viewModelGameStateLiked = false;
                AppJson viewModelGameStateAppJson = null;
                SimulatorIpsInfo viewModelGameStateIpsInfo = null;

                if (viewModel != null) {
                    // read viewModel.gameState
                    viewModelGameState = viewModel.getGameState();
                }
                updateRegistration(2, viewModelGameState);

                if (viewModelGameState != null) {
                    // read viewModel.gameState.get()
                    viewModelGameStateGet = viewModelGameState.get();
                }

                // A null state keeps the defaults: null strings, likeNum 0 and liked false. The
                // views are therefore cleared instead of keeping the previous state's content.
                if (viewModelGameStateGet != null) {
                    viewModelGameStateUser = viewModelGameStateGet.getUser();
                    viewModelGameStateTitle = viewModelGameStateGet.getTitle();
                    viewModelGameStateDesc = viewModelGameStateGet.getDesc();
                    viewModelGameStateLiked = viewModelGameStateGet.isLiked();
                    viewModelGameStateAppJson = viewModelGameStateGet.getAppJson();
                    viewModelGameStateImageUrl = viewModelGameStateGet.getImageUrl();
                    viewModelGameStateIpsInfo = viewModelGameStateGet.getIpsInfo();
                    viewModelGameStateLikeNum = viewModelGameStateGet.getLikeNum();
                }
                dirtyFlags |= viewModelGameStateLiked ? 0x40L : 0x20L;

                // A null or empty desc gives false here, and setVisible later uses that flag for
                // stateDesc.
                viewModelGameStateDescNotEmpty = !TextUtils.isEmpty(viewModelGameStateDesc);
                likeDrawable = AppCompatResources.getDrawable(likeNum.getContext(),
                        viewModelGameStateLiked ? R.drawable.ic_liked : R.drawable.ic_unlike);
                boolean hasIpsInfo = viewModelGameStateIpsInfo != null;
                // For example, likeNum 12 sets 0x400, so likeText becomes "12". A likeNum of 0, or
                // a negative one, sets 0x200 and takes the fixed label below.
                viewModelGameStateHasLikes = viewModelGameStateLikeNum > 0;
                dirtyFlags |= hasIpsInfo ? 0x100L : 0x80L;
                dirtyFlags |= viewModelGameStateHasLikes ? 0x400L : 0x200L;

                if (viewModelGameStateAppJson != null) {
                    viewModelGameStateAppJsonLogo = viewModelGameStateAppJson.getLogo();
                    viewModelGameStateAppJsonName = viewModelGameStateAppJson.getName();
                }
                String ipsInfoTitle = viewModelGameStateIpsInfo != null ? viewModelGameStateIpsInfo.getTitle() : null;
                // the source line is shown only when the state has IPS info
                updateTimeVisibility = hasIpsInfo ? 0 : 4;
                // The prefix is joined with the IPS title on every pass through this group,
                // whatever hasIpsInfo is. Only the visibility depends on it.
                ipsInfoText = "来自于IPS: " + ipsInfoTitle;
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            likeText = "" + viewModelGameStateLikeNum;
        }
        // Outside the 0x1c mask, likeText becomes null. The likeNum view is written only under
        // that same mask, so this null never reaches it.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (!viewModelGameStateHasLikes) {
                likeText = "赞";
            }
        } else {
            likeText = null;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.userMore.setIsGoodAward(viewModelFollowedGet);
        }
        // Only invalidateAll sets 0x10, so the header type is written once per full invalidation,
        // not on each view-model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.userMore.setType(2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.userMore.setUser(viewModelGameStateUser);
            // Both images use icon_default as the placeholder, with corner radii read from dp_10
            // for the logo and dp_3 for the cover.
            CommonBindingAdapter.loadRoundedImageFit(this.appLogo, viewModelGameStateAppJsonLogo, AppCompatResources.getDrawable(this.appLogo.getContext(), R.drawable.icon_default), this.appLogo.getResources().getDimension(R.dimen.dp_10), null);
            CommonBindingAdapter.loadRoundedImageFit(this.stateCover, viewModelGameStateImageUrl, AppCompatResources.getDrawable(this.stateCover.getContext(), R.drawable.icon_default), this.stateCover.getResources().getDimension(R.dimen.dp_3), null);
            TextViewBindingAdapter.setText(this.appName, viewModelGameStateAppJsonName);
            TextViewBindingAdapter.setDrawableStart(this.likeNum, likeDrawable);
            TextViewBindingAdapter.setText(this.likeNum, likeText);
            CommonBindingAdapter.setVisible(this.stateDesc, viewModelGameStateDescNotEmpty);
            TextViewBindingAdapter.setText(this.stateDesc, viewModelGameStateDesc);
            TextViewBindingAdapter.setText(this.stateTitle, viewModelGameStateTitle);
            TextViewBindingAdapter.setText(this.updateTime, ipsInfoText);
            this.updateTime.setVisibility(updateTimeVisibility);
        }
        // Runs the included header's pending bindings now, after setIsGoodAward, setType and
        // setUser have changed its variables above.
        executeBindingsOn(userMore);
    }
}
