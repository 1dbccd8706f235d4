/*
 * Declares the typed view holder for layout_mall_item160, exposing a ShapedImageView icon and the
 * title view, plus one bindable MallLogJson. Static inflate and bind factories load or attach that
 * layout and cast the result to this type. The concrete subclass implements setLog and fills the
 * remaining views from the log.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallLogJson;

import com.mitanor.common.widget.ShapedImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutMallItem160Binding extends ViewDataBinding {
    @NonNull
    public final ShapedImageView icon;
    @NonNull
    public final TextView txtTitle;
    /**
     * Returned by getLog; the subclass's setLog assigns it and schedules a rebind.
     */
    @Bindable
    protected MallLogJson mLog;

    /**
     * Only two views are public here; the status and time texts are held privately by the
     * subclass.
     */
    protected LayoutMallItem160Binding(DataBindingComponent localx, View view, int i, ShapedImageView icon, TextView txtTitle) {
        super(localx, view, i);
        this.icon = icon;
        this.txtTitle = txtTitle;
    }

    @Nullable
    public MallLogJson getLog() {
        return this.mLog;
    }

    public abstract void setLog(@Nullable MallLogJson mallLogJson);

    @NonNull
    public static LayoutMallItem160Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallItem160Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent localx) {
        // Every overload that takes a root ends here; those without an DataBindingComponent pass DataBindingUtil.getDefaultComponent() instead.
        return (LayoutMallItem160Binding) DataBindingUtil.inflate(inflater, R.layout.layout_mall_item160, root, attachToRoot, localx);
    }

    @NonNull
    public static LayoutMallItem160Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallItem160Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent localx) {
        // Inflated without a parent and not attached, so the caller must add the returned root to
        // a hierarchy itself.
        return (LayoutMallItem160Binding) DataBindingUtil.inflate(inflater, R.layout.layout_mall_item160, null, false, localx);
    }

    public static LayoutMallItem160Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMallItem160Binding bind(@NonNull View view, @Nullable DataBindingComponent localx) {
        // Binds a view that was already inflated from layout_mall_item160.
        return (LayoutMallItem160Binding) bind(localx, view, R.layout.layout_mall_item160);
    }
}
