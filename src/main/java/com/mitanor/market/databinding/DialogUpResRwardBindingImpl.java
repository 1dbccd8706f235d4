/*
 * Binds the reward dialog layout to an UpResRwardDialogVM. It keeps the title, balance text, image
 * and two edit boxes in step with five observable fields of the view model, and it writes edits in
 * the two boxes back into rewardTypeCode and rewardSubtitle. Changes arrive through setViewModel
 * or onFieldChange, and each source sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose bits are
 * set. The local field ids 0 to 4 passed to updateRegistration must stay in the same order as the
 * cases in onFieldChange.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.UpResRwardDialogVM;

public class DialogUpResRwardBindingImpl extends DialogUpResRwardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 6 to 13 of the bindings
        // array. Slots 0 to 5 hold the root and the five views with expressions, which mapBindings
        // finds by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvAmountTen, 6);
        sViewsWithIds.put(R.id.idTvAmountThirty, 7);
        sViewsWithIds.put(R.id.idTvAmountFifty, 8);
        sViewsWithIds.put(R.id.idSPraiseReasonStart, 9);
        sViewsWithIds.put(R.id.idSPraiseReasonEnd, 10);
        sViewsWithIds.put(R.id.idTvCancel, 11);
        sViewsWithIds.put(R.id.idVLine, 12);
        sViewsWithIds.put(R.id.idTvOk, 13);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener praiseBeansWatcher = new InverseBindingListener() {
        // Runs when the text of amountEdit changes and copies that text into rewardTypeCode. If
        // the view model or that field is null, the edit is dropped without error. Setting the
        // field fires onPraiseBeansChanged, so the next pass puts the same text back through
        // TextViewBindingAdapter.setText.
        @Override
        public void onChange() {
            // Inverse of viewModel.rewardTypeCode.get()
            //         is viewModel.rewardTypeCode.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountEdit);
            // viewModel != null
            boolean viewModelRewardTypeCodeJavaLangObjectNull = false;
            // viewModel
            UpResRwardDialogVM viewModel = DialogUpResRwardBindingImpl.this.viewModel;
            // viewModel.rewardTypeCode
            ObservableField<String> viewModelRewardTypeCode = null;
            // viewModel.rewardTypeCode != null
            boolean viewModelRewardTypeCodeJavaLangObjectNull1 = false;



            // Both checks are needed: the view model may not be set yet, and its getter may return
            // null.
            viewModelRewardTypeCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRewardTypeCodeJavaLangObjectNull) {


                viewModelRewardTypeCode = viewModel.getRewardTypeCode();

                viewModelRewardTypeCodeJavaLangObjectNull1 = (viewModelRewardTypeCode) != (null);
                if (viewModelRewardTypeCodeJavaLangObjectNull1) {




                    viewModelRewardTypeCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener praiseReasonWatcher = new InverseBindingListener() {
        // Does the same round trip for praiseReasonEdit and rewardSubtitle. An edit is stored only
        // when both the view model and its rewardSubtitle field are non-null.
        @Override
        public void onChange() {
            // Inverse of viewModel.rewardSubtitle.get()
            //         is viewModel.rewardSubtitle.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(praiseReasonEdit);
            // viewModel != null
            boolean viewModelRewardSubtitleJavaLangObjectNull = false;
            // viewModel.rewardSubtitle
            ObservableField<String> viewModelRewardSubtitle = null;
            // viewModel
            UpResRwardDialogVM viewModel = DialogUpResRwardBindingImpl.this.viewModel;
            // viewModel.rewardSubtitle != null
            boolean viewModelRewardSubtitleJavaLangObjectNull1 = false;



            viewModelRewardSubtitleJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRewardSubtitleJavaLangObjectNull) {


                viewModelRewardSubtitle = viewModel.getRewardSubtitle();

                viewModelRewardSubtitleJavaLangObjectNull1 = (viewModelRewardSubtitle) != (null);
                if (viewModelRewardSubtitleJavaLangObjectNull1) {




                    viewModelRewardSubtitle.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Taken from slot 0 of the bindings array in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    // Constructor
    public DialogUpResRwardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 14 views, slots 0 to 13, from the inflated tree before the main constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogUpResRwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can watch, matching local ids 0 to
        // 4 in onFieldChange. Each cast must match the type of the view at that slot in the
        // layout.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[9]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags that located slots 1 to 5, now that those views have been
        // mapped.
        this.amountEdit.setTag(null);
        this.praiseReasonEdit.setTag(null);
        this.imageView.setTag(null);
        this.descText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Bit 0x40 alone makes every block
                // in executeBindings run, since each mask there includes 0x40. It is also the only
                // bit that attaches the two text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change is waiting for executeBindings. The read takes the same lock that
        // the setters use.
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
        // 169 is the id that setViewModel also reports through notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (169 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.dialog.UpResRwardDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.dialog.UpResRwardDialogVM ViewModel) {
        // Bit 0x20 is in every field mask, so the next pass re-reads all five fields from the new
        // view model and moves each registration over to it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 follow the order of the updateRegistration calls in executeBindings. An
        // id outside that range is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
            case 1 :
                return onPraiseBeansChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPraiseReasonChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPraisedUserNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPraisedUserAvatarChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onUserChanged(androidx.databinding.ObservableField<com.mitanor.base.repository.User> object, int fieldId) {
        // Only fieldId 0, which ObservableField.set reports for a whole-value change, marks bit
        // 0x1. Any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPraiseBeansChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Bit 0x2 makes the next pass reload rewardTypeCode into amountEdit, as the mask 0x62
        // shows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPraiseReasonChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Bit 0x4 makes the next pass reload rewardSubtitle into praiseReasonEdit through the mask
        // 0x64.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPraisedUserNameChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Local id 3 is registered on rewardTitle, so bit 0x8 here refreshes titleText through the
        // mask 0x68.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPraisedUserAvatarChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Local id 4 is registered on rewardText, so bit 0x10 reloads imageView through the mask
        // 0x70.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that lands while
        // the views are being set then raises fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfTitleTextStringJavaLangStringViewModelGetRewardTitleGet = null;
        java.lang.String stringValueOfDescTextStringJavaLangStringViewModelUserGetGetBeansCount = null;
        java.lang.String viewModelRewardTypeCodeGet = null;
        java.lang.String viewModelRewardSubtitleGet = null;
        com.mitanor.market.viewmodel.dialog.UpResRwardDialogVM viewModel = this.viewModel;
        com.mitanor.base.repository.User viewModelUserGet = null;
        java.lang.String viewModelRewardTextGet = null;
        java.lang.String viewModelRewardTitleGet = null;
        int viewModelUserGetBeansCount = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardTypeCode = null;
        androidx.databinding.ObservableField<com.mitanor.base.repository.User> viewModelUser = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardTitle = null;

        // 0x7f covers every bit. Each inner mask is one field bit plus 0x20 and 0x40, so a new
        // view model or invalidateAll refreshes every field. For example, a change to
        // rewardSubtitle alone gives 0x4, which passes 0x64 and no other mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // Called even when viewModelUser is null, so that a null argument drops the
                    // listener from an older user field. A null user leaves the count at 0.
                    updateRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.get()
                        viewModelUserGet = viewModelUser.get();
                    }


                    if (viewModelUserGet != null) {
                        // read viewModel.user.get().beansCount
                        viewModelUserGetBeansCount = viewModelUserGet.getBeansCount();
                    }


                    // The beans count is formatted into str_user_remain_bf_beans. With no view
                    // model or no user, the text shows 0.
                    stringValueOfDescTextStringJavaLangStringViewModelUserGetGetBeansCount = descText.getResources().getString(R.string.str_user_remain_bf_beans, viewModelUserGetBeansCount);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardTypeCode
                        viewModelRewardTypeCode = viewModel.getRewardTypeCode();
                    }
                    // Registers on rewardTypeCode, so later changes, including those the amount
                    // watcher writes, come back through local id 1.
                    updateRegistration(1, viewModelRewardTypeCode);


                    if (viewModelRewardTypeCode != null) {
                        // read viewModel.rewardTypeCode.get()
                        viewModelRewardTypeCodeGet = viewModelRewardTypeCode.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardSubtitle
                        viewModelRewardSubtitle = viewModel.getRewardSubtitle();
                    }
                    updateRegistration(2, viewModelRewardSubtitle);


                    if (viewModelRewardSubtitle != null) {
                        // read viewModel.rewardSubtitle.get()
                        viewModelRewardSubtitleGet = viewModelRewardSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardTitle
                        viewModelRewardTitle = viewModel.getRewardTitle();
                    }
                    updateRegistration(3, viewModelRewardTitle);


                    if (viewModelRewardTitle != null) {
                        // read viewModel.rewardTitle.get()
                        viewModelRewardTitleGet = viewModelRewardTitle.get();
                    }


                    // The value of rewardTitle is passed to str_answer_praise_user_name even when
                    // it is null.
                    stringValueOfTitleTextStringJavaLangStringViewModelGetRewardTitleGet = titleText.getResources().getString(R.string.str_answer_praise_user_name, viewModelRewardTitleGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardText
                        viewModelRewardText = viewModel.getRewardText();
                    }
                    updateRegistration(4, viewModelRewardText);


                    if (viewModelRewardText != null) {
                        // read viewModel.rewardText.get()
                        viewModelRewardTextGet = viewModelRewardText.get();
                    }
            }
        }
        // Views are updated only after all reads are done, each gated by the same mask that loaded
        // its value. Views whose bits are clear keep their current content.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, viewModelRewardTypeCodeGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Watchers are attached only when bit 0x40 is set, which happens at construction and
            // on any later invalidateAll. The three nulls leave only the inverse listener, which
            // fires on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, praiseBeansWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.praiseReasonEdit, null, null, null, praiseReasonWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.praiseReasonEdit, viewModelRewardSubtitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Passes the rewardText value and the icon_default drawable to
            // CommonBindingAdapter.loadImage. The drawable is resolved from the image view's
            // context on every pass that reloads the image.
            CommonBindingAdapter.loadImage(this.imageView, viewModelRewardTextGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, stringValueOfDescTextStringJavaLangStringViewModelUserGetGetBeansCount);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfTitleTextStringJavaLangStringViewModelGetRewardTitleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.rewardTypeCode
        flag 2 (0x4L): viewModel.rewardSubtitle
        flag 3 (0x8L): viewModel.rewardTitle
        flag 4 (0x10L): viewModel.rewardText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
