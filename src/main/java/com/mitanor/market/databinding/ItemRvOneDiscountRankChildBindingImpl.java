/*
 * Implements the rank item binding. It collects the layout's views into a 19-slot array, keeps a
 * bit mask of what changed, and rewrites only the matching views on the next pass. Setting AppJson
 * marks the app block (name, size, score, icon, watermark and download button tag), setting
 * position marks the rank block (rank number and its color), and invalidateAll marks both.
 * executeBindings takes and clears the mask under the object's lock and updates the marked views.
 * It then runs the two included bindings, which also receive invalidation, the lifecycle owner and
 * pending checks from here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;

import localCheatFragment.NumberFormatter;

public class ItemRvOneDiscountRankChildBindingImpl extends ItemRvOneDiscountRankChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills slots 0 to 18. The included label and properties layouts sit inside
        // the view in slot 7 and land in slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(7, 
            new String[] {"layout_game_label", "layout_game_properties"},
            new int[] {9, 10},
            new int[] {R.layout.layout_game_label,
                R.layout.layout_game_properties});
        // Views that have only an id and no bound expression are found by id into slots 11 to 18.
        // Slots 0 to 8 hold the tagged, bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvNumInvisible, 11);
        sViewsWithIds.put(R.id.idSTitleEnd, 12);
        sViewsWithIds.put(R.id.idMtvGameTitle, 13);
        sViewsWithIds.put(R.id.idSTop, 14);
        sViewsWithIds.put(R.id.idIvGameStar, 15);
        sViewsWithIds.put(R.id.idSBottom, 16);
        sViewsWithIds.put(R.id.idMtvGameSummary, 17);
        sViewsWithIds.put(R.id.idVLine, 18);
    }
    // views
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView mboundView1;
    // variables
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree once and returns the array that the second constructor
     * unpacks by slot.
     */
    public ItemRvOneDiscountRankChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemRvOneDiscountRankChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Slot 1, the
        // rank text, is not passed up and is kept here as mboundView1. The 2 is the count of
        // observed local fields, one for each included binding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[8]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[9]
            , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[18]
            );
        // Clears the tags that mapBindings used to find these views, so each tag is free
        // afterwards; executeBindings later sets the download button's tag.
        this.labelLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.gameDownloadButton.setTag(null);
        // Registers each included binding as a child of this one so its changes can reach
        // onFieldChange.
        setContainedBinding(this.gameLabelBinding);
        setContainedBinding(this.gamePropertiesBinding);
        this.gameModImage.setTag(null);
        this.evaluateNumText.setTag(null);
        this.gameNameText.setTag(null);
        this.gameSizeText.setTag(null);
        this.gameIconImage.setTag(null);
        this.mboundView1 = (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not OR-ed. 0x40 falls inside both masks, 0x44 and
                // 0x60, so the next pass rewrites both the app block and the rank block, and any
                // earlier child bits 0x1 or 0x2 are cleared.
                mDirtyFlags = 0x40L;
        }
        gameLabelBinding.invalidateAll();
        gamePropertiesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; the two included bindings are asked only
            // if none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameLabelBinding.hasPendingBindings()) {
            return true;
        }
        if (gamePropertiesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its setter through a cast, which throws ClassCastException for a
        // non-null value of the wrong type. Any other id returns false and changes nothing.
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson AppJson) {
        this.mAppJson = AppJson;
        synchronized(this) {
            // Bit 0x4 selects only the app block in executeBindings. notifyPropertyChanged tells
            // observers of this binding, and requestRebind schedules the pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        // Stores the adapter only, with no dirty bit and no rebind, and no view expression here
        // reads it.
        this.mAdapter = Adapter;
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x20 selects only the rank block, so a new position leaves the app views
            // untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so they observe with the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        gameLabelBinding.setLifecycleOwner(lifecycleOwner);
        gamePropertiesBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the label binding and field 1 the properties binding, matching the
        // count of 2 given to the base constructor. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
            case 1 :
                return onChangeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding GameLabel, int fieldId) {
        // Only field id 0 is handled. It sets bit 0x1, which lies outside both masks 0x44 and
        // 0x60, so none of this layout's own views is rewritten; returning true tells the caller
        // the change was taken.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameProperties(com.mitanor.market.databinding.LayoutGamePropertiesBinding GameProperties, int fieldId) {
        // Works the same way as onChangeGameLabel, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs during
            // this pass sets its bit anew. That change is picked up by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPositionInt1 = false;
        java.lang.String appJsonNameOrempty = null;
        int androidxDatabindingViewDataBindingSafeUnboxPositionInt0 = 0;
        // Each field is read once here, so both blocks work from the same values even if a setter
        // runs meanwhile.
        java.lang.Integer position = mPosition;
        int androidxDatabindingViewDataBindingSafeUnboxPositionInt = 0;
        int rankTextAndroidColorBlack6AndroidColorGreen31BC63A = 0;
        java.lang.String appJsonGetNameJavaLangEmptyString = null;
        java.lang.String stringFormatAppJsonGetScoreAppJsonShowScoreFormat = null;
        java.lang.String appJsonWatermarkUrl = null;
        com.mitanor.market.repository.entry.AppJson appJson = mAppJson;
        java.lang.String stringFormatIntegerValueOfAndroidxDatabindingViewDataBindingSafeUnboxPositionInt0 = null;
        java.lang.String stringFormatAppJsonGetBytes = null;
        boolean appJsonWatermarkUrlJavaLangBooleanTrueBooleanFalse = false;
        java.lang.String appJsonLogo = null;

        // Runs when AppJson changed (0x4) or after invalidateAll (0x40). Each read falls back when
        // appJson is null: name, watermark and logo become null, size uses 0L and score uses 0f.
        if ((dirtyFlags & 0x44L) != 0) {



                    appJsonNameOrempty = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(appJson);


                    // read appJson.getName()
                    appJsonGetNameJavaLangEmptyString = ((appJson) != (null)) ? (appJson.getName()) : (null);
                    // read appJson.watermarkUrl
                    appJsonWatermarkUrl = ((appJson) != (null)) ? (appJson.getWatermarkUrl()) : (null);
                    // read !TextUtils.isEmpty(appJson.watermarkUrl)
                    appJsonWatermarkUrlJavaLangBooleanTrueBooleanFalse = !android.text.TextUtils.isEmpty(appJsonWatermarkUrl);
                    // read appJson.logo
                    appJsonLogo = ((appJson) != (null)) ? (appJson.getLogo()) : (null);
                    // read appJson.getBytes()
                    stringFormatAppJsonGetBytes = com.mitanor.market.utils.AppHelper.formatFileSize(((appJson) != (null))?(appJson.getBytes()):(0L));
                    // read appJson.getScore()
                    stringFormatAppJsonGetScoreAppJsonShowScoreFormat = NumberFormatter.format(((appJson) != (null))?(appJson.getScore()):(0f), "#0.0");
        }
        if ((dirtyFlags & 0x60L) != 0) {



                    // read ViewDataBinding.safeUnbox(position)
                    androidxDatabindingViewDataBindingSafeUnboxPositionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // The rank text is position plus one, so a null position unboxes to 0 and shows 1.
                androidxDatabindingViewDataBindingSafeUnboxPositionInt0 = (androidxDatabindingViewDataBindingSafeUnboxPositionInt) + (1);
                // read ViewDataBinding.safeUnbox(position) >= 3
                androidxDatabindingViewDataBindingSafeUnboxPositionInt1 = (androidxDatabindingViewDataBindingSafeUnboxPositionInt) >= (3);
                if((dirtyFlags & 0x60L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPositionInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read String.valueOf(ViewDataBinding.safeUnbox(position) + 1)
                stringFormatIntegerValueOfAndroidxDatabindingViewDataBindingSafeUnboxPositionInt0 = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxPositionInt0);
            // the first three ranks are highlighted, the rest use the plain color
            rankTextAndroidColorBlack6AndroidColorGreen31BC63A = ((androidxDatabindingViewDataBindingSafeUnboxPositionInt1) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.black_6)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.green_31BC63)));
        }
        // With a null or empty watermark URL, the mod image is hidden, and loadImage is still
        // called with that value.
        if ((dirtyFlags & 0x44L) != 0) {

            this.gameDownloadButton.setTag(appJsonNameOrempty);
            CommonBindingAdapter.setVisible(this.gameModImage, appJsonWatermarkUrlJavaLangBooleanTrueBooleanFalse);
            CommonBindingAdapter.loadImage(this.gameModImage, appJsonWatermarkUrl, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateNumText, stringFormatAppJsonGetScoreAppJsonShowScoreFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, appJsonGetNameJavaLangEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSizeText, stringFormatAppJsonGetBytes);
            // The icon load gets the icon_default drawable as its third argument, where the
            // watermark load passes null.
            CommonBindingAdapter.loadImage(this.gameIconImage, appJsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIconImage.getContext(), R.drawable.icon_default));
        }
        // Example: position 2 shows 3 in green_31BC63, while position 3 shows 4 in black_6, as
        // does every later row.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatIntegerValueOfAndroidxDatabindingViewDataBindingSafeUnboxPositionInt0);
            this.mboundView1.setTextColor(rankTextAndroidColorBlack6AndroidColorGreen31BC63A);
        }
        // Runs the included bindings after this layout's own views.
        executeBindingsOn(gameLabelBinding);
        executeBindingsOn(gamePropertiesBinding);
    }
}
