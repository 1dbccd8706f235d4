/*
 * Implements the remark-complaint binding: it shows the title, the remark author's avatar and name
 * and the remark text from the view model's observable fields, keeps the supplement EditText and
 * complainContent in two-way sync, and forwards submit clicks to submitComplain. Dirty bits are
 * 0x1 complainContent, 0x2 title, 0x4 remark, 0x8 view model, 0x10 full rebind, and 0x20 to 0x100
 * record which fallback branch was taken. Field changes and setViewModel set bits and request a
 * rebind; executeBindings snapshots and clears the bits, re-registers observers for the changed
 * fields, computes null-safe values and writes only the views whose input bits are set.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ActivityRemarkComplainBindingImpl extends ActivityRemarkComplainBinding implements PositionClickListener.ClickCallback  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Views with ids but no expressions occupy slots 7 to 15; slots 1 to 6 are the views with
        // expressions and 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 7);
        sViewsWithIds.put(R.id.idVLine, 8);
        sViewsWithIds.put(R.id.idVLineRemark, 9);
        sViewsWithIds.put(R.id.idTvComplainDesc, 10);
        sViewsWithIds.put(R.id.idNsvContent, 11);
        sViewsWithIds.put(R.id.idRvComplain, 12);
        sViewsWithIds.put(R.id.idVLineComplainDesc, 13);
        sViewsWithIds.put(R.id.idTvSupplementDesc, 14);
        sViewsWithIds.put(R.id.idSBottom, 15);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    // Writes the supplement text back into viewModel.complainContent
    public androidx.databinding.InverseBindingListener supplementInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings after each edit; if the view
        // model or its complainContent is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.complainContent.get()
            //         is viewModel.complainContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSupplement);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.complainContent != null
            boolean viewModelComplainContentJavaLangObjectNull = false;
            // viewModel
            com.mitanor.market.viewmodel.activity.appDetail.RemarkComplainVM viewModel = mViewModel;
            // viewModel.complainContent
            androidx.databinding.ObservableField<java.lang.String> viewModelComplainContent = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComplainContent = viewModel.getComplainContent();

                viewModelComplainContentJavaLangObjectNull = (viewModelComplainContent) != (null);
                if (viewModelComplainContentJavaLangObjectNull) {




                    // Setting the field fires onComplainContentChanged, which sets 0x1 and leads
                    // back to etSupplement.setText; TextViewBindingAdapter.setText leaves the view
                    // alone when the text is unchanged, so the round trip does not loop.
                    viewModelComplainContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRemarkComplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, six views with expressions and nine id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityRemarkComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three observed fields: 0 complainContent, 1 title, 2
        // remark.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Space) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            );
        // Clears the binding markers only on the views that are written by expressions.
        this.etSupplement.setTag(null);
        this.ivImage.setTag(null);
        this.tvRemarkContent.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserName.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // The id 1 is handed back as onItemClick's first argument, which the handler ignores.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask executeBindings tests (0x19, 0x1a, 0x1c), so a full
                // rebind re-reads every field and also installs the listeners.
                mDirtyFlags = 0x10L;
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
        // Any id other than 155 returns false so the caller knows the variable does not belong to
        // this layout.
        if (155 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.appDetail.RemarkComplainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.appDetail.RemarkComplainVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the masks 0x19, 0x1a and 0x1c, so a new model causes all three fields
            // to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 155 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indices passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onComplainContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onRemarkChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.Remark>) object, fieldId);
        }
        return false;
    }
    public final boolean onComplainContentChanged(androidx.databinding.ObservableField<java.lang.String> ComplainContent, int fieldId) {
        // fieldId 0 is the whole-object change id an ObservableField sends on set; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.Remark> Remark, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelComplainContentGet = null;
        com.mitanor.market.viewmodel.activity.appDetail.RemarkComplainVM viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        android.text.SpannableStringBuilder viewModelRemarkContentBfUtilsBuildRichTextReadViewModelRemarkContentJavaLangObjectNullViewModelRemarkContentViewModelRemarkContentJavaLangObjectNull = null;
        java.lang.String viewModelRemarkContent = null;
        boolean viewModelRemarkJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.Remark> viewModelRemark1 = null;
        com.mitanor.base.repository.User viewModelRemarkUser = null;
        boolean viewModelRemarkContentIsEmpty1 = false;
        java.lang.String viewModelRemarkUserName = null;
        com.mitanor.market.repository.entry.Remark viewModelRemarkJavaLangObjectNull1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelComplainContent1 = null;
        java.lang.String viewModelRemarkUserAvatar = null;
        boolean viewModelRemarkUserNameIsEmpty = false;
        java.lang.String viewModelRemarkUserNameJavaLangObjectNullIfViewModelRemarkUserNameIsEmpty111DefaultUnknow = null;
        java.lang.String viewModelRemarkContentIfViewModelRemarkContentIsEmpty114DefaultContent = null;
        boolean viewModelRemarkUserIsEmptyJavaLangObjectNull = false;

        // 0x1f covers all five input bits; the branch bits above it start cleared.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is complainContent, view model or full rebind. For example, when only the title
            // changes the flags are 0x2, so only the 0x1a block and the tvTitle write run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.complainContent
                        viewModelComplainContent1 = viewModel.getComplainContent();
                    }
                    // updateRegistration moves slot 0's observer to the current field, or removes
                    // it when the field is null, so a replaced field stops triggering rebinds
                    // here.
                    updateRegistration(0, viewModelComplainContent1);


                    if (viewModelComplainContent1 != null) {
                        // read viewModel.complainContent.get()
                        viewModelComplainContentGet = viewModelComplainContent1.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark1 = viewModel.getRemark();
                    }
                    updateRegistration(2, viewModelRemark1);


                    if (viewModelRemark1 != null) {
                        // read viewModel.remark.get()
                        viewModelRemarkJavaLangObjectNull1 = viewModelRemark1.get();
                    }


                    // With a null remark both content and user stay null, which leads to the
                    // fallbacks below.
                    viewModelRemarkJavaLangObjectNull = (viewModelRemarkJavaLangObjectNull1) != (null);
                    if (viewModelRemarkJavaLangObjectNull) {


                            // read viewModel.remark.get().content
                            viewModelRemarkContent = viewModelRemarkJavaLangObjectNull1.getContent();
                            // read viewModel.remark.get().user
                            viewModelRemarkUser = viewModelRemarkJavaLangObjectNull1.getUser();
                    }


                    // TextUtils.isEmpty is true for null as well as for an empty string.
                    viewModelRemarkContentIsEmpty1 = android.text.TextUtils.isEmpty(viewModelRemarkContent);

                // The branch bits are set only on the local copy and are not read again in this
                // method.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelRemarkContentIsEmpty1) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                    // Despite its name, this flag is true when the user is not null.
                    viewModelRemarkUserIsEmptyJavaLangObjectNull = (viewModelRemarkUser) != (null);
                    if (viewModelRemarkUserIsEmptyJavaLangObjectNull) {


                            // read viewModel.remark.get().user.avatar
                            viewModelRemarkUserAvatar = viewModelRemarkUser.getAvatar();
                            // read viewModel.remark.get().user.name
                            viewModelRemarkUserName = viewModelRemarkUser.getName();
                    }


                    viewModelRemarkUserNameIsEmpty = android.text.TextUtils.isEmpty(viewModelRemarkUserName);

                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelRemarkUserNameIsEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }


                    // An empty or missing content is replaced by a fixed fallback string, so the
                    // rich-text builder always receives a non-empty value from here.
                    viewModelRemarkContentIfViewModelRemarkContentIsEmpty114DefaultContent = ((viewModelRemarkContentIsEmpty1) ? ("暂无内容") : (viewModelRemarkContent));


                    // An empty or missing user name is likewise replaced by a fixed fallback
                    // string.
                    viewModelRemarkUserNameJavaLangObjectNullIfViewModelRemarkUserNameIsEmpty111DefaultUnknow = ((viewModelRemarkUserNameIsEmpty) ? ("未知") : (viewModelRemarkUserName));
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

                // The styled text is rebuilt only when the remark, the view model or a full rebind
                // is dirty.
                viewModelRemarkContentBfUtilsBuildRichTextReadViewModelRemarkContentJavaLangObjectNullViewModelRemarkContentViewModelRemarkContentJavaLangObjectNull = com.mitanor.market.utils.BfUtils.buildGreenTaggedTextWithSpace(viewModelRemarkContentIfViewModelRemarkContentIsEmpty114DefaultContent);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSupplement, viewModelComplainContentGet);
        }
        // Only a full rebind attaches the text watcher and click listener, so they are installed
        // once rather than on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSupplement, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, supplementInverseListener);
            CommonBindingAdapter.setDebouncingClickListener(this.tvSubmit, clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The avatar is null when the remark or its user is missing; the icon_default drawable
            // is passed as the fallback argument.
            CommonBindingAdapter.loadImage(this.ivImage, viewModelRemarkUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivImage.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarkContent, viewModelRemarkContentBfUtilsBuildRichTextReadViewModelRemarkContentJavaLangObjectNullViewModelRemarkContentViewModelRemarkContentJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelRemarkUserNameJavaLangObjectNullIfViewModelRemarkUserNameIsEmpty111DefaultUnknow);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel
        com.mitanor.market.viewmodel.activity.appDetail.RemarkComplainVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.submitComplain();
        }
    }
    // Bit set of pending re-bindings; all bits set until the first invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
