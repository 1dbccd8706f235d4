/*
 * Renders one second-level reply in a reply list and handles taps on it. convert binds the reply
 * to the item's view binding. It builds the author name with an optional floor-owner badge, an
 * optional quoted line naming the replied-to user, the body text (replaced by invalidContent when
 * the reply is refused) and an image grid, then sends debounced taps to handleClick. The binding
 * and authorUserId that convert stores are reused later. postApplyWidth measures the texts after
 * layout, sizes the bubble and reports the chosen widths to a callback, while applyMeasuredWidth
 * reapplies such a pair without measuring. Taps open the author's space, post bus events, show the
 * more-actions sheet, open a topic, or toggle the like through the repository.
 */
package com.mitanor.market.viewmodel.rv.item.upres;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvUpResRemarkReplyTwoMultiBinding;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.ReplyMoreBottomDialogFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import app.span.DrawableSpan;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * recyclerView条目项
 */
public class ItemRvUpResTwoReply extends BaseItemMineMultItem {
    /**
     * Assigned on each convert call and null before the first one; postApplyWidth and
     * applyMeasuredWidth return early while it is null.
     */
    public ItemRvUpResRemarkReplyTwoMultiBinding binding;
    public String invalidContent;
    public RemarkReply reply;
    /**
     * Held weakly, so get() can return null once the activity is gone; handleClick checks this
     * before the more-actions sheet is shown.
     */
    public WeakReference<BaseActivity<?, ?>> activityRef;
    /**
     * Filled in by convert from the reply's user, falling back to 0 when the reply has no user.
     */
    public int authorUserId;
    /**
     * Compared with both the author id and the quoted user's id to decide where the owner badge is
     * appended.
     */
    public int oneReplyUserId;
    public int oneReplyIndex;
    public UpResRepo repo;

