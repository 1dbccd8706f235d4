/*
 * Binds the "more replies" row under an app-detail comment. It reuses the reply layout and the
 * ItemRvAppCommentReplyBinding class from ItemAppCommentReply, so both row kinds share one view
 * shape. convert writes a fixed label with a count of five and attaches a debounced click that
 * calls showAllCommentList. The remark pair is only held through the constructor, getter and
 * setter.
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
import com.mitanor.market.repository.entry.Remark;

import app.storage2.ToastHelper;

/**
 * <p>
 * 详情评论回复more item
 */
public class ItemAppCommentReplyMore extends ItemBase {

    public Pair<Integer, Remark> remarkPair;

    public ItemAppCommentReplyMore(Pair<Integer, Remark> appRemarkPair) {
        this.remarkPair = appRemarkPair;
    }

    /**
     * Static, so it fits the method-reference click listener. It shows a fixed message through
     * ToastHelper and ignores which view was clicked.
     */
    public static void showAllCommentList(View v) {
        ToastHelper.showIfNotEmpty("弹出所有评论列表");
    }

    public Pair<Integer, Remark> getRemarkPair() {
        return remarkPair;
    }

    public void setRemarkPair(Pair<Integer, Remark> appRemarkPair) {
        this.remarkPair = appRemarkPair;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_app_comment_reply;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemRvAppCommentReplyBinding binding = (ItemRvAppCommentReplyBinding) holder.getBinding();
        binding.setReplyContent(new SpannableStringBuilder("查看更多(5)"));
        ClickUtils.applySingleDebouncing(binding.replyContentText, ItemAppCommentReplyMore::showAllCommentList);
    }
}
