/*
 * Abstract binding type for the activity_online_app_update layout. It keeps final references to a
 * content ConstraintLayout, the part_tablayout_viewpager include binding, a Toolbar, the
 * idTvFiltrate TextView and a title MediumBoldTextView, plus the bindable view model field. The
 * static inflate and bind methods obtain an instance for that layout id, passing DataBindingUtil's
 * default component when the caller gives none. The subclass implements setViewModel and keeps the
 * root view itself, which this type does not expose.
 */
package com.mitanor.market.databinding;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityOnlineAppUpdateBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel; getViewModel returns it as is, and may be null before
     * any model is set.
     */
    @Bindable
    public AppListWithTypeVM mViewModel;
    @androidx.annotation.NonNull
    public final ConstraintLayout clContent;
    @androidx.annotation.NonNull
    public final PartTablayoutViewpagerBinding iTab;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar idTl;
    @androidx.annotation.NonNull
    public final TextView idTvFiltrate;
    @androidx.annotation.NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * The views arrive already cast from the mapped bindings array; _localFieldCount is passed to
     * ViewDataBinding, and the subclass passes 2.
     */
    public ActivityOnlineAppUpdateBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , ConstraintLayout idClContent, PartTablayoutViewpagerBinding iTab, androidx.appcompat.widget.Toolbar idTl, TextView idTvFiltrate, MediumBoldTextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = idClContent;
        this.iTab = iTab;
        this.idTl = idTl;
        this.idTvFiltrate = idTvFiltrate;
        this.tvTitle = idTvTitle;
    }

    /**
     * Implementations store the model, set a dirty bit and request a rebind; the views change only
     * when the bindings execute.
     */
    public abstract void setViewModel(@Nullable AppListWithTypeVM viewModel);

    @Nullable
    public AppListWithTypeVM getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.NonNull
    public static ActivityOnlineAppUpdateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component and no parent view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityOnlineAppUpdateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Following LayoutInflater, attachToRoot true adds the new view to root, and root supplies
        // layout params either way when it is not null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityOnlineAppUpdateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates activity_online_app_update and returns the binding created for
        // it, typed through the method's type parameter.
        return androidx.databinding.ViewDataBinding.<ActivityOnlineAppUpdateBinding>inflateInternal(inflater, R.layout.activity_online_app_update, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityOnlineAppUpdateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent and false the view is left unattached and gets no parent layout
        // params.
        return androidx.databinding.ViewDataBinding.<ActivityOnlineAppUpdateBinding>inflateInternal(inflater, R.layout.activity_online_app_update, null, false, component);
    }

    public static ActivityOnlineAppUpdateBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnlineAppUpdateBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // Binds an already inflated view; the cast assumes it came from this layout.
        return (ActivityOnlineAppUpdateBinding) bind(component, view, R.layout.activity_online_app_update);
    }
}
