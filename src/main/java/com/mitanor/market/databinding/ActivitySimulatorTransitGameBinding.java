/*
 * Declares the views of the transit-game layout as final fields and offers static factories that
 * either inflate that layout or bind an existing view, returning the concrete subclass. No
 * variables are held here. The fields are set once in the constructor, from views the subclass
 * picks out of the inflated hierarchy, and are annotated non-null.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.DotsProgress;
import com.mitanor.market.widget.SimulatorBrandLoadingView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivitySimulatorTransitGameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final ShapeableImageView ivIcon;
    @NonNull
    public final ImageView ivSymbianLoadingCover;
    @NonNull
    public final SimulatorBrandLoadingView sblvSymbianLoadingBrand;
    @NonNull
    public final FrameLayout symbianLaunchLoading;
    @NonNull
    public final DotsProgress symbianLoadingText;
    @NonNull
    public final TextView tvGameName;

    /**
     * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding
     * and sizes the observed-field slots.
     */
    public ActivitySimulatorTransitGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adView, ShapeableImageView ivIcon, ImageView ivSymbianLoadingCover,
            SimulatorBrandLoadingView sblvSymbianLoadingBrand, FrameLayout symbianLaunchLoading,
            DotsProgress symbianLoadingText, TextView tvGameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.ivIcon = ivIcon;
        this.ivSymbianLoadingCover = ivSymbianLoadingCover;
        this.sblvSymbianLoadingBrand = sblvSymbianLoadingBrand;
        this.symbianLaunchLoading = symbianLaunchLoading;
        this.symbianLoadingText = symbianLoadingText;
        this.tvGameName = tvGameName;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
     * params.
     */
    @NonNull
    public static ActivitySimulatorTransitGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimulatorTransitGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySimulatorTransitGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // inflateInternal inflates the transit-game layout through the data binding library, and
        // the type argument fixes the returned type.
        return ViewDataBinding.<ActivitySimulatorTransitGameBinding>inflateInternal(inflater, R.layout.activity_simulator_transit_game, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySimulatorTransitGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same as the overload above but honours root and attachToRoot.
        return ViewDataBinding.<ActivitySimulatorTransitGameBinding>inflateInternal(inflater, R.layout.activity_simulator_transit_game, root, attachToRoot, component);
    }

    public static ActivitySimulatorTransitGameBinding bind(@NonNull View view) {
        // Binds a view already inflated from the transit-game layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySimulatorTransitGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id passed along with the view.
        return (ActivitySimulatorTransitGameBinding) bind(component, view, R.layout.activity_simulator_transit_game);
    }
}
