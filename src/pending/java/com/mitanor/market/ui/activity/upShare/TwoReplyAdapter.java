package com.mitanor.market.ui.activity.upShare;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvUpResRemarkReplyTwoBinding;
import com.mitanor.market.repository.entry.RemarkReply;

import java.util.ArrayList;
import java.util.List;

import app.span.DrawableSpan;

import util.PictureFileHelper;

import viewmodel.BaseVM;

/**
 * Second-level replies under one top-level reply. position and replyId belong to the parent row.
 */
class TwoReplyAdapter extends BaseRecylerViewBindingAdapter<ItemRvUpResRemarkReplyTwoBinding, BaseVM, RemarkReply> {
    private final ReplyListAdapter adapter;
    private final int position;
    private final int replyId;
    private final RemarkReply parentReply;

    TwoReplyAdapter(ReplyListAdapter adapter, int layoutResId, ObservableList<RemarkReply> data, boolean hasEmptyView, int position, RemarkReply parentReply, int replyId) {
        super(layoutResId, data, hasEmptyView);
        this.adapter = adapter;
        this.position = position;
        this.parentReply = parentReply;
        this.replyId = replyId;
    }

    @Override
    public void bindData(BaseBindingViewHolder<ItemRvUpResRemarkReplyTwoBinding> holder, RemarkReply twoReply, int position) {
        // Passes the parent row position, not the item position, to the base class.
        super.bindData(holder, twoReply, this.position);
        ItemRvUpResRemarkReplyTwoBinding bindingTwo = holder.getBinding();

        User user = twoReply.getUser();
        String userName = adapter.activity.getUserLabel(user);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(userName);
        SpannableString oneAuthor = null;
        // The badge marks the parent reply's author. Both this reply and the parent need a
        // non-null user here.
        if (user.getUserId() == parentReply.getUser().getUserId()) {
            oneAuthor = new SpannableString(" 楼主");
            int wPx = SizeUtils.dp2px(27f);
            // Height keeps a 39:23 ratio, e.g. 54 px wide gives 31 px.
            int hPx = (int) (wPx * 23 / 39f);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_one_reply_owner);
            drawable.setBounds(0, 0, wPx, hPx);
            DrawableSpan span = new DrawableSpan(drawable);
            // The span covers characters 1 to 3, so the drawable replaces "楼主" and the leading
            // space remains.
            oneAuthor.setSpan(span, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(oneAuthor);
        }
        User quoteUser = twoReply.getQuoteUser();
        if (quoteUser != null) {
            spannableStringBuilder.append(" 回复 ");
            spannableStringBuilder.append(quoteUser.getName());
            if (quoteUser.getUserId() == parentReply.getUser().getUserId()) {
                // Reuses the badge when the author already got one.
                if (oneAuthor == null) {
                    oneAuthor = new SpannableString(" 楼主");
                    int wPx = SizeUtils.dp2px(27f);
                    int hPx = (int) (wPx * 23 / 39f);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_one_reply_owner);
                    drawable.setBounds(0, 0, wPx, hPx);
                    DrawableSpan span = new DrawableSpan(drawable);
                    oneAuthor.setSpan(span, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableStringBuilder.append(oneAuthor);
            }
        }
        // Result reads: name [badge] [回复 quoted name [badge]] : content.
        spannableStringBuilder.append(" : ");

        String content;
        if (twoReply.isRefuse()) {
            content = adapter.activity.refuseText;
        } else {
            content = twoReply.getContent();
        }

        SpannableString replyContent = new SpannableString(TextUtils.isEmpty(content) ? "暂无内容" : content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_3));
        // Only the content part gets this colour.
        replyContent.setSpan(foregroundColorSpan, 0, replyContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(replyContent);
        bindingTwo.tvContent.setText(spannableStringBuilder);
        // Posted so clContent has been measured before its width is read.
        bindingTwo.tvContent.post(() -> limitTextWidth(bindingTwo));

        List<String> images = twoReply.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }

        if (images.size() > 0) {
            bindingTwo.rvImages.setNestedScrollingEnabled(false);
            PictureFileHelper.showImages(adapter.activity.getHostActivity(), null, bindingTwo.rvImages, images);
            bindingTwo.rvImages.setVisibility(View.VISIBLE);
        } else {
            bindingTwo.rvImages.setVisibility(View.GONE);
        }

        // Quotes this second-level reply. oneId is the parent's id and quoteId is this reply's id.
        ClickUtils.applyGlobalDebouncing(new View[]{bindingTwo.clReply, bindingTwo.tvContent}, v -> {
            // 记录父评论id
            adapter.activity.oneId = replyId;
            adapter.activity.replyPosition = this.position;
            adapter.activity.getReplyVM().getReplyHint().set(adapter.activity.getUserLabel(twoReply.getUser()));
            adapter.activity.quoteId = twoReply.getId();
            adapter.activity.getViewBinding().ivAvatar.setVisibility(adapter.activity.quoteId > 0 ? View.GONE : View.VISIBLE);
            adapter.activity.getViewBinding().partAddImgs.clAddImgs.setVisibility(adapter.activity.quoteId > 0 ? View.GONE : View.VISIBLE);
            if (adapter.activity.quoteId > 0) {
                adapter.activity.imagePart.getImageAdapter().clear();
            }
            adapter.activity.getReplyVM().getReplyInput().set("");
            adapter.activity.getViewBinding().etReply.setText("");
            adapter.activity.focusInput();
            Handler handler = new Handler();
            handler.postDelayed(this::focusEditor, 10);
        });
    }

    /**
     * Max width is the container width minus padding on both sides, e.g. 600 and 30 give 540.
     */
    private static void limitTextWidth(ItemRvUpResRemarkReplyTwoBinding replyBinding) {
        int twoReplySize = replyBinding.clContent.getMeasuredWidth();
        int padding = SizeUtils.dp2px(10f);
        int shouldWidthContentTwo = twoReplySize - padding * 2;
        replyBinding.tvContent.setMaxWidth(shouldWidthContentTwo);
    }

    private void focusEditor() {
        if (!adapter.activity.getViewBinding().etReply.hasFocus()) {
            adapter.activity.getViewBinding().etReply.setFocusable(true);
            adapter.activity.getViewBinding().etReply.setFocusableInTouchMode(true);
            adapter.activity.getViewBinding().etReply.requestFocus();
        } else {
            adapter.activity.getViewBinding().etReply.setSelection(adapter.activity.getViewBinding().etReply.getSelectionEnd());
            adapter.activity.getViewBinding().etReply.setCursorVisible(true);
        }
    }
}
