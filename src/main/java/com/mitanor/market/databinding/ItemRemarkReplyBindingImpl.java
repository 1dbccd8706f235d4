/*
 * Binds a reply input row: the EditText shows the text held in one ObservableField<String> as its
 * content and a prefixed form of another field as its hint. Text typed by the user is written back
 * into the first field. Setters register the fields and set bits in mDirtyFlags, and changes to a
 * registered field arrive through onFieldChange and set the same bits. executeBindings then takes
 * the bits under the lock and updates only the parts whose bits were set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;

public class ItemRemarkReplyBindingImpl extends ItemRemarkReplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids map to slots in the bindings array: these three views are found by id at
        // slots 2 to 4, while slots 0 and 1 come from views carrying binding tags, which is why
        // the constructor clears those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvEmoji, 2);
        sViewsWithIds.put(R.id.idIvSelectedOfficial, 3);
        sViewsWithIds.put(R.id.idTvReplySend, 4);
    }
    // Inverse binding: writes the edited reply text back into the reply content field
    public InverseBindingListener editViewTextContentReplyandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is attached, and copies the current text into
        // mReplyText; with no field set, the edit is dropped. Setting the field raises bit 0x4
        // through onReplyContentChange, so the same text is pushed back to the EditText on the
        // next pass.
        @Override
        public void onChange() {
            // Inverse of replyContent.get()
            //         is replyContent.set(textString)
            String textString = TextViewBindingAdapter.getTextString(idEtReplyContent);
            ObservableField<String> replyContent = mReplyText;
            // replyContent != null
            boolean replyContentJavaLangObjectNull;

            replyContentJavaLangObjectNull = (replyContent) != (null);
            if (replyContentJavaLangObjectNull) {

                replyContent.set(textString);
            }
        }
    };

    public ItemRemarkReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4, matching the five casts in the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRemarkReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.idClReplySend.setTag(null);
        this.idEtReplyContent.setTag(null);
        setRootTag(root);
        // Field initializers have set every bit by now; this narrows mDirtyFlags to the
        // invalidate-all bit 0x8 and schedules the first pass, which sets the hint and text and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 164 and 163 are also the ids the matching setters pass to notifyPropertyChanged; any
        // unknown id returns false.
        if (14 == variableId) {
            setStatusFlag((ObservableInt) variable);
        }
        else if (164 == variableId) {
            setReplyTip((ObservableField<String>) variable);
        }
        else if (163 == variableId) {
            setReplyText((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusFlag(@Nullable ObservableInt AppIsVisi) {
        this.mStatusFlag = AppIsVisi;
    }
    @Override
    public void setReplyTip(@Nullable ObservableField<String> ReplyUserName) {
        // Registering in slot 1 makes later set() calls on this field arrive at onFieldChange as
        // case 1.
        updateRegistration(1, ReplyUserName);
        this.mReplyTip = ReplyUserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setReplyText(@Nullable ObservableField<String> ReplyContent) {
        updateRegistration(2, ReplyContent);
        this.mReplyText = ReplyContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 1 is the reply tip and slot 2
        // the reply text; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onAppIsVisibleChange((ObservableInt) object, fieldId);
            case 1 :
                return onReplyUserNameChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onReplyContentChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onAppIsVisibleChange(ObservableInt AppIsVisi, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; returning true has
        // the base class schedule a rebind for the bit just raised.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReplyUserNameChange(ObservableField<String> ReplyUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReplyContentChange(ObservableField<String> ReplyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> replyTip = mReplyTip;
        ObservableField<String> replyText = mReplyText;
        String androidxDatabindingViewDataBindingSafeUnboxReplyTipGet = null;
        String replyTipPlaceholder = null;
        String replyTextGet = null;

        // 0xa is 0x2 | 0x8. With a null field, Java concatenation still runs, so the hint is the
        // prefix followed by the text null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (replyTip != null) {
                    // read replyTip.get()
                    androidxDatabindingViewDataBindingSafeUnboxReplyTipGet = replyTip.get();
                }

                // read ("回复: ") + (replyTip.get())
                replyTipPlaceholder = ("回复: ") + (androidxDatabindingViewDataBindingSafeUnboxReplyTipGet);
        }
        // 0xc is 0x4 | 0x8; after only the reply text changed, dirtyFlags is 0x4, so this read and
        // its setText run while the 0xa hint blocks are skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                if (replyText != null) {
                    // read replyText.get()
                    replyTextGet = replyText.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.idEtReplyContent.setHint(replyTipPlaceholder);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.idEtReplyContent, replyTextGet);
        }
        // setReplyText alone sets bit 0x4, not 0x8, so swapping the text field never attaches a
        // second watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.idEtReplyContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editViewTextContentReplyandroidTextAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appIsVisi
        flag 1 (0x2L): replyUserName
        flag 2 (0x4L): replyContent
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
