/*
 * Binds a screen that shows three ranked expert cards, first, second and third, each with an
 * avatar, a name, a count text and a follow button, plus an included pull-to-refresh layout. Two
 * view models come in through setVariable or the typed setters, and each setter raises a dirty bit
 * and requests a rebind. executeBindings reads each expert's observable field, turns the follow
 * state and count into text, colors and drawables, and writes them to the views, touching only the
 * cards whose bits are dirty. Observable field changes come back through onFieldChange, which
 * marks the matching card dirty again. Taps on avatars and follow buttons go through numbered
 * PositionClickListener instances into onItemClick, which calls the expert view model.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.BR;
import com.mitanor.market.R;

/**
 * Implements ClickCallback so that all six numbered listeners created in the constructor report
 * back to this one onItemClick, which switches on their number.
 */
public class FragmentUpExpertBindingImpl extends FragmentUpExpertBinding implements PositionClickListener.ClickCallback {

    /**
     * Sized to the 21 binding slots that mapBindings fills, and records which slot hosts an
     * included layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Maps views that have an id but no binding expressions to slots 15 to 20, so the base class
     * can still expose them as fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The ConstraintLayout in slot 13 that holds the included refresh layout; it has no base class
     * field, so it is kept here.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Each callback field is built once in the constructor with a fixed number: 5 and 1 and 3 open
     * the first, second and third expert's page, while 6 and 2 and 4 toggle follow for the first,
     * second and third expert.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback5;

    static {
        // The view in slot 13 contains include_srl_common, and its child binding is stored in slot
        // 14, which the constructor passes to the base class as srlCommon.
        sIncludes.setIncludes(13, new String[] {"include_srl_common"}, new int[] {14},
                new int[] {R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // Slots 15 to 17 and 19 hold the three card containers, and slots 16, 18 and 20 hold their
        // type images; none of them is written by executeBindings.
        sViewsWithIds.put(R.id.idCvSecond, 15);
        sViewsWithIds.put(R.id.idIvImgType02, 16);
        sViewsWithIds.put(R.id.idCvThird, 17);
        sViewsWithIds.put(R.id.idIvImgType03, 18);
        sViewsWithIds.put(R.id.idCvFirst, 19);
        sViewsWithIds.put(R.id.idIvImgType, 20);
    }

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 21-slot array using
     * sIncludes and sViewsWithIds, then hands it to the array constructor.
     */
    public FragmentUpExpertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 tells the base class how many observable local fields can be registered, matching
     * localFieldId 0 to 3 in onFieldChange. Each bindings index must match the slot numbers used
     * in the static block.
     */
    public FragmentUpExpertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[14]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // Once mapBindings has found these views by their layout tags, the tags are cleared so the
        // views carry no leftover binding markers.
        this.clRoot.setTag(null);
        // Registers the included binding as a child of this one, so it is linked to this binding
        // and not used on its own.
        setContainedBinding(this.srlCommon);
        this.ivImg.setTag(null);
        this.ivImg02.setTag(null);
        this.ivImg03.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollow02.setTag(null);
        this.tvFollow03.setTag(null);
        this.tvUserFollowNum.setTag(null);
        this.tvUserFollowNum02.setTag(null);
        this.tvUserFollowNum03.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserName02.setTag(null);
        this.tvUserName03.setTag(null);
        // Slot 13 is read here because the base constructor has no parameter for this container.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 5);
        // Sets the full-refresh bit so that the first executeBindings attaches listeners and fills
        // all three cards, even before any view model is set.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of the included refresh layout.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces all pending bits with 0x40, not OR; that is enough because
            // 0x40 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x40L;
        }
        // The child keeps its own dirty state, so it must be invalidated separately or its views
        // would stay stale.
        srlCommon.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or if the included binding still has
     * bindings to run; both must be checked because they track state on their own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (200 == variableId) {
            setUpExpertVM((com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM) variable);
        } else {
            // False tells the caller that this layout has no such variable; nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passes the lifecycle owner to the included binding as well, since it is a separate binding
     * and would not receive it otherwise.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the second expert, 2 the
        // third, 3 the first, and 1 is the included binding. Unknown ids return false so no rebind
        // is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondUpExpert((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo>) object, fieldId);
            case 1 :
                return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 2 :
                return onChangeThirdUpExpert((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo>) object, fieldId);
            case 3 :
                return onChangeFirstUpExpert((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSecondUpExpert(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> SecondUpExpert, int fieldId) {
        // Only a whole-object change, BR._all, marks the second card dirty with bit 0x1. A change
        // to one named property is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-object change reported by the included binding sets bit 0x2, but no mask tested in
     * executeBindings contains 0x2.
     */
    public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdUpExpert(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> ThirdUpExpert, int fieldId) {
        // A whole-object change to the third expert's field sets bit 0x4, which falls inside mask
        // 0x64.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstUpExpert(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> FirstUpExpert, int fieldId) {
        // A whole-object change to the first expert's field sets bit 0x8, which falls inside mask
        // 0x68.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies any listeners on this binding that variable 185 changed before the rebind is
        // queued.
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setUpExpertVM(@Nullable com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM UpExpertVM) {
        this.mUpExpertVM = UpExpertVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the bits under the lock means that a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies of the view models so that a setter called mid-pass cannot change
        // the values partway through.
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVM;
        com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM upExpertVm = mUpExpertVM;
        // These defaults apply when the view model, its field, or the field's value is null: null
        // avatar and name, a count of 0, and the unfollowed style.
        java.lang.String upExpertInfoAvatarThird = null;
        java.lang.String upExpertInfoNameFirst = null;
        java.lang.String tvFollow03AndroidStringFollowed = null;
        android.graphics.drawable.Drawable followBackgroundSecond = null;
        boolean upExpertInfoIsFavFirst = false;
        int followColorThird = 0;
        android.graphics.drawable.Drawable followBackgroundThird = null;
        com.mitanor.market.repository.entry.UpExpertInfo upExpertVmSecondUpExpert = null;
        java.lang.String upExpertInfoAvatarSecond = null;
        int followColorSecond = 0;
        boolean upExpertInfoIsFavThird = false;
        com.mitanor.market.repository.entry.UpExpertInfo upExpertVmFirstUpExpert = null;
        int upExpertInfoUpNumFirst = 0;
        java.lang.String tvUserFollowNum03AndroidStringUpNumUpNum = null;
        int upExpertInfoUpNumSecond = 0;
        java.lang.String upExpertInfoName = null;
        boolean upNumSecondOver999 = false;
        java.lang.String tvFollowAndroidStringFollowed = null;
        java.lang.String upExpertInfoAvatarFirst = null;
        int upExpertInfoUpNumThird = 0;
        int followColorFirst = 0;
        boolean upNumThirdOver999 = false;
        boolean upNumFirstOver999 = false;
        boolean upExpertInfoIsFavSecond = false;
        java.lang.String tvUserFollowNum02AndroidStringUpNumUpNum = null;
        java.lang.String tvFollow02AndroidStringFollowed = null;
        java.lang.String tvUserFollowNumAndroidStringUpNumUpNum = null;
        android.graphics.drawable.Drawable followBackgroundFirst = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> upExpertVmSecondUpExpert1 = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> upExpertVmThirdUpExpert1 = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> upExpertVmFirstUpExpert1 = null;
        com.mitanor.market.repository.entry.UpExpertInfo upExpertVmThirdUpExpert = null;
        java.lang.String upExpertInfoNameSecond = null;
        java.lang.String upNumTextThird = null;
        java.lang.String upNumTextFirst = null;
        java.lang.String upNumTextSecond = null;

        // 0x6d combines the full refresh, view model and three field bits; the refresh view model
        // bit 0x10 alone skips all card work.
        if ((dirtyFlags & 0x6dL) != 0) {


            // Second card: mask 0x61 is full refresh, view model change, or a change of
            // secondUpExpert's value.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (upExpertVm != null) {
                        // read upExpertVm.secondUpExpert
                        upExpertVmSecondUpExpert1 = upExpertVm.getSecondUpExpert();
                    }
                    // Moves the listener in slot 0 onto the current field object, or drops it when
                    // the field is null, so that later changes to the field reach onFieldChange.
                    updateRegistration(0, upExpertVmSecondUpExpert1);


                    // A null field or a null value leaves the defaults in place, so the card shows
                    // the unfollowed state with a count of 0.
                    if (upExpertVmSecondUpExpert1 != null) {
                        // read upExpertVm.secondUpExpert.get()
                        upExpertVmSecondUpExpert = upExpertVmSecondUpExpert1.get();
                    }


                    if (upExpertVmSecondUpExpert != null) {
                        // read upExpertVm.secondUpExpert.get().name
                        upExpertInfoNameSecond = upExpertVmSecondUpExpert.getName();
                        // read upExpertVm.secondUpExpert.get().upNum
                        upExpertInfoUpNumSecond = upExpertVmSecondUpExpert.getUpNum();
                        // read upExpertVm.secondUpExpert.get().avatar
                        upExpertInfoAvatarSecond = upExpertVmSecondUpExpert.getAvatar();
                        // read upExpertVm.secondUpExpert.get().isFav
                        upExpertInfoIsFavSecond = upExpertVmSecondUpExpert.isFav();
                    }
                // These bits record which follow branch was taken; only the upNum bits set below
                // are read later in this method.
                if((dirtyFlags & 0x61L) != 0) {
                    if(upExpertInfoIsFavSecond) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read upExpertInfo.upNum > 999
                    upNumSecondOver999 = ((upExpertInfoUpNumSecond) > (999)) ? true : false;

                // The threshold is strict: upNum 999 sets 0x80000 and later shows "999", while
                // 1000 sets 0x100000 and later shows "999+". Only 0x80000 causes the plain text to
                // be built at the step for bit 0x80000.
                if((dirtyFlags & 0x61L) != 0) {
                    if(upNumSecondOver999) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // A followed expert gets the black_9 text color and an unfollowed one gets
                // green_31BC63; colors are resolved through the button's own resources.
                if(upExpertInfoIsFavSecond) {
                        followColorSecond = ViewDataBinding.getColorFromResource(tvFollow02, R.color.black_9);
                }
                else {
                        followColorSecond = ViewDataBinding.getColorFromResource(tvFollow02, R.color.green_31BC63);
                }


                    // The first literal is shown when the expert is already followed, the second
                    // one as a follow prompt.
                    tvFollow02AndroidStringFollowed = ((upExpertInfoIsFavSecond) ? ("已关注") : ("+关注"));


                    // Picks the followed or unfollowed background drawable, loaded with the
                    // button's context on every pass that reaches this line.
                    followBackgroundSecond = ((upExpertInfoIsFavSecond) ? (AppCompatResources.getDrawable(tvFollow02.getContext(), R.drawable.shape_bg_recommend_followed)) : (AppCompatResources.getDrawable(tvFollow02.getContext(), R.drawable.shape_bg_recommend_unfollowed)));
            }
            // Third card: mask 0x64 is full refresh, view model change, or a change of
            // thirdUpExpert's value.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (upExpertVm != null) {
                        // read upExpertVm.thirdUpExpert
                        upExpertVmThirdUpExpert1 = upExpertVm.getThirdUpExpert();
                    }
                    // Slot 2 is kept on the current thirdUpExpert field, so onFieldChange case 2
                    // fires when that field changes.
                    updateRegistration(2, upExpertVmThirdUpExpert1);


                    if (upExpertVmThirdUpExpert1 != null) {
                        // read upExpertVm.thirdUpExpert.get()
                        upExpertVmThirdUpExpert = upExpertVmThirdUpExpert1.get();
                    }

                    // Name, count, avatar and follow state keep their defaults when the third
                    // value is null.
                    if (upExpertVmThirdUpExpert != null) {
                        upExpertInfoIsFavThird = upExpertVmThirdUpExpert.isFav();
                        upExpertInfoName = upExpertVmThirdUpExpert.getName();
                        upExpertInfoUpNumThird = upExpertVmThirdUpExpert.getUpNum();
                        upExpertInfoAvatarThird = upExpertVmThirdUpExpert.getAvatar();
                    }
                // As for the second card, these bits mark the follow branch; bits 0x2000000 and
                // 0x4000000 below choose the count text.
                if((dirtyFlags & 0x64L) != 0) {
                    if(upExpertInfoIsFavThird) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // The same two labels as the second card, picked by the third expert's follow
                // state.
                if(upExpertInfoIsFavThird) {
                        tvFollow03AndroidStringFollowed = "已关注";
                }
                else {
                        tvFollow03AndroidStringFollowed = "+关注";
                }

                    // Background and color below follow the same followed or unfollowed rule as
                    // the second card, using tvFollow03's context and resources.
                    followBackgroundThird = ((upExpertInfoIsFavThird) ? (AppCompatResources.getDrawable(tvFollow03.getContext(), R.drawable.shape_bg_recommend_followed)) : (AppCompatResources.getDrawable(tvFollow03.getContext(), R.drawable.shape_bg_recommend_unfollowed)));


                    // read upExpertInfo.isFav ? @color/black_9 : @color/green_31BC63
                    followColorThird = ((upExpertInfoIsFavThird) ? (ViewDataBinding.getColorFromResource(tvFollow03, R.color.black_9)) : (ViewDataBinding.getColorFromResource(tvFollow03, R.color.green_31BC63)));


                    // read upExpertInfo.upNum > 999
                    upNumThirdOver999 = ((upExpertInfoUpNumThird) > (999)) ? true : false;

                // For example, upNum 42 sets 0x2000000, so the text "42" is built later; upNum
                // 5000 sets 0x4000000 and the card shows "999+".
                if((dirtyFlags & 0x64L) != 0) {
                    if(upNumThirdOver999) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // First card: mask 0x68 is full refresh, view model change, or a change of
            // firstUpExpert's value.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (upExpertVm != null) {
                        // read upExpertVm.firstUpExpert
                        upExpertVmFirstUpExpert1 = upExpertVm.getFirstUpExpert();
                    }
                    // Slot 3 follows the current firstUpExpert field, so that changes to it reach
                    // onFieldChange case 3.
                    updateRegistration(3, upExpertVmFirstUpExpert1);


                    if (upExpertVmFirstUpExpert1 != null) {
                        upExpertVmFirstUpExpert = upExpertVmFirstUpExpert1.get();
                    }


                    // With a null value the first card keeps the defaults: no avatar URL, no name,
                    // a count of 0, unfollowed.
                    if (upExpertVmFirstUpExpert != null) {
                        // read upExpertVm.firstUpExpert.get().name
                        upExpertInfoNameFirst = upExpertVmFirstUpExpert.getName();
                        // read upExpertVm.firstUpExpert.get().upNum
                        upExpertInfoUpNumFirst = upExpertVmFirstUpExpert.getUpNum();
                        // read upExpertVm.firstUpExpert.get().isFav
                        upExpertInfoIsFavFirst = upExpertVmFirstUpExpert.isFav();

                        upExpertInfoAvatarFirst = upExpertVmFirstUpExpert.getAvatar();

                    }
                // Records the follow branch for the first card in the local flags; these bits are
                // not tested again in this method.
                if((dirtyFlags & 0x68L) != 0) {

                    if(upExpertInfoIsFavFirst) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read upExpertInfo.upNum > 999
                    upNumFirstOver999 = ((upExpertInfoUpNumFirst) > (999)) ? true : false;

                // 0x200 means the count is 999 or less, so the plain text is built at the step for
                // bit 0x200; 0x400 means it will show "999+".
                if((dirtyFlags & 0x68L) != 0) {
                    if(upNumFirstOver999) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The first card's follow button text color uses the same black_9 and green_31BC63
                // rule, resolved against tvFollow.
                if(upExpertInfoIsFavFirst) {
                        followColorFirst = ViewDataBinding.getColorFromResource(tvFollow, R.color.black_9);
                }
                else {
                        followColorFirst = ViewDataBinding.getColorFromResource(tvFollow, R.color.green_31BC63);
                }

                // The background drawable is picked the same way as for the other two cards, using
                // tvFollow's context.
                followBackgroundFirst = ((upExpertInfoIsFavFirst) ? (AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.shape_bg_recommend_followed)) : (AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.shape_bg_recommend_unfollowed)));

                // Label choice for the first card's follow button, matching the rule of the other
                // cards.
                if(upExpertInfoIsFavFirst) {
                    tvFollowAndroidStringFollowed = "已关注";
                } else {
                    tvFollowAndroidStringFollowed =  "+关注";
                }
            }
        }
        // Runs only when the third count was 999 or less. For example, upNumThird 42 gives "42",
        // and with no expert the default 0 gives "0".
        if ((dirtyFlags & 0x2000000L) != 0) {

                    // read upExpertInfo.upNum + ""
                    upNumTextThird = (upExpertInfoUpNumThird) + ("");
        }
        // The first card's plain count text, built only when bit 0x200 was set above.
        if ((dirtyFlags & 0x200L) != 0) {

                    // read upExpertInfo.upNum + ""
                    upNumTextFirst = (upExpertInfoUpNumFirst) + ("");
        }
        // The second card's plain count text, built only when bit 0x80000 was set above.
        if ((dirtyFlags & 0x80000L) != 0) {

                    // read upExpertInfo.upNum + ""
                    upNumTextSecond = (upExpertInfoUpNumSecond) + ("");
        }

        // Formats str_up_num with either "999+" or the plain count, so the format always gets a
        // string argument.
        if ((dirtyFlags & 0x61L) != 0) {
            if(upNumSecondOver999) {
                    tvUserFollowNum02AndroidStringUpNumUpNum = tvUserFollowNum02.getResources().getString(R.string.str_up_num, "999+");
            } else {
                tvUserFollowNum02AndroidStringUpNumUpNum = tvUserFollowNum02.getResources().getString(R.string.str_up_num, upNumTextSecond);
            }
        }

        // For the first card a count of 1000 is formatted with "999+", and a count of 7 with "7".
        if ((dirtyFlags & 0x68L) != 0) {
            if(upNumFirstOver999) {
                    tvUserFollowNumAndroidStringUpNumUpNum = tvUserFollowNum.getResources().getString(R.string.str_up_num, "999+");
            } else {
                    tvUserFollowNumAndroidStringUpNumUpNum = tvUserFollowNum.getResources().getString(R.string.str_up_num, upNumTextFirst);
            }
        }

        // The third card's count line, formatted the same way using tvUserFollowNum03's resources.
        if ((dirtyFlags & 0x64L) != 0) {
            if(upNumThirdOver999) {
                    tvUserFollowNum03AndroidStringUpNumUpNum = tvUserFollowNum03.getResources().getString(R.string.str_up_num, "999+");
            } else {
                    tvUserFollowNum03AndroidStringUpNumUpNum = tvUserFollowNum03.getResources().getString(R.string.str_up_num, upNumTextThird);
            }
        }
        // Hands the refresh view model to the included binding on a full refresh or after
        // setSrlCommonVM, before its bindings run at the end of this method.
        if ((dirtyFlags & 0x50L) != 0) {

                this.srlCommon.setVm(srlCommonVm);
        }

        // Listeners are attached only on a full refresh, since the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            // Avatars map to callbacks 5, 1 and 3 for opening a page, and follow buttons map to 6,
            // 2 and 4 for toggling follow. The adapter name suggests debouncing, but its code is
            // not part of this class.
            CommonBindingAdapter.setDebouncingClickListener(this.ivImg, mCallback5);
            CommonBindingAdapter.setDebouncingClickListener(this.ivImg02, mCallback1);
            CommonBindingAdapter.setDebouncingClickListener(this.ivImg03, mCallback3);
            CommonBindingAdapter.setDebouncingClickListener(this.tvFollow, mCallback6);
            CommonBindingAdapter.setDebouncingClickListener(this.tvFollow02, mCallback2);
            CommonBindingAdapter.setDebouncingClickListener(this.tvFollow03, mCallback4);
        }
        // Writes the first card's avatar, follow button and texts; values left at their defaults
        // clear the views or show the placeholder.
        if ((dirtyFlags & 0x68L) != 0) {

            // icon_default is passed as the fallback image, which the adapter receives along with
            // a null avatar URL when there is no expert.
            CommonBindingAdapter.loadImage(this.ivImg, upExpertInfoAvatarFirst, AppCompatResources.getDrawable(ivImg.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFollow, followBackgroundFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, tvFollowAndroidStringFollowed);
            this.tvFollow.setTextColor(followColorFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFollowNum, tvUserFollowNumAndroidStringUpNumUpNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, upExpertInfoNameFirst);
        }
        // Writes the second card's avatar, follow style, count and name computed under mask 0x61.
        if ((dirtyFlags & 0x61L) != 0) {
            CommonBindingAdapter.loadImage(this.ivImg02, upExpertInfoAvatarSecond, AppCompatResources.getDrawable(this.ivImg02.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFollow02, followBackgroundSecond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow02, tvFollow02AndroidStringFollowed);
            this.tvFollow02.setTextColor(followColorSecond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFollowNum02, tvUserFollowNum02AndroidStringUpNumUpNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName02, upExpertInfoNameSecond);
        }
        // Writes the third card's views from the values computed under mask 0x64.
        if ((dirtyFlags & 0x64L) != 0) {
            CommonBindingAdapter.loadImage(this.ivImg03, upExpertInfoAvatarThird, AppCompatResources.getDrawable(this.ivImg03.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFollow03, followBackgroundThird);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow03, tvFollow03AndroidStringFollowed);
            this.tvFollow03.setTextColor(followColorThird);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFollowNum03, tvUserFollowNum03AndroidStringUpNumUpNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName03, upExpertInfoName);
        }
        // Runs the included binding's pending work after its view model was set above, so the
        // child views match this pass.
        executeBindingsOn(srlCommon);
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch (callbackArg_0) {
            // Second avatar tap: opens the user page only when the view model, the field and the
            // expert value are all non-null, using the expert's id.
            case 1: {
                // localize variables for thread safety
                // upExpertVm
                com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM upExpertVm = mUpExpertVM;
                if (upExpertVm != null) {
                    // upExpertVm.secondUpExpert
                    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> upExpertVmSecondUpExpert = upExpertVm.getSecondUpExpert();
                    if (upExpertVmSecondUpExpert != null) {
                        com.mitanor.market.repository.entry.UpExpertInfo upExpertInfo = upExpertVmSecondUpExpert.get();
                        if (upExpertInfo != null) {
                            upExpertVm.openUserSpace(upExpertInfo.getId());
                        }
                    }
                }
                break;
            }
            // Second follow tap: unlike the avatar case, the field's value is passed to onFavClick
            // even when it is null.
            case 2: {
                // localize variables for thread safety
                // upExpertVm
                com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM upExpertVm = mUpExpertVM;
                if (upExpertVm != null) {
                    // upExpertVm.secondUpExpert
                    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> upExpertVmSecondUpExpert = upExpertVm.getSecondUpExpert();
                    if (upExpertVmSecondUpExpert != null) {
                        upExpertVm.onFavClick(upExpertVmSecondUpExpert.get());
                    }
                }
                break;
            }
            // Third avatar tap, with the same null checks as case 1 but reading thirdUpExpert.
            case 3: {
                // localize variables for thread safety
                // upExpertVm
                com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM upExpertVm = mUpExpertVM;
                if (upExpertVm != null) {
                    // upExpertVm.thirdUpExpert
                    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> upExpertVmThirdUpExpert = upExpertVm.getThirdUpExpert();
                    if (upExpertVmThirdUpExpert != null) {
                        com.mitanor.market.repository.entry.UpExpertInfo upExpertInfo = upExpertVmThirdUpExpert.get();
                        if (upExpertInfo != null) {
                            upExpertVm.openUserSpace(upExpertInfo.getId());
                        }
                    }
                }
                break;
            }
            // Third follow tap: passes thirdUpExpert's current value, which may be null, to
            // onFavClick.
            case 4: {
                // localize variables for thread safety
                // upExpertVm
                com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM upExpertVm = mUpExpertVM;
                if (upExpertVm != null) {
                    // upExpertVm.thirdUpExpert
                    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> upExpertVmThirdUpExpert = upExpertVm.getThirdUpExpert();
                    if (upExpertVmThirdUpExpert != null) {
                        upExpertVm.onFavClick(upExpertVmThirdUpExpert.get());
                    }
                }
                break;
            }
            // First avatar tap, guarded against a null view model, field or value before opening
            // the page.
            case 5: {
                // localize variables for thread safety
                // upExpertVm
                com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM upExpertVm = mUpExpertVM;
                if (upExpertVm != null) {
                    // upExpertVm.firstUpExpert
                    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> upExpertVmFirstUpExpert = upExpertVm.getFirstUpExpert();
                    if (upExpertVmFirstUpExpert != null) {
                        com.mitanor.market.repository.entry.UpExpertInfo upExpertInfo = upExpertVmFirstUpExpert.get();
                        if (upExpertInfo != null) {
                            upExpertVm.openUserSpace(upExpertInfo.getId());
                        }
                    }
                }
                break;
            }
            // First follow tap: passes firstUpExpert's current value to onFavClick without
            // checking it for null.
            case 6: {
                // localize variables for thread safety
                // upExpertVm
                com.mitanor.market.viewmodel.fragment.upShare.UpExpertVM upExpertVm = mUpExpertVM;
                if (upExpertVm != null) {
                    // upExpertVm.firstUpExpert
                    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.UpExpertInfo> upExpertVmFirstUpExpert = upExpertVm.getFirstUpExpert();
                    if (upExpertVmFirstUpExpert != null) {
                        upExpertVm.onFavClick(upExpertVmFirstUpExpert.get());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
