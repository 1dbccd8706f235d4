/*
 * Handles the server response to a like on an answer row: on success it marks the owner's record
 * as liked with a count one higher and refreshes the count text and icon in the captured binding.
 * Any non-empty server message is shown as a toast whether or not the like succeeded.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvDynamicQuestionAnswerBinding;
import com.mitanor.market.repository.entry.dynamic.DynamicAnswerInfo;

import app.util.ToastHelper;

import callback.ResponseCallback;

public class QuestionLikeObserver extends ResponseCallback<Object> {
    /**
     * Owner, tapped record and binding are kept so the result reaches the row that sent the
     * request.
     */
    private final ItemQuestionAnswer owner;
    private final DynamicAnswerInfo sourceInfo;
    private final ItemRvDynamicQuestionAnswerBinding binding;
    public QuestionLikeObserver(ItemQuestionAnswer owner, DynamicAnswerInfo replyInfo, ItemRvDynamicQuestionAnswerBinding itemRvDynamicQuestionAnswerBinding) {
        this.owner = owner;
        this.sourceInfo = replyInfo;
        this.binding = itemRvDynamicQuestionAnswerBinding;
    }

    @Override
    public void onNext(BaseResponse<Object> o) {
        super.onNext(o);
        // Count the like only once
        if (o.isSuccess() && !sourceInfo.isDing()) {
            DynamicAnswerInfo dynamicAnswerInfo = owner.getAnswerInfo().get();
            dynamicAnswerInfo.setDing(true);
            // The new count comes from the record captured at tap time, for example 7 becomes 8.
            dynamicAnswerInfo.setDingNum(sourceInfo.getDingNum() + 1);
            // ObservableField.set only notifies when the reference changes, so the views are also
            // updated directly below.
            owner.getAnswerInfo().set(dynamicAnswerInfo);

            // str_answer_like is formatted with the new count, for example 8.
            binding.likeText.setText(binding.likeText.getContext().getResources().getString(R.string.str_answer_like, dynamicAnswerInfo.getDingNum()));
            binding.likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(binding.likeText.getContext(), R.drawable.ic_liked), null, null, null);
        }
        if (!TextUtils.isEmpty(o.getMsg())) {
            ToastHelper.showToast(o.getMsg());
        }
    }
}
