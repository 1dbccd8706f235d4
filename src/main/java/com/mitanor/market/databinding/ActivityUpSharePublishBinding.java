/*
 * Gives typed access to the views of the activity_up_share_publish layout and holds one bindable
 * view model for it. Every inflate overload ends in inflateInternal with that layout id, and bind
 * attaches to a view already inflated from it. The constructor only copies the view references a
 * subclass passes in, and setUpSharePublishVM is abstract, so whether a new model refreshes any
 * view depends on that subclass. The getter returns the public field as it stands, null until
 * something writes it.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.UpSharePublishVM;

public abstract class ActivityUpSharePublishBinding extends ViewDataBinding {
    /**
     * etProduct and etShareTitle are EditText views, the only views here that take typed input.
     */
    @NonNull
    public final EditText etProduct;
    @NonNull
    public final EditText etShareTitle;
    /**
     * rvPictures is a RecyclerView, so it shows no items until an adapter is attached to it.
     */
    @NonNull
    public final RecyclerView rvPictures;
    /**
     * svContent is a NestedScrollView, which can hold only one direct child.
     */
    @NonNull
    public final NestedScrollView svContent;
    /**
     * toolbar is a plain Toolbar view, not a nested binding, so it has no variables of its own to
     * set.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvGameDesc;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvPictureDesc;
    @NonNull
    public final TextView tvProductDesc;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvShareTitleDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLineGame;
    @NonNull
    public final View vLineProduct;
    @NonNull
    public final View vLineShareTitle;
    /**
     * The one bindable variable; as a public field it can be read or written without going through
     * the setter.
     */
    @Bindable
    public UpSharePublishVM upSharePublishVM;

    /**
     * _localFieldCount reserves observable slots in the base class; the sixteen view arguments are
     * stored unchanged, in the same order as the fields.
     */
    public ActivityUpSharePublishBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, EditText etProduct, EditText etShareTitle, RecyclerView rvPictures,
                                            NestedScrollView svContent, Toolbar toolbar, TextView tvGameDesc, TextView tvGameName,
                                            TextView tvPictureDesc, TextView tvProductDesc, TextView tvPublish, TextView tvShareTitleDesc,
                                            TextView tvTitle, View vLine, View vLineGame, View vLineProduct, View vLineShareTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etProduct = etProduct;
        this.etShareTitle = etShareTitle;
        this.rvPictures = rvPictures;
        this.svContent = svContent;
        this.toolbar = toolbar;
        this.tvGameDesc = tvGameDesc;
        this.tvGameName = tvGameName;
        this.tvPictureDesc = tvPictureDesc;
        this.tvProductDesc = tvProductDesc;
        this.tvPublish = tvPublish;
        this.tvShareTitleDesc = tvShareTitleDesc;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.vLineGame = vLineGame;
        this.vLineProduct = vLineProduct;
        this.vLineShareTitle = vLineShareTitle;
    }

    @NonNull
    public static ActivityUpSharePublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityUpSharePublishBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root only supplies layout parameters; with true the inflated
        // tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpSharePublishBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This and the two-argument deprecated overload below are the only places that name the
        // layout id.
        return ViewDataBinding.<ActivityUpSharePublishBinding>inflateInternal(inflater, R.layout.activity_up_share_publish, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static ActivityUpSharePublishBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // No parent and no attach, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ActivityUpSharePublishBinding>inflateInternal(inflater, R.layout.activity_up_share_publish, null, false, component);
    }

    public static ActivityUpSharePublishBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpSharePublishBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the base bind builds the binding class registered for this layout
        // id.
        return (ActivityUpSharePublishBinding) bind(component, view, R.layout.activity_up_share_publish);
    }

    /**
     * Left to the subclass, which decides whether the new model is only stored or also triggers a
     * rebind.
     */
    public abstract void setUpSharePublishVM(@Nullable UpSharePublishVM upSharePublishVM);

    @Nullable
    public UpSharePublishVM getUpSharePublishVM() {
        return upSharePublishVM;
    }
}
