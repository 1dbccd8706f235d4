/*
 * Declares the data binding for fragment_guideline, whose only bound view is a WebView, together
 * with a bindable GuidelineVM. Every static bind and inflate helper uses the fragment_guideline
 * layout. When no component is given, the helpers use DataBindingUtil's default component. A
 * subclass supplies setGuidelineVm, and getGuidelineVm returns the stored field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.guide.GuidelineVM;

public abstract class FragmentGuidelineBinding extends ViewDataBinding {
    /**
     * WebView from the mapped layout, handed in through the constructor.
     */
    @NonNull
    public final WebView webView;

    /**
     * Stored value returned by getGuidelineVm.
     */
    @Bindable
    public GuidelineVM guidelineVm;

    public FragmentGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @Deprecated
    public static FragmentGuidelineBinding bindWithComponent(@NonNull View view,
                                                             @Nullable Object _bindingComponent) {
        // The view must come from fragment_guideline for this cast to hold.
        return (FragmentGuidelineBinding) bind(_bindingComponent, view, R.layout.fragment_guideline);
    }

    public static FragmentGuidelineBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGuidelineBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object _bindingComponent) {
        // Inflates with no parent and no attaching; the caller adds getRoot() where it belongs.
        return (FragmentGuidelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guideline, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentGuidelineBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object _bindingComponent) {
        // root provides layout parameters and receives the views when attachToRoot is true.
        return (FragmentGuidelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guideline, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentGuidelineBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflateWithComponent(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the subclass decides how a new VM reaches the views.
     */
    public abstract void setGuidelineVm(@Nullable GuidelineVM guidelineVm);

    @Nullable
    public GuidelineVM getGuidelineVm() {
        return guidelineVm;
    }
}
