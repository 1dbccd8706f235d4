/*
 * Keeps the add-collection screen's views in step with its view model: observable fields drive
 * text, visibility, images and the public switch, and user edits flow back into those fields. Each
 * tracked observable owns one bit in mDirtyFlags, and further bits stand for the view model itself
 * and the initial bind. Change notifications and setViewModel only set bits and request a rebind.
 * executeBindings later snapshots the bits, reads only the values whose bits are set, re-registers
 * listeners on the current observables and then pushes those values to the views. Clicks go
 * through PositionClickListener ids into _internalCallbackOnClick, and three inverse listeners
 * write text and switch edits back to the view model.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

/**
 * Implementing ClickCallback lets each PositionClickListener below hand its fixed id back to
 * _internalCallbackOnClick, so one method serves all three clickable views.
 */
public class ActivityAddCollectionBindingImpl extends ActivityAddCollectionBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expression are found by id and placed in slots 12 to 21 of the
     * bindings array; slots 0 to 11 hold views located by their binding tags in the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot number here must match the index the constructor casts from, for example
        // idRvApp goes to slot 20, which becomes appList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 12);
        sViewsWithIds.put(R.id.idTvPublish, 13);
        sViewsWithIds.put(R.id.idNsvContent, 14);
        sViewsWithIds.put(R.id.idClContent, 15);
        sViewsWithIds.put(R.id.idVBg, 16);
        sViewsWithIds.put(R.id.idTvCoverDesc, 17);
        sViewsWithIds.put(R.id.idVName, 18);
        sViewsWithIds.put(R.id.idVDesc, 19);
        sViewsWithIds.put(R.id.idRvApp, 20);
        sViewsWithIds.put(R.id.idTvDesc01, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 10; it has no counterpart in the base class, and its click opens the add-game flow
     * through mCallback3.
     */
    @NonNull
    public final android.widget.TextView hintText;
    /**
     * A ConstraintLayout Group, so the visibility set on it applies to each view it references; it
     * is shown only while coverPath holds a non-empty string.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView3;
    /**
     * mCallback4 is the collectionIcon click with id 1, mCallback5 is the addCoverImage click with
     * id 2, and mCallback3 is the hintText click with id 3.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ActivityAddCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slots 0 through 21; mapBindings fills it
        // from the view tree before the main constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityAddCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable registration slots, 0 to 6, and it must match the cases
        // handled in onFieldChange; each cast index must match the slot a view was mapped to.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            );
        // Binding tags are cleared once the views are found so they are not taken for binding
        // markers again if the hierarchy is scanned later.
        this.collectionDescEdit.setTag(null);
        this.collectionNameEdit.setTag(null);
        this.addCoverImage.setTag(null);
        this.publicSwitch.setTag(null);
        this.collectionIcon.setTag(null);
        this.addGameDescText.setTag(null);
        this.descNumText.setTag(null);
        this.nameNumText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintText = (android.widget.TextView) bindings[10];
        this.hintText.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding, which lets bind() and DataBindingUtil return this
        // same instance for the view.
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        // Schedules the first executeBindings with only the initial-bind flag; every section mask
        // includes 0x100, so that first pass reads and applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones value the field starts with; the
                // single 0x100 bit still reaches every section, because each mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change that arrived after the last pass, means the
            // views are behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.collection.AddCollectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.collection.AddCollectionVM ViewModel) {
        // Bit 0x80 is part of every section mask, so a new view model, or null, causes every value
        // to be re-read and every registration to be moved to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells anyone observing this binding that its property 5, the view model variable,
        // changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so case 3, for example, is
        // the coverPath field registered in slot 3.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShow2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedApps((androidx.databinding.ObservableArrayList<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
            case 2 :
                return onChangeViewModelCollectionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCoverPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDetail((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionDetailNoReply>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCollectionDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsShow2(androidx.databinding.ObservableBoolean ViewModelIsShow2, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField and ObservableBoolean report
        // from set(); other ids are ignored and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedApps(androidx.databinding.ObservableArrayList<com.mitanor.market.repository.entry.AppJson> ViewModelSelectedApps, int fieldId) {
        // Changes to the selected-apps list arrive here and set bit 0x2, which re-runs only the
        // section that formats the app count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCollectionName(androidx.databinding.ObservableField<java.lang.String> ViewModelCollectionName, int fieldId) {
        // Only the 0x184 section responds to this bit, refreshing the name edit and its length
        // counter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCoverPath(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverPath, int fieldId) {
        // Bit 0x8 drives only the Group's visibility, not the icon image, which comes from detail
        // instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDetail(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionDetailNoReply> ViewModelDetail, int fieldId) {
        // Any replacement of the detail object re-reads the whole detail, thread and cover chain.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // The title observable feeds only titleText and has no inverse listener, so it changes
        // only from the view model side.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCollectionDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelCollectionDesc, int fieldId) {
        // Bit 0x40 refreshes both the description edit and its length counter in one section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a notification arriving
            // mid-pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one view model even if setViewModel runs
        // concurrently.
        com.mitanor.market.viewmodel.activity.collection.AddCollectionVM viewModel = mViewModel;
        java.lang.String viewModelCollectionNameGet = null;
        boolean viewModelIsShow2Get = false;
        java.lang.String viewModelCollectionDescGet = null;
        boolean viewModelCoverPathIsEmpty = false;
        int collectionIconVisibility = 0;
        com.mitanor.market.repository.entry.collection.CollectionDetailNoReply viewModelDetailGet = null;
        int viewModelCollectionDescGetLength = 0;
        java.lang.String appSizeTxt = null;
        int viewModelCollectionNameGetLength = 0;
        com.mitanor.market.repository.entry.CollectionInfo viewModelDetailThread = null;
        java.lang.String viewModelTitleGet = null;
        android.text.TextWatcher viewModelTitleWatcher = null;
        java.lang.String viewModelCollectionDescGetLengthStringValue = null;
        java.lang.String viewModelDetailThreadCover = null;
        java.lang.String viewModelCollectionNameGetLengthStringValue = null;
        android.text.TextWatcher viewModelDescWatcher = null;
        androidx.databinding.ObservableArrayList<com.mitanor.market.repository.entry.AppJson> viewModelSelectedApps = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCollectionName = null;
        androidx.databinding.ObservableBoolean viewModelIsShow2 = null;
        int viewModelSelectedAppsSize = 0;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionDetailNoReply> viewModelDetail = null;
        boolean viewModelDetailThreadCoverNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCollectionDesc = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverPath = null;
        java.lang.String viewModelCoverPathGet = null;

        // 0x1ff covers bits 0 through 8; if no bit is set, nothing is read and the apply phase
        // below finds no section to run.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: toggling isShow2 sets 0x1 and runs only this section, while a new view
            // model (0x80) or the initial bind (0x100) runs it together with every other section.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isShow2
                            viewModelIsShow2 = viewModel.getIsShow2();
                        }
                        // Runs even when the observable is null, which removes the listener left
                        // from a previous view model in slot 0.
                        updateRegistration(0, viewModelIsShow2);


                        if (viewModelIsShow2 != null) {
                            // read viewModel.isShow2.get()
                            viewModelIsShow2Get = viewModelIsShow2.get();
                        }
            }
            // A null at any step of the detail, thread and cover chain leaves the cover null,
            // which counts as empty below.
            if ((dirtyFlags & 0x190L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.detail
                            viewModelDetail = viewModel.getDetail();
                        }
                        updateRegistration(4, viewModelDetail);


                        if (viewModelDetail != null) {
                            // read viewModel.detail.get()
                            viewModelDetailGet = viewModelDetail.get();
                        }


                        if (viewModelDetailGet != null) {
                            // read viewModel.detail.get().getThread()
                            viewModelDetailThread = viewModelDetailGet.getThread();
                        }


                        if (viewModelDetailThread != null) {
                            // read viewModel.detail.get().getThread().getCover()
                            viewModelDetailThreadCover = viewModelDetailThread.getCover();
                        }


                        // read !TextUtils.isEmpty(viewModel.detail.get().getThread().getCover())
                        viewModelDetailThreadCoverNotEmpty = !android.text.TextUtils.isEmpty(viewModelDetailThreadCover);
                    if((dirtyFlags & 0x190L) != 0) {
                        if(viewModelDetailThreadCoverNotEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read !TextUtils.isEmpty(viewModel.detail.get().getThread().getCover()) ? View.VISIBLE : View.INVISIBLE
                        collectionIconVisibility = viewModelDetailThreadCoverNotEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x182L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selectedApps
                            viewModelSelectedApps = viewModel.getSelectedApps();
                        }
                        // Registering the list makes additions and removals report to slot 1,
                        // which re-runs only this count section.
                        updateRegistration(1, viewModelSelectedApps);


                        if (viewModelSelectedApps != null) {
                            // read viewModel.selectedApps.size()
                            viewModelSelectedAppsSize = viewModelSelectedApps.size();
                        }


                    // read @string/str_collection_select_app_num
                    appSizeTxt = addGameDescText.getResources().getString(R.string.str_collection_select_app_num, viewModelSelectedAppsSize);
            }
            if ((dirtyFlags & 0x184L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.collectionName
                            viewModelCollectionName = viewModel.getCollectionName();
                        }
                        updateRegistration(2, viewModelCollectionName);


                        if (viewModelCollectionName != null) {
                            // read viewModel.collectionName.get()
                            viewModelCollectionNameGet = viewModelCollectionName.get();
                        }


                        // read viewModel.collectionName.get().length()
                        viewModelCollectionNameGetLength = (viewModelCollectionNameGet) != null ? (viewModelCollectionNameGet.length()) : 0;


                        // read viewModel.collectionName.get().length() + "/16"
                        viewModelCollectionNameGetLengthStringValue = viewModelCollectionNameGetLength + "/16";
            }
            // The two watchers are plain fields rather than observables, so they are re-read only
            // when the view model itself changes or on the initial bind.
            if ((dirtyFlags & 0x180L) != 0) {




                        if (viewModel != null) {
                            // read viewModel.descWatcher
                            viewModelDescWatcher = viewModel.descWatcher;
                        }


                        if (viewModel != null) {
                            // read viewModel.titleWatcher
                            viewModelTitleWatcher = viewModel.titleWatcher;
                        }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.coverPath
                            viewModelCoverPath = viewModel.getCoverPath();
                        }
                        // coverPath is read only for its emptiness, which controls the Group; it
                        // is never passed to an image loader here.
                        updateRegistration(3, viewModelCoverPath);


                        if (viewModelCoverPath != null) {
                            // read viewModel.coverPath.get()
                            viewModelCoverPathGet = viewModelCoverPath.get();
                        }


                        // read TextUtils.isEmpty(viewModel.coverPath.get())
                        viewModelCoverPathIsEmpty = android.text.TextUtils.isEmpty(viewModelCoverPathGet);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Slot 5 matches case 5 of onFieldChange; a null title reaches titleText
                        // as null text.
                        updateRegistration(5, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.collectionDesc
                            viewModelCollectionDesc = viewModel.getCollectionDesc();
                        }
                        updateRegistration(6, viewModelCollectionDesc);


                        if (viewModelCollectionDesc != null) {
                            // read viewModel.collectionDesc.get()
                            viewModelCollectionDescGet = viewModelCollectionDesc.get();
                        }


                        // read viewModel.collectionDesc.get().length()
                        viewModelCollectionDescGetLength = (viewModelCollectionDescGet) != null ? (viewModelCollectionDescGet.length()) : 0;


                        // read viewModel.collectionDesc.get().length() + "/180"
                        viewModelCollectionDescGetLengthStringValue = viewModelCollectionDescGetLength + "/180";
            }
        }

        // The apply phase repeats each read section's mask, so a view is touched only when a value
        // it depends on was re-read in this pass.
        if ((dirtyFlags & 0x190L) != 0) {

            this.collectionIcon.setVisibility(collectionIconVisibility);
            // The cover string may be null here, and the third argument is passed as null.
            CommonBindingAdapter.loadImage(this.collectionIcon, viewModelDetailThreadCover, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The text is formatted from resources during the read phase, so this line only
            // applies the already-built string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addGameDescText, appSizeTxt);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its current text already
            // equals the value, which stops a text edit from echoing back through the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionDescEdit, viewModelCollectionDescGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descNumText, viewModelCollectionDescGetLengthStringValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // These TextWatchers come straight from the view model and are attached in addition to
            // the two-way watchers that the initial bind installs.
            this.collectionDescEdit.addTextChangedListener(viewModelDescWatcher);
            this.collectionNameEdit.addTextChangedListener(viewModelTitleWatcher);
        }
        // Runs only on the initial bind; the listeners read mViewModel when an event fires, so a
        // later change of view model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.collectionDescEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.collectionNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameChangedListener);
            // Clicks reach _internalCallbackOnClick with id 2; the debouncing wrapper comes from
            // CommonBindingAdapter.
            CommonBindingAdapter.setDebouncingClickListener(this.addCoverImage, mCallback5);
            // No plain checked listener is passed; publicChangedListener receives each toggle and
            // writes it back to isShow2.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.publicSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null,
            publicChangedListener);
            CommonBindingAdapter.setDebouncingClickListener(this.collectionIcon, mCallback4);
            // hintText, with id 3, is the only view whose click opens the add-game flow.
            CommonBindingAdapter.setDebouncingClickListener(this.hintText, mCallback3);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The equality check in setText keeps the cursor in place when the new value matches
            // what the user just typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionNameEdit, viewModelCollectionNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameNumText, viewModelCollectionNameGetLengthStringValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The switch state follows isShow2; a null observable or view model leaves it at
            // false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.publicSwitch, viewModelIsShow2Get);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The negation shows the Group when the cover path is non-empty and hides it when the
            // path is null or empty.
            CommonBindingAdapter.setVisible(this.mboundView3, !(viewModelCoverPathIsEmpty));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each PositionClickListener: ids 1 and 2 both call
        // increaseCount, and 3 calls openAddGame; with no view model, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mitanor.market.viewmodel.activity.collection.AddCollectionVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.increaseCount();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mitanor.market.viewmodel.activity.collection.AddCollectionVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.increaseCount();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mitanor.market.viewmodel.activity.collection.AddCollectionVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openAddGame();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener descChangedListener = new androidx.databinding.InverseBindingListener() {
        // The TextWatcher set up on the initial bind calls this after each edit of
        // collectionDescEdit, copying the text into collectionDesc.
        @Override
        public void onChange() {
            // Inverse of viewModel.collectionDesc.get()
            //         is viewModel.collectionDesc.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(collectionDescEdit);
            // localize variables for thread safety
            // viewModel
            com.mitanor.market.viewmodel.activity.collection.AddCollectionVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.collectionDesc
            androidx.databinding.ObservableField<java.lang.String> viewModelCollectionDesc = null;
            // viewModel.collectionDesc != null
            boolean viewModelCollectionDescJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCollectionDesc = viewModel.getCollectionDesc();

                viewModelCollectionDescJavaLangObjectNull = (viewModelCollectionDesc) != (null);
                if (viewModelCollectionDescJavaLangObjectNull) {




                    // Setting the field triggers onChangeViewModelCollectionDesc and a rebind, and
                    // the equal-text check in setText ends the round trip there.
                    viewModelCollectionDesc.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener nameChangedListener = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the description listener, but for collectionNameEdit into
        // collectionName; a null view model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.collectionName.get()
            //         is viewModel.collectionName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(collectionNameEdit);
            // localize variables for thread safety
            // viewModel.collectionName != null
            boolean viewModelCollectionNameJavaLangObjectNull = false;
            // viewModel.collectionName
            androidx.databinding.ObservableField<java.lang.String> viewModelCollectionName = null;
            // viewModel
            com.mitanor.market.viewmodel.activity.collection.AddCollectionVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCollectionName = viewModel.getCollectionName();

                viewModelCollectionNameJavaLangObjectNull = (viewModelCollectionName) != (null);
                if (viewModelCollectionNameJavaLangObjectNull) {




                    // The name counter then updates through bit 0x4 on the next pass.
                    viewModelCollectionName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener publicChangedListener = new androidx.databinding.InverseBindingListener() {
        // Called by the switch's checked-change handling on each toggle, so isShow2 mirrors the
        // switch.
        @Override
        public void onChange() {
            // Inverse of viewModel.isShow2.get()
            //         is viewModel.isShow2.set((boolean) callbackArg_0)
            boolean callbackArg0 = publicSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.isShow2 != null
            boolean viewModelIsShow2JavaLangObjectNull = false;
            // viewModel.isShow2
            androidx.databinding.ObservableBoolean viewModelIsShow2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.mitanor.market.viewmodel.activity.collection.AddCollectionVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsShow2 = viewModel.getIsShow2();

                viewModelIsShow2JavaLangObjectNull = (viewModelIsShow2) != (null);
                if (viewModelIsShow2JavaLangObjectNull) {




                    // setChecked in the next pass finds the switch already in this state.
                    viewModelIsShow2.set(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShow2
        flag 1 (0x2L): viewModel.selectedApps
        flag 2 (0x4L): viewModel.collectionName
        flag 3 (0x8L): viewModel.coverPath
        flag 4 (0x10L): viewModel.detail
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.collectionDesc
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): initial bind
        flag 9 (0x200L): viewModel.detail.get().getThread().getCover() is empty
        flag 10 (0x400L): viewModel.detail.get().getThread().getCover() is not empty
    flag mapping end*/
}
