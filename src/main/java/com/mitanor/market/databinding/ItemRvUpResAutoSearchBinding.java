/*
 * Typed holder for the item_rv_up_res_auto_search layout. It holds icon, name, size, version and
 * uploader texts, a DownloadProgressButton, two divider views and the root ConstraintLayout. It
 * also carries three bindable values: the UpResInfo to show, the item position and a Marker
 * presenter, each with a getter and an abstract setter that the subclass implements. All bind and
 * inflate factories end at ViewDataBinding.bind or inflateInternal with this layout id and cast
 * the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.UpResInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvUpResAutoSearchBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appSize;
    @NonNull
    public final TextView appVersion;
    /**
     * On each binding pass the subclass stores the item's download URL in this view's tag, not as
     * visible text.
     */
    @NonNull
    public final DownloadProgressButton downloadButton;
    /**
     * Assign through setItemData so the views refresh; writing the field directly schedules
     * nothing.
     */
    @Bindable
    public UpResInfo itemData;
    @Bindable
    public Integer itemPosition;
    /**
     * Like lineTop, this divider is found by its view id, not by a binding expression, and nothing
     * here writes to it.
     */
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineTop;
    /**
     * Stored as given through setPresenter; setting it triggers no view refresh.
     */
    @Bindable
    public Marker presenter;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView uploader;

    public abstract void setItemData(@Nullable UpResInfo upResInfo);

    public abstract void setItemPosition(@Nullable Integer num);

    public abstract void setPresenter(@Nullable Marker marker);

    /**
     * Arguments follow view-id names rather than field order. The subclass fills them from fixed
     * slots of its bindings array, so reordering parameters needs the matching change there.
     */
    public ItemRvUpResAutoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, ShapeableImageView idSivAppIcon, TextView idTvAppName, TextView idTvAppSize, TextView idTvAppVersion, TextView idTvUploader, View idVLine, View idVLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        rootLayout = idClRoot;
        downloadButton = idDpbGame;
        appIcon = idSivAppIcon;
        appName = idTvAppName;
        appSize = idTvAppSize;
        appVersion = idTvAppVersion;
        uploader = idTvUploader;
        lineTop = idVLine;
        lineBottom = idVLineBottom;
    }

    @Nullable
    public Integer getItemPosition() {
        return this.itemPosition;
    }

    @Nullable
    public UpResInfo getItemData() {
        return this.itemData;
    }

    @Nullable
    public Marker getPresenter() {
        return this.presenter;
    }

    public static ItemRvUpResAutoSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvUpResAutoSearchBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from item_rv_up_res_auto_search; the layout id selects the
        // binding class that is built and cast.
        return (ItemRvUpResAutoSearchBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_rv_up_res_auto_search);
    }

    @NonNull
    public static ItemRvUpResAutoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUpResAutoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null parent and attachToRoot false return a detached row with no container layout
        // params.
        return (ItemRvUpResAutoSearchBinding) inflateInternal(inflater, R.layout.item_rv_up_res_auto_search, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemRvUpResAutoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUpResAutoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // This is the common end point of the inflate overloads. With attachToRoot true the view
        // is added to root; with false, root only shapes its layout params.
        return (ItemRvUpResAutoSearchBinding) inflateInternal(inflater, R.layout.item_rv_up_res_auto_search, root, attachToRoot, _bindingComponent);
    }
}
