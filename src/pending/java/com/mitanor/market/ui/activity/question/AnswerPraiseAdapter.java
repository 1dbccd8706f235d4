/*
 * Binds the avatars of the top praising users on the answer detail screen. Every row gets a click,
 * debounced across all views, that opens the full praise list through the owning activity,
 * whichever user was tapped.
 */
package com.mitanor.market.ui.activity.question;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.databinding.ItemRvAnswerPraiseUserBinding;
import com.mitanor.market.repository.entry.question.AnswerPraise;

import viewmodel.BaseVM;
/**
 * @Description 点赞用户列表适配器
 */
public class AnswerPraiseAdapter extends BaseRecylerViewBindingAdapter<ItemRvAnswerPraiseUserBinding, BaseVM<?>, AnswerPraise.AnswerPraiseUser> {

  /**
   * Kept only so that row clicks can be forwarded to the activity.
   */
  private final AnswerDetailActivity activity;

  public AnswerPraiseAdapter(AnswerDetailActivity activity, int bindingVariabl,
      ObservableList<AnswerPraise.AnswerPraiseUser> data, boolean isBus) {
    super(bindingVariabl, data, isBus);
    this.activity = activity;
  }

  @Override
  @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
  public void onBind(BaseBindingViewHolder<ItemRvAnswerPraiseUserBinding> holder, AnswerPraise.AnswerPraiseUser item,
      int position) {
    super.onBind(holder, item, position);

    ItemRvAnswerPraiseUserBinding mItemRvAnswerPraiseUserBinding = holder.getBinding();
    // Global debouncing ignores a tap that comes too soon after any other globally debounced
    // click.
    ClickUtils.applyGlobalDebouncing(mItemRvAnswerPraiseUserBinding.idClRoot, this::onPraiseClick);
  }

  private void onPraiseClick(View view) {
    AnswerDetailActivity.openPraiseListFrom(activity);
  }
}
