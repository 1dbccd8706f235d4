/*
 * Binds the personal-info screen's views to a PersonalInfoVM, a BaseVM click handler and one
 * included toolbar binding. Setters and observable callbacks only OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes those bits, re-reads just the view-model
 * values behind them, derives display text and pushes it into the views. Clicks on fourteen views
 * come back to onItemClick through PositionClickListener instances that each carry a position
 * number. Two text watchers copy the age and name text back into the view model.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;
import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UserWxQQ;
import com.mitanor.market.viewmodel.fragment.personalcenter.PersonalInfoVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

/**
 * Also acts as the PositionClickListener callback target: every click listener built in the
 * constructor reports to onItemClick with its own position number.
 */
public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The count 55 is the size of the bindings array that mapBindings fills. Slot 0 is the
        // root ConstraintLayout, 1 to 23 are views that receive data or clicks, 24 is the included
        // toolbar, and 25 to 54 are views reached only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // Registers the toolbar layout as included inside slot 0, so its binding object lands in
        // slot 24. The constructor casts that slot to IncludeAppToolbarCommonBinding and adopts it
        // with setContainedBinding.
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{24}, new int[]{R.layout.include_app_toolbar_common});
        // Id-only views get a slot here so the superclass can expose them as typed fields;
        // executeBindings never writes to any of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSvContent, 25);
        sViewsWithIds.put(R.id.idTvBaseInfo, 26);
        sViewsWithIds.put(R.id.idTvHeadImg, 27);
        sViewsWithIds.put(R.id.idVLineHead, 28);
        sViewsWithIds.put(R.id.idTvPersonalBg, 29);
        sViewsWithIds.put(R.id.idVLinePersonalBg, 30);
        sViewsWithIds.put(R.id.idTvAccountDesc, 31);
        sViewsWithIds.put(R.id.idVLineAccount, 32);
        sViewsWithIds.put(R.id.idTvNameDesc, 33);
        sViewsWithIds.put(R.id.idVLineName, 34);
        sViewsWithIds.put(R.id.idTvSexDesc, 35);
        sViewsWithIds.put(R.id.ivBgSex, 36);
        sViewsWithIds.put(R.id.idVLineSex, 37);
        sViewsWithIds.put(R.id.idTvAgeDesc, 38);
        sViewsWithIds.put(R.id.idVLineAge, 39);
        sViewsWithIds.put(R.id.idTvProfileDesc, 40);
        sViewsWithIds.put(R.id.idVLineProfile, 41);
        sViewsWithIds.put(R.id.idTvShippingAddrDesc, 42);
        sViewsWithIds.put(R.id.idTvMyDeviceTitleDesc, 43);
        sViewsWithIds.put(R.id.idTvMyDeviceDesc, 44);
        sViewsWithIds.put(R.id.idTvBindingInfo, 45);
        sViewsWithIds.put(R.id.idVLinePhone, 46);
        sViewsWithIds.put(R.id.idTvWXDesc, 47);
        sViewsWithIds.put(R.id.idVLineWX, 48);
        sViewsWithIds.put(R.id.idTvQQDesc, 49);
        sViewsWithIds.put(R.id.idVLineQQ, 50);
        sViewsWithIds.put(R.id.idTvEmailDesc, 51);
        sViewsWithIds.put(R.id.idTvSafeInfo, 52);
        sViewsWithIds.put(R.id.idTvCertificationDesc, 53);
        sViewsWithIds.put(R.id.idVLineCertification, 54);
    }
    /**
     * Slot 0 of the bindings array. It is not passed to the superclass constructor, so this class
     * keeps it itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public InverseBindingListener birthdayChangeListener = new InverseBindingListener() {
        // Runs when tvAge's text changes, through the TextWatcher that executeBindings attaches on
        // a full rebind. It copies the shown text back into the view model's birthday observable,
        // so the view and the view model stay in step both ways.
        @Override
        public void onChange() {
            // Inverse of viewModel.birthday.get()
            //         is viewModel.birthday.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAge);
            // localize variables for thread safety
            // viewModel.birthday
            androidx.databinding.ObservableField<java.lang.String> birthday = null;
            // viewModel
            PersonalInfoVM viewModel = ActivityPersonalInfoBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.birthday != null
            boolean viewModelBirthdayJavaLangObjectNull = false;



            // With no view model bound, or a null birthday observable, the typed text is simply
            // dropped and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                birthday = viewModel.getBirthdayObservable();

                viewModelBirthdayJavaLangObjectNull = (birthday) != (null);
                if (viewModelBirthdayJavaLangObjectNull) {
                    // Setting the observable notifies this binding through registration 0, which
                    // marks bit 0x1. The next pass then writes the same text back to tvAge.
                    birthday.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Mirrors the birthday listener for tvName, but it writes into the User held by the view
     * model's user field rather than into an observable of its own. The view model, the field and
     * the user must all be non-null for the edit to be kept.
     */
    public InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.user.name.get()
            //         is viewModel.user.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);
            // localize variables for thread safety
            User userName = null;
            // viewModel.user != null
            boolean viewModelUserJavaLangObjectNull = false;
            // viewModel.user.get() != null
            boolean userNameNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.user
            androidx.databinding.ObservableField<User> viewModelUser = null;
            // viewModel
            PersonalInfoVM viewModel = ActivityPersonalInfoBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUser = viewModel.getUser();

                viewModelUserJavaLangObjectNull = (viewModelUser) != (null);
                if (viewModelUserJavaLangObjectNull) {




                    userName = viewModelUser.get();

                    userNameNameJavaLangObjectNull = (userName) != (null);
                    if (userNameNameJavaLangObjectNull) {




                        // The User is changed in place. This code does not call set on the user
                        // field, so this path does not itself mark bit 0x2.
                        userName.setName(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        }
    };
    /**
     * Pending work as a bit set: 0x1 birthday, 0x2 user, 0x4 toolbar, 0x8 isFemale, 0x10 isMale
     * and 0x20 third-party account observable changed; 0x40 view model replaced; 0x80 click
     * handler replaced; 0x100 refresh everything. The initial -1 marks every bit until
     * invalidateAll in the constructor resets the value to 0x100.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each click callback field holds one PositionClickListener whose number equals its name's
     * suffix, and onItemClick switches on that number.
     */
    @Nullable
    public final View.OnClickListener clickCallback14;
    @Nullable
    public final View.OnClickListener clickCallback2;
    @Nullable
    public final View.OnClickListener clickCallback3;
    @Nullable
    public final View.OnClickListener clickCallback9;
    @Nullable
    public final View.OnClickListener clickCallback12;
    @Nullable
    public final View.OnClickListener clickCallback1;
    @Nullable
    public final View.OnClickListener clickCallback13;
    @Nullable
    public final View.OnClickListener clickCallback7;
    @Nullable
    public final View.OnClickListener clickCallback6;
    @Nullable
    public final View.OnClickListener clickCallback10;
    @Nullable
    public final View.OnClickListener clickCallback8;
    @Nullable
    public final View.OnClickListener clickCallback11;
    @Nullable
    public final View.OnClickListener clickCallback4;
    @Nullable
    public final View.OnClickListener clickCallback5;

    /**
     * Inflation entry point: mapBindings walks the view tree with the two static tables and
     * returns the 55-slot array that the other constructor unpacks.
     */
    public ActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    /**
     * Hands typed views from fixed slots to the superclass. The 6 is the number of observable
     * registrations this binding uses, local ids 0 to 5 in onFieldChange. The slot choices must
     * agree with sIncludes and sViewsWithIds, or a cast throws ClassCastException or a field gets
     * the wrong view.
     */
    public ActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (CheckedTextView) bindings[7]
                , (CheckedTextView) bindings[6]
                , (IncludeAppToolbarCommonBinding) bindings[24]
                , (ShapeableImageView) bindings[1]
                , (ShapeableImageView) bindings[2]
                , (NestedScrollView) bindings[25]
                , (TextView) bindings[4]
                , (TextView) bindings[31]
                , (TextView) bindings[3]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (TextView) bindings[8]
                , (TextView) bindings[38]
                , (MediumBoldTextView) bindings[26]
                , (MediumBoldTextView) bindings[45]
                , (TextView) bindings[21]
                , (TextView) bindings[53]
                , (TextView) bindings[19]
                , (TextView) bindings[51]
                , (TextView) bindings[20]
                , (TextView) bindings[27]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[44]
                , (MediumBoldTextView) bindings[43]
                , (TextView) bindings[5]
                , (TextView) bindings[33]
                , (TextView) bindings[29]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[40]
                , (TextView) bindings[17]
                , (TextView) bindings[49]
                , (TextView) bindings[18]
                , (MediumBoldTextView) bindings[52]
                , (TextView) bindings[35]
                , (TextView) bindings[10]
                , (TextView) bindings[42]
                , (TextView) bindings[15]
                , (TextView) bindings[47]
                , (TextView) bindings[16]
                , (View) bindings[32]
                , (View) bindings[39]
                , (View) bindings[54]
                , (View) bindings[28]
                , (View) bindings[34]
                , (View) bindings[30]
                , (View) bindings[46]
                , (View) bindings[41]
                , (View) bindings[50]
                , (View) bindings[37]
                , (View) bindings[48]
                , (ImageView) bindings[36]
        );
        // Clears the tags that mapBindings used to find each bound view, once those views are
        // stored in fields.
        this.ctvFemale.setTag(null);
        this.ctvMale.setTag(null);
        // Links the included toolbar binding to this one. setLifecycleOwner, hasPendingBindings,
        // invalidateAll and executeBindings all forward to it as well.
        setContainedBinding(this.toolbar);
        this.ivImg.setTag(null);
        this.ivPersonalBg.setTag(null);
        this.tvAccount.setTag(null);
        this.tvAccountHit.setTag(null);
        this.tvAccountSafe.setTag(null);
        this.tvAccountSafeDesc.setTag(null);
        this.tvAge.setTag(null);
        this.tvCertification.setTag(null);
        this.tvEmail.setTag(null);
        this.tvEmailState.setTag(null);
        this.tvModifyPhoneDesc.setTag(null);
        this.tvMyDevice.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvPhoneState.setTag(null);
        this.tvProfile.setTag(null);
        this.tvQQ.setTag(null);
        this.tvQQState.setTag(null);
        this.tvShippingAddr.setTag(null);
        this.tvWX.setTag(null);
        this.tvWXState.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        clickCallback14 = new PositionClickListener(this, 14);
        // The listeners are created once and reused on every rebind. They are attached to views
        // only in the 0x100 block of executeBindings.
        clickCallback2 = new PositionClickListener(this, 2);
        clickCallback3 = new PositionClickListener(this, 3);
        clickCallback9 = new PositionClickListener(this, 9);
        clickCallback12 = new PositionClickListener(this, 12);
        clickCallback1 = new PositionClickListener(this, 1);
        clickCallback13 = new PositionClickListener(this, 13);
        clickCallback7 = new PositionClickListener(this, 7);
        clickCallback6 = new PositionClickListener(this, 6);
        clickCallback10 = new PositionClickListener(this, 10);
        clickCallback8 = new PositionClickListener(this, 8);
        clickCallback11 = new PositionClickListener(this, 11);
        clickCallback4 = new PositionClickListener(this, 4);
        clickCallback5 = new PositionClickListener(this, 5);
        // Schedules the first full pass, which sets all text, checked states, image loads and
        // listeners.
        invalidateAll();
    }

    /**
     * Routes a click from any of the fourteen listeners to one view-model action by position.
     * Views are paired with positions in the 0x100 block of executeBindings: for example, ivImg
     * with 1 and tvPhoneState with 12. Each case copies the field into a local first, so the null
     * check and the call act on the same object.
     */
    @Override
    public final void onItemClick(int position, View tv) {

        switch (position) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before setViewModel, or after the view model was set to null, does
                // nothing. The same guard repeats in every case.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    // Positions 1 (ivImg), 2 (ivPersonalBg) and 7 (tvAge) all call adjustCounter
                    // with 4 as the second argument. They differ only in the first argument: 0, 3
                    // and 1 respectively.
                    viewModel.adjustCounter(0,
                            4);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.adjustCounter(3,
                            4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Position 3 comes from tvAccount, and position 4 below comes from tvName.
                    viewModel.onBindAccountClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEditNickNameClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Position 5 is ctvMale and passes 0; position 6 below is ctvFemale and passes
                    // 1. The checked marks are not set here; they follow the isMale and isFemale
                    // observables in executeBindings.
                    viewModel.updateGender(0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.updateGender(1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.adjustCounter(1,
                            4);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Position 8 is tvProfile; 9 is tvShippingAddr, which calls openAddress; 10 is
                    // tvMyDevice, which calls openTopicDetail.
                    viewModel.onEditProfileClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openAddress();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openTopicDetail();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Positions 11 (tvPhone) and 12 (tvPhoneState) both call onPhoneClick, so
                    // either view leads to the same action.
                    viewModel.onPhoneClick();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPhoneClick();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Position 13 is tvCertification, whose label shows the real-name state chosen
                    // in executeBindings.
                    viewModel.openRealName();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel
                PersonalInfoVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Position 14 is tvAccountSafe, the view next to tvAccountSafeDesc, which
                    // shows the password label.
                    viewModel.onForgetPwdClick();
                }
                break;
            }
        }
    }

    /**
     * Dispatches a variable by numeric id: 130 goes to setViewModel and 28 to setClickHandler.
     * Both casts are unchecked, so a value of the wrong type throws ClassCastException. Any other
     * id returns false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (130 == variableId) {
            setViewModel((PersonalInfoVM) variable);
        } else if (28 == variableId) {
            setClickHandler((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the view model raises bit 0x40, which is in nearly every mask of executeBindings,
     * so the next pass re-reads and re-registers all view-model observables. The bit is set under
     * the lock before requestRebind, so the scheduled pass sees it.
     */
    @Override
    public void setViewModel(@Nullable PersonalInfoVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    /**
     * Raises only bit 0x80, which in executeBindings affects just the toolbar's setBaseVM through
     * mask 0x180.
     */
    @Override
    public void setClickHandler(@Nullable BaseVM clickHandler) {

        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included toolbar binding observes with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports pending work if any local dirty bit is set or if the toolbar has pending work. The
     * flag read is locked like every other access to mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x100 rather than ORing it in, because that single bit is part of every top-level
     * mask in executeBindings and so stands for all the others.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the first argument given to
     * updateRegistration: 0 birthday, 1 user, 3 isFemale, 4 isMale, 5 third-party account, and 2
     * the toolbar. Returning true asks for a rebind; an unknown id returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBirthday((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelUser((ObservableField<User>) object, fieldId);
            case 2:
                return onChangeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            case 3:
                return onChangeViewModelIsFemale((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsMale((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelUserWxQQ((ObservableField<UserWxQQ>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, marks the birthday dirty; other property ids
     * are ignored. The five handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10
     * and 0x20.
     */
    public final boolean onChangeViewModelBirthday(ObservableField<String> viewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelUser(ObservableField<User> viewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeToolbar(IncludeAppToolbarCommonBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsFemale(ObservableBoolean viewModelIsFemale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsMale(ObservableBoolean viewModelIsMale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelUserWxQQ(ObservableField<UserWxQQ> viewModelUserWxQQ, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one rebind pass: it takes and clears the pending bits, recomputes only the values
     * behind set bits, then writes the views. Bits above 0x100 are added only to the local copy,
     * as markers of the derived branch taken in this pass, and never reach mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the same lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PersonalInfoVM viewModel = this.viewModel;
        // clickHandler
        BaseVM clickHandler = this.clickHandler;
        // viewModel.birthday.get()
        String viewModelBirthdayGet = null;
        // viewModel.user.get()
        User user = null;
        // user != null
        boolean userJavaLangObjectNull = false;
        // user.userName
        String userUserName = null;
        // user.name
        String userName = null;
        // user.phone
        String userPhone = null;
        // user.avatar
        String userAvatar = null;
        // user.deviceName
        String userDeviceName = null;
        // user.backImg
        String userBackImg = null;
        // user.email
        String userEmail = null;
        // TextUtils.isEmpty(user.userName)
        boolean userNameEmpty = false;
        // TextUtils.isEmpty(user.phone)
        boolean phoneBind = false;
        // !TextUtils.isEmpty(user.email)
        boolean emailBound = false;
        // user.bindOauthQq
        boolean userBindOauthQq = false;
        // user.bindOauthWx
        boolean userBindOauthWx = false;
        // viewModel.isFemale.get()
        boolean viewModelIsFemaleGet = false;
        // viewModel.isMale.get()
        boolean viewModelIsMaleGet = false;
        String passwordText = null;
        String emailStateText = null;
        String phoneStateText = null;
        String modifyPhoneText = null;
        String qqStateText = null;
        String wxStateText = null;

        // 0x17b is every observable bit except the toolbar's, plus 0x40 and 0x100. A pass caused
        // only by the toolbar (0x4) or the click handler (0x80) skips all view-model reads.
        if ((dirtyFlags & 0x17bL) != 0) {
            // 0x141 is birthday, view model or full refresh.
            if ((dirtyFlags & 0x141L) != 0) {
                ObservableField<String> viewModelBirthday = null;
                if (viewModel != null) {
                    // read viewModel.birthday
                    viewModelBirthday = viewModel.getBirthdayObservable();
                }
                // updateRegistration is called even with null. This drops the listener on any
                // earlier observable and listens to the current one under local id 0.
                updateRegistration(0, viewModelBirthday);
                if (viewModelBirthday != null) {
                    // read viewModel.birthday.get()
                    viewModelBirthdayGet = viewModelBirthday.get();
                }
            }
            // 0x162 also includes 0x20, because the shown third-party names depend on both the
            // user and the third-party account observable.
            if ((dirtyFlags & 0x162L) != 0) {
                ObservableField<User> viewModelUserField = null;
                if (viewModel != null) {
                    // read viewModel.userField
                    viewModelUserField = viewModel.getUser();
                }
                updateRegistration(1, viewModelUserField);
                if (viewModelUserField != null) {
                    // read viewModel.userField.get()
                    user = viewModelUserField.get();
                }
                // Values taken from the user's own fields are recomputed only for 0x142 (user,
                // view model or full refresh). A change to the third-party observable alone skips
                // this block.
                long userDirty = dirtyFlags & 0x142L;
                if (userDirty != 0) {
                    boolean userPassword = false;
                    // A null user leaves every string null and userPassword false, so each label
                    // below takes its second choice or its empty case.
                    if (user != null) {
                        userUserName = user.getUserName();
                        userName = user.getName();
                        userPassword = user.isPassword();
                        userPhone = user.getPhone();
                        userAvatar = user.getAvatar();
                        userDeviceName = user.getDeviceName();
                        userBackImg = user.getBackImg();
                        userEmail = user.getEmail();
                    }
                    if (userDirty != 0) {
                        dirtyFlags |= userPassword ? 0x4000L : 0x2000L;
                    }
                    userJavaLangObjectNull = user != null;
                    if ((dirtyFlags & 0x142L) != 0) {
                        if (userJavaLangObjectNull) {
                            // The user-present marker 0x1000000 gates the isRealname read after
                            // this block.
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    // This is true for a null user as well, so the account then shows the user id
                    // text.
                    userNameEmpty = TextUtils.isEmpty(userUserName);
                    // read user.password ? "设置密码" : "修改密码"
                    passwordText = userPassword ? "\u8bbe\u7f6e\u5bc6\u7801" : "\u4fee\u6539\u5bc6\u7801";
                    // phoneBind is true when the phone is null or empty, and it picks the first of
                    // each pair of phone labels below.
                    phoneBind = TextUtils.isEmpty(userPhone);
                    boolean emailEmpty = TextUtils.isEmpty(userEmail);
                    if ((dirtyFlags & 0x142L) != 0) {
                        if (userNameEmpty) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x142L) != 0) {
                        // The 0x80000000 marker is set only when a phone exists, and it enables
                        // the masking step later in the pass.
                        if (phoneBind) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    // read phoneBind ? "未绑定" : "换绑"
                    phoneStateText = phoneBind ? "\u672a\u7ed1\u5b9a" : "\u6362\u7ed1";
                    // read phoneBind ? "绑定手机号" : "换绑手机号"
                    modifyPhoneText = phoneBind ? "\u7ed1\u5b9a\u624b\u673a\u53f7" : "\u6362\u7ed1\u624b\u673a\u53f7";
                    // emailBound is true only for a non-empty email.
                    emailBound = !emailEmpty;
                    if ((dirtyFlags & 0x142L) != 0) {
                        if (emailBound) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    // read emailBound ? "换绑" : "未绑定"
                    emailStateText = emailBound ? "\u6362\u7ed1" : "\u672a\u7ed1\u5b9a";
                }
                // The bind flags are read whenever 0x162 is set, not only 0x142, because they
                // decide whether the third-party names are shown.
                if (user != null) {
                    userBindOauthQq = user.isBindOauthQq();
                    userBindOauthWx = user.isBindOauthWx();
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    dirtyFlags |= userBindOauthQq ? 0x40000000L : 0x20000000L;
                }
                // Marker 0x400000000 for a bound QQ account and 0x400 for a bound Wx account
                // decide whether the third-party observable is read below.
                if ((dirtyFlags & 0x162L) != 0) {
                    if (userBindOauthQq) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x162L) != 0) {
                    if (userBindOauthWx) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    dirtyFlags |= userBindOauthWx ? 0x10000L : 0x8000L;
                }
                // Both state labels use the same pair of strings, each chosen by its own bind
                // flag.
                if ((dirtyFlags & 0x142L) != 0) {
                    // read bindOauthQq ? "解绑" : "未绑定"
                    qqStateText = userBindOauthQq ? "\u89e3\u7ed1" : "\u672a\u7ed1\u5b9a";
                    // read bindOauthWx ? "解绑" : "未绑定"
                    wxStateText = userBindOauthWx ? "\u89e3\u7ed1" : "\u672a\u7ed1\u5b9a";
                }
            }
            // 0x148 is isFemale, view model or full refresh; the isMale block below uses 0x150.
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableBoolean viewModelIsFemale = null;
                if (viewModel != null) {
                    // read viewModel.isFemale
                    viewModelIsFemale = viewModel.getFemaleFlagValue();
                }
                // Registered as local id 3, so toggling it re-runs only this read and the
                // ctvFemale update.
                updateRegistration(3, viewModelIsFemale);
                if (viewModelIsFemale != null) {
                    // read viewModel.isFemale.get()
                    viewModelIsFemaleGet = viewModelIsFemale.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                ObservableBoolean viewModelIsMale = null;
                if (viewModel != null) {
                    // read viewModel.isMale
                    viewModelIsMale = viewModel.getMaleFlagValue();
                }
                // Registered as local id 4, the counterpart for ctvMale.
                updateRegistration(4, viewModelIsMale);
                if (viewModelIsMale != null) {
                    // read viewModel.isMale.get()
                    viewModelIsMaleGet = viewModelIsMale.get();
                }
            }
        }
        // read user.isRealname
        boolean userIsRealname = (dirtyFlags & 0x1000000L) != 0 && user != null ? user.isIsRealname() : false;
        // phone with its middle digits masked
        String maskedPhone = null;
        // Builds the masked number from the first three and last four digits. For example,
        // "12345678901" becomes "123" + "****" + "8901", giving "123****8901".
        if ((dirtyFlags & 0x80000000L) != 0) {
            String userPhoneSubstring03 = null;
            int userPhoneLength = 0;
            if (userPhone != null && userPhone.length() >= 4) {
                userPhoneSubstring03 = userPhone.substring(0, 3);
                userPhoneLength = userPhone.length();
            }
            String phoneHead = userPhoneSubstring03 + "****";
            maskedPhone = phoneHead + (userPhoneSubstring03 != null ? userPhone.substring(userPhoneLength - 4) : null);
        }
        long userDirty = dirtyFlags & 0x142L;
        // Gives empty text when no email is bound and the email itself otherwise. It is null when
        // the user values were not recomputed, but then the setText call below is skipped by the
        // same mask.
        String emailText = userDirty != 0 ? (!emailBound ? "" : userEmail) : null;
        String wxName = null;
        String qqName = null;
        // Reads the third-party account observable only if QQ or Wx is bound, and registers it
        // under local id 5 so later changes to it start a pass.
        if ((dirtyFlags & 0x400000400L) != 0) {
            ObservableField<UserWxQQ> viewModelCallThirdParty = null;
            if (viewModel != null) {
                // read viewModel.callThirdParty
                viewModelCallThirdParty = viewModel.getThirdPartyAccount();
            }
            updateRegistration(5, viewModelCallThirdParty);
            UserWxQQ viewModelCallThirdPartyGet = null;
            if (viewModelCallThirdParty != null) {
                // read viewModel.callThirdParty.get()
                viewModelCallThirdPartyGet = viewModelCallThirdParty.get();
            }
            // Each name is taken only for a bound service; for an unbound one it stays null here
            // and is blanked below.
            if ((dirtyFlags & 0x400000000L) != 0 && viewModelCallThirdPartyGet != null) {
                qqName = viewModelCallThirdPartyGet.getQqName();
            }
            if ((dirtyFlags & 0x400L) != 0 && viewModelCallThirdPartyGet != null) {
                wxName = viewModelCallThirdPartyGet.getWxName();
            }
        }
        // read String.valueOf(user.getUserId())
        String userIdText = (dirtyFlags & 0x4000000L) != 0 ? String.valueOf(user != null ? user.getUserId() : 0) : null;
        // Unbound services show empty text. The else branch sets both names to null, but tvQQ and
        // tvWX are written only under the same 0x162 mask.
        if ((dirtyFlags & 0x162L) != 0) {
            if (!userBindOauthWx) {
                wxName = "";
            }
            if (!userBindOauthQq) {
                qqName = "";
            }
        } else {
            wxName = null;
            qqName = null;
        }
        String phoneText = null;
        String certificationText = null;
        if (userDirty != 0) {
            if (!userJavaLangObjectNull) {
                userIsRealname = false;
            }
            // the account falls back to the user id when no user name is set
            if (userNameEmpty) {
                userUserName = userIdText;
            }
            // An empty phone shows empty text; otherwise the masked number built above is shown.
            phoneText = phoneBind ? "" : maskedPhone;
            if (userDirty != 0) {
                dirtyFlags |= userIsRealname ? 0x1000L : 0x800L;
            }
            // read user.isRealname ? "已实名认证" : "未实名认证"
            certificationText = userIsRealname ? "\u5df2\u5b9e\u540d\u8ba4\u8bc1" : "\u672a\u5b9e\u540d\u8ba4\u8bc1";
        } else {
            userUserName = null;
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // This block runs only on a full refresh (0x100), so the click listeners and text
            // watchers are attached after invalidateAll, not on every data change.
            CommonBindingAdapter.setDebouncingClickListener(this.ctvFemale, clickCallback6);
            CommonBindingAdapter.setDebouncingClickListener(this.ctvMale, clickCallback5);
            CommonBindingAdapter.setDebouncingClickListener(this.ivImg, clickCallback1);
            CommonBindingAdapter.setDebouncingClickListener(this.ivPersonalBg, clickCallback2);
            CommonBindingAdapter.setDebouncingClickListener(this.tvAccount, clickCallback3);
            CommonBindingAdapter.setDebouncingClickListener(this.tvAccountSafe, clickCallback14);
            CommonBindingAdapter.setDebouncingClickListener(this.tvAge, clickCallback7);
            // The watcher calls birthdayChangeListener after text changes, completing the two-way
            // link for tvAge. tvName gets the same with nameChangeListener just below.
            TextViewBindingAdapter.setTextWatcher(this.tvAge, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthdayChangeListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvCertification, clickCallback13);
            CommonBindingAdapter.setDebouncingClickListener(this.tvMyDevice, clickCallback10);
            CommonBindingAdapter.setDebouncingClickListener(this.tvName, clickCallback4);
            TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameChangeListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvPhone, clickCallback11);
            CommonBindingAdapter.setDebouncingClickListener(this.tvPhoneState, clickCallback12);
            CommonBindingAdapter.setDebouncingClickListener(this.tvProfile, clickCallback8);
            CommonBindingAdapter.setDebouncingClickListener(this.tvShippingAddr, clickCallback9);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The checked states follow only the view model's gender observables; the clicks in
            // onItemClick do not set them directly.
            this.ctvFemale.setChecked(viewModelIsFemaleGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.ctvMale.setChecked(viewModelIsMaleGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The toolbar gets the click handler again whenever it is replaced or on a full
            // refresh.
            this.toolbar.setBaseVM(clickHandler);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // Each image load also receives a fixed local drawable as its third argument:
            // icon_default for the avatar and bg_personal_space for the background.
            CommonBindingAdapter.loadImage(this.ivImg, userAvatar,
                    AppCompatResources.getDrawable(this.ivImg.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.loadImage(this.ivPersonalBg, userBackImg,
                    AppCompatResources.getDrawable(this.ivPersonalBg.getContext(), R.drawable.bg_personal_space));
            TextViewBindingAdapter.setText(this.tvAccount, userUserName);
            // The hint view is visible exactly when the account name was empty, which is when
            // tvAccount shows the user id instead.
            CommonBindingAdapter.setVisible(this.tvAccountHit, userNameEmpty);
            TextViewBindingAdapter.setText(this.tvAccountSafeDesc, passwordText);
            TextViewBindingAdapter.setText(this.tvCertification, certificationText);
            TextViewBindingAdapter.setText(this.tvEmail, emailText);
            TextViewBindingAdapter.setText(this.tvEmailState, emailStateText);
            TextViewBindingAdapter.setText(this.tvModifyPhoneDesc, modifyPhoneText);
            TextViewBindingAdapter.setText(this.tvMyDevice, userDeviceName);
            TextViewBindingAdapter.setText(this.tvName, userName);
            TextViewBindingAdapter.setText(this.tvPhone, phoneText);
            TextViewBindingAdapter.setText(this.tvPhoneState, phoneStateText);
            TextViewBindingAdapter.setText(this.tvQQState, qqStateText);
            TextViewBindingAdapter.setText(this.tvWXState, wxStateText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Uses the same value the inverse listener writes back, so an edit round-trips to the
            // same text.
            TextViewBindingAdapter.setText(this.tvAge, viewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x162L) != 0) {
            TextViewBindingAdapter.setText(this.tvQQ, qqName);
            TextViewBindingAdapter.setText(this.tvWX, wxName);
        }
        // Runs the toolbar's own pending bindings last, after this layout's views are updated.
        executeBindingsOn(toolbar);
    }
}
