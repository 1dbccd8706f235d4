/*
 * Holds a comment reply's text and author as observable fields, with no behavior of its own.
 */
package com.mitanor.market.viewmodel.rv.item;

import androidx.databinding.ObservableField;

import viewmodel.BaseVM;
public class ItemAppCommentReplyVM extends BaseVM {
    private ObservableField<String> replyContent;
    private ObservableField<String> replyAuthor;
}
