/*
 * Declares the binding for the zero-play-game activity layout, exposing its app bar, collapsing
 * toolbar, cover image, toolbar, title text and included Srl layout as final fields, plus two
 * bindable view model variables. The static bind and inflate methods all target the
 * activity_zero_play_game resource and, when no component is given, use DataBindingUtil's default
 * component. Setting the variables is left to a subclass through the abstract setters, while the
 * getters return whatever was last stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.onlinegame.ZeroPlayGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityZeroPlayGameBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final IncludeSrlCommonBinding includeSrl;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * Both variables are bindable so a subclass can announce changes through
     * notifyPropertyChanged; each may be null until its setter runs.
     */
    @Bindable
    public SrlCommonVM mSrlVm;
    @Bindable
    public ZeroPlayGameVM mZeroPlayGameVm;

    /**
     * The six view fields are final and assigned once here from views the subclass has already
     * found, so they stay the same for the life of the binding.
     */
    public ActivityZeroPlayGameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, IncludeSrlCommonBinding includeSrl, ImageView ivCover, Toolbar toolbar, MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.includeSrl = includeSrl;
        this.ivCover = ivCover;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Deprecated
    public static ActivityZeroPlayGameBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id through the given component and casts it to this
        // type.
        return (ActivityZeroPlayGameBinding) bind(component, view, R.layout.activity_zero_play_game);
    }

    public static ActivityZeroPlayGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZeroPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZeroPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the new tree is not added to any
        // container.
        return (ActivityZeroPlayGameBinding) inflateInternal(inflater, R.layout.activity_zero_play_game, null, false, component);
    }

    @NonNull
    public static ActivityZeroPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZeroPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The three-argument overload ends here with the default component; the caller picks the
        // parent and whether to attach to it.
        return (ActivityZeroPlayGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_zero_play_game, root, attachToRoot, component);
    }

    public abstract void setZeroPlayGameVm(@Nullable ZeroPlayGameVM zeroPlayGameVm);

    @Nullable
    public ZeroPlayGameVM getZeroPlayGameVm() {
        return mZeroPlayGameVm;
    }

    public abstract void setSrlVm(@Nullable SrlCommonVM srlVm);

    @Nullable
    public SrlCommonVM getSrlVm() {
        return mSrlVm;
    }
}
