/*
 * Declares the typed view handles and bindable variables for the local-archive list row built from
 * item_rv_archive_local. That row nests two included bindings, one for the game label and one for
 * game properties. The static factories inflate or bind that layout. Those without a component
 * argument use DataBindingUtil's default component, and bindView goes through bindWithComponent,
 * which casts the result of bind. A subclass supplies the four setters; the getters return the
 * values those setters stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvArchiveLocalBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout labelLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The binding of the included game-label layout; it is handed in whole, not as a plain view.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabelBinding;
    /**
     * The binding of the included game-properties layout, also handed in whole.
     */
    @NonNull
    public final LayoutGamePropertiesBinding gamePropertiesBinding;
    @NonNull
    public final ImageView gameModView;
    @NonNull
    public final ImageView gameStarView;
    /**
     * The evaluation count is shown in the picture library's MediumBoldTextView, not in a
     * MaterialTextView like the other texts.
     */
    @NonNull
    public final MediumBoldTextView evaluateNumView;
    @NonNull
    public final MaterialTextView gameNameView;
    @NonNull
    public final MaterialTextView gameSizeView;
    @NonNull
    public final MaterialTextView gameSummaryView;
    @NonNull
    public final MaterialTextView gameTitleView;
    /**
     * The two Space views only reserve room at the row's top and bottom; they take no data.
     */
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final ShapeableImageView gameIconView;
    @NonNull
    public final TextView archiveView;
    /**
     * The row's data is an AppJson directly, not a wrapper around it.
     */
    @Bindable
    public AppJson appJson;
    /**
     * Adapter, presenter and position are held for code that handles the row.
     */
    @Bindable
    public BaseRecylerViewBindingAdapter adapter;
    @Bindable
    public Marker presenter;
    @Bindable
    public Integer itemPosition;

    /**
     * The parameters must come in this fixed order, because a subclass passes each view or
     * included binding from its matching slot; any reordering has to be matched there.
     */
    public ItemRvArchiveLocalBinding(Object _bindingComponent,
                                     View _root,
                                     int _localFieldCount,
                                     ConstraintLayout idClLabel,
                                     ConstraintLayout idClRoot,
                                     LayoutGameLabelBinding idIncludeGameLabel,
                                     LayoutGamePropertiesBinding idIncludeGameProperties,
                                     ImageView idIvGameMod,
                                     ImageView idIvGameStar,
                                     MediumBoldTextView idMtvEvaluateNum,
                                     MaterialTextView idMtvGameName,
                                     MaterialTextView idMtvGameSize,
                                     MaterialTextView idMtvGameSummary,
                                     MaterialTextView idMtvGameTitle,
                                     Space idSBottom,
                                     Space idSTop,
                                     ShapeableImageView idSivGameIcon,
                                     TextView idTvArchive) {
        super(_bindingComponent
                , _root
                , _localFieldCount);
        this.labelLayout = idClLabel;
        this.rootLayout = idClRoot;
        this.gameLabelBinding = idIncludeGameLabel;
        this.gamePropertiesBinding = idIncludeGameProperties;
        this.gameModView = idIvGameMod;
        this.gameStarView = idIvGameStar;
        this.evaluateNumView = idMtvEvaluateNum;
        this.gameNameView = idMtvGameName;
        this.gameSizeView = idMtvGameSize;
        this.gameSummaryView = idMtvGameSummary;
        this.gameTitleView = idMtvGameTitle;
        this.bottomSpace = idSBottom;
        this.topSpace = idSTop;
        this.gameIconView = idSivGameIcon;
        this.archiveView = idTvArchive;
    }

    @Deprecated
    public static ItemRvArchiveLocalBinding bindWithComponent(@NonNull View view,
                                                             @Nullable Object component) {
        // Binds a view already inflated from item_rv_archive_local and casts the result of bind to
        // this type.
        return (ItemRvArchiveLocalBinding) bind(component, view, R.layout.item_rv_archive_local);
    }

    @Deprecated
    @NonNull
    public static ItemRvArchiveLocalBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller has to add the root view
        // to a container.
        return inflateInternal(inflater, R.layout.item_rv_archive_local, null, false
                , component);
    }

    @NonNull
    public static ItemRvArchiveLocalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component, as every entry point without a component
        // argument does.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvArchiveLocalBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments are passed on unchanged to inflateInternal.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvArchiveLocalBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root,
                                                                      boolean attachToRoot,
                                                                      @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_rv_archive_local, root, attachToRoot
                , component);
    }

    public static ItemRvArchiveLocalBinding bindView(@NonNull View view) {
        // Binds an existing row view using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setPresenter(@Nullable Marker ItemPresenter);

    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter);

    /**
     * Sets the app shown in this row; the subclass decides how the views refresh.
     */
    public abstract void setAppJson(@Nullable AppJson ItemData);

    /**
     * Returns null until setAppJson has stored a value.
     */
    @Nullable
    public AppJson getAppJson() {
        return this.appJson;
    }

    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public Marker getPresenter() {
        return this.presenter;
    }

    @Nullable
    public Integer getItemPosition() {
        return this.itemPosition;
    }
}
