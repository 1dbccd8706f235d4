/*
 * Declares the binding type for the comment-reply row: it keeps the row's single TextView and the
 * bindable reply text. Every bind and inflate helper routes to ViewDataBinding with layout
 * item_rv_app_comment_reply and casts the result to this type. The abstract setter is where an
 * implementing class marks the text dirty and requests a rebind.
 */
package com.mitanor.market.databinding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvAppCommentReplyBinding extends ViewDataBinding {

    /**
     * Public, but assigning it directly skips the dirty bit and rebind that setReplyContent
     * performs in ItemRvAppCommentReplyBindingImpl, so the view keeps the old text until a later
     * rebind.
     */
    @Bindable
    public SpannableStringBuilder mReplyContent;

    @NonNull
    public final TextView replyContentText;

    public ItemRvAppCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView idTvReplyContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyContentText = idTvReplyContent;
    }


    @Nullable
    public SpannableStringBuilder getReplyContent() {
        return mReplyContent;
    }

    public abstract void setReplyContent(@Nullable SpannableStringBuilder ReplyContent);


    @Deprecated
    public static ItemRvAppCommentReplyBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
            return (ItemRvAppCommentReplyBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_app_comment_reply);
    }

    public static ItemRvAppCommentReplyBinding bind(@NonNull View view) {
        // Uses the default component registered on DataBindingUtil, which is null when none was
        // set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());    
    }

    @NonNull
    public static ItemRvAppCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied;
        // inflateWithRoot is the path that passes a parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppCommentReplyBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvAppCommentReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_comment_reply, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvAppCommentReplyBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return (ItemRvAppCommentReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_comment_reply, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvAppCommentReplyBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());            
    }
}
