/*
 * Binds the game demand publishing screen to a GameDemandPublishVM held in mGameDemandPublishVM.
 * Five observable fields of the view model (name, content, title, url and tip text) flow one way
 * into text views: a field change or a setter call sets a bit in mDirtyFlags and requests a
 * rebind, and executeBindings later reads the fields and writes only the dirty ones to the views.
 * The three EditTexts also flow back, since their text watchers call the inverse listeners, which
 * write the typed text into the matching fields. Clicks on the cover image and the publish text
 * arrive in onItemClick and call the view model.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.other.GameDemandPublishVM;

public class ActivityGameDemandPublishBindingImpl extends ActivityGameDemandPublishBinding implements PositionClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag; the static block puts them at slots
     * 8 and 9 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with callback id 2, the case in onItemClick that calls
     * incrementDialogChange.
     */
    @Nullable
    public final android.view.View.OnClickListener coverClickListener;
    /**
     * Built with callback id 1, the case in onItemClick that calls submit.
     */
    @Nullable
    public final android.view.View.OnClickListener publishClickListener;
    /**
     * Slot 0 of the bindings array, the layout's root view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 8);
        sViewsWithIds.put(R.id.idTvCoverDesc, 9);
    }

    // Writes the edited text back into the view model
    public InverseBindingListener gameDemandDescTextAttrChanged = new InverseBindingListener() {
        // Runs from the gameDemandDesc text watcher attached in executeBindings. A null view model
        // or a null content field drops the typed text silently. Setting the field marks flag 0x2,
        // and the rebind that follows writes the same text back, which
        // TextViewBindingAdapter.setText skips when the contents are unchanged, so typing does not
        // loop.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(gameDemandDesc);
            GameDemandPublishVM viewModel = mGameDemandPublishVM;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getContent();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    public InverseBindingListener gameNameInputTextAttrChanged = new InverseBindingListener() {
        // Follows the same path as the description listener, but reads gameNameInput into
        // getName(), so a set here marks flag 0x1.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(gameNameInput);
            GameDemandPublishVM viewModel = mGameDemandPublishVM;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getName();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    public InverseBindingListener gameUrlInputTextAttrChanged = new InverseBindingListener() {
        // Follows the same path for gameUrlInput into getUrl(); a set here marks flag 0x8.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(gameUrlInput);
            GameDemandPublishVM viewModel = mGameDemandPublishVM;
            if (viewModel != null) {
                ObservableField<String> field = viewModel.getUrl();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    /**
     * mapBindings fills a 10-slot array: tagged views land at their tag index, and the two id-only
     * views land at 8 and 9.
     */
    public ActivityGameDemandPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityGameDemandPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching ids 0 to 4 in onFieldChange and
        // updateRegistration. The slot order here must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 5
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // This clears the binding tags on the tagged views; slots 8 and 9 are left alone because
        // they were found by id.
        this.gameDemandDesc.setTag(null);
        this.gameNameInput.setTag(null);
        this.gameUrlInput.setTag(null);
        this.addCoverImage.setTag(null);
        this.publishText.setTag(null);
        this.titleText.setTag(null);
        this.topDescText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The second argument is the callback id that onItemClick switches on.
        coverClickListener = new PositionClickListener(this, 2);
        publishClickListener = new PositionClickListener(this, 1);
        // Resets the flags from their all-ones start to just 0x40 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask in executeBindings includes it. A full
                // pass therefore refreshes all five texts and also attaches the watchers and click
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 76 is the same id this binding passes to notifyPropertyChanged for the view model; any
        // other id is left unset and reported with false.
        if (76 == variableId) {
            setGameDemandPublishVM((com.mitanor.market.viewmodel.activity.other.GameDemandPublishVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameDemandPublishVM(@Nullable com.mitanor.market.viewmodel.activity.other.GameDemandPublishVM GameDemandPublishVM) {
        // Storing a new view model marks 0x20, which is in every field mask. The next pass rereads
        // all five fields and moves the listeners to the new model's observables, but it does not
        // rerun the 0x40 block.
        this.mGameDemandPublishVM = GameDemandPublishVM;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 name, 1
        // content, 2 title, 3 url, 4 tip text. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onGameNameChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onGameDemandDescChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onGameUrlChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onSilverDescChange((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }

    public final boolean onGameNameChange(androidx.databinding.ObservableField<java.lang.String> gameName, int fieldId) {
        // Only whole-object notifications count. ObservableField.set notifies with BR._all, so any
        // set of the name field lands here and marks 0x1, while any other field id returns false
        // and leaves the flags untouched.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onGameDemandDescChange(androidx.databinding.ObservableField<java.lang.String> gameDemandDesc, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> title, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onGameUrlChange(androidx.databinding.ObservableField<java.lang.String> gameUrl, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSilverDescChange(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> tipText, int fieldId) {
        // Wired to slot 4, the tip text field; a change marks 0x10, so only topDescText is
        // refreshed on the next pass.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands while the views
        // are being updated sets fresh bits and is picked up by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> gameName = null;
        java.lang.String gameNameGet = null;
        java.lang.String gameDemandDescGet = null;
        java.lang.String titleGet = null;
        android.text.SpannableStringBuilder tipTextGet = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> tipText = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        com.mitanor.market.viewmodel.activity.other.GameDemandPublishVM gameDemandPublishVM = this.mGameDemandPublishVM;
        java.lang.String gameUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> gameUrl = null;
        androidx.databinding.ObservableField<java.lang.String> gameDemandDesc = null;

        // 0x61 combines the name bit 0x1, the view model bit 0x20 and the invalidate bit 0x40. For
        // example, a setter call leaves the flags at 0x20, which passes this test and the next
        // four, so all five fields are reread.
        if ((dirtyFlags & 0x61L) != 0) {


                if (gameDemandPublishVM != null) {
                    // read gameDemandPublishVM.getName()
                    gameName = gameDemandPublishVM.getName();
                }
                // This runs even when gameName is null, because registering null in slot 0 drops
                // any listener left on a previous view model's field. A non-null field gets a
                // listener that reports to onFieldChange as slot 0.
                updateRegistration(0, gameName);


                if (gameName != null) {
                    // read gameDemandPublishVM.getName().get()
                    gameNameGet = gameName.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (gameDemandPublishVM != null) {
                    // read gameDemandPublishVM.getContent()
                    gameDemandDesc = gameDemandPublishVM.getContent();
                }
                updateRegistration(1, gameDemandDesc);


                if (gameDemandDesc != null) {
                    // read gameDemandPublishVM.getContent().get()
                    gameDemandDescGet = gameDemandDesc.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (gameDemandPublishVM != null) {
                    // read gameDemandPublishVM.getTitle()
                    title = gameDemandPublishVM.getTitle();
                }
                updateRegistration(2, title);


                if (title != null) {
                    // read gameDemandPublishVM.getTitle().get()
                    titleGet = title.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (gameDemandPublishVM != null) {
                    // read gameDemandPublishVM.getUrl()
                    gameUrl = gameDemandPublishVM.getUrl();
                }
                updateRegistration(3, gameUrl);


                if (gameUrl != null) {
                    // read gameDemandPublishVM.getUrl().get()
                    gameUrlGet = gameUrl.get();
                }
        }
        // 0x70 combines the tip bit 0x10 with 0x20 and 0x40. The value is a
        // SpannableStringBuilder, so spans in the tip are kept when it is set on topDescText.
        if ((dirtyFlags & 0x70L) != 0) {


                if (gameDemandPublishVM != null) {
                    // read gameDemandPublishVM.getTipText()
                    tipText = gameDemandPublishVM.getTipText();
                }
                updateRegistration(4, tipText);


                if (tipText != null) {
                    // read gameDemandPublishVM.getTipText().get()
                    tipTextGet = tipText.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameDemandDesc, gameDemandDescGet);
        }
        // This block runs only on a full invalidation, so the watchers and click listeners are
        // attached on the first pass and are not rebuilt when fields or the view model change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.gameDemandDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            gameDemandDescTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.gameNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            gameNameInputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.gameUrlInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            gameUrlInputTextAttrChanged);
            // The cover image gets the listener with callback id 2, and the publish text gets the
            // one with id 1.
            CommonBindingAdapter.setDebouncingClickListener(this.addCoverImage, coverClickListener);
            CommonBindingAdapter.setDebouncingClickListener(this.publishText, publishClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameInput, gameNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameUrlInput, gameUrlGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDescText, tipTextGet);
        }
    }

    /**
     * callbackId is the id the view's PositionClickListener was built with: 1 for publish and 2
     * for the cover. With no view model bound, a click does nothing.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // gameDemandPublishVM != null
        boolean viewModelNotNull = false;
        com.mitanor.market.viewmodel.activity.other.GameDemandPublishVM gameDemandPublishVM = this.mGameDemandPublishVM;

        switch(callbackId) {
            case 1: {
                // gameDemandPublishVM != null
                viewModelNotNull = (gameDemandPublishVM) != (null);
                if (viewModelNotNull) {

                    gameDemandPublishVM.submit();
                }
                break;
            }
            case 2: {
                // gameDemandPublishVM != null
                viewModelNotNull = (gameDemandPublishVM) != (null);
                if (viewModelNotNull) {

                    gameDemandPublishVM.incrementDialogChange();
                }
                break;
            }
        }
    }

    /**
     * Starts as all ones, so any flag test passes until the constructor's invalidateAll narrows it
     * to 0x40. Each later write happens under the lock on this.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameDemandPublishVM.getName()
        flag 1 (0x2L): gameDemandPublishVM.getContent()
        flag 2 (0x4L): gameDemandPublishVM.getTitle()
        flag 3 (0x8L): gameDemandPublishVM.getUrl()
        flag 4 (0x10L): gameDemandPublishVM.getTipText()
        flag 5 (0x20L): gameDemandPublishVM
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
