package com.mitanor.market.viewmodel.rv.item;

import androidx.databinding.ObservableField;

import app.base.core.viewmodel.BaseViewModel;

/**
 * View model for one reply row; it holds the reply content and author as observable fields.
 */
public class ItemAppCommentReplyVM extends BaseViewModel {
    private ObservableField<String> replyContent;
    private ObservableField<String> replyAuthor;
}
