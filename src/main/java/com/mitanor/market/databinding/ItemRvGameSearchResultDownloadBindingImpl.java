/*
 * Fills the search-result download row from the AppJson held in the row item's observable field:
 * name, file size, score, mod watermark, rounded logo, and the download URL or id stored as the
 * download button's tag. Setting the item sets dirty bit 0x4, a change inside the observed field
 * sets 0x1 through onFieldChange, and invalidateAll sets 0x40. executeBindings recomputes the
 * views when any of these bits is present and always flushes the included game label binding. The
 * presenter, position and adapter are only stored.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.rv.item.ItemGameSearchResultDownload;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import binding.CommonBindingAdapter;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvGameSearchResultDownloadBindingImpl extends ItemRvGameSearchResultDownloadBinding {
    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags = -1L;

    static {
        // The include sits inside the view at slot 6 (labelLayout), and its nested binding is
        // placed at slot 8 of the mapped array.
        includes.setIncludes(6, new String[]{"layout_game_label"}, new int[]{8}, new int[]{R.layout.layout_game_label});
        viewIdIndexes = new SparseIntArray();
        // The views in slots 9 to 11 are looked up by id and keep their tags; slots 0 to 7 are the
        // views whose tags the constructor clears.
        viewIdIndexes.put(R.id.idMtvGameTitle, 9);
        viewIdIndexes.put(R.id.idIvGameStar, 10);
        viewIdIndexes.put(R.id.idMtvGameSummary, 11);
    }

    public ItemRvGameSearchResultDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdIndexes));
    }

    public ItemRvGameSearchResultDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two listener slots handled in onFieldChange: 0 for
        // the item's AppJson field and 1 for the nested label binding.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0], (DownloadProgressButton) bindings[7], (LayoutGameLabelBinding) bindings[8], (ImageView) bindings[2], (ImageView) bindings[10], (MediumBoldTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[11], (MaterialTextView) bindings[9], (ImageView) bindings[1]);
        this.labelLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Clearing this tag matters beyond mapping, because executeBindings later stores the
        // download URL or id in it.
        this.downloadButton.setTag(null);
        // Makes this binding the parent of the label binding, so rebind requests from the label go
        // through this one.
        setContainedBinding(this.gameLabel);
        this.modIcon.setTag(null);
        this.evaluateNum.setTag(null);
        this.gameName.setTag(null);
        this.gameSize.setTag(null);
        this.gameIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits, since 0x40 alone already
            // satisfies the 0x45 test in executeBindings.
            this.dirtyFlags = 0x40L;
        }
        this.gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the nested label has work, even when its own flags are
        // zero.
        if (this.gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these four ids are recognised, and an unknown id returns false with every field
        // untouched; a value of the wrong type for its setter throws ClassCastException at the
        // cast.
        if (95 == variableId) {
            setItem((ItemGameSearchResultDownload) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (4 == variableId) {
            setAdapter((BaseRecylerViewBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemGameSearchResultDownload Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x4 alone reruns the whole update block: 0x4 & 0x45 is 0x4, which is non-zero.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        this.adapter = Adapter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String watermarkUrl = null;
        ObservableField<AppJson> appJson = null;
        AppJson appJsonGet = null;
        String appName = null;
        String downloadUrlOrId = null;
        String logo = null;
        ItemGameSearchResultDownload item = this.item;
        float score = 0;
        long bytes = 0;
        String str = null;
        String scoreText = null;
        boolean shouldShowModImage = false;

        // 0x45: the app json field, the item or the initial full rebind changed
        if ((dirtyFlags & 0x45L) != 0) {
            if (item != null) {
                appJson = item.getAppJson();
            }
            // Points listener slot 0 at the current item's field on each pass, so replacing the
            // item stops updates from the old field; a null field leaves the slot unregistered.
            updateRegistration(0, appJson);
            if (appJson != null) {
                appJsonGet = appJson.get();
            }
            if (appJsonGet != null) {
                watermarkUrl = appJsonGet.getWatermarkUrl();
                score = appJsonGet.getScore();
                bytes = appJsonGet.getBytes();
                appName = appJsonGet.getName();
                logo = appJsonGet.getLogo();
            }

            // This also runs when the item or its field is null, so appJsonGet may be null here;
            // in that case score and bytes stay 0 and the text and image values stay null.
            downloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(appJsonGet);
            // The mod icon is shown only for a non-empty watermark URL, so a null or empty URL
            // hides it.
            shouldShowModImage = !TextUtils.isEmpty(watermarkUrl);
            scoreText = NumberFormatter.formatDecimal(score, "#0.0");
            str = AppHelper.formatFileSize(bytes);
        }
        // All view writes happen after every value is computed. A change seen only as bit 0x2
        // skips both blocks and reaches only the label flush below.
        if ((dirtyFlags & 0x45L) != 0) {
            this.downloadButton.setTag(downloadUrlOrId);
            CommonBindingAdapter.setVisible(this.modIcon, shouldShowModImage);
            CommonBindingAdapter.loadImage(this.modIcon, watermarkUrl, null);
            TextViewBindingAdapter.setText(this.evaluateNum, scoreText);
            TextViewBindingAdapter.setText(this.gameName, appName);
            TextViewBindingAdapter.setText(this.gameSize, str);
            // Passes icon_default as the fallback drawable and the dp_16 dimension, converted to
            // pixels by getDimension.
            CommonBindingAdapter.loadRoundedImageFit(this.gameIcon, logo,
                    AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default),
                    this.gameIcon.getResources().getDimension(R.dimen.dp_16), null);
        }
        // Runs unconditionally so the label binding executes whatever it has pending, even when
        // this row has nothing to update.
        executeBindingsOn(this.gameLabel);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound in the included label follows the same owner as this
        // row.
        this.gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChange((ObservableField<AppJson>) object, fieldId);
            case 1:
                return onGameLabelChange((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChange(ObservableField<AppJson> Item, int fieldId) {
        // fieldId 0 is the id data binding uses for a change of the whole observable, such as a
        // set on the field; returning true lets the base schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onGameLabelChange(LayoutGameLabelBinding GameLabel, int fieldId) {
        // Bit 0x2 lies outside the 0x45 mask, so a label change reruns only the label flush, not
        // this row's view updates.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
