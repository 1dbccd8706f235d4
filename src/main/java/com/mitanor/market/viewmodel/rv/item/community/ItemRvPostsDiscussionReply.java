/*
 * Renders one reply in a post's discussion list as a RecyclerView item. convert stores the
 * holder's binding and builds a clickable name line: the replier, an optional badge, an owner
 * marker and the quoted user. It also wires the click and long-click handlers. Clicks on the
 * hidden placeholder either fold the reply again or fetch its fold reason and reveal it, while the
 * other clicks need a logged-in user. Widths are set in two steps: requestWidthAdjustment measures
 * after layout and reports a (bubble max, text width) pair, and applyMeasuredWidths replays such a
 * pair; both read the reply's fold and expanded state.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import app.account.LoginHelper;

import adapter.item.ItemBase;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvPostsDiscussionReplyMultiBinding;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.BfUtils;
import com.google.gson.Gson;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.span.DrawableSpan;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;

public class ItemRvPostsDiscussionReply extends ItemBase {
    /**
     * Held weakly so the item does not keep the activity reachable; get() is used each time a
     * colour or drawable is needed.
     */
    final WeakReference<BaseActivity<?, ?>> activityRef;
    private final int postsUserId;
    private final PostsReply reply;
    /**
     * Assigned on each convert call and used by the click callbacks and width methods; it stays
     * null until the first bind, which both width methods check.
     */
    ItemRvPostsDiscussionReplyMultiBinding binding;
    /**
     * Recomputed in every convert; it is 0 when the reply has no user, and it is read by the name
     * span and the avatar click.
     */
    private int replyUserId;//回复用户id
    /**
     * The logged-in user as stored at construction time; it stays null when nothing is stored, and
     * handleViewClick treats null or a non-positive id as logged out.
     */
    private User user;
    private final String invalidContent;
    private final CommunityRepo communityRepo;//评论列表的仓库
    public ItemRvPostsDiscussionReply(BaseActivity<?, ?> mActivity, PostsReply reply, String invalidContent, int postsUserId, CommunityRepo communityRepo) {
        activityRef = new WeakReference<>(mActivity);
        // Read once here, so the item reflects the login state at the moment it was created.
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            user = new Gson().fromJson(userInfo, User.class);
        }
        this.reply = reply;
        this.invalidContent = invalidContent;
        this.postsUserId = postsUserId;
        BusUtils.register(this);
        this.communityRepo = communityRepo;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public PostsReply getReply() {
        return reply;
    }

    public User getUser() {
        return user;
    }

    public String getInvalidContent() {
        return invalidContent;
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // The cast only holds while getItemLayoutId returns the multi reply layout this binding
        // class belongs to.
        binding = (ItemRvPostsDiscussionReplyMultiBinding) holder.getBinding();
        // A missing user gives 0, so a post whose owner id is also 0 would still get the owner
        // marker below.
        replyUserId = reply.getUser() == null ? 0 : reply.getUser().getUserId();

        String replyName = reply.getUser() == null ? "" : reply.getUser().getName();
        // The display name comes from BfUtils, given whether the user is missing, the raw name
        // (empty when missing) and the id.
        final String nickname = BfUtils.buildDisplayName(reply.getUser() == null, replyName, replyUserId);
        SpannableStringBuilder userName = new SpannableStringBuilder();
        SpannableString nicknameSpannable = new SpannableString(nickname);
        // Size, colour and click spans all cover the whole nickname, from 0 to its length.
        nicknameSpannable.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14f)), 0, nicknameSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nicknameSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activityRef.get(), R.color.black_9)), 0, nicknameSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the name opens the replier's personal space; updateDrawState replaces the
        // default link colour and underline so the name reads as plain text.
        nicknameSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PersonalSpaceActivity.startPersonalSpace(replyUserId);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activityRef.get(), R.color.black_9));
                ds.setUnderlineText(false);
            }
        }, 0, nicknameSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        userName.append(nicknameSpannable);

        // When the trimmed nickname equals a fixed account name, a two-space string is appended
        // whose second character is drawn as a 12dp badge, the first acting as a gap; nothing is
        // appended if the drawable is not found.
        if (TextUtils.equals(nickname.trim(), "示例站小编")) {
            SpannableString pin = new SpannableString("  ");
            Drawable drawablePin = ContextCompat.getDrawable(activityRef.get(), R.mipmap.ic_bf_type);
            if (drawablePin != null) {
                drawablePin.setBounds(0, 0, SizeUtils.dp2px(12f), SizeUtils.dp2px(12f));
                pin.setSpan(new DrawableSpan(drawablePin), 1, 2, 1);
                userName.append(pin);
            }
        }


        // The owner marker is added when the replier is the post's author. Its span covers
        // characters 1 to 3, so the leading space stays as a gap and the two marker characters are
        // drawn as the image. The height keeps a 23:39 ratio, so a 27dp width of 81 px gives (int)
        // (81 * 23 / 39.0) = 47 px.
        if (postsUserId == replyUserId) {
            SpannableString owner = new SpannableString(" 楼主");
            Drawable drawableOwner = ContextCompat.getDrawable(activityRef.get(), R.drawable.ic_one_reply_owner);
            int drawableWidth = SizeUtils.dp2px(27f);
            drawableOwner.setBounds(0, 0, drawableWidth, (int) (drawableWidth * 23 / 39.0F));
            owner.setSpan(new DrawableSpan(drawableOwner), 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            userName.append(owner);
        }

        // The quote part is only added for a present quote with a positive id; it uses the same
        // styling and opens the quoted user's personal space instead.
        PostsReply quote = reply.getQuote();
        if (quote != null && quote.getId() > 0) {
            userName.append(" 回复 ");
            int quoteUserId = quote.getUser() == null ? 0 : quote.getUser().getUserId();
            String quoteRepliedName = quote.getUser() == null ? "" : quote.getUser().getName();
            final String nicknameQuote = BfUtils.buildDisplayName(quote.getUser() == null, quoteRepliedName, quoteUserId);
            SpannableString quoteNicknameSpannable = new SpannableString(nicknameQuote);
            quoteNicknameSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activityRef.get(), R.color.black_9)), 0, quoteNicknameSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            quoteNicknameSpannable.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14f)), 0, quoteNicknameSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            quoteNicknameSpannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PersonalSpaceActivity.startPersonalSpace(quoteUserId);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(activityRef.get(), R.color.black_9));
                    ds.setUnderlineText(false);
                }
            }, 0, quoteNicknameSpannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            userName.append(quoteNicknameSpannable);


            // The same owner marker as above, this time for the quoted user.
            if (postsUserId == quoteUserId) {
                SpannableString owner = new SpannableString(" 楼主");
                Drawable drawableOwner = ContextCompat.getDrawable(activityRef.get(), R.drawable.ic_one_reply_owner);
                int drawableWidth = SizeUtils.dp2px(27f);
                drawableOwner.setBounds(0, 0, drawableWidth, (int) (drawableWidth * 23 / 39.0F));
                owner.setSpan(new DrawableSpan(drawableOwner), 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                userName.append(owner);
            }
        }

        binding.remarkUserText.setText(userName);
        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight hides the pressed-span background.
        binding.remarkUserText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.remarkUserText.setHighlightColor(Color.TRANSPARENT);
        binding.twoReplyContentText.setVisibility(View.GONE);//默认二次回复内容不显示
        binding.lineMidView.setVisibility(View.GONE);//默认中间分割线不显示
        binding.remarkContentText.setText(reply.getContent());
        binding.imagesList.setVisibility(View.GONE);//默认图片不显示


        // Debouncing turns rapid repeated taps on any of these views into a single
        // handleViewClick; the nickname is passed along for the bus event.
        ClickUtils.applySingleDebouncing(new View[]{binding.hiddenView, binding.twoReplyHiddenReasonText,
                binding.hiddenMoreImage, binding.avatarImage, binding.remarkUserText, binding.remarkContentText, binding.deviceNameText, binding.likeNumText
        }, v -> {
            handleViewClick(nickname, v);
        });

        // A long press on the root or any listed view posts the reply on the bus; the listener
        // returns true, which consumes the press.
        setLongClickListeners(new View[]{
                binding.root,
                binding.hiddenView, binding.twoReplyHiddenReasonText,
                binding.hiddenMoreImage, binding.avatarImage, binding.remarkUserText, binding.remarkContentText, binding.deviceNameText, binding.likeNumText
        }, this::onReplyLongClick);
    }

    /**
     * Placeholder taps are handled first and return early, so folding and unfolding work without a
     * login; all other views need a logged-in user.
     */
    private void handleViewClick(String nickname, View v) {

        if (v.getId() == R.id.idVHidden || v.getId() == R.id.idTvTwoReplyHiddenReason || v.getId() == R.id.idIvHiddenMore) {
            // Collapsing is local: the flag is cleared and the placeholder is shown again, with no
            // network call.
            if (reply.isExpanded()) {
                reply.setExpanded(false);
                binding.contentRoot.setVisibility(View.GONE);
                binding.hiddenView.setVisibility(View.VISIBLE);
                binding.hiddenText.setVisibility(View.VISIBLE);
            } else {
                // Expanding asks the repository for the fold reason. The view only changes when
                // the response succeeds with a non-empty reason; otherwise the reply stays folded
                // and only the toast, if any, shows.
                communityRepo.getFoldReason(
                        reply.getId(), 2, new ApiSubscriber<String>() {
                            @Override
                            public void onData(BaseResponse<String> response) {
                                super.onData(response);
                                ToastHelper.showIfNotEmpty(response.getMsg());

                                if (response.isSuccess()) {
                                    String hiddenReason = response.getData();
                                    if (!TextUtils.isEmpty(hiddenReason)) {
                                        // State is stored on the reply object so that later calls
                                        // to adjustLayoutWidth and applyMeasuredWidths keep it
                                        // shown as expanded.
                                        getReply().setHiddenReason(hiddenReason);
                                        getReply().setExpanded(true);
                                        binding.hiddenView.setVisibility(View.GONE);
                                        binding.hiddenText.setVisibility(View.GONE);
                                        binding.twoReplyContentText.setTextColor(ContextCompat.getColor(binding.twoReplyContentText.getContext(), R.color.black_6));
                                        binding.twoReplyContentText.setTextSize(13);
                                        binding.lineMidView.setVisibility(View.GONE);
                                        binding.twoReplyHiddenReasonText.setText("隐藏理由：" + hiddenReason);

                                        // The room for the reason is the place width minus
                                        // SizeUtils.dp2px(5f) and the more icon. The
                                        // reason and content are only widened up to that room,
                                        // never narrowed.
                                        int widthRemarkGroup = binding.placeSpace.getMeasuredWidth() - SizeUtils.dp2px(5f) - binding.hiddenMoreImage.getMeasuredWidth();
                                        // getMeasuredWidth gives the size from the last layout
                                        // pass, not the width of the reason text just set.
                                        int hiddenTextWidth = binding.twoReplyHiddenReasonText.getMeasuredWidth();
                                        if (hiddenTextWidth < widthRemarkGroup) {
                                            binding.twoReplyHiddenReasonText.setWidth(widthRemarkGroup);
                                            binding.remarkContent.setMaxWidth(widthRemarkGroup);
                                            binding.twoReplyContentText.setWidth(widthRemarkGroup);
                                            binding.twoReplyContentText.setMaxWidth(widthRemarkGroup);
                                            binding.remarkContentText.setWidth(widthRemarkGroup);
                                            binding.remarkContentText.setMaxWidth(widthRemarkGroup);
                                        }
                                        binding.hiddenGroup.setVisibility(View.VISIBLE);
                                        binding.contentRoot.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
            }
            return;
        }
        // Without a logged-in user with a positive id, every remaining click opens the login page
        // instead.
        if (user != null && user.getUserId() > 0) {
            switch (v.getId()) {
                case R.id.idIvImg:
                    PersonalSpaceActivity.startPersonalSpace(replyUserId);
                    break;
                case R.id.idTvDeviceName:
                    // Opens the topic named after the replier's device name, and only when the
                    // reply has a user.
                    if (reply.getUser() != null)
                        TopicDetailActivity.startByTopicName(reply.getUser().getDeviceName());
                    break;
                case R.id.idTvLikeNum:
                    // A liked reply is unliked. On success the flag flips and the count drops by
                    // one, and the label shows the count or, at zero, a fixed word; a count of 1
                    // therefore becomes that word.
                    if (reply.isTop()) {
                        communityRepo.unDingComment(2, reply.getId(), new ApiSubscriber<Object>() {
                            @Override
                            public void onData(BaseResponse<Object> dataResponse) {
                                super.onData(dataResponse);
                                ToastHelper.showIfNotEmpty(dataResponse.getMsg());
                                if (dataResponse.isSuccess()) {
                                    getReply().setTop(!getReply().isTop());
                                    getReply().setTopNum(getReply().getTopNum() - 1);
                                    binding.likeNumText.setText(getReply().getTopNum() > 0 ? String.valueOf(getReply().getTopNum()) : "赞");
                                    // The icon is picked from the flag after the flip, so it
                                    // matches the new like state.
                                    binding.likeNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                                                    activityRef.get(),
                                                    reply.isTop() ? R.drawable.ic_liked
                                                            : R.drawable.ic_unlike), null, null,
                                            null);
                                }
                            }
                        });
                    } else {
                        // On a successful like the flag flips and the count rises by one, and the
                        // label always shows the number.
                        communityRepo.dingComment(2, reply.getId(), new ApiSubscriber<Object>() {
                            @Override
                            public void onData(BaseResponse<Object> dataResponse) {
                                super.onData(dataResponse);
                                ToastHelper.showIfNotEmpty(dataResponse.getMsg());
                                if (dataResponse.isSuccess()) {
                                    getReply().setTop(!getReply().isTop());
                                    getReply().setTopNum(getReply().getTopNum() + 1);
                                    binding.likeNumText.setText(String.valueOf(getReply().getTopNum()));
                                    binding.likeNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                                                    activityRef.get(),
                                                    reply.isTop() ? R.drawable.ic_liked
                                                            : R.drawable.ic_unlike), null, null,
                                            null);
                                }
                            }
                        });
                    }
                    break;
                // A tap on the name line or the content posts the reply id and display name on the
                // bus tag for a listener elsewhere.
                case R.id.idTvRemarkContent:
                case R.id.idTvRemarkUser:
                    BusUtils.post("postsDiscussionReplyUserNameTag", new Pair<>(reply.getId(), nickname));
                    break;
            }
        } else LoginHelper.getInstance().initLoginPage();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_posts_discussion_reply_multi;
    }

    /**
     * Items are equal when their replies share an id, whatever else differs; an item whose reply
     * is null never equals another.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemRvPostsDiscussionReply that = (ItemRvPostsDiscussionReply) o;
        if (that.reply == null) return false;
        return this.reply.getId() == that.reply.getId(); // 按条目id进行比较
    }

    @Override
    public int hashCode() {
        // Uses the same reply id as equals, so equal items always hash alike.
        return reply.getId();
    }

    private boolean onReplyLongClick(View view) {
        BusUtils.post("postsReplyItemOnLongClickTag", reply);
        return true;
    }

    /**
     * A null array or null entries are skipped, so callers can pass views that a layout may lack.
     */
    public final void setLongClickListeners(final View[] views, final View.OnLongClickListener longClickListener) {
        if (views == null) return;
        for (final View view : views) {
            if (view != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }
    }

    /**
     * Does nothing before the first bind, or when the root's tag no longer equals this reply's id,
     * meaning the binding now shows another reply; in those cases the callback is never called.
     * Posting to the view's queue defers the measuring until the pending layout has run.
     */
    public void requestWidthAdjustment(ResultCallback<Pair<Integer, Integer>> resultCallback) {
        if (binding == null) {
            return;
        }
        if (reply.getId() != (int) binding.root.getTag()) {
            return;
        }
        binding.remarkContentText.post(() -> {
            adjustLayoutWidth(resultCallback);
        });
    }
    /**
     * Measures against placeSpace's width and sets the bubble max and text widths, then reports
     * them.
     */
    private void adjustLayoutWidth(ResultCallback<Pair<Integer, Integer>> resultCallback) {
        int width = binding.placeSpace.getMeasuredWidth();
        // A folded reply that is not expanded shows the placeholder and reports the full width as
        // both values.
        if (reply.getIsFold() == 1 && !reply.isExpanded()) {
            binding.remarkContent.setMaxWidth(width);
            // The reason keeps room for the 5dp gap and the more icon, as in the fold-reason
            // handler.
            binding.twoReplyHiddenReasonText.setWidth(width - SizeUtils.dp2px(5f) - binding.hiddenMoreImage.getMeasuredWidth());
            binding.twoReplyContentText.setWidth(width);
            binding.twoReplyContentText.setMaxWidth(width);
            binding.remarkContentText.setWidth(width);
            binding.remarkContentText.setMaxWidth(width);

            binding.contentRoot.setVisibility(View.GONE);
            binding.hiddenView.setVisibility(View.VISIBLE);
            binding.hiddenText.setVisibility(View.VISIBLE);
            if (resultCallback != null) {
                resultCallback.onResult(new Pair<>(width, width));
            }
            return;
        }
        // Worked example, with P = SizeUtils.dp2px(10f): width 300, P 20, text widths 120
        // and 200. Then textWidth is 200 and finalTextWidth is 240, below 300, so the bubble max
        // becomes 240 and the text width 200. With a text width of 290, finalTextWidth is 330, so
        // the text is narrowed to 300 - 40 = 260 and the max stays 300.
        int dUpperWidth = (int) (binding.twoReplyContentText.getVisibility() == View.GONE ? 0 : Layout.getDesiredWidth(binding.twoReplyContentText.getText(), binding.twoReplyContentText.getPaint()));
        int dBottomWidth = (int) Layout.getDesiredWidth(binding.remarkContentText.getText(), binding.remarkContentText.getPaint());
        int textWidth = Math.max(dUpperWidth, dBottomWidth);
        int finalMaxWidth = width;
        int finalWidth = textWidth;
        // Adds 10dp of padding on each side of the text to get the bubble width it needs.
        int finalTextWidth = textWidth + SizeUtils.dp2px(10f) * 2;
        if (finalMaxWidth <= finalTextWidth) {
            finalWidth = finalMaxWidth - SizeUtils.dp2px(10f) * 2;
        } else {
            finalMaxWidth = finalTextWidth;
        }
        binding.remarkContent.setMaxWidth(finalMaxWidth);
        binding.twoReplyContentText.setWidth(finalWidth);
        binding.twoReplyContentText.setMaxWidth(finalWidth + 3);
        binding.remarkContentText.setWidth(finalWidth);
        binding.remarkContentText.setMaxWidth(finalWidth + 3);
        binding.hiddenView.setVisibility(View.GONE);
        binding.hiddenText.setVisibility(View.GONE);
        // An expanded folded reply uses text size 14, and every other case uses 13.
        binding.twoReplyContentText.setTextSize(reply.getIsFold() == 1 && reply.isExpanded() ? 14 : 13);
        binding.contentRoot.setVisibility(View.VISIBLE);
        if (resultCallback != null) {
            // The pair is (bubble max width, text width), the same shape that applyMeasuredWidths
            // reads.
            resultCallback.onResult(new Pair<>(finalMaxWidth, finalWidth));
        }
    }

    /**
     * Replays a pair from adjustLayoutWidth without measuring again, with the same binding and tag
     * guards; a folded reply that is not expanded shows the placeholder and ignores the pair.
     */
    public void applyMeasuredWidths(Pair<Integer, Integer> data) {
        if (binding == null) {
            return;
        }
        if (reply.getId() != (int) binding.root.getTag()) {
            return;
        }
        if (reply.getIsFold() == 1 && !reply.isExpanded()) {
            binding.contentRoot.setVisibility(View.GONE);
            binding.hiddenView.setVisibility(View.VISIBLE);
            binding.hiddenText.setVisibility(View.VISIBLE);
            return;
        }
        binding.remarkContent.setMaxWidth(data.first);
        binding.twoReplyContentText.setWidth(data.second);
        binding.twoReplyContentText.setMaxWidth(data.second + 3);
        binding.remarkContentText.setWidth(data.second);
        binding.remarkContentText.setMaxWidth(data.second + 3);
        binding.hiddenView.setVisibility(View.GONE);
        binding.hiddenText.setVisibility(View.GONE);
        // The reason group is only shown for an expanded folded reply and is hidden in every other
        // case.
        binding.hiddenGroup.setVisibility(reply.getIsFold() == 1 && reply.isExpanded() ? View.VISIBLE : View.GONE);
        binding.twoReplyContentText.setTextSize(reply.getIsFold() == 1 && reply.isExpanded() ? 14 : 13);
        binding.contentRoot.setVisibility(View.VISIBLE);
    }


}
