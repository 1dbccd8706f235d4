/*
 * Exposes typed references to the thirteen views of the dialog_collection_detail_more layout, plus
 * static factories that inflate that layout or bind an existing view of it. Every factory goes
 * through ViewDataBinding.inflateInternal or bind, which return the concrete subclass, and that
 * subclass fills the final fields through the constructor. The shorter overloads differ only in
 * passing DataBindingUtil.getDefaultComponent() where the longer ones take an explicit component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogCollectionDetailMoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout copyLayout;
    @NonNull
    public final LinearLayout remarkLayout;
    @NonNull
    public final TextView copyLinkText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView resQuoteText;
    @NonNull
    public final TextView shareMoreText;
    @NonNull
    public final TextView shareQqText;
    @NonNull
    public final TextView shareQqZoneText;
    @NonNull
    public final TextView shareWxText;
    @NonNull
    public final TextView shareWxZoneText;
    @NonNull
    public final View lineEditView;
    @NonNull
    public final View quoteView;

    /**
     * Each argument is stored as it arrives, in the order the subclass reads them from its
     * bindings array. Many parameters share a type, so two swapped arguments would still compile
     * but would wire the wrong view to a field.
     */
    public DialogCollectionDetailMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout idLlCopy, LinearLayout idLlRemark, TextView idTvCopyLink, TextView idTvDel,
            TextView idTvEdit, TextView idTvResQuote, TextView idTvShareMore, TextView idTvShareQQ,
            TextView idTvShareQQZone, TextView idTvShareWx, TextView idTvShareWxZone, View idVLineEdit,
            View idVQuote) {
        // _localFieldCount tells the base class how many observable slots to reserve; the subclass
        // passes 0 because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.copyLayout = idLlCopy;
        this.remarkLayout = idLlRemark;
        this.copyLinkText = idTvCopyLink;
        this.deleteText = idTvDel;
        this.editText = idTvEdit;
        this.resQuoteText = idTvResQuote;
        this.shareMoreText = idTvShareMore;
        this.shareQqText = idTvShareQQ;
        this.shareQqZoneText = idTvShareQQZone;
        this.shareWxText = idTvShareWx;
        this.shareWxZoneText = idTvShareWxZone;
        this.lineEditView = idVLineEdit;
        this.quoteView = idVQuote;
    }

    /**
     * The cast holds only for a view inflated from dialog_collection_detail_more, since bind looks
     * the binding up by that layout id.
     */
    @Deprecated
    public static DialogCollectionDetailMoreBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (DialogCollectionDetailMoreBinding) bind(component, view,
                R.layout.dialog_collection_detail_more);
    }

    /**
     * The default component is null unless one was installed with
     * DataBindingUtil.setDefaultComponent.
     */
    public static DialogCollectionDetailMoreBinding bindDefault(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters for the new root view.
     */
    @NonNull
    public static DialogCollectionDetailMoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no container layout parameters until the
     * caller adds it somewhere.
     */
    @NonNull
    public static DialogCollectionDetailMoreBinding inflateDefault(
            @NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCollectionDetailMoreBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogCollectionDetailMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_collection_detail_more, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogCollectionDetailMoreBinding inflateWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (DialogCollectionDetailMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_collection_detail_more, root, attachToRoot, component);
    }
}
