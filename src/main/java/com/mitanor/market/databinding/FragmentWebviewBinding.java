/*
 * Gives typed access to the fragment_webview layout, a FrameLayout root containing a WebView, with
 * no bindable variables. The static inflate overloads create the layout and bindView wraps a view
 * already inflated from it. Overloads that omit the component forward with DataBindingUtil's
 * default one, and the constructor simply stores the two views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentWebviewBinding extends ViewDataBinding {

  @NonNull public final WebView webView;

  @NonNull public final FrameLayout flWv;

  /**
   * Argument order is the WebView first, then the FrameLayout; the subclass passes slot 1 and then
   * slot 0 of its lookup array.
   */
  public FragmentWebviewBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      WebView bfWxWebView,
      FrameLayout idFlWv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = bfWxWebView;
    this.flWv = idFlWv;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; the returned view is not
    // added to it.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(
        inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(
        inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_webview, the layout id handed
    // to bind.
    return (FragmentWebviewBinding) bind(component, view, R.layout.fragment_webview);
  }
}
