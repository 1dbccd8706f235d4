/*
 * Binds second-level replies under one parent reply, each row showing one rich text line and an
 * optional image grid. onItemBound builds that line from spans: the author's clickable name, an
 * owner badge if the author wrote the post, an optional " 回复 " plus the quoted user's clickable
 * name and badge, then " : " and the content. A debounced tap on the line opens the reply dialog
 * aimed at that row through PostsDetailsActivity static helpers. A long press on the row opens the
 * reply_more bottom sheet. The parent adapter supplies the activity and the post whose author
 * decides the badges.
 */
package com.mitanor.market.ui.activity.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityPostsReplyTwoBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.ui.dialog.PostsReplyMoreBottomDialogFragment;
import com.mitanor.market.utils.PictureSelectUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import ui.span.CenterAlignImageSpan;
import viewmodel.BaseVM;
public class ReplyAdapter extends BaseRecylerViewBindingAdapter<ItemRvCommunityPostsReplyTwoBinding, BaseVM, PostsReply> {

    /**
     * Supplies the activity handed to every PostsDetailsActivity helper, and the post whose author
     * id decides where badges appear.
     */
    public final PostsDetailsReplyAdapter replyAdapter;
    /**
     * Parent reply; its id is the first id sent to the reply dialog for every row, and the tapped
     * row's own id is the second.
     */
    public final PostsReply messageReply;
    public final int position;

    public ReplyAdapter(PostsDetailsReplyAdapter replyAdapter, int layoutResId, ObservableList<PostsReply> data, boolean handleRefresh, int position, PostsReply messageReply) {
        super(layoutResId, data, handleRefresh);
        this.replyAdapter = replyAdapter;
        this.position = position;
        this.messageReply = messageReply;
    }

    // lets the user name span read the adapter's context
    public static Context getUserSpanContext(ReplyAdapter adapter) {
        return adapter.context;
    }

    // lets the quoted user name span read the adapter's context
    public static Context getQuoteSpanContext(ReplyAdapter adapter) {
        return adapter.context;
    }

    /**
     * Does nothing for a logged-out user or while tvContent holds a selection at either end, so a
     * tap that ends a text selection does not open the reply box. Otherwise it replies to this
     * row, prefilled with the row author's formatted name.
     */
    private void onReplyClick(
            ItemRvCommunityPostsReplyTwoBinding binding,
            PostsReply reply,
            PostsReply twoReply,
            View v) {
        if (PostsDetailsActivity.checkNotLoggedInStatic(replyAdapter.activity)) {
            return;
        }
        // 选中文字时不回复
        if (binding.tvContent.getSelectionStart() != -1 || binding.tvContent.getSelectionEnd() != -1) {
            return;
        }
        PostsDetailsActivity.showTwoReplyDialogStatic(replyAdapter.activity, reply.getId(), twoReply.getId(), PostsDetailsActivity.formatUserNameStatic(replyAdapter.activity, twoReply.getUser()));
    }

    /**
     * Returns true on every path. It shows nothing when the login check stops it, when an activity
     * lookup fails the null or finishing check, or when a fragment tagged reply_more is already
     * visible or added, so repeated long presses do not stack sheets.
     */
    private boolean showReplyMoreDialog(CommunityPosts posts, PostsReply item, View v) {
        if (PostsDetailsActivity.checkNotLoggedInStatic(replyAdapter.activity)) {
            return true;
        }
        if (PostsDetailsActivity.getBaseActivityForReply(replyAdapter.activity) == null || PostsDetailsActivity.getBaseActivityForTwoReply(replyAdapter.activity).isFinishing()) {
            return true;
        }
        PostsReplyMoreBottomDialogFragment dialog = (PostsReplyMoreBottomDialogFragment) PostsDetailsActivity.getBaseActivityForFavorite(replyAdapter.activity).getSupportFragmentManager().findFragmentByTag("reply_more");
        if (dialog == null) {
            dialog = new PostsReplyMoreBottomDialogFragment();
        }
        if (dialog.isVisible() || dialog.isAdded()) {
            return true;
        }
        // The sheet gets the post author's id and the whole reply, as a Parcelable, under these
        // keys.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", posts.getUserId());
        bundle.putParcelable("remark_reply_detail", item);
        dialog.setArguments(bundle);
        FragmentManager fm = PostsDetailsActivity.getBaseActivityForShare(replyAdapter.activity).getSupportFragmentManager();
        dialog.show(fm, "reply_more");
        // Running pending transactions now creates the dialog, so getDialog below returns it and
        // outside-touch cancel can be set.
        fm.executePendingTransactions();
        ((BottomSheetDialog) dialog.getDialog()).setCanceledOnTouchOutside(true);
        return true;
    }

