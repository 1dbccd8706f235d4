/*
 * Declares the typed view references for the activity_symbian_game layout and the static ways to
 * obtain a binding for it, either by inflating the layout or by binding a view already inflated.
 * Each variant without a component argument forwards to its counterpart with DataBindingUtil's
 * default component, and those call ViewDataBinding's inflateInternal or bind with the layout
 * resource. A subclass supplies every view through the constructor, which only stores them in
 * final fields, so the references never change after construction. The included phone pad is
 * exposed as its own nested binding rather than as a plain view.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.DotsProgress;
import com.mitanor.market.widget.SimulatorBrandLoadingView;

public abstract class ActivitySymbianGameBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clUnzip;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final View ivCoverLayer;

    @NonNull
    public final ImageView ivLoadingCover;

    @NonNull
    public final View ivLoadingCoverLayer;

    @NonNull
    public final ImageButton ivPause;

    @NonNull
    public final ProgressBar pbUnzip;

    @NonNull
    public final Space sEnd;

    @NonNull
    public final Space sStart;

    @NonNull
    public final SimulatorBrandLoadingView sblvLoadingBrand;

    @NonNull
    public final SimulatorBrandLoadingView sblvUnzipBrand;

    @NonNull
    public final LinearLayout symbianErrorGroup;

    @NonNull
    public final TextView symbianErrorText;

    @NonNull
    public final FrameLayout symbianKeyboard;

    @NonNull
    public final FrameLayout symbianLoading;

    @NonNull
    public final DotsProgress symbianLoadingText;

    /**
     * Nested binding of the included phone pad layout; its views are reached through this object,
     * while symbianPhonePadContainer is the view that hosts it.
     */
    @NonNull
    public final LayoutJ2mePhonePadBinding symbianPhonePad;

    @NonNull
    public final FrameLayout symbianPhonePadContainer;

    @NonNull
    public final Button symbianRetry;

    @NonNull
    public final TextureView symbianSurface;

    @NonNull
    public final DotsProgress tvDesc;

    @NonNull
    public final TextView tvLoadingDesc;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvSymbianFps;

    /**
     * The argument order must match the order in which a subclass passes views from its bindings
     * array. Several parameters share a type (the two Spaces, the two SimulatorBrandLoadingViews,
     * the two DotsProgress views), so a swap would still compile but wire the wrong view.
     */
    public ActivitySymbianGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ConstraintLayout idClUnzip, ImageView idIvCover, View idIvCoverLayer, ImageView idIvLoadingCover, View idIvLoadingCoverLayer, ImageButton idIvPause, ProgressBar idPbUnzip, Space idSEnd, Space idSStart, SimulatorBrandLoadingView idSblvLoadingBrand, SimulatorBrandLoadingView idSblvUnzipBrand, LinearLayout idSymbianErrorGroup, TextView idSymbianErrorText, FrameLayout idSymbianKeyboard, FrameLayout idSymbianLoading, DotsProgress idSymbianLoadingText, LayoutJ2mePhonePadBinding idSymbianPhonePad, FrameLayout idSymbianPhonePadContainer, Button idSymbianRetry, TextureView idSymbianSurface, DotsProgress idTvDesc, TextView idTvLoadingDesc, TextView idTvProgress, TextView idTvSymbianFps) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks
        // through onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.clUnzip = idClUnzip;
        this.ivCover = idIvCover;
        this.ivCoverLayer = idIvCoverLayer;
        this.ivLoadingCover = idIvLoadingCover;
        this.ivLoadingCoverLayer = idIvLoadingCoverLayer;
        this.ivPause = idIvPause;
        this.pbUnzip = idPbUnzip;
        this.sEnd = idSEnd;
        this.sStart = idSStart;
        this.sblvLoadingBrand = idSblvLoadingBrand;
        this.sblvUnzipBrand = idSblvUnzipBrand;
        this.symbianErrorGroup = idSymbianErrorGroup;
        this.symbianErrorText = idSymbianErrorText;
        this.symbianKeyboard = idSymbianKeyboard;
        this.symbianLoading = idSymbianLoading;
        this.symbianLoadingText = idSymbianLoadingText;
        this.symbianPhonePad = idSymbianPhonePad;
        this.symbianPhonePadContainer = idSymbianPhonePadContainer;
        this.symbianRetry = idSymbianRetry;
        this.symbianSurface = idSymbianSurface;
        this.tvDesc = idTvDesc;
        this.tvLoadingDesc = idTvLoadingDesc;
        this.tvProgress = idTvProgress;
        this.tvSymbianFps = idTvSymbianFps;
    }

    @Deprecated
    public static ActivitySymbianGameBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this layout's resource id and casts the result
        // to this type.
        return (ActivitySymbianGameBinding) bind(component, view, R.layout.activity_symbian_game);
    }

    public static ActivitySymbianGameBinding bindDefault(@NonNull View view) {
        // Uses whatever default component DataBindingUtil currently holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySymbianGameBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and attachToRoot false the layout is inflated detached, so the caller
        // must add the root view to a hierarchy itself.
        return (ActivitySymbianGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_symbian_game, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySymbianGameBinding inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the root view is added to viewGroup during inflation.
        return (ActivitySymbianGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_symbian_game, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ActivitySymbianGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Same as inflateWithRoot, with the default component filled in.
        return inflateWithRoot(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySymbianGameBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        // Same detached inflation as inflateWithComponent, with the default component.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