    /**
     * Only stores its arguments; nothing is read from the reply until convert runs.
     */
    public ItemRvUpResTwoReply(BaseActivity<?, ?> activityRef, RemarkReply reply, String invalidContent, int oneReplyUserId, int oneReplyIndex, UpResRepo repo) {
        this.activityRef = new WeakReference<>(activityRef);
        this.reply = reply;
        this.invalidContent = invalidContent;
        this.oneReplyUserId = oneReplyUserId;
        this.oneReplyIndex = oneReplyIndex;
        this.repo = repo;
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void convert(BaseBindingViewHolder holder, final int position) {
        binding = (ItemRvUpResRemarkReplyTwoMultiBinding) holder.getBinding();
        // A missing user gives id 0 and an empty name, and buildDisplayName is told through its
        // first argument that the user is absent.
        authorUserId = reply.getUser() == null ? 0 : reply.getUser().getUserId();
        String name = reply.getUser() == null ? "" : reply.getUser().getName();
        String userName = BfUtils.buildDisplayName(reply.getUser() == null, name, authorUserId);
        SpannableStringBuilder ssb = BfUtils.buildColoredText(activityRef.get(), userName, R.color.black_9, 14);
        // The badge is appended after the name only when the author's id equals oneReplyUserId.
        if (oneReplyUserId == authorUserId) {
            SpannableString oneReply = new SpannableString(" 楼主");
            // 构建楼主标志
            int oneReplyOwnerIconSize = SizeUtils.dp2px(27);
            Drawable drawableLeft = ContextCompat.getDrawable(activityRef.get(), R.drawable.ic_one_reply_owner);
            // The badge keeps a 39:23 width-to-height ratio; at 2 px per dp the width is 54 px and
            // the height is 54 * 23 / 39 = 31.8, truncated to 31 px.
            drawableLeft.setBounds(0, 0, oneReplyOwnerIconSize, (int) (1f * oneReplyOwnerIconSize * 23 / 39));
            // The span covers indices 1 to 3, the two badge characters, so the leading space stays
            // as a gap between the name and the icon.
            oneReply.setSpan(new DrawableSpan(drawableLeft), 1, 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(oneReply);
        }
        binding.idTvRemarkUser.setText(ssb);

        // When the reply quotes another reply, a "回复 name ：content" line and the divider are
        // shown; without a quote both views are hidden.
        RemarkReply twoReply = reply.getQuote();
        if (twoReply != null) {
            int replyUserId = twoReply.getUser() == null ? 0 : twoReply.getUser().getUserId();
            String replyName = twoReply.getUser() == null ? "" : twoReply.getUser().getName();
            String replyUserName = BfUtils.buildDisplayName(twoReply.getUser() == null, replyName, replyUserId);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("回复 ");
            spannableStringBuilder.append(replyUserName);
            // 判断是否1楼的楼主
            if (oneReplyUserId == replyUserId) {
                SpannableString oneReplyTwo = new SpannableString(" 楼主");
                // 构建楼主标志
                int oneReplyOwnerIconSize = SizeUtils.dp2px(27);
                Drawable drawableLeft = ContextCompat.getDrawable(activityRef.get(), R.drawable.ic_one_reply_owner);
                drawableLeft.setBounds(0, 0, oneReplyOwnerIconSize, (int) (1f * oneReplyOwnerIconSize * 23 / 39));
                oneReplyTwo.setSpan(new DrawableSpan(drawableLeft), 1, 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(oneReplyTwo);
            }
            // A refused quoted reply shows invalidContent in place of its own text, matching how
            // the body is handled below.
            spannableStringBuilder.append(" ：").append(twoReply.isRefuse() ? invalidContent : twoReply.getContent());
            binding.idTvTwoReplyContent.setText(spannableStringBuilder);
            binding.idTvTwoReplyContent.setVisibility(View.VISIBLE);
            binding.idVLine.setVisibility(View.VISIBLE);
        } else {
            binding.idTvTwoReplyContent.setVisibility(View.GONE);
            binding.idVLine.setVisibility(View.GONE);
        }

        String content = reply.isRefuse() ? invalidContent : reply.getContent();
        binding.idTvRemarkContent.setText(content);
        List<String> remarkImages = reply.getImages();
        // A null image list is treated as empty, so the grid is hidden rather than set up.
        if (remarkImages == null) {
            remarkImages = new ArrayList<>();
        }
        if (remarkImages.size() > 0) {
            // Nested scrolling is turned off on the image grid before it is filled.
            binding.idRvImages.setNestedScrollingEnabled(false);
            PictureSelectUtils.setupImageGrid(activityRef.get(), null, binding.idRvImages, remarkImages, null);
            binding.idRvImages.setVisibility(View.VISIBLE);
        } else {
            binding.idRvImages.setVisibility(View.GONE);
        }

        // All eleven views share one debounced listener, and the userName built above is captured
        // for the name-tag bus event.
        ClickUtils.applySingleDebouncing(new View[]{binding.idIvImg, binding.idTvRemarkUser, binding.idIvMedal,
                binding.idIvMedalName, binding.idIvUserLevel, binding.idIvUserLevelName, binding.idSEndType,
                binding.idTvRemarkContent, binding.idIvMore, binding.idTvDeviceName, binding.idTvLikeNum},
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(userName, position, view);
            }
        });
    }

    /**
     * Only acts when the root view's tag equals this reply's id. Measuring is posted to the
     * content view's queue, so measured widths are read after the pending layout pass.
     */
    public void postApplyWidth(ResultCallback<Pair<Integer, Integer>> callback) {
        if (binding == null || reply.getId() != (int) binding.idClRoot.getTag()) {
            return;
        }
        binding.idTvRemarkContent.post(() -> applyMaxWidth(callback));
    }

    /**
     * The content width is the wider of the quoted line (0 when hidden) and the body, plus 10 dp
     * padding on each side. Example at 2 px per dp: with a 600 px slot, texts of 200 and 350 px
     * give 350 + 40 = 390 < 600, so the bubble's max width is 390 and the texts are 350. With a
     * 700 px body, 740 >= 600, so the bubble stays 600 and the texts get 560.
     */
    private void applyMaxWidth(ResultCallback<Pair<Integer, Integer>> callback) {
        int placeSpaceWidth = binding.idSPlace.getMeasuredWidth();
        // 每条回复,回复文字显示完整，最大条目设置
        int twoReplySpaceWidth = binding.idTvTwoReplyContent.getVisibility() != View.GONE ?
                (int) Layout.getDesiredWidth(binding.idTvTwoReplyContent.getText(), binding.idTvTwoReplyContent.getPaint()) : 0;
        int remarkContentSpaceWidth = (int) Layout.getDesiredWidth(binding.idTvRemarkContent.getText(), binding.idTvRemarkContent.getPaint());
        int contentWidth = Math.max(twoReplySpaceWidth, remarkContentSpaceWidth);
        int padding = SizeUtils.dp2px(10) * 2;
        int totalWidth = contentWidth + padding;
        if (placeSpaceWidth <= totalWidth) {
            contentWidth = placeSpaceWidth - padding;
        } else {
            placeSpaceWidth = totalWidth;
        }
        binding.idClRemarkContent.setMaxWidth(placeSpaceWidth);
        binding.idTvTwoReplyContent.setWidth(contentWidth);
        // Each text view gets a fixed width and a max width 3 px above it.
        binding.idTvTwoReplyContent.setMaxWidth(contentWidth + 3);
        binding.idTvRemarkContent.setWidth(contentWidth);
        binding.idTvRemarkContent.setMaxWidth(contentWidth + 3);
        // The callback receives (bubble max width, text width), the same pair applyMeasuredWidth
        // expects.
        if (callback != null) {
            callback.onResult(new Pair<>(placeSpaceWidth, contentWidth));
        }
    }

    /**
     * Applies a pair produced by applyMaxWidth directly, without measuring: the first value is the
     * bubble's max width and the second is the text width. It uses the same tag-and-id guard as
     * postApplyWidth.
     */
    public void applyMeasuredWidth(Pair<Integer, Integer> data) {
        if (binding == null || reply.getId() != (int) binding.idClRoot.getTag()) {
            return;
        }
        binding.idClRemarkContent.setMaxWidth(data.first);
        int contentWidth = data.second;
        binding.idTvTwoReplyContent.setWidth(contentWidth);
        binding.idTvTwoReplyContent.setMaxWidth(contentWidth + 3);
        binding.idTvRemarkContent.setWidth(contentWidth);
        binding.idTvRemarkContent.setMaxWidth(contentWidth + 3);
    }

    private void handleClick(String nickname, int position, View view) {
        // Returns without action when redirectIfNotLogin() returns true, and also when there is no
        // reply.
        if (redirectIfNotLogin()) {
            return;
        }
        if (reply == null) {
            return;
        }
        Bundle bundle = new Bundle();
        int uid = user.getUserId();
        switch (view.getId()) {
            case R.id.idIvImg:
                bundle.putInt("personal_space_user", authorUserId);
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idIvUserLevelName:
            case R.id.idIvUserLevel:
            case R.id.idIvMedalName:
            case R.id.idIvMedal:
            case R.id.idSEndType:
            case R.id.idTvRemarkContent:
            case R.id.idTvRemarkUser:
                // Tapping the name, content or badges posts the reply id with the displayed
                // nickname under the "remarkReplyUserNameTag" bus tag.
                BusUtils.post("remarkReplyUserNameTag", new Pair<>(reply.getId(), nickname));
                break;
            case R.id.idIvMore:
                // The sheet needs a live activity for its fragment manager, so a cleared or
                // finishing activity ends the click here.
                if (activityRef.get() == null || activityRef.get().isFinishing()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(activityRef.get());
                // The reply id and adapter position are posted before the sheet is shown.
                BusUtils.post("upResReplyDeletePositionTag", new Pair<>(reply.getId(), position));
                // Reuses the sheet already registered under "reply_more". The check below shows it
                // only when it is neither visible nor added, so repeated taps never add it twice.
                ReplyMoreBottomDialogFragment moreBottomDialogFragment = (ReplyMoreBottomDialogFragment) activityRef.get().getSupportFragmentManager().findFragmentByTag("reply_more");
                if (moreBottomDialogFragment == null) {
                    moreBottomDialogFragment = new ReplyMoreBottomDialogFragment();
                }
                if (!(moreBottomDialogFragment.isVisible() || moreBottomDialogFragment.isAdded())) {
                    // 是否是作者 显示删除
                    Bundle arg = new Bundle();
                    // The viewer's own reply gets type 2 and every other reply gets 0.
                    arg.putInt("app_bottom_version_type", uid == authorUserId ? 2 : 0);
                    arg.putParcelable("remark_reply_detail", reply);
                    moreBottomDialogFragment.setArguments(arg);
                    FragmentManager fm = activityRef.get().getSupportFragmentManager();
                    moreBottomDialogFragment.show(fm, "reply_more");
                    // show() only queues the transaction; executing it now creates the dialog, so
                    // getDialog() on the next line returns the bottom sheet instead of null.
                    fm.executePendingTransactions();
                    ((BottomSheetDialog) moreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                }
                break;
            case R.id.idTvDeviceName:
                // Opens the topic named after the author's device, and does nothing when the reply
                // has no user.
                if (reply.getUser() != null)
                    TopicDetailActivity.startByTopicName(reply.getUser().getDeviceName());
                break;
            case R.id.idTvLikeNum:
                // Liking one's own reply is refused with a toast, and no request is sent.
                if (authorUserId == uid) {
                    ToastHelper.showIfNotEmpty("亲，自己不能顶自己的回复！！");
                    return;
                }
                // A liked reply sends the cancel request, as ItemRvUpResReply does.
                ApiSubscriber<Object> dingSubscriber = new ApiSubscriber<Object>() {
                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        // The server message is shown whether or not the request succeeded.
                        ToastHelper.showIfNotEmpty(response.getMsg());
                        if (response.isSuccess()) {
                            // On success the liked flag is flipped, the count goes up or down by one, and
                            // the text and icon are refreshed.
                            reply.setDing(!reply.isDing());
                            // The count is adjusted after the flip. For example, a liked reply
                            // with 5 likes whose cancel succeeds becomes unliked, so 5 - 1 = 4 is
                            // shown with the unliked icon.
                            reply.setDingNum(reply.getDingNum() + (reply.isDing() ? 1 : -1));
                            binding.idTvLikeNum.setText(String.valueOf(reply.getDingNum()));
                            binding.idTvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable((Context) activityRef.get(), reply.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
                        }
                    }
                };
                // The request is chosen from the current liked flag, and the local state changes
                // only in onData on success.
                if (reply.isDing()) {
                    repo.cancelReplyDing(reply.getId(), dingSubscriber);
                } else {
                    repo.replyDing(reply.getId(), dingSubscriber);
                }
                break;
        }
    }

    @Override
    public int getItemLayoutId() {
        // Supplies the layout whose generated binding class convert casts the holder's binding to.
        return R.layout.item_rv_up_res_remark_reply_two_multi;
    }

    public RemarkReply getReply() {
        return reply;
    }

    public String getInvalidContent() {
        return invalidContent;
    }

    public int getAuthorUserId() {
        return authorUserId;
    }
}
