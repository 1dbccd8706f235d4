/*
 * Binds the profile-editing screen to an EditProfileVM and a BaseVM. The intro edit field and a
 * length counter follow the view model's intro field, the save button calls updateIntro, and the
 * base view model goes to the included toolbar. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears them and writes only the
 * views whose mask matches. Text typed into the edit field returns to the intro field through
 * textListener, which in turn makes the counter update.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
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
import com.mitanor.market.viewmodel.activity.personalcenter.EditProfileVM;

import viewmodel.BaseVM;
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: the root at 0 includes the toolbar layout, stored in slot 4. Bound views
        // fill slots 1 to 3, and views found only by id fill 5 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"},
                new int[]{4}, new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvBg, 5);
        sViewsWithIds.put(R.id.idIvBgProfile, 6);
        sViewsWithIds.put(R.id.idTvPromptDesc, 7);
        sViewsWithIds.put(R.id.idTvPrompt, 8);
        sViewsWithIds.put(R.id.idVBottom, 9);
        sViewsWithIds.put(R.id.idSBottom, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The single click listener, for idTvSave. onItemClick ignores the position because this is
     * the only listener that calls it.
     */
    @Nullable
    public final View.OnClickListener mCallback;
    /**
     * Each edit copies idEtProfile's text into the intro field. Setting that field notifies slot
     * 1, so the counter is recomputed on the next pass; for example, five typed characters show
     * (5/60).
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String intro = TextViewBindingAdapter.getTextString(idEtProfile);
            EditProfileVM viewModel = vm;
            if (viewModel != null) {
                ObservableField<String> introField = viewModel.getIntro();
                if (introField != null) {
                    introField.set(intro);
                }
            }
        }
    };
    /**
     * Bits: 0x1 toolbar, 0x2 intro field, 0x4 base view model, 0x8 edit-profile view model and
     * 0x10 full rebind. All bits start set until the constructor's invalidateAll leaves only 0x10.
     */
    public long mDirtyFlags = -1;

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }

    public ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Two local observable slots: 0 for the toolbar and 1 for the intro field.
        super(bindingComponent, root, 2
                , (EditText) bindings[1], (IncludeAppToolbarCommonBinding) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[6], (Space) bindings[10], (TextView) bindings[2], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[3], (View) bindings[9]);
        this.idEtProfile.setTag(null);
        setContainedBinding(this.includeToolbar);
        this.idTvProfileHint.setTag(null);
        this.idTvSave.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // A full invalidate, so the first pass installs the text watcher and the click listener.
        invalidateAll();
    }

    /**
     * Any click routed here saves the intro through the view model, and does nothing while the
     * view model is null.
     */
    @Override
    public final void onItemClick(int position, View v) {
        EditProfileVM viewModel = vm;
        if (viewModel != null) {
            viewModel.updateIntro();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false, and a value of the wrong type throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else if (70 == variableId) {
            setVm((EditProfileVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is part of mask 0x1a, so a new view model re-registers its intro field and refreshes
     * both text views.
     */
    @Override
    public void setVm(@Nullable EditProfileVM vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds only mask 0x14, which hands the value to the toolbar.
     */
    @Override
    public void setBaseVM(@Nullable BaseVM baseVM) {
        this.baseVM = baseVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onIntroChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, marks bit 0x2.
     */
    public final boolean onIntroChanged(ObservableField<String> Intro, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so changes made during the pass schedule
     * another one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelIntro = null;
        String idTvProfileHintText = null;

        // tb
        BaseVM baseVM1 = this.baseVM;
        // vm
        EditProfileVM vm = this.vm;

        // 0x1a covers a full invalidate, a new view model or a changed intro field. A null view
        // model or intro gives a counter of (0/60).
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> viewModelIntro1 = null;
            if (vm != null) {
                viewModelIntro1 = vm.getIntro();
            }
            // Moves the slot-1 listener onto the current intro field; a null field removes it.
            updateRegistration(1, viewModelIntro1);
            if (viewModelIntro1 != null) {
                viewModelIntro = viewModelIntro1.get();
            }
            // character counter, e.g. "(12/60)"
            idTvProfileHintText = "(" + ((viewModelIntro != null) ? (viewModelIntro.length()) : (0)) + "/60)";
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // When the text written back matches what was just typed, the adapter skips it, so
            // textListener is not triggered again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idEtProfile, viewModelIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvProfileHint, idTvProfileHintText);
        }
        // Listeners are attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idEtProfile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textListener);
            binding.CommonBindingAdapter.setDebouncingClickListener(this.idTvSave, mCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeToolbar.setBaseVM(baseVM1);
        }
        // Runs the toolbar's pending bindings within this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolbar);
    }
}
