/*
 * Ties the activity_google layout to two view-model variables and exposes its views as typed
 * fields. The static bind and inflate methods attach to or create the layout's view tree, and each
 * one ends in the data-binding library with this layout's resource id. The generated subclass
 * supplies the two abstract setters. Those setters store a GoogleVM, which feeds the five app
 * rows, or a BaseVM, which is handed to the included toolbar binding, and then schedule a rebind.
 * The getters only read back the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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
import com.mitanor.market.viewmodel.activity.personalcenter.GoogleVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
/**
 * Abstract base that holds one final field per view the binding needs, so callers use typed
 * references instead of findViewById; the concrete subclass decides which views receive values.
 */
public abstract class ActivityGoogleBinding extends ViewDataBinding {
    @NonNull
    public final IncludeAppToolbarCommonBinding appToolbarCommon;
    @NonNull
    public final ShapeableImageView ivIconGam;
    @NonNull
    public final ShapeableImageView ivIconGame;
    @NonNull
    public final ShapeableImageView ivIconGpStore;
    @NonNull
    public final ShapeableImageView ivIconGps;
    @NonNull
    public final ShapeableImageView ivIconGsf;
    @NonNull
    public final ConstraintLayout clDesc;
    @NonNull
    public final ConstraintLayout clGoogle;
    @NonNull
    public final ConstraintLayout clLoadingRoot;
    @NonNull
    public final DownloadProgressButton dpbAccountManager;
    @NonNull
    public final DownloadProgressButton dpbGoogleGame;
    @NonNull
    public final DownloadProgressButton dpbGoogleServiceFramework;
    @NonNull
    public final DownloadProgressButton dpbPlayService;
    @NonNull
    public final DownloadProgressButton dpbPlayStore;
    @NonNull
    public final Space spaceEnd;
    @NonNull
    public final Space spaceStart;
    @NonNull
    public final ShapeableImageView sivAppIcon;
    @NonNull
    public final ScrollView svContent;
    @NonNull
    public final MediumBoldTextView tvDesc;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppRemark;
    @NonNull
    public final TextView tvDescVal;
    @NonNull
    public final TextView tvGoogleAccountManager;
    @NonNull
    public final TextView tvGoogleGame;
    @NonNull
    public final TextView tvGooglePlayService;
    @NonNull
    public final TextView tvGooglePlayStore;
    @NonNull
    public final TextView tvGoogleServiceFramework;
    @NonNull
    public final TextView tvInstall;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final View vBgTop;
    /**
     * Bindable variables are written only through the abstract setters, so the subclass can mark
     * them dirty and rebind; assigning the fields directly would skip that.
     */
    @Bindable
    public BaseVM baseVM;
    @Bindable
    public GoogleVM googleVM;

    /**
     * Parameters arrive in a different order from the field declarations and some have shorter
     * names, so each assignment below pairs them by name; a caller must pass views in exactly this
     * positional order.
     */
    public ActivityGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clDesc, ConstraintLayout clGoogle, ConstraintLayout clLoadingRoot,
                                    DownloadProgressButton dpbAccountManager, DownloadProgressButton dpbGoogleGame,
                                    DownloadProgressButton dpbGoogleServiceFramework,
                                    DownloadProgressButton dpbPlayService, DownloadProgressButton dpbPlayStore,
                                    IncludeAppToolbarCommonBinding iTl,
                                    ShapeableImageView ivIconGam, ShapeableImageView ivIconGame,
                                    ShapeableImageView ivIconGpStore, ShapeableImageView ivIconGps,
                                    ShapeableImageView ivIconGsf, Space sEnd, Space sStart,
                                    ShapeableImageView sivAppIcon, ScrollView svContent, TextView tvAppName,
                                    TextView tvAppRemark, MediumBoldTextView tvDesc, TextView tvDescVal,
                                    TextView tvGoogleAccountManager, TextView tvGoogleGame, TextView tvGooglePlayService
            , TextView tvGooglePlayStore, TextView tvGoogleServiceFramework, TextView tvInstall,
                                    TextView tvNote, View vBgTop) {
        // _localFieldCount tells the base class how many observable slots it must track for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDesc = clDesc;
        this.clGoogle = clGoogle;
        this.clLoadingRoot = clLoadingRoot;
        this.dpbAccountManager = dpbAccountManager;
        this.dpbGoogleGame = dpbGoogleGame;
        this.dpbGoogleServiceFramework = dpbGoogleServiceFramework;
        this.dpbPlayService = dpbPlayService;
        this.dpbPlayStore = dpbPlayStore;
        // The included toolbar binding arrives as iTl and is stored as appToolbarCommon.
        this.appToolbarCommon = iTl;
        this.ivIconGam = ivIconGam;
        this.ivIconGame = ivIconGame;
        this.ivIconGpStore = ivIconGpStore;
        this.ivIconGps = ivIconGps;
        this.ivIconGsf = ivIconGsf;
        // The sEnd and sStart parameters fill spaceEnd and spaceStart.
        this.spaceEnd = sEnd;
        this.spaceStart = sStart;
        this.sivAppIcon = sivAppIcon;
        this.svContent = svContent;
        this.tvAppName = tvAppName;
        this.tvAppRemark = tvAppRemark;
        this.tvDesc = tvDesc;
        this.tvDescVal = tvDescVal;
        this.tvGoogleAccountManager = tvGoogleAccountManager;
        this.tvGoogleGame = tvGoogleGame;
        this.tvGooglePlayService = tvGooglePlayService;
        this.tvGooglePlayStore = tvGooglePlayStore;
        this.tvGoogleServiceFramework = tvGoogleServiceFramework;
        this.tvInstall = tvInstall;
        this.tvNote = tvNote;
        this.vBgTop = vBgTop;
    }

    /**
     * Binds an already inflated view tree, using the given component for binding adapters; the
     * cast holds only if the view was inflated from activity_google.
     */
    @Deprecated
    public static ActivityGoogleBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityGoogleBinding) bind(component, view, R.layout.activity_google);
    }

    /**
     * Same as bindWithComponent but with the default component registered in DataBindingUtil.
     */
    public static ActivityGoogleBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_google through the library, optionally attaching the result to root, and
     * returns its binding.
     */
    @NonNull
    @Deprecated
    public static ActivityGoogleBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return inflateInternal(inflater, R.layout.activity_google, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * somewhere itself.
     */
    @NonNull
    @Deprecated
    public static ActivityGoogleBinding inflateDetached(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return inflateInternal(inflater, R.layout.activity_google, null, false, component);
    }

    /**
     * Inflate variant that uses the default component.
     */
    @NonNull
    public static ActivityGoogleBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a detached tree with the default component; like inflateDetached, the root is not
     * attached to any parent.
     */
    @NonNull
    public static ActivityGoogleBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setGoogleVM(@Nullable GoogleVM googleVM);

    @Nullable
    public GoogleVM getGoogleVM() {
        return googleVM;
    }

    /**
     * Implemented by the subclass; the value ends up on the included toolbar binding.
     */
    public abstract void setBaseVM(@Nullable BaseVM vm);

    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }
}
