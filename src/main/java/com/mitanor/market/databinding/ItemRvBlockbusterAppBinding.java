package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Declares the binding for item_rv_blockbuster_app: seven view handles (a cover image, name,
 * remark, title and update-time texts, a ConstraintLayout and a Space) plus two bindable
 * variables, a position and an AppJsonOfficial. The setters are abstract, so writing values to
 * views is left to a concrete subclass, while the getters here return the stored fields. The
 * inflate and bind factories without a component argument forward to deprecated overloads with
 * DataBindingUtil's default component, ending in inflateInternal or bind with this layout id.
 */
public abstract class ItemRvBlockbusterAppBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView appCover;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appRemark;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final TextView appUpdateTime;

    /**
     * A view passed in as its own constructor parameter, separate from the _root given to the
     * superclass; keep the two apart when changing the constructor.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Space titleEnd;

    @Bindable
    public Integer mPosition;

    @Bindable
    public AppJsonOfficial mApp;

    /**
     * The parameter order (root, titleEnd, appCover, appName, appRemark, appTitle, appUpdateTime)
     * differs from the field declaration order, and subclasses must pass the views in this
     * constructor order.
     */
    public ItemRvBlockbusterAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout root, Space titleEnd, ShapeableImageView appCover, TextView appName,
                                          TextView appRemark, TextView appTitle, TextView appUpdateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleEnd = titleEnd;
        this.appCover = appCover;
        this.appName = appName;
        this.appRemark = appRemark;
        this.appTitle = appTitle;
        this.appUpdateTime = appUpdateTime;
    }

    /**
     * Abstract: whether a new position reaches any view depends on the subclass.
     */
    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Abstract as well; getApp returns only what the subclass setter stored in mApp.
     */
    public abstract void setApp(@Nullable AppJsonOfficial App);

    @Nullable
    public AppJsonOfficial getApp() {
        return mApp;
    }

    @NonNull
    public static ItemRvBlockbusterAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvBlockbusterAppBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must attach the returned root view
        // itself.
        return ViewDataBinding.<ItemRvBlockbusterAppBinding>inflateInternal(inflater,
                R.layout.item_rv_blockbuster_app, null, false, component);
    }

    @NonNull
    public static ItemRvBlockbusterAppBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated views to root at once; false only uses root
        // for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvBlockbusterAppBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvBlockbusterAppBinding>inflateInternal(inflater, R.layout.item_rv_blockbuster_app,
                root, attachToRoot, component);
    }

    public static ItemRvBlockbusterAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvBlockbusterAppBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of bind for this layout id; a view from another layout yields a
        // different binding type, and the cast fails.
        return (ItemRvBlockbusterAppBinding)bind(component, view, R.layout.item_rv_blockbuster_app);
    }
}