    @NonNull
    public final SpannableString buildOwnerBadge() {
        // The leading space stays as plain text and separates the badge from the preceding name.
        SpannableString bad = new SpannableString(" 楼主");
        // The badge is 27dp wide with a 39:23 width-to-height ratio; if 27dp is 81px, the height
        // is 81*23/39 ≈ 47.8, truncated to 47.
        int size = SizeUtils.dp2px(27f);
        Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_one_reply_owner);
        d.setBounds(0, 0, size, (int) (size * 23 / 39f));
        bad.setSpan(new CenterAlignImageSpan(d), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 图片替换“楼主”两个字
        return bad;
    }

    @Override
    public void onItemBound(@NonNull BaseBindingViewHolder<ItemRvCommunityPostsReplyTwoBinding> holder, PostsReply item, int position1) {
        super.onItemBound(holder, item, position);
        ItemRvCommunityPostsReplyTwoBinding binding = holder.getBinding();
        User user = item.getUser();
        String nameText = PostsDetailsActivity.formatUserNameStatic(replyAdapter.activity, user);
        SpannableString name = new SpannableString(nameText);
        name.setSpan(new UserNameSpan(this, user), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        textBuilder.append(name);
        // Badges are placed by matching user ids with the post's author, for the row author here
        // and for the quoted user below.
        if (replyAdapter.posts.getUserId() == user.getUserId()) {
            textBuilder.append(buildOwnerBadge());
        }
        // The quote part is added only when a quote exists with a positive id and a non-null user;
        // otherwise the name is followed directly by " : ".
        if (item.getQuote() != null && item.getQuote().getId() > 0) {
            User quoteUser = item.getQuote().getUser();
            if (quoteUser != null) {
                textBuilder.append(" 回复 ");
                SpannableString quoteName = new SpannableString(quoteUser.getName());
                quoteName.setSpan(new QuoteUserNameSpan(this, quoteUser), 0, quoteName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The quoted name also gets a plain color span in the same black_9 as its
                // clickable span.
                quoteName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_9)), 0, quoteName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textBuilder.append(quoteName);
                if (replyAdapter.posts.getUserId() == quoteUser.getUserId()) {
                    textBuilder.append(buildOwnerBadge());
                }
            }
        }
        textBuilder.append(" : ");
        textBuilder.append(item.getContent());
        binding.tvContent.setText(textBuilder);
        // Without LinkMovementMethod the ClickableSpans get no taps, so the names would not open
        // personal spaces.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // no highlight background when a link is pressed
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);

        // A null image list is treated as empty, which hides the grid.
        List<String> iconList = item.getImages() != null ? item.getImages() : new ArrayList<>();
        if (iconList.size() > 0) {
            binding.rvContent.setNestedScrollingEnabled(false);
            PictureSelectUtils.setupImageGrid(PostsDetailsActivity.getBaseActivityForBind(replyAdapter.activity), null, binding.rvContent, iconList);
            binding.rvContent.setVisibility(View.VISIBLE);
        } else {
            // Rows are reused, so hiding the grid here keeps a reused row from showing an earlier
            // reply's images.
            binding.rvContent.setVisibility(View.GONE);
        }
        // Debounced so that rapid repeated taps open the reply dialog only once.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvContent}, v -> {
            ReplyAdapter.this.onReplyClick(binding, messageReply, item, v);
        });
        // A long press on either the whole row or the text line opens the more-actions sheet for
        // this row's reply.
        PostsDetailsActivity
                .setLongClickListenersStatic(replyAdapter.activity,
                        new View[]{binding.root, binding.tvContent},
                        v -> ReplyAdapter.this.showReplyMoreDialog(replyAdapter.posts, item, v)
                );
    }
}
