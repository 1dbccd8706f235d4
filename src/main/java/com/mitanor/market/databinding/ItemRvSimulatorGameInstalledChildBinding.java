/*
 * Declares typed handles for the views of the installed-game child row layout, plus a bindable
 * position value. Callers get an instance in one of two ways: they inflate the layout, or they
 * bind a view that is already inflated. Both routes pass the same layout id, and the overloads
 * without a component fall back to DataBindingUtil's default component. The subclass fills the
 * nine view fields through the constructor and decides what storing a position does.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvSimulatorGameInstalledChildBinding extends ViewDataBinding {
    @NonNull
    public final TextView addDesktopText;
    @NonNull
    public final View bottomLineView;
    @NonNull
    public final RecyclerView dlcRecycler;
    @NonNull
    public final LinearLayout dlcTitleLayout;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView texturesRecycler;
    @NonNull
    public final LinearLayout texturesTitleLayout;
    @NonNull
    public final TextView uninstallText;
    /**
     * Nullable row position. Because it is a public field, writing it directly bypasses
     * setPosition in the subclass.
     */
    @Bindable
    public Integer position;

    /**
     * Only assigns each argument to its field. Parameter order differs from field order, so
     * callers must pass views in parameter order; for example, the fourth view parameter, idRvDlc,
     * ends up in dlcRecycler. _localFieldCount is passed to the base class unchanged.
     */
    public ItemRvSimulatorGameInstalledChildBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout idLlDlcTitle, LinearLayout idLlRoot, LinearLayout idLlTexturesTitle, RecyclerView idRvDlc, RecyclerView idRvTextures, TextView idTvAddDesktop, TextView idTvDetail, TextView idTvUninstall, View idVLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlcTitleLayout = idLlDlcTitle;
        this.rootLayout = idLlRoot;
        this.texturesTitleLayout = idLlTexturesTitle;
        this.dlcRecycler = idRvDlc;
        this.texturesRecycler = idRvTextures;
        this.addDesktopText = idTvAddDesktop;
        this.detailText = idTvDetail;
        this.uninstallText = idTvUninstall;
        this.bottomLineView = idVLineBottom;
    }

    @Deprecated
    public static ItemRvSimulatorGameInstalledChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which layout's binding to build for the view, and the
        // cast narrows the base type it returns.
        return (ItemRvSimulatorGameInstalledChildBinding) bind(component, view, R.layout.item_rv_simulator_game_installed_child);
    }

    public static ItemRvSimulatorGameInstalledChildBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameInstalledChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ItemRvSimulatorGameInstalledChildBinding) inflateInternal(inflater, R.layout.item_rv_simulator_game_installed_child, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameInstalledChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root; when false, root only
        // supplies layout parameters.
        return (ItemRvSimulatorGameInstalledChildBinding) inflateInternal(inflater, R.layout.item_rv_simulator_game_installed_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvSimulatorGameInstalledChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the component form, using DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorGameInstalledChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Integer getPosition() {
        return this.position;
    }

    /**
     * Implemented by the subclass, which decides whether a new position marks the binding dirty.
     */
    public abstract void setPosition(@Nullable Integer num);
}
