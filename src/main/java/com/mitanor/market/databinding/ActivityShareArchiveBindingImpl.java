/*
 * Keeps the share-archive screen in step with a ShareArchiveVM. Setting the view model, or a
 * change to its content, title or selectedApp ObservableField, ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits and refreshes only the views each
 * bit feeds. Click listeners and the text watcher are attached once, on the pass that follows
 * invalidateAll, and route taps to share() or selectApp() and typed text back into the content
 * field. The included part_add_imgs binding is invalidated, checked, given the lifecycle owner and
 * executed together with this one.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

/**
 * Implements ClickCallback so it can be handed to the two PositionClickListener instances it
 * creates; _internalCallbackOnItemClick is that callback.
 */
public class ActivityShareArchiveBindingImpl extends ActivityShareArchiveBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 23 slots, matching the size of the bindings array mapBindings fills. The include under
        // view index 9 (clAppEvaluate) places the part_add_imgs binding into slot 11, which
        // becomes remarkAddImgs.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(9, new String[]{"part_add_imgs"}, new int[]{11}, new int[]{R.layout.part_add_imgs});
        // Views located by resource id take slots 12 to 22; for example, idTl goes to slot 12,
        // which the second constructor casts to the toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 12);
        sViewsWithIds.put(R.id.idVLine, 13);
        sViewsWithIds.put(R.id.idFlContent, 14);
        sViewsWithIds.put(R.id.idClLoading, 15);
        sViewsWithIds.put(R.id.idSvContent, 16);
        sViewsWithIds.put(R.id.idClContent, 17);
        sViewsWithIds.put(R.id.idTvTopDesc, 18);
        sViewsWithIds.put(R.id.idRvGameLabel, 19);
        sViewsWithIds.put(R.id.idTvSelectedDesc, 20);
        sViewsWithIds.put(R.id.idIvArrow, 21);
        sViewsWithIds.put(R.id.idSBottom, 22);
    }

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback2 is attached to clTop and mCallback1 to tvPublish. Both are final and built once
     * in the constructor, so each full rebind attaches the same instances.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityShareArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 23-slot array that the other constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ActivityShareArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots. Ids 0 to 2 are registered in executeBindings for content,
        // title and selectedApp, and onFieldChange routes id 3 to onRemarkImgsChanged. Each
        // bindings index matches the positions in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.mitanor.market.widget.PLEditText) bindings[10]
                , (android.widget.FrameLayout) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[11]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.Space) bindings[22]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[16]
                , (androidx.appcompat.widget.Toolbar) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[20]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[13]
        );
        // Clears the tag on every view in slots 0 to 10 (clRoot is 0, etAppEvaluate is 10); slot
        // 11 is the included binding and slots 12 to 22 are left as they are.
        this.clAppEvaluate.setTag(null);
        this.clRoot.setTag(null);
        this.clTop.setTag(null);
        this.etAppEvaluate.setTag(null);
        this.gApp.setTag(null);
        this.gNotApp.setTag(null);
        // Registers remarkAddImgs as a binding contained in this one.
        setContainedBinding(this.remarkAddImgs);
        this.ivGameMod.setTag(null);
        this.mtvGameName.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvPublish.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding as the root's tag so it can be looked up again from the root view.
        setRootTag(root);
        // listeners
        this.mCallback1 = new PositionClickListener(this, 1);
        // The ids match the cases in _internalCallbackOnItemClick: 1 calls share() and 2 calls
        // selectApp().
        this.mCallback2 = new PositionClickListener(this, 2);
        // Runs before any view model is set, so the first pass sees a null mShareArchiveVM. That
        // pass binds empty text, hides ivGameMod, shows gNotApp and hides gApp.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so it replaces the all-ones value that mDirtyFlags starts
            // with. 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34 and the
            // listener-only 0x20), so the next pass rebinds every view and attaches the listeners.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, because executeBindings flushes it at the
        // end of each pass.
        remarkAddImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding still has unprocessed bits or the included binding reports
        // pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remarkAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 175 is the same id that setShareArchiveVM notifies with. Any other id leaves the binding
        // untouched and returns false.
        if (175 == variableId) {
            setShareArchiveVM((com.mitanor.market.viewmodel.activity.archive.ShareArchiveVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareArchiveVM(@Nullable com.mitanor.market.viewmodel.activity.archive.ShareArchiveVM ShareArchiveVM) {
        this.mShareArchiveVM = ShareArchiveVM;
        synchronized (this) {
            // 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model refreshes the content,
            // title and app views. It does not reattach the listeners, which only 0x20 does.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding hear about id 175 first. requestRebind then schedules
        // executeBindings instead of running it within this call.
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding follows the same lifecycle as this one.
        remarkAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was registered: 0 for content, 1 for title, 2 for
        // selectedApp, and 3, which maps to onRemarkImgsChanged. A true result tells
        // ViewDataBinding that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onSelectedAppChanged((ObservableField<AppJson>) object, fieldId);
            case 3:
                return onRemarkImgsChanged((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onContentChanged(androidx.databinding.ObservableField<java.lang.String> ShareArchiveVMRecommendContent, int fieldId) {
        // fieldId 0 is what ObservableField.set reports when the whole value changes. Any other id
        // is ignored and returns false, so no rebind happens.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ShareArchiveVMTitle, int fieldId) {
        // Same rule for the title field; its change bit is 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectedAppChanged(ObservableField<AppJson> ShareArchiveVMSelectedApp, int fieldId) {
        // Same rule for selectedApp; its change bit is 0x4, which reruns every app-derived view in
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRemarkImgsChanged(com.mitanor.market.databinding.PartAddImgsBinding RemarkImgs, int fieldId) {
        // Same rule for slot 3; its bit is 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a field change during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shareArchiveVMTitleGet = null;
        int shareArchiveVMSelectedAppMVisibilityContainerVIEVISIBLEViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> shareArchiveVMTitle = null;
        int shareArchiveVMSelectedAppMVisibilityContainerVISIBLEViewVISIBLEGONE = 0;
        com.mitanor.market.repository.entry.AppJson shareArchiveVMSelectedAppGet = null;
        com.mitanor.market.viewmodel.activity.archive.ShareArchiveVM shareArchiveVM = mShareArchiveVM;
        java.lang.String shareArchiveVMSelectedAppLogo = null;
        boolean shareArchiveVMSelectedAppWatermarkUrlIsEmpty = false;
        java.lang.String shareArchiveVMSelectedAppWatermarkUrl = null;
        java.lang.String shareArchiveVMSelectedAppName = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> shareArchiveVMSelectedApp = null;
        java.lang.String shareArchiveVMContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> shareArchiveVMContent = null;
        boolean shareArchiveVMSelectedAppGetJavaLangObjectNull = false;
        boolean shareArchiveVMSelectedAppGetJavaLangObjectNotNull = false;

        // 0x37 is the union of the three masks below (0x31 | 0x32 | 0x34), so a pass with only bit
        // 0x8 skips every view-model read.
        if ((dirtyFlags & 0x37L) != 0) {


            // Taken for bit 0x1 (content changed), 0x10 (new view model) or 0x20 (full refresh).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (shareArchiveVM != null) {
                        // read shareArchiveVM.recommendContent
                        shareArchiveVMContent = shareArchiveVM.getContent();
                    }
                    // Called even when the view model is null. Passing null drops the observer on
                    // the previous content field, so a replaced view model stops triggering
                    // rebinds.
                    updateRegistration(0, shareArchiveVMContent);


                if (shareArchiveVMContent != null) {
                    // read shareArchiveVM.recommendContent.get()
                    shareArchiveVMContentGet = shareArchiveVMContent.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (shareArchiveVM != null) {
                        // read shareArchiveVM.title
                        shareArchiveVMTitle = shareArchiveVM.getTitle();
                    }
                    // Same re-registration for the title field in slot 1.
                    updateRegistration(1, shareArchiveVMTitle);


                if (shareArchiveVMTitle != null) {
                    // read shareArchiveVM.title.get()
                    shareArchiveVMTitleGet = shareArchiveVMTitle.get();
                }
            }
            // Taken for 0x4 (selectedApp changed), 0x10 or 0x20. Every value below comes from a
            // single get(), so the name, watermark and logo all describe the same app.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (shareArchiveVM != null) {
                        // read shareArchiveVM.selectedApp
                        shareArchiveVMSelectedApp = shareArchiveVM.getSelectedApp();
                    }
                    updateRegistration(2, shareArchiveVMSelectedApp);


                if (shareArchiveVMSelectedApp != null) {
                    // read shareArchiveVM.selectedApp.get()
                    shareArchiveVMSelectedAppGet = shareArchiveVMSelectedApp.get();
                }


                // Without a selected app the name, watermark and logo stay null, and the views
                // below receive null.
                if (shareArchiveVMSelectedAppGet != null) {
                    // read shareArchiveVM.selectedApp.get().name
                    shareArchiveVMSelectedAppName = shareArchiveVMSelectedAppGet.getName();
                    // read shareArchiveVM.selectedApp.get().watermarkUrl
                    shareArchiveVMSelectedAppWatermarkUrl = shareArchiveVMSelectedAppGet.getWatermarkUrl();
                    // read shareArchiveVM.selectedApp.get().logo
                    shareArchiveVMSelectedAppLogo = shareArchiveVMSelectedAppGet.getLogo();
                }


                // read shareArchiveVM.selectedApp.get() == null
                shareArchiveVMSelectedAppGetJavaLangObjectNull = (shareArchiveVMSelectedAppGet) == (null);
                // read shareArchiveVM.selectedApp.get() != null
                shareArchiveVMSelectedAppGetJavaLangObjectNotNull = (shareArchiveVMSelectedAppGet) != (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(shareArchiveVMSelectedAppGetJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(shareArchiveVMSelectedAppGetJavaLangObjectNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read TextUtils.isEmpty(shareArchiveVM.selectedApp.get().watermarkUrl)
                    shareArchiveVMSelectedAppWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(shareArchiveVMSelectedAppWatermarkUrl);
                // read shareArchiveVM.selectedApp.get() == null ? View.VISIBLE : View.GONE
                shareArchiveVMSelectedAppMVisibilityContainerVIEVISIBLEViewVISIBLEGONE = ((shareArchiveVMSelectedAppGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read shareArchiveVM.selectedApp.get() != null ? View.VISIBLE : View.GONE
                shareArchiveVMSelectedAppMVisibilityContainerVISIBLEViewVISIBLEGONE = ((shareArchiveVMSelectedAppGetJavaLangObjectNotNull) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Only the full-refresh bit attaches listeners, so they are set up after construction or
        // invalidateAll and not on each view-model change.
        if ((dirtyFlags & 0x20L) != 0) {
            // Both clicks go through the project's setDebouncingClickListener adapter rather than
            // a plain setOnClickListener.
            CommonBindingAdapter.setDebouncingClickListener(this.clTop, mCallback2);
            // The before, on and after callbacks are null; only the inverse listener is given, so
            // each edit pushes the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAppEvaluate, null, null, null, etAppEvaluatejavaLangStringAttrChanged);
            CommonBindingAdapter.setDebouncingClickListener(this.tvPublish, mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the view already shows. That
            // prevents the inverse listener's write-back from setting the same text again in a
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAppEvaluate, shareArchiveVMContentGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // For example, with no app selected get() is null, so gApp is GONE and gNotApp
            // VISIBLE; once an app is set, the two swap.
            this.gApp.setVisibility(shareArchiveVMSelectedAppMVisibilityContainerVISIBLEViewVISIBLEGONE);
            this.gNotApp.setVisibility(shareArchiveVMSelectedAppMVisibilityContainerVIEVISIBLEViewVISIBLEGONE);
            // ivGameMod shows only when watermarkUrl is non-empty. TextUtils.isEmpty treats null
            // as empty, so having no app selected also hides it.
            CommonBindingAdapter.setVisible(this.ivGameMod, !shareArchiveVMSelectedAppWatermarkUrlIsEmpty);
            CommonBindingAdapter.loadImage(this.ivGameMod, shareArchiveVMSelectedAppWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameName, shareArchiveVMSelectedAppName);
            // sivGameIcon passes R.drawable.icon_default as the drawable argument, where ivGameMod
            // passes null.
            CommonBindingAdapter.loadImage(this.sivGameIcon, shareArchiveVMSelectedAppLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The title updates on bit 0x2, 0x10 or 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shareArchiveVMTitleGet);
        }
        // Runs on every pass, whatever bits were set, so the included part_add_imgs bindings are
        // flushed together with this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(remarkAddImgs);
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // shareArchiveVM != null
        boolean shareArchiveVMJavaLangObjectNull = false;
        // shareArchiveVM
        com.mitanor.market.viewmodel.activity.archive.ShareArchiveVM shareArchiveVM = mShareArchiveVM;



        switch(sourceId) {
            case 1: {
                // shareArchiveVM != null

                shareArchiveVMJavaLangObjectNull = (shareArchiveVM) != (null);
                if (shareArchiveVMJavaLangObjectNull) {
                    // shareArchiveVM.publish()
                    shareArchiveVM.share();
                }
                break;
            }
            case 2: {
                // shareArchiveVM != null

                shareArchiveVMJavaLangObjectNull = (shareArchiveVM) != (null);
                if (shareArchiveVMJavaLangObjectNull) {
                    // shareArchiveVM.selectApp()
                    shareArchiveVM.selectApp();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener etAppEvaluatejavaLangStringAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAppEvaluate)
            //         is shareArchiveVM.recommendContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAppEvaluate);
            // shareArchiveVM != null
            boolean shareArchiveVMJavaLangObjectNull = false;
            // shareArchiveVM.recommendContent != null
            boolean shareArchiveVMContentJavaLangObjectNull = false;
            // shareArchiveVM
            com.mitanor.market.viewmodel.activity.archive.ShareArchiveVM shareArchiveVM = mShareArchiveVM;
            // shareArchiveVM.recommendContent
            androidx.databinding.ObservableField<java.lang.String> shareArchiveVMContent = null;



            shareArchiveVMJavaLangObjectNull = (shareArchiveVM) != (null);
            if (shareArchiveVMJavaLangObjectNull) {


                // shareArchiveVM.recommendContent
                shareArchiveVMContent = shareArchiveVM.getContent();
                shareArchiveVMContentJavaLangObjectNull = (shareArchiveVMContent) != (null);
                if (shareArchiveVMContentJavaLangObjectNull) {
                    // shareArchiveVM.recommendContent.set((java.lang.String) callbackArg_0)
                    shareArchiveVMContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareArchiveVM.recommendContent
        flag 1 (0x2L): shareArchiveVM.title
        flag 2 (0x4L): shareArchiveVM.selectedApp
        flag 3 (0x8L): remarkAddImgs
        flag 4 (0x10L): shareArchiveVM
        flag 5 (0x20L): null
        flag 6 (0x40L): shareArchiveVM.selectedApp.get() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): shareArchiveVM.selectedApp.get() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): shareArchiveVM.selectedApp.get() == null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): shareArchiveVM.selectedApp.get() == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
