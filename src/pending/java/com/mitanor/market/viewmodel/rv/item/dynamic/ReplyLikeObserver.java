/*
 * Handles the server response to a like on a reply row: on success it marks the owner's record as
 * liked with a count one higher and refreshes the count text and icon in the captured binding. Any
 * non-empty server message is shown as a toast whether or not the like succeeded.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvDynamicAnswerReplyBinding;
import com.mitanor.market.repository.entry.dynamic.DynamicAnswerInfo;
import com.mitanor.market.repository.entry.dynamic.DynamincAnswerReplyInfo;

import app.util.ToastHelper;

import callback.ResponseCallback;

public class ReplyLikeObserver extends ResponseCallback<Object> {
    /**
     * Owner, tapped record and binding are kept so the result reaches the row that sent the
     * request.
     */
    private final ItemAnswerReply owner;
    private final DynamincAnswerReplyInfo sourceInfo;
    private final ItemRvDynamicAnswerReplyBinding binding;

    public ReplyLikeObserver(ItemAnswerReply owner, DynamincAnswerReplyInfo replyInfo, ItemRvDynamicAnswerReplyBinding binding) {
        this.owner = owner;
        this.sourceInfo = replyInfo;
        this.binding = binding;
    }

    @Override
    public void onNext(BaseResponse<Object> o) {
        super.onNext(o);
        // Count the like only once
        if (o.isSuccess() && !sourceInfo.isDing()) {
            DynamicAnswerInfo dynamicAnswerInfo = owner.getReplyInfo().get();
            dynamicAnswerInfo.setDing(true);
            // The new count comes from the record captured at tap time, for example 4 becomes 5.
            dynamicAnswerInfo.setDingNum(sourceInfo.getDingNum() + 1);
            // ObservableField.set only notifies when the reference changes, so the views are also
            // updated directly below.
            owner.getReplyInfo().set(dynamicAnswerInfo);

            // str_answer_like is formatted with the new count, for example 5.
            binding.likeText.setText(binding.likeText.getContext().getResources().getString(R.string.str_answer_like, dynamicAnswerInfo.getDingNum()));
            binding.likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(binding.likeText.getContext(), R.drawable.ic_liked), null, null, null);
        }
        if (!TextUtils.isEmpty(o.getMsg())) {
            ToastHelper.showToast(o.getMsg());
        }
    }
}
