/*
 * Declares twelve view fields of layout_posters_popwindow and the bindable AppJson app that feeds
 * some of them. Static factories inflate or bind that layout, with the component-less overloads
 * supplying DataBindingUtil.getDefaultComponent(). A subclass implements setApp to store the app
 * and schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutPostersPopwindowBinding extends ViewDataBinding {

    @NonNull
    public final TextView gameSize;
    @NonNull
    public final ImageView appCover;
    @NonNull
    public final View appDivider;
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appRemark;
    @NonNull
    public final TextView appScore;
    @NonNull
    public final ImageView mitanorIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView gameTitle;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final TextView replaceImage;
    /**
     * Read by the subclass's executeBindings. Assign it through setApp, because writing the field
     * directly marks nothing dirty and the views would not refresh.
     */
    @Bindable
    public AppJson app;

    /**
     * Only stores the references. The parameter order fixes the order in which the subclass must
     * pass its binding slots.
     */
    public LayoutPostersPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView gameSize, ImageView idAppCover, View idAppDivider,
                                         ShapeableImageView idAppIcon, TextView idAppName,
                                         TextView idAppRemark, TextView idAppScore, ImageView idMitanorIcon,
                                         View idDivider, MaterialTextView idMtvGameTitle, ImageView idQrCode,
                                         TextView idReplaceImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameSize = gameSize;
        this.appCover = idAppCover;
        this.appDivider = idAppDivider;
        this.appIcon = idAppIcon;
        this.appName = idAppName;
        this.appRemark = idAppRemark;
        this.appScore = idAppScore;
        this.mitanorIcon = idMitanorIcon;
        this.divider = idDivider;
        this.gameTitle = idMtvGameTitle;
        this.qrCode = idQrCode;
        this.replaceImage = idReplaceImage;
    }

    @Deprecated
    public static LayoutPostersPopwindowBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the library's bind with this layout id; the cast assumes the view was
        // inflated from layout_posters_popwindow.
        return (LayoutPostersPopwindowBinding) bind(component, view, R.layout.layout_posters_popwindow);
    }

    public static LayoutPostersPopwindowBinding bind(@NonNull View view) {
        // Uses the default component for the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPostersPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPostersPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means no parent layout params are applied.
        return (LayoutPostersPopwindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_posters_popwindow, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutPostersPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true.
        return (LayoutPostersPopwindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_posters_popwindow, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPostersPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AppJson getApp() {
        return app;
    }

    /**
     * Implementations must store the value and request a rebind; null is accepted.
     */
    public abstract void setApp(@Nullable AppJson app);
}
