/*
 * Keeps the two-level reply dialog's views in step with a PostsDiscussionTwoReplyVM and a
 * SrlCommonVM by recording what changed in a bit mask. Setters and observable-field callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears the mask,
 * re-reads only the view-model fields whose bits are set, moves its observers onto them and writes
 * the title, the hint and the reply text. The reply text is two-way: textChangeListener copies
 * what the user types back into the view model's content field. Invalidation, pending checks,
 * binding passes and the lifecycle owner are all passed on to the included refresh-layout binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.viewmodel.dialog.PostsDiscussionTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class DialogBottomPostsDiscussionTwoReplyBindingImpl extends DialogBottomPostsDiscussionTwoReplyBinding {

    /**
     * Describes the single included layout: it sits inside the view at binding slot 2, and its
     * binding is stored at slot 4.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expression to slots 5 through 8 of the bindings
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The inner container at slot 2 that hosts the included layout; the parent class has no field
     * for it.
     */
    @NonNull
    public final ConstraintLayout mboundView2;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"include_srl_common"},
            new int[] {4},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvClose, 5);
        sViewsWithIds.put(R.id.idClReply, 6);
        sViewsWithIds.put(R.id.idVLineSrl, 7);
        sViewsWithIds.put(R.id.idTvReplySend, 8);
    }

    public DialogBottomPostsDiscussionTwoReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array from view tags, the
        // include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogBottomPostsDiscussionTwoReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot layout: slot 0 is the root LinearLayout, 1 the title, 3
        // the reply text, 4 the include's binding, and 5 to 8 the views found by id. The 4
        // reserves observer slots 0 to 3, which are the cases of onFieldChange.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (IncludeSrlCommonBinding) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (MediumBoldTextView) bindings[1]
            , (View) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.clRoot.setTag(null);
        // Registers the include as a child binding so its state is handled together with this one.
        setContainedBinding(this.includeSrl);
        this.tvReplyContent.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the view models' values once they are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x40, so the next pass recomputes
                // all values. It also installs the text watcher, which happens only when this bit
                // is set.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because its bindings run during this binding's
        // pass.
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the generic variable ids to the typed setters. Any other id leaves both view
        // models untouched and returns false.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (193 == variableId) {
            setTwoReplyVM((com.mitanor.market.viewmodel.dialog.PostsDiscussionTwoReplyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x10 matches only the 0x50 test in executeBindings, so the next pass only hands
            // the new view model to the include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setTwoReplyVM(@Nullable com.mitanor.market.viewmodel.dialog.PostsDiscussionTwoReplyVM TwoReplyVM) {
        this.mTwoReplyVM = TwoReplyVM;
        synchronized(this) {
            // Bit 0x20 is part of the 0x61, 0x64 and 0x68 tests. A new view model therefore makes
            // the next pass re-read all three of its fields and move the observers onto them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets lifecycle-aware data in the included layout be observed under
        // the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so each case handles one
        // watched object.
        switch (localFieldId) {
            case 0 :
                return onChangeTwoReplyVMOneReply((ObservableField<PostsReply>) object, fieldId);
            case 1 :
                return onChangeSrlCommonVMIncludeSrl((IncludeSrlCommonBinding) object, fieldId);
            case 2 :
                return onChangeTwoReplyVMReplyContent((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTwoReplyVMReplyHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTwoReplyVMOneReply(ObservableField<PostsReply> TwoReplyVMOneReply, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is replaced. Returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSrlCommonVMIncludeSrl(IncludeSrlCommonBinding SrlCommonVMIncludeSrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTwoReplyVMReplyContent(ObservableField<String> TwoReplyVMReplyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTwoReplyVMReplyHint(ObservableField<String> TwoReplyVMReplyHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVM = mSrlCommonVM;
        PostsDiscussionTwoReplyVM twoReplyVM = mTwoReplyVM;
        String stringFormatTwoReplyVMOneReplyGetReplyNum = null;
        String twoReplyVMReplyContentGet = null;
        String twoReplyVMReplyHintGet = null;

        // 0x6d is the union of the three masks below (0x61 | 0x64 | 0x68), so the whole block is
        // skipped when only srlCommonVM changed.
        if ((dirtyFlags & 0x6dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableField<PostsReply> twoReplyVMOneReply = null;
                    PostsReply twoReplyVMOneReplyGet = null;
                    if (twoReplyVM != null) {
                        // read twoReplyVM.oneReply
                        twoReplyVMOneReply = twoReplyVM.getTopReplyField();
                    }
                    // Moves the slot-0 observer to the current field, or drops it when the view
                    // model or its field is null, so a set on an old field no longer marks this
                    // binding dirty.
                    updateRegistration(0, twoReplyVMOneReply);
                    if (twoReplyVMOneReply != null) {
                        twoReplyVMOneReplyGet = twoReplyVMOneReply.get();
                    }
                    // read ("全部回复(") + (twoReplyVM.oneReply.get() == null ? 0 : replyNum) + (")")
                    stringFormatTwoReplyVMOneReplyGetReplyNum = ("全部回复(") + ((twoReplyVMOneReplyGet != null) ? twoReplyVMOneReplyGet.getReplyNum() : 0) + (")");
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField<String> twoReplyVMReplyContent = null;
                    if (twoReplyVM != null) {
                        // read twoReplyVM.replyContent
                        twoReplyVMReplyContent = twoReplyVM.getHeaderContent();
                    }
                    // Slot 2 watches the content field, so text written into it later sets bit
                    // 0x4.
                    updateRegistration(2, twoReplyVMReplyContent);
                    if (twoReplyVMReplyContent != null) {
                        twoReplyVMReplyContentGet = twoReplyVMReplyContent.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField<String> twoReplyVMReplyHint = null;
                    if (twoReplyVM != null) {
                        // read twoReplyVM.replyHint
                        twoReplyVMReplyHint = twoReplyVM.getTopReplyTitleField();
                    }
                    updateRegistration(3, twoReplyVMReplyHint);
                    if (twoReplyVMReplyHint != null) {
                        twoReplyVMReplyHintGet = twoReplyVMReplyHint.get();
                    }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs for a new SrlCommonVM or after a full invalidation. The include then rebinds
            // according to its own flags.
            this.includeSrl.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.tvReplyContent.setHint(twoReplyVMReplyHintGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which keeps typed text from looping back through textChangeListener.
            TextViewBindingAdapter.setText(this.tvReplyContent, twoReplyVMReplyContentGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attaches textChangeListener as the after-change callback. The 0x40 test limits this
            // to passes that follow invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.tvReplyContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, stringFormatTwoReplyVMOneReplyGetReplyNum);
        }
        // Runs the include's pending bindings in this same pass, after it received its view model
        // above.
        executeBindingsOn(includeSrl);
    }
    /**
     * Created while the instance is built, before the constructor body calls invalidateAll, so it
     * exists before the first executeBindings.
     */
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of twoReplyVM.replyContent.get()
            //         is twoReplyVM.replyContent.set((java.lang.String) callbackArg_0)
            // 1) Read from the framework attribute.
            // 2) Set through the inverse binding mechanism.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvReplyContent);
            // The view model is read on each text change, so one assigned later still receives
            // what is typed.
            PostsDiscussionTwoReplyVM twoReplyVM = mTwoReplyVM;
            // Avoid trying to set entity if it's null
            if (((twoReplyVM) != (null))) {
                ObservableField<String> twoReplyVMReplyContent = twoReplyVM.getHeaderContent();
                if ((twoReplyVMReplyContent) != (null)) {
                    // Setting the field notifies slot 2 and marks 0x4. The setText that follows
                    // finds the text unchanged and skips the view.
                    twoReplyVMReplyContent.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): twoReplyVM.oneReply
        flag 1 (0x2L): includeSrl
        flag 2 (0x4L): twoReplyVM.replyContent
        flag 3 (0x8L): twoReplyVM.replyHint
        flag 4 (0x10L): srlCommonVM
        flag 5 (0x20L): twoReplyVM
        flag 6 (0x40L): null
    flag mapping end*/
}
