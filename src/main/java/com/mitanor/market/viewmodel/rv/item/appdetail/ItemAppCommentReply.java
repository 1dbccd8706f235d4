/*
 * Binds one reply row under an app-detail comment. getItemLayoutId names the row layout, and
 * convert, given a holder built from that layout, writes fixed reply text and wires a debounced
 * click on it to showCommentWindow. The reply pair is only held for callers, through the
 * constructor, getter and setter.
 */
package com.mitanor.market.viewmodel.rv.item.appdetail;

import adapter.item.ItemBase;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppCommentReplyBinding;
import com.mitanor.market.repository.entry.RemarkReply;

import app.storage2.ToastHelper;

/**
 * <p>
 * 详情评论回复item
 */
public class ItemAppCommentReply extends ItemBase {

    public Pair<Integer, RemarkReply> replyPair;

    public ItemAppCommentReply(Pair<Integer, RemarkReply> replyPair) {
        this.replyPair = replyPair;
    }

    /**
     * Static, so it can serve as a method reference for the click listener. It ignores the clicked
     * view and passes a fixed non-empty message to ToastHelper.showIfNotEmpty.
     */
    public static void showCommentWindow(View v) {
        ToastHelper.showIfNotEmpty("弹出评论窗口");
    }

    public Pair<Integer, RemarkReply> getReplyPair() {
        return replyPair;
    }

    public void setReplyPair(Pair<Integer, RemarkReply> replyPair) {
        this.replyPair = replyPair;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_app_comment_reply;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemRvAppCommentReplyBinding binding = (ItemRvAppCommentReplyBinding) holder.getBinding();
        binding.setReplyContent(new SpannableStringBuilder("xx回复信息"));
        ClickUtils.applySingleDebouncing(binding.replyContentText, ItemAppCommentReply::showCommentWindow);
    }
}
