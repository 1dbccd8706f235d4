/*
 * Abstract binding for the item_rv_simulator_game_classify_filter layout: it holds a FlowListView
 * and a MediumBoldTextView, plus two bindable variables. These are a boxed Integer filterIndex and
 * a SimulatorClassifyFilterParam filterParam. Each getter returns what its abstract setter last
 * stored, and subclasses supply the setters and the view updates. The static inflate and bind
 * methods go through ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when the caller passes none.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.simulaotr.SimulatorClassifyFilterParam;

public abstract class ItemRvSimulatorGameClassifyFilterBinding extends ViewDataBinding {

    // variables
    @Bindable
    public Integer filterIndex;
    /**
     * The parameter for this filter; null until setFilterParam is called.
     */
    @Bindable
    public SimulatorClassifyFilterParam filterParam;

    /**
     * The two views arrive already found and cast by the subclass; the local field count goes to
     * ViewDataBinding.
     */
    public ItemRvSimulatorGameClassifyFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mitanor.common.widget.FlowListView flvContent, com.luck.picture.lib.widget.MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flvContent = flvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * The index is a boxed Integer and is null before any set, so unboxing it to int at that point
     * throws NullPointerException.
     */
    @Nullable
    public Integer getFilterIndex() {
        return filterIndex;
    }

    /**
     * An implementation must store the index and schedule a rebind for the views to reflect it.
     */
    public abstract void setFilterIndex(@Nullable Integer FilterIndex);
    @Nullable
    public SimulatorClassifyFilterParam getFilterParam() {
        return filterParam;
    }

    /**
     * An implementation must store the parameter and schedule a rebind.
     */
    public abstract void setFilterParam(@Nullable SimulatorClassifyFilterParam FilterParam);
    /**
     * The flow list view of this layout.
     */
    @NonNull
    public final com.mitanor.common.widget.FlowListView flvContent;

    /**
     * The title text view of this layout.
     */
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView tvTitle;

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ItemRvSimulatorGameClassifyFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the new view is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemRvSimulatorGameClassifyFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the layout id is fixed to item_rv_simulator_game_classify_filter.
     */
    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameClassifyFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorGameClassifyFilterBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_simulator_game_classify_filter, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameClassifyFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorGameClassifyFilterBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_simulator_game_classify_filter, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemRvSimulatorGameClassifyFilterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from this layout, since the result is cast to this binding type.
     */
    @Deprecated
    public static ItemRvSimulatorGameClassifyFilterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorGameClassifyFilterBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.item_rv_simulator_game_classify_filter);
    }
}
