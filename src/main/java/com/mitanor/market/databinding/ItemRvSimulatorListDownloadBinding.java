/*
 * Declares the view references and bindable variables for a downloadable simulator list row, along
 * with the static factories that create it from item_rv_simulator_list_download. The row holds a
 * logo, a mod icon, name and size text, a title, a DownloadProgressButton, a bottom divider view
 * and an included game-label binding. The inflate overloads use the default component when none is
 * passed, and bind wraps an existing view. The setters are abstract and implemented by
 * ItemRvSimulatorListDownloadBindingImpl, which also decides which changes trigger rebinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvSimulatorListDownloadBinding extends ViewDataBinding {
    
        /**
         * The subclass sets this without marking anything dirty, so changing it does not by itself
         * refresh the row.
         */
        @Bindable
    public Integer mItemPosition;

        /**
         * The subclass setter stores this, marks dirty bit 0x2 and requests a rebind; the entry's
         * logo, watermark URL, bytes, language description and name feed the row.
         */
        @Bindable
    public com.mitanor.market.repository.entry.AppJsonSimulator mItem;

    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    public abstract void setItem(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator Item);

    public @Nullable Integer getItemPosition() {
        return mItemPosition;
    }

    public @Nullable com.mitanor.market.repository.entry.AppJsonSimulator getItem() {
        return mItem;
    }

    /**
     * The subclass passes these from its bindings array. Several parameter names differ from the
     * fields they fill: idGameTitle goes to tvGameTitle and idIncludeGameLabel to layoutGameLabel.
     */
    public ItemRvSimulatorListDownloadBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout idClRoot,
        androidx.constraintlayout.widget.ConstraintLayout idClTextContainer,
        com.mitanor.market.download.widget.DownloadProgressButton idDpbGame,
        android.widget.TextView idGameTitle,
        com.mitanor.market.databinding.LayoutGameLabelBinding idIncludeGameLabel,
        android.widget.ImageView idIvGameMod,
        android.widget.ImageView idSivAppLogo,
        android.widget.TextView idTvAppName,
        android.widget.TextView idTvAppSize,
        android.view.View idVLineBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.clTextContainer = idClTextContainer;
        this.dpbGame = idDpbGame;
        this.tvGameTitle = idGameTitle;
        // The included layout is held as its own binding object, not a View. The subclass
        // registers it as a contained binding so invalidation and execution reach it.
        this.layoutGameLabel = idIncludeGameLabel;
        this.ivGameMod = idIvGameMod;
        this.sivAppLogo = idSivAppLogo;
        this.tvAppName = idTvAppName;
        this.tvAppSize = idTvAppSize;
        this.vLineBottom = idVLineBottom;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTextContainer;
    @NonNull
    public final com.mitanor.market.download.widget.DownloadProgressButton dpbGame;
    @NonNull
    public final android.widget.TextView tvGameTitle;
    @NonNull
    public final com.mitanor.market.databinding.LayoutGameLabelBinding layoutGameLabel;
    @NonNull
    public final android.widget.ImageView ivGameMod;
    @NonNull
    public final android.widget.ImageView sivAppLogo;
    @NonNull
    public final android.widget.TextView tvAppName;
    @NonNull
    public final android.widget.TextView tvAppSize;
    /**
     * A plain View that no binding expression writes to; the subclass finds it by id rather than
     * by tag.
     */
    @NonNull
    public final android.view.View vLineBottom;

    @NonNull
    public static ItemRvSimulatorListDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component, then uses the overload that inflates with the given
        // parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorListDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorListDownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_list_download, root, attachToRoot, bindingComponent);    
    }
    @NonNull  
    public static ItemRvSimulatorListDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull  
    public static ItemRvSimulatorListDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the row is inflated standalone and attached nowhere.
        return (ItemRvSimulatorListDownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_list_download, null, false, bindingComponent);    
    }
    public static ItemRvSimulatorListDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvSimulatorListDownloadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ItemRvSimulatorListDownloadBinding)bind(bindingComponent, view, R.layout.item_rv_simulator_list_download);
    }
}
