/*
 * Base binding for layout_trading_top_tab that holds the four tab containers (record, recycle,
 * scramble and trading) and has no bindable variables. Its static factories inflate or bind the
 * layout through ViewDataBinding and cast the result to this type. The default overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take a component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutTradingTopTabBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout recordLayout;
    @NonNull
    public final ConstraintLayout recycleLayout;
    @NonNull
    public final ConstraintLayout scrambleLayout;
    @NonNull
    public final ConstraintLayout tradingLayout;

    @Deprecated
    public static LayoutTradingTopTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs the view to come from layout_trading_top_tab, since the binding is looked
        // up by that layout id.
        return (LayoutTradingTopTabBinding) bind(component, view, R.layout.layout_trading_top_tab);
    }

    /**
     * The four containers are taken in the order record, recycle, scramble, trading, and a
     * subclass must pass them in that order.
     */
    public LayoutTradingTopTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idRecord, ConstraintLayout idRecycle, ConstraintLayout idScramble, ConstraintLayout idTrading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordLayout = idRecord;
        this.recycleLayout = idRecycle;
        this.scrambleLayout = idScramble;
        this.tradingLayout = idTrading;
    }

    public static LayoutTradingTopTabBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTradingTopTabBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the root view itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTradingTopTabBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutTradingTopTabBinding) inflateInternal(inflater, R.layout.layout_trading_top_tab, (ViewGroup) null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutTradingTopTabBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root may be null; attachToRoot decides whether the inflated view is added to it.
        return (LayoutTradingTopTabBinding) inflateInternal(inflater, R.layout.layout_trading_top_tab, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTradingTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the view is bound the same way as through inflateDefault.
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
