/*
 * Typed handle for the item_rv_app_packages row. It holds eleven views (a selection checkbox, the
 * root ConstraintLayout, an update image, five MaterialTextViews, an icon and two plain views) and
 * four bindable variables: an AppInfo, a BaseRecylerViewBindingAdapter, a Marker presenter and an
 * Integer position. Values are stored through abstract setters that the subclass implements and
 * read back by plain getters. Instances come from the inflate or bind factories, which resolve
 * against R.layout.item_rv_app_packages through ViewDataBinding and cast the result.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvAppPackagesBinding extends ViewDataBinding {

    /**
     * The subclass finds this view by its id rather than by a binding tag, and no binding
     * expression writes its checked state.
     */
    @NonNull
    public final AppCompatCheckBox cbSelected;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivGameUpdate;

    /**
     * Of the five text views, executeBindings fills name, path, size and version from the AppInfo;
     * mtvGameInstall is only looked up by id.
     */
    @NonNull
    public final MaterialTextView mtvGameInstall;

    @NonNull
    public final MaterialTextView mtvGameName;

    @NonNull
    public final MaterialTextView mtvGamePath;

    @NonNull
    public final MaterialTextView mtvGameSize;

    @NonNull
    public final MaterialTextView mtvGameVersion;

    @NonNull
    public final ShapeableImageView sivGameIcon;

    /**
     * vExpand and vLine are plain Views with no bound values.
     */
    @NonNull
    public final View vExpand;

    @NonNull
    public final View vLine;

    @Bindable
    public Marker mPresenter;

    @Bindable
    public BaseRecylerViewBindingAdapter mAdapter;

    /**
     * Read by the subclass's executeBindings; of the four setters, only setAppInfo triggers a
     * rebind.
     */
    @Bindable
    public AppInfo mAppInfo;

    @Bindable
    public Integer mPosition;

    /**
     * The parameter order must match the casts in the subclass constructor, which takes each view
     * from a fixed bindings index.
     */
    public ItemRvAppPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox idCbSelected, ConstraintLayout idClRoot, ImageView idIvGameUpdate,
            MaterialTextView idMtvGameInstall, MaterialTextView idMtvGameName, MaterialTextView idMtvGamePath,
            MaterialTextView idMtvGameSize, MaterialTextView idMtvGameVersion, ShapeableImageView idSivGameIcon,
            View idVExpand, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelected = idCbSelected;
        this.clRoot = idClRoot;
        this.ivGameUpdate = idIvGameUpdate;
        this.mtvGameInstall = idMtvGameInstall;
        this.mtvGameName = idMtvGameName;
        this.mtvGamePath = idMtvGamePath;
        this.mtvGameSize = idMtvGameSize;
        this.mtvGameVersion = idMtvGameVersion;
        this.sivGameIcon = idSivGameIcon;
        this.vExpand = idVExpand;
        this.vLine = idVLine;
    }

    /**
     * In the implementation, only this setter marks the binding dirty; the other three just store
     * their value.
     */
    public abstract void setAppInfo(@Nullable AppInfo AppInfo);

    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter);

    public abstract void setPresenter(@Nullable Marker Presenter);

    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot decides whether
     * the row is added to root or only takes layout parameters from it.
     */
    @NonNull
    public static ItemRvAppPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAppPackagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_packages, root,
                attachToRoot, component);
    }

    @NonNull
    public static ItemRvAppPackagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvAppPackagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_packages,
                null, false, component);
    }

    /**
     * Wraps a view already inflated from item_rv_app_packages without inflating again.
     */
    public static ItemRvAppPackagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAppPackagesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvAppPackagesBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_app_packages);
    }
}
