/*
 * Keeps the reward dialog's views in step with a CommunityAnswerRwardDialogVM in both directions.
 * Five ObservableFields of the view model (user, score, tip, title, content) are registered in
 * slots 0 to 4. When one fires, onFieldChange sets its dirty bit and asks for a rebind;
 * executeBindings then reads a snapshot of the bits and refreshes only the views that depend on
 * them. Two InverseBindingListeners, attached as text watchers, copy what is typed in the amount
 * and reason fields back into score and tip. setDialogVm forces every value to be reread, and
 * invalidateAll also reinstalls the watchers.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.CommunityAnswerRwardDialogVM;
import com.google.android.material.imageview.ShapeableImageView;

public class DialogCommunityAnswerRwardBindingImpl extends DialogCommunityAnswerRwardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        viewIdIndexes = new SparseIntArray();
        // Only views without binding expressions are mapped by id, at slots 6 to 13. Slots 1 to 5
        // hold the five bound views whose tags the constructor clears, and slot 0 holds the root.
        viewIdIndexes.put(R.id.idTvAmountTen, 6);
        viewIdIndexes.put(R.id.idTvAmountThirty, 7);
        viewIdIndexes.put(R.id.idTvAmountFifty, 8);
        viewIdIndexes.put(R.id.idSPraiseReasonStart, 9);
        viewIdIndexes.put(R.id.idSPraiseReasonEnd, 10);
        viewIdIndexes.put(R.id.idTvCancel, 11);
        viewIdIndexes.put(R.id.idVLine, 12);
        viewIdIndexes.put(R.id.idTvOk, 13);
    }

    // writes the amount text back into the view model
    public InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is stored in score only when both the view model and its field exist;
            // otherwise it stays only in the view. Setting score fires onPraiseBeansChanged, which
            // adds 0x2 and later rebinds amountEdit. TextViewBindingAdapter.setText skips the
            // write when the text already matches, so the round trip does not loop.
            String text = TextViewBindingAdapter.getTextString(amountEdit);
            CommunityAnswerRwardDialogVM vm = dialogVm;
            if (vm != null) {
                ObservableField<String> field = vm.getScore();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    // writes the praise reason text back into the view model
    public InverseBindingListener praiseReasonWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip as amountWatcher, but into tip, which adds 0x4 and rebinds
            // praiseReasonEdit.
            String text = TextViewBindingAdapter.getTextString(praiseReasonEdit);
            CommunityAnswerRwardDialogVM vm = dialogVm;
            if (vm != null) {
                ObservableField<String> field = vm.getTip();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogCommunityAnswerRwardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: the root at 0, the five bound views at 1 to 5, and the eight
        // id-mapped views at 6 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdIndexes));
    }
    public DialogCommunityAnswerRwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves observable slots 0 to 4, which updateRegistration and onFieldChange index.
        super(bindingComponent, root, 5
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (Space) bindings[10]
            , (Space) bindings[9]
            , (CheckedTextView) bindings[8]
            , (CheckedTextView) bindings[6]
            , (CheckedTextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (View) bindings[12]
            );
        // Clears the tags on the five bound views and the root; setRootTag then stores this
        // binding on the root view.
        this.amountEdit.setTag(null);
        this.praiseReasonEdit.setTag(null);
        this.imageView.setTag(null);
        this.descText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x40, which is part of every mask in executeBindings, so the first pass fills all
        // views and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x40 alone reaches every
                // branch.
                mDirtyFlags = 0x40L;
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
        // 169 is the id that setDialogVm passes to notifyPropertyChanged; for any other id, false
        // reports that nothing was set.
        if (169 == variableId) {
            setDialogVm((CommunityAnswerRwardDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogVm(@Nullable CommunityAnswerRwardDialogVM DialogVm) {
        // The field is assigned before the dirty bit is set, so the rebind reads the new view
        // model.
        this.dialogVm = DialogVm;
        synchronized(this) {
            // 0x20 is in all five value masks (0x61, 0x62, 0x64, 0x68, 0x70) but not in the
            // watcher check. Every value is therefore reread, and the existing watchers stay in
            // place; they read dialogVm each time they fire, so they follow the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case must match a
        // registration in executeBindings, and the casts assume those field types.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((ObservableField<User>) object, fieldId);
            case 1 :
                return onPraiseBeansChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onPraiseReasonChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onPraisedUserNameChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onPraisedUserAvatarChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onUserChanged(ObservableField<User> userField, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change; any other id is
        // ignored, and returning false asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPraiseBeansChanged(ObservableField<String> praiseBeansField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPraiseReasonChanged(ObservableField<String> praiseReasonField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPraisedUserNameChanged(ObservableField<String> praisedUserNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPraisedUserAvatarChanged(ObservableField<String> praisedUserAvatarField, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being set marks fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userPointsCanUse = null;
        String praiseBeansGet = null;
        String praiseReasonGet = null;
        String praisedUserNameText = null;
        String praisedUserAvatarGet = null;
        CommunityAnswerRwardDialogVM dialogVm = this.dialogVm;

        // 0x7f covers all seven bits. Each branch below also tests 0x20 and 0x40, so a new view
        // model or a full invalidation rereads every value.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // Re-registering slot 0 moves the listener to the current model's user field, or
                // drops it when the model or field is null.
                ObservableField<User> user = dialogVm != null ? dialogVm.getUser() : null;
                updateRegistration(0, user);
                User userGet = user != null ? user.get() : null;
                // With no view model, field or user, the count falls back to 0, so the description
                // is still formatted rather than left unset.
                int userGetBeansCount = userGet != null ? userGet.getBeansCount() : 0;
                userPointsCanUse = descText.getResources().getString(R.string.str_user_remain_bf_beans, userGetBeansCount);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // For example, typing in amountEdit sets score and onPraiseBeansChanged adds 0x2.
                // On the next pass only this branch and the amountEdit update run, because 0x2
                // matches 0x62 and no other mask.
                ObservableField<String> praiseBeans = dialogVm != null ? dialogVm.getScore() : null;
                updateRegistration(1, praiseBeans);
                praiseBeansGet = praiseBeans != null ? praiseBeans.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> praiseReason = dialogVm != null ? dialogVm.getTip() : null;
                updateRegistration(2, praiseReason);
                praiseReasonGet = praiseReason != null ? praiseReason.get() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> praisedUserName = dialogVm != null ? dialogVm.getTitle() : null;
                updateRegistration(3, praisedUserName);
                String praisedUserNameGet = praisedUserName != null ? praisedUserName.get() : null;
                // The name from title is formatted into str_answer_praise_user_name for titleText.
                praisedUserNameText = titleText.getResources().getString(R.string.str_answer_praise_user_name, praisedUserNameGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> praisedUserAvatar = dialogVm != null ? dialogVm.getContent() : null;
                updateRegistration(4, praisedUserAvatar);
                // The value of content is what loadImage receives below.
                praisedUserAvatarGet = praisedUserAvatar != null ? praisedUserAvatar.get() : null;
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.amountEdit, praiseBeansGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only when 0x40 is set, that is after invalidateAll. setDialogVm does not need
            // this because the listeners look up dialogVm each time.
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.praiseReasonEdit, null, null, null, praiseReasonWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.praiseReasonEdit, praiseReasonGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Runs on 0x10, 0x20 or 0x40; a null value still reaches loadImage, together with the
            // icon_default drawable.
            CommonBindingAdapter.loadImage(this.imageView, praisedUserAvatarGet, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Updates on 0x1, 0x20 or 0x40, the same bits that recomputed userPointsCanUse above,
            // so it never shows a stale null.
            TextViewBindingAdapter.setText(this.descText, userPointsCanUse);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, praisedUserNameText);
        }
    }

    // dirty flags: 0x1 user, 0x2 amount, 0x4 praise reason, 0x8 praised user name,
    // 0x10 praised user avatar, 0x20 view model, 0x40 text watchers
    public long mDirtyFlags = 0xffffffffffffffffL;
}
