/*
 * Binds the add-game-set layout to AddGameSetVM and the toolbar include, using a bit mask of dirty
 * flags. Setters and observable callbacks only set bits and request a rebind. executeBindings then
 * clears the mask under a lock, rereads only the flagged view-model fields, re-registers their
 * observables and pushes the values into the views. Three inverse listeners write edited text and
 * the switch state back into the view model, and taps arrive in onClick by position id. The
 * constructor calls invalidateAll, so the first pass binds everything.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.GameSetDetail;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameSetVM;

import app.callback.PositionClickListener;
import viewmodel.BaseVM;

/**
 * Acts as the ClickCallback for its own three PositionClickListener instances, so every click is
 * routed through onClick below.
 */
public class ActivityAddGameSetBindingImpl extends ActivityAddGameSetBinding implements PositionClickListener.ClickCallback {

    /**
     * Both tables are shared by all instances and only tell mapBindings where the include and the
     * id-only views sit in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Group whose visibility follows coverPath; as a ConstraintLayout Group it shows or hides all
     * of its referenced views together.
     */
    @NonNull
    private final Group mboundView2;
    /**
     * Click listeners for coverImage, addGameButton and clearButton, created once in the
     * constructor.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameEdittextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires when nameEdit's text changes and copies the text into the view model's desc2
            // field; with a null view model or a null field the edit is dropped.
            String callbackArg0 = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            AddGameSetVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelDesc2 = viewModel.getDesc2();
                boolean viewModelDesc2JavaLangObjectNull = (viewModelDesc2) != (null);
                if (viewModelDesc2JavaLangObjectNull) {
                    viewModelDesc2.set(callbackArg0);
                }
            }
        }
    };
    private InverseBindingListener descEdittextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies descEdit's text into the view model's name field, with the same null guards.
            String callbackArg0 = TextViewBindingAdapter.getTextString(descEdit);
            // localize variables for thread safety
            AddGameSetVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelName = viewModel.getName();
                boolean viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelName.set(callbackArg0);
                }
            }
        }
    };
    private InverseBindingListener enabledSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the switch state into isShow2; together with the setChecked call in
            // executeBindings this makes the switch two-way bound.
            boolean callbackArg0 = enabledSwitch.isChecked();
            // localize variables for thread safety
            AddGameSetVM viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean viewModelIsShow2 = viewModel.getIsShow2();
                boolean viewModelIsShow2JavaLangObjectNull = (viewModelIsShow2) != (null);
                if (viewModelIsShow2JavaLangObjectNull) {
                    viewModelIsShow2.set(callbackArg0);
                }
            }
        }
    };

    static {
        // 21 is the total number of views mapBindings collects. Slots 0 to 9 carry binding tags,
        // slot 10 is the toolbar include inside the root at slot 0, and slots 11 to 20 are found
        // by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{10}, new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts from the bindings array; for example
        // idClContent goes to slot 12, which becomes contentLayout.
        sViewsWithIds.put(R.id.idVLine01, 11);
        sViewsWithIds.put(R.id.idClContent, 12);
        sViewsWithIds.put(R.id.idVBg, 13);
        sViewsWithIds.put(R.id.idTvCoverDesc, 14);
        sViewsWithIds.put(R.id.idVName, 15);
        sViewsWithIds.put(R.id.idVDesc, 16);
        sViewsWithIds.put(R.id.idVAddGame, 17);
        sViewsWithIds.put(R.id.idTvAddGameDesc, 18);
        sViewsWithIds.put(R.id.idOalAppLogos, 19);
        sViewsWithIds.put(R.id.idTvDesc01, 20);
    }

    /**
     * Bit mask of pending work: 0x1 name, 0x2 toolbar include, 0x4 detail, 0x8 coverPath, 0x10
     * isShow2, 0x20 desc2, 0x40 view model, 0x80 toolbar handler, 0x100 everything. It starts at
     * -1, but the constructor's invalidateAll replaces that with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects all 21 views from root in a single walk before delegating.
     */
    public ActivityAddGameSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The 6 passed up is the number of observable slots, 0 to 5, one per case in onFieldChange.
     */
    private ActivityAddGameSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[12]
                , (EditText) bindings[6]
                , (EditText) bindings[4]
                , (IncludeAppToolbarCommonBinding) bindings[10]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (OverlayAvatarLayout) bindings[19]
                , (SwitchCompat) bindings[9]
                , (ShapedImageView) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (View) bindings[17]
                , (View) bindings[13]
                , (View) bindings[16]
                , (View) bindings[11]
                , (View) bindings[15]
        );
        // mapBindings found these views by their binding tags; the tags are cleared now that the
        // references are stored.
        this.nameEdit.setTag(null);
        this.descEdit.setTag(null);
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarBinding);
        this.addGameButton.setTag(null);
        this.clearButton.setTag(null);
        this.enabledSwitch.setTag(null);
        this.coverImage.setTag(null);
        this.descCountText.setTag(null);
        this.nameCountText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Group) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root so this binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        // The ids 1, 2 and 3 given to these listeners come back as sourceId in onClick and decide
        // which view-model method runs.
        mCallback4 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 3);
        // Without this, nothing would be dirty and the first executeBindings would install no
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 is part of every mask tested in
            // executeBindings and so already forces every update.
            mDirtyFlags = 0x100L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit here or in the include means the views are stale.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps variable ids to setters and returns false for ids this layout does not declare,
        // telling the caller the value was ignored.
        if (2 == variableId) {
            setViewModel((AddGameSetVM) variable);
        } else if (15 == variableId) {
            setToolbarHandler((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddGameSetVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 makes executeBindings reread every view-model field and re-register its
            // observables; the rebind itself is only scheduled here, not run.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setToolbarHandler(@Nullable BaseVM toolbarHandler) {
        this.mToolbarHandler = toolbarHandler;
        synchronized (this) {
            // Bit 0x80 only affects the toolbar include.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration; returning true tells the library to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            case 2:
                return onChangeViewModelDetail((ObservableField<GameSetDetail>) object, fieldId);
            case 3:
                return onChangeViewModelCoverPath((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelIsShow2((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelDesc2Length((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // fieldId 0 means the observable reported a change of its whole value; any other property
        // id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // Slot 1 belongs to the toolbar include, and a change there sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetail(ObservableField<GameSetDetail> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCoverPath(ObservableField<String> ViewModelCoverPath, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShow2(ObservableBoolean ViewModelIsShow2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered on viewModel.desc2 in executeBindings, and a change there sets bit
     * 0x20.
     */
    private boolean onChangeViewModelDesc2Length(ObservableField<String> ViewModelDesc2Length, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AddGameSetVM viewModel = mViewModel;
        // Both variables are copied once, so a setter running mid-pass cannot mix old and new
        // objects within one update.
        BaseVM toolbarHandler = mToolbarHandler;
        String viewModelNameGet;
        String viewModelNameCount;
        TextWatcher viewModelNameWatcher;
        TextWatcher viewModelDescWatcher;
        String viewModelDetailCover;
        int coverImageVisibility;
        boolean viewModelCoverPathEmpty;
        boolean viewModelIsShow2Get;
        String viewModelDesc2Get;
        String viewModelDesc2Count;

        // 0x17d covers every bit except the toolbar bits 0x2 and 0x80, so a toolbar-only change
        // skips all view-model reads. A new view model sets 0x40, which every inner mask contains,
        // so all fields below are reread.
        if ((dirtyFlags & 0x17dL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                } else {
                    viewModelName = null;
                }
                // Moves slot 0 to the current name observable and drops any listener on a previous
                // one; passing null simply unregisters it.
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
                // Counter text out of 16 shown in nameCountText: "abc" gives "3/16", and a null
                // name gives "0/16".
                viewModelNameCount = (viewModelNameGet != null ? viewModelNameGet.length() : 0) + "/16";
            } else {
                viewModelNameGet = null;
                viewModelNameCount = null;
            }
            if ((dirtyFlags & 0x140L) != 0 && viewModel != null) {
                // read viewModel.nameWatcher and viewModel.descWatcher
                viewModelNameWatcher = viewModel.nameWatcher;
                viewModelDescWatcher = viewModel.descWatcher;
            } else {
                viewModelNameWatcher = null;
                viewModelDescWatcher = null;
            }
            long detailDirtyFlags = dirtyFlags & 0x144L;
            if (detailDirtyFlags != 0) {
                ObservableField<GameSetDetail> viewModelDetail;
                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                } else {
                    viewModelDetail = null;
                }
                // Only the detail field itself is observed, so changes inside the GameSetDetail or
                // its thread trigger no rebind until a different object is set into detail.
                updateRegistration(2, viewModelDetail);
                GameSetDetail viewModelDetailGet;
                if (viewModelDetail != null) {
                    viewModelDetailGet = viewModelDetail.get();
                } else {
                    viewModelDetailGet = null;
                }
                CollectionInfo viewModelDetailGetThread;
                if (viewModelDetailGet != null) {
                    viewModelDetailGetThread = viewModelDetailGet.getThread();
                } else {
                    viewModelDetailGetThread = null;
                }
                if (viewModelDetailGetThread != null) {
                    viewModelDetailCover = viewModelDetailGetThread.getCover();
                } else {
                    viewModelDetailCover = null;
                }
                // The cover is read from detail.thread.cover; a null anywhere in that chain yields
                // a null cover, which counts as empty. INVISIBLE keeps the image's layout space.
                boolean viewModelDetailCoverNotEmpty = !TextUtils.isEmpty(viewModelDetailCover);
                if (detailDirtyFlags != 0) {
                    dirtyFlags |= viewModelDetailCoverNotEmpty ? 0x400L : 0x200L;
                }
                // the cover image stays invisible until a cover is set
                if (!viewModelDetailCoverNotEmpty) {
                    coverImageVisibility = View.INVISIBLE;
                } else {
                    coverImageVisibility = View.VISIBLE;
                }
            } else {
                viewModelDetailCover = null;
                // Never applied, because the coverImage update below also requires a bit from
                // 0x144.
                coverImageVisibility = 0;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableField<String> viewModelCoverPath;
                if (viewModel != null) {
                    // read viewModel.coverPath
                    viewModelCoverPath = viewModel.getCoverPath();
                } else {
                    viewModelCoverPath = null;
                }
                updateRegistration(3, viewModelCoverPath);
                // A null observable and a null or empty string both count as empty, which hides
                // the Group further down.
                viewModelCoverPathEmpty = TextUtils.isEmpty(viewModelCoverPath != null ? viewModelCoverPath.get() : null);
            } else {
                viewModelCoverPathEmpty = false;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                ObservableBoolean viewModelIsShow2;
                if (viewModel != null) {
                    // read viewModel.isShow2
                    viewModelIsShow2 = viewModel.getIsShow2();
                } else {
                    viewModelIsShow2 = null;
                }
                updateRegistration(4, viewModelIsShow2);
                if (viewModelIsShow2 != null) {
                    viewModelIsShow2Get = viewModelIsShow2.get();
                } else {
                    // With no view model or no observable, the switch is shown unchecked.
                    viewModelIsShow2Get = false;
                }
            } else {
                viewModelIsShow2Get = false;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                ObservableField<String> viewModelDesc2;
                if (viewModel != null) {
                    // read viewModel.desc2
                    viewModelDesc2 = viewModel.getDesc2();
                } else {
                    viewModelDesc2 = null;
                }
                updateRegistration(5, viewModelDesc2);
                if (viewModelDesc2 != null) {
                    viewModelDesc2Get = viewModelDesc2.get();
                } else {
                    viewModelDesc2Get = null;
                }
                // Counter out of 180 shown in descCountText: a 42-character desc2 gives "42/180".
                viewModelDesc2Count = (viewModelDesc2Get != null ? viewModelDesc2Get.length() : 0) + "/180";
            } else {
                viewModelDesc2Get = null;
                viewModelDesc2Count = null;
            }
        } else {
            // These defaults are never shown, since every view update below that uses them is
            // gated by a bit inside 0x17d.
            viewModelDesc2Get = null;
            viewModelDesc2Count = null;
            viewModelNameGet = null;
            viewModelNameCount = null;
            viewModelNameWatcher = null;
            viewModelDescWatcher = null;
            viewModelCoverPathEmpty = false;
            viewModelIsShow2Get = false;
            viewModelDetailCover = null;
            coverImageVisibility = 0;
        }
        // Set when the toolbar handler changes or on full invalidation.
        long toolbarDirtyFlags = dirtyFlags & 0x180L;
        // batch finished
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelDesc2Get);
            TextViewBindingAdapter.setText(this.descCountText, viewModelDesc2Count);
        }
        // Runs when the view model is replaced or on full invalidation, adding the view model's
        // nameWatcher and descWatcher to the two edit texts.
        if ((dirtyFlags & 0x140L) != 0) {
            this.nameEdit.addTextChangedListener(viewModelNameWatcher);
            this.descEdit.addTextChangedListener(viewModelDescWatcher);
        }
        // Runs only on full invalidation. These listeners capture this binding rather than a
        // variable, so a view-model change does not need to reinstall them.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameEdittextAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descEdittextAndroidTextAttrChanged);
            CommonBindingAdapter.setDebouncingClickListener(this.addGameButton, mCallback4);
            CommonBindingAdapter.setDebouncingClickListener(this.clearButton, mCallback5);
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, enabledSwitchandroidCheckedAttrChanged);
            CommonBindingAdapter.setDebouncingClickListener(this.coverImage, mCallback3);
        }
        // viewModel.name is shown in descEdit, with its counter in nameCountText.
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.descEdit, viewModelNameGet);
            TextViewBindingAdapter.setText(this.nameCountText, viewModelNameCount);
        }
        // Passes the toolbar handler to the include, whose own bindings run at the end of this
        // pass.
        if (toolbarDirtyFlags != 0) {
            this.toolbarBinding.setBaseVM(toolbarHandler);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // setChecked does nothing when the state already matches, so the inverse listener does
            // not feed the same value back.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, viewModelIsShow2Get);
        }
        // Visibility and image both depend on detail; loadImage receives the possibly null cover
        // string together with the icon_default drawable.
        if ((dirtyFlags & 0x144L) != 0) {
            this.coverImage.setVisibility(coverImageVisibility);
            CommonBindingAdapter.loadImage(this.coverImage, viewModelDetailCover, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The Group is visible only when a cover path is set.
            binding.CommonBindingAdapter.setVisible(this.mboundView2, !viewModelCoverPathEmpty);
        }
        // Runs the include's pending bindings after its variable was set above, so it sees the new
        // handler in the same pass.
        executeBindingsOn(toolbarBinding);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        final AddGameSetVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id each PositionClickListener was created with: 1 for coverImage, 2 for
        // addGameButton, 3 for clearButton. Clicks with no view model are ignored, and unknown ids
        // do nothing.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAddGameActivity();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.increaseAppCount();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.increaseAppCount();
                }
                break;
            }
        }
    }
}
