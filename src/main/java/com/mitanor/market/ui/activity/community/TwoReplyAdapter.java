/*
 * Binds the nested replies under one top-level reply, turning each row into a single rich-text
 * line built from spans. The author name, an optional quoted user and the content each carry their
 * own ClickableSpan. These spans reach back to this adapter for its context and to the parent
 * adapter's host for login checks, names and dialogs. createOwnerBadge builds the owner badges as
 * image spans, and a long press on the line opens a more-actions bottom sheet for that reply.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityPostsReplyTwoBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.ui.dialog.PostsReplyMoreBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.span.DrawableSpan;

import viewmodel.BaseVM;

public class TwoReplyAdapter extends
        BaseRecylerViewBindingAdapter<ItemRvCommunityPostsReplyTwoBinding, BaseVM<?>, PostsReply> {
    /**
     * Parent adapter; its host and posts supply names, login checks, dialogs and the post author's
     * id used for owner badges.
     */
    public final PostsReplyAdapter adapter;
    public final int position;
    /**
     * The top-level reply these rows sit under; ReplyContentSpan sends its id as the parent id.
     */
    public final PostsReply reply;

    public TwoReplyAdapter(final PostsReplyAdapter adapter,
            int layoutId, ObservableList<PostsReply> data,
            boolean isAutoRefresh,
            final int position, final PostsReply reply) {
        super(layoutId, data, isAutoRefresh);
        this.adapter = adapter;
        this.position = position;
        this.reply = reply;
    }

    /**
     * All three getters return the same context field; the span classes read their colors through
     * them.
     */
    public static Context getItemContext(TwoReplyAdapter twoReplyAdapter) {
        return twoReplyAdapter.context;
    }

    public static Context getAdapterContext(TwoReplyAdapter twoReplyAdapter) {
        return twoReplyAdapter.context;
    }

    public static Context getSpanContext(TwoReplyAdapter twoReplyAdapter) {
        return twoReplyAdapter.context;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityPostsReplyTwoBinding> holder,
            @SuppressLint("RecyclerView") PostsReply item, int position) {
        super.onBindItemView(holder, item, this.position);
        final ItemRvCommunityPostsReplyTwoBinding binding = holder.getBinding();

        final User user = item.getUser();
        // The author name comes first, with a ReplyUserSpan covering the whole string.
        final SpannableString uNameSpan = new SpannableString(
                adapter.host.getUserName(user));
        uNameSpan.setSpan(new ReplyUserSpan(this, user), 0, uNameSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(uNameSpan);

        // A badge follows any name whose user id equals the post author's. The finished line
        // reads: name, badge, reply marker, quoted name, badge, colon, content, with absent parts
        // skipped.
        if (adapter.posts.getUserId() == user.getUserId()) {
            final SpannableString owner = createOwnerBadge();
            spannableStringBuilder.append(owner);
        }

        // The quote is shown only when it exists, has an id above zero and has a user; otherwise
        // the line goes straight from the author to the colon.
        if (item.getQuote() != null && item.getQuote().getId() > 0) {
            final User quoteUser = item.getQuote().getUser();
            if (quoteUser != null) {
                spannableStringBuilder.append(" 回复 ");
                SpannableString quoteUSpan = new SpannableString(quoteUser.getName());
                quoteUSpan.setSpan(new QuoteUserSpan(this, quoteUser), 0,
                        quoteUSpan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                quoteUSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_9)),
                        0,
                        quoteUSpan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(quoteUSpan);

                if (adapter.posts.getUserId() == quoteUser.getUserId()) {
                    final SpannableString owner = createOwnerBadge();
                    spannableStringBuilder.append(owner);
                }
            }
        }

        spannableStringBuilder.append(" : ");

        // Tapping the content opens the reply dialog for this nested reply through
        // ReplyContentSpan.
        final SpannableString contentSpan = new SpannableString(item.getContent());
        contentSpan.setSpan(new ReplyContentSpan(this, item), 0, contentSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(contentSpan);

        binding.remarkContent.setRichContent(spannableStringBuilder);

        // A long press anywhere on the line opens the more-actions sheet for this item.
        this.adapter.host.setLongClickListeners(new View[]{binding.remarkContent},
                view ->
                        showReplyMoreDialog(this.adapter.posts, item, view));
    }

    @NonNull
    public final SpannableString createOwnerBadge() {
        // The leading space stays plain as a gap; the span over indices 1 to 3 draws the image in
        // place of the two characters after it.
        final SpannableString owner = new SpannableString(" 楼主");
        int size = SizeUtils.dp2px(27.0F);
        final Drawable drawable =
                ContextCompat.getDrawable(context, R.drawable.ic_one_reply_owner);
        // The width is 27dp converted to pixels, and the height keeps a 39:23 ratio; for example,
        // a width of 81px gives 81*23/39 ≈ 47.77, truncated to 47.
        drawable.setBounds(0, 0, size, (int) (size * 23 / 39f));
        owner.setSpan(new DrawableSpan(drawable), 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return owner;
    }

    private boolean showReplyMoreDialog(CommunityPosts posts, final PostsReply reply, View view) {
        // Every path returns true; a true login check, or a missing or finishing activity, stops
        // before any fragment work.
        if (adapter.host.checkLoginAndWarn()) {
            return true;
        }
        if (adapter.host.hostActivity == null ||
                adapter.host.hostActivity.isFinishing()) {
            return true;
        }
        // The fragment is looked up by tag so that an instance already in the manager is reused.
        // It is shown only when it is neither visible nor added, so repeated long presses don't
        // stack sheets.
        PostsReplyMoreBottomDialogFragment dialogFragment =
                (PostsReplyMoreBottomDialogFragment) adapter.host.hostActivity
                        .getSupportFragmentManager()
                        .findFragmentByTag(
                                "reply_more");
        if (dialogFragment == null) {
            dialogFragment = new PostsReplyMoreBottomDialogFragment();
        }
        if (!dialogFragment.isVisible() && !dialogFragment.isAdded()) {
            final Bundle arguments = new Bundle();
            arguments.putInt("user_id", posts.getUserId());
            arguments.putParcelable("remark_reply_detail", reply);
            dialogFragment.setArguments(arguments);
            final FragmentManager supportFragmentManager =
                    adapter.host.hostActivity
                            .getSupportFragmentManager();
            dialogFragment.show(
                    supportFragmentManager,
                    "reply_more");

            // Commits the show immediately so the dialog has been created before getDialog() is
            // read below.
            supportFragmentManager.executePendingTransactions();

            final BottomSheetDialog dialog = (BottomSheetDialog) dialogFragment.getDialog();
            dialog.setCanceledOnTouchOutside(true);
        }
        return true;
    }
}
