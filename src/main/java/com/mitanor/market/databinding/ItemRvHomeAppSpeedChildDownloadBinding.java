/*
 * Declares the view handles and bindable variables for a list row that shows one app: icon, name,
 * score, size, an optional mod badge, a download button and an included game-label layout. Callers
 * create the row with inflate or bind, hand it data through the abstract setters and read the same
 * values back through the getters. The concrete subclass decides which setters refresh the views.
 * Every inflate and bind path uses the same layout resource, so the subclass's view indexes must
 * match that layout.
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

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvHomeAppSpeedChildDownloadBinding extends ViewDataBinding {
    @NonNull
    public final DownloadProgressButton downloadButton;
    @NonNull
    public final LayoutGameLabelBinding gameLabel;
    @NonNull
    public final ImageView gameModIcon;
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final MediumBoldTextView appScore;
    @NonNull
    public final TextView appSize;
    @NonNull
    public final Space titleEnd;
    @NonNull
    public final TextView appTitle;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Returned unchanged by getPosition. It can be null because the setter accepts null.
     */
    @Bindable
    public Integer mPosition;

    @Bindable
    public AppJsonMultiVer mItemData;

    @Bindable
    public Marker mPresenter;

    /**
     * The subclass passes in views it has already located in the layout's binding array, and they
     * are kept in final fields. The parameter order differs from the field order, so callers must
     * follow this signature exactly.
     */
    public ItemRvHomeAppSpeedChildDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, LayoutGameLabelBinding idIncludeGameLabel,
            ImageView idIvGameMod, Space idSTitleEnd, ShapeableImageView idSivAppIcon, TextView idTvAppName,
            MediumBoldTextView idTvAppScore, TextView idTvAppSize, TextView idTvAppTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.downloadButton = idDpbGame;
        this.gameLabel = idIncludeGameLabel;
        this.gameModIcon = idIvGameMod;
        this.titleEnd = idSTitleEnd;
        this.appIcon = idSivAppIcon;
        this.appName = idTvAppName;
        this.appScore = idTvAppScore;
        this.appSize = idTvAppSize;
        this.appTitle = idTvAppTitle;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setItemData(@Nullable AppJsonMultiVer itemData);

    @Nullable
    public AppJsonMultiVer getItemData() {
        return mItemData;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default binding component. With attachToRoot true the row is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemRvHomeAppSpeedChildDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both public entry points end here, inflating item_rv_home_app_speed_child_download with the
     * given component.
     */
    @NonNull
    @Deprecated

    public static ItemRvHomeAppSpeedChildDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvHomeAppSpeedChildDownloadBinding>inflateInternal(inflater,
                R.layout.item_rv_home_app_speed_child_download, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the row gets no container layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static ItemRvHomeAppSpeedChildDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ItemRvHomeAppSpeedChildDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvHomeAppSpeedChildDownloadBinding>inflateInternal(inflater, R.layout.item_rv_home_app_speed_child_download, null, false, component);
    }

    /**
     * Wraps a view that was already inflated. The cast in the component overload assumes the view
     * comes from item_rv_home_app_speed_child_download.
     */
    public static ItemRvHomeAppSpeedChildDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ItemRvHomeAppSpeedChildDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeAppSpeedChildDownloadBinding) bind(component, view, R.layout.item_rv_home_app_speed_child_download);
    }
}
