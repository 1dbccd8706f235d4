/*
 * Renders one reply to a resource remark in a list and handles taps on it. convert builds a
 * clickable nickname line with an uploader badge and an optional quoted user, fills in the content
 * or refusal text, and routes debounced clicks to onItemClick and long clicks to onItemLongClick.
 * Clicks toggle a collapsed layout for hidden replies, post bus events, open profile or topic
 * screens, or toggle the like through repo calls mirrored in a local SQLite table.
 * updateWidthAsync measures text after layout and reports a width pair, which applyMeasuredWidths
 * can later reapply. Both width methods run only while the bound root's tag equals this reply's
 * id.
 */
package com.mitanor.market.viewmodel.rv.item.upres;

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
import com.mitanor.market.dao.UpResReplyDingDao;
import com.mitanor.market.dao.ReplyDingAdapter;
import com.mitanor.market.databinding.ItemRvUpResReplyMultiBinding;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.BfUtils;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.span.DrawableSpan;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;

/**
 * @desc 资源多类型回复条目
 */
public class ItemRvUpResReply extends ItemBase {
    /**
     * Held weakly so a list item does not keep the activity alive; every ContextCompat colour or
     * drawable lookup goes through activityRef.get().
     */
    public WeakReference<BaseActivity<?, ?>> activityRef;
    /**
     * Compared with the reply author and the quoted user in convert; a match appends the owner
     * badge after that name.
     */
    public final int uploaderId;//楼主的用户Id
    public final RemarkReply reply;
    /**
     * Shown in place of the reply's content only when the reply is refused and this string is
     * non-empty.
     */
    public String refuseContent;//回复被拒时显示的内容
    /**
     * Assigned in convert from the holder; the width methods return early while it is still null.
     */
    public ItemRvUpResReplyMultiBinding binding;
    /**
     * Parsed from the "userInfo" JSON in SpUtils; stays null if nothing is cached, and checkLogin
     * fills it in later once that JSON exists.
     */
    public User user;
    public UpResRepo repo;

    /**
     * Reads the cached login JSON once here; the BusUtils registration ties this instance to the
     * event bus from construction on.
     */
    public ItemRvUpResReply(BaseActivity<?, ?> activity, RemarkReply reply, int uploaderId, UpResRepo repo, String refuseContent) {
        this.activityRef = new WeakReference<>(activity);
        String info = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(info)) {
            user = new Gson().fromJson(info, User.class);
        }
        this.reply = reply;
        this.uploaderId = uploaderId;
        this.refuseContent = refuseContent;
        BusUtils.register(this);
        this.repo = repo;
    }

    public RemarkReply getRemarkReply() {
        return reply;
    }

    /**
     * Clicks on the hidden-reply views toggle the collapsed state without any login check; every
     * other click goes through checkLogin first. The expanded flag is stored on the reply itself,
     * so it survives rebinding and is read again by applyMeasuredWidths.
     */
    @SuppressLint("NonConstantResourceId")
    private void onItemClick(String nick, View view) {
        if (view.getId() == R.id.idVHidden //隐藏区域
                || view.getId() == R.id.idTvTwoReplyHiddenReason //隐藏原因
                || view.getId() == R.id.idIvHiddenMore//隐藏原因
        ) {
            // Expanded means the content is showing, so this tap collapses it back to the hidden
            // bar.
            if (reply.isExpanded()) {
                //展开，折叠内容，显示隐藏布局
                reply.setExpanded(false);
                binding.contentRoot.setVisibility(View.GONE);
                binding.hiddenView.setVisibility(View.VISIBLE);
                binding.hiddenText.setVisibility(View.VISIBLE);
            } else {
                //折叠,展开内容，隐藏隐藏布局
                reply.setExpanded(true);
                binding.hiddenView.setVisibility(View.GONE);
                binding.hiddenText.setVisibility(View.GONE);
                binding.midLineView.setVisibility(View.GONE);
                // This leaves room for the more icon plus a gap of SizeUtils.dp2px(5). The text widths are
                // only widened when the reason text is narrower than this.
                int maxWidth = binding.placeSpace.getMeasuredWidth() - SizeUtils.dp2px(5) - binding.hiddenMoreIcon.getMeasuredWidth();
                if (binding.twoReplyHiddenReasonText.getMeasuredWidth() < maxWidth) {
                    binding.twoReplyHiddenReasonText.setWidth(maxWidth);
                    binding.remarkContent.setMaxWidth(maxWidth);
                    binding.twoReplyContentText.setWidth(maxWidth);
                    binding.twoReplyContentText.setMaxWidth(maxWidth);
                    binding.remarkContentText.setWidth(maxWidth);
                    binding.remarkContentText.setMaxWidth(maxWidth);
                }
                binding.hiddenGroup.setVisibility(View.VISIBLE);
                binding.contentRoot.setVisibility(View.VISIBLE);
            }
            return;
        }

        // checkLogin returns true when no user info is cached (it has already opened the login
        // page), so the click is dropped.
        if (checkLogin())
            return;
        switch (view.getId()) {
            case R.id.idIvMedal://勋章
            case R.id.idSEndType:
            case R.id.idIvMedalName://勋章名称
            case R.id.idTvRemarkUser://用户名
            case R.id.idSUserName://用户名--说的话
            case R.id.idTvRemarkContent://评论内容
            case R.id.idIvUserLevel://用户等级
            case R.id.idIvUserLevelName://用户等级名称
                // A content tap with an active text selection is treated as copying, so no event
                // is posted.
                if (view.getId() == R.id.idTvRemarkContent && (binding.remarkContentText.getSelectionStart() != -1
                        || binding.remarkContentText.getSelectionEnd() != -1)) {//避免拷贝过程中，跳转人员详情
                    break;
                }

                //去往发布回复界面
                BusUtils.post("upResRemarkMorePublishReplyTag"
                        , new Pair<>(reply.getId(), nick));
                break;
            case R.id.idIvImg://头像
                PersonalSpaceActivity.startPersonalSpace(reply.getUserId());

                break;
            case R.id.idTvDeviceName://设备型号
                if (reply.getUser() != null)
                    TopicDetailActivity.startByTopicName(reply.getUser().getDeviceName());
                break;
            // replyId is copied into a final local so the callbacks below can capture it. The
            // server message is toasted on any response, but local state changes only on success.
            case R.id.idTvLikeNum://赞
                final int replyId = reply.getId();
                if (reply.isDing()) {
                    //取消点赞
                    repo.cancelReplyDing(reply.getId(), new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> response) {
                            super.onData(response);
                            ToastHelper.showIfNotEmpty(response.getMsg());
                            if (response.isSuccess()) {
                                // Removes the local like record so a later lookup in
                                // UpResReplyDingDao no longer finds this reply as liked.
                                SQLite.delete()
                                        .from(UpResReplyDingDao.class)
                                        .where(ReplyDingAdapter.replyId.eq(replyId))
                                        .execute();
                                // Any type other than 1 decrements the count; 3 is passed for a
                                // cancel.
                                updateDingState(3);
                            }
                        }
                    });
                } else {
                    //点赞
                    repo.replyDing(reply.getId(), new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> response) {
                            super.onData(response);
                            ToastHelper.showIfNotEmpty(response.getMsg());
                            if (response.isSuccess() && response.isSuccess()) {
                                // Saves a local row keyed by the reply id to record the like,
                                // mirroring the delete on cancel.
                                UpResReplyDingDao replyDingDao = new UpResReplyDingDao();
                                replyDingDao.setUpResReplyId(replyId);
                                replyDingDao.save();
                                updateDingState(1);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Returning true consumes the long press so a click does not also fire on the same view.
     */
    private boolean onItemLongClick(View view) {
        BusUtils.post("upResReplyItemOnLongClickTag", reply);
        return true;
    }

    public User getUser() {
        return user;
    }

    /**
     * The check compares the root tag with the reply id so a recycled holder now showing another
     * reply is left alone; the tag must hold an Integer for the cast. Work is posted to the text
     * view so measured widths are read after layout.
     */
    public void updateWidthAsync(ResultCallback<Pair<Integer, Integer>> callback) {
        if (binding == null || reply.getId() != (int) binding.rootLayout.getTag())
            return;

        binding.remarkContentText.post(() -> {
            //可用宽度
            int mid = binding.placeSpace.getMeasuredWidth();
            int w1;
            // Hidden replies use the full available width for both values in the pair, and the
            // reason text leaves room for the more icon and a 5dp gap.
            if (reply.getIsHide() == 1) {
                w1 = mid;
                binding.remarkContent.setMaxWidth(w1);
                int temp = mid - SizeUtils.dp2px(5) - binding.hiddenMoreIcon.getMeasuredWidth();
                binding.twoReplyHiddenReasonText.setWidth(temp);

                binding.twoReplyContentText.setWidth(w1);
                binding.twoReplyContentText.setMaxWidth(w1);
                binding.remarkContentText.setWidth(w1);
                binding.remarkContentText.setMaxWidth(w1);
                //折叠
                if (!reply.isExpanded()) {
                    binding.contentRoot.setVisibility(View.GONE);
                    binding.hiddenView.setVisibility(View.VISIBLE);
                    binding.hiddenText.setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onResult(new Pair<>(w1, w1));
                }
            } else {
                binding.hiddenGroup.setVisibility(View.GONE);
                //回复内容与正文所需宽度的较大值
                int w0;
                int w;
                w0 = binding.twoReplyContentText.getVisibility() != View.GONE ?
                        (int) Layout.getDesiredWidth(binding.twoReplyContentText.getText(),
                                binding.twoReplyContentText.getPaint()) : 0;
                int w2 = (int) Layout.getDesiredWidth(binding.remarkContentText.getText(),
                        binding.remarkContentText.getPaint());
                w = Math.max(w0, w2);
                //左右各留10dp
                int w3 = SizeUtils.dp2px(10) * 2;
                //所需总宽度
                int need = w + w3;
                //判断需要的宽度，宽，就固定宽，窄，自适应
                if (mid <= need) {
                    w1 = mid;
                    w = mid - w3;
                } else {
                    w1 = need;
                }
                //整体宽度
                binding.remarkContent.setMaxWidth(w1);

                int w4 = w;
                binding.twoReplyContentText.setWidth(w4);
                binding.twoReplyContentText.setMaxWidth(w4 + 3);//需要额外3
                binding.remarkContentText.setWidth(w4);
                binding.remarkContentText.setMaxWidth(w4 + 3);//需要额外3
                //展开
                binding.hiddenView.setVisibility(View.GONE);
                binding.hiddenText.setVisibility(View.GONE);
                // This branch only runs for replies that are not hidden, so the size here always
                // resolves to 13.
                binding.twoReplyContentText.setTextSize(reply.getIsHide() == 1 && reply.isExpanded() ? 14 : 13);
                binding.contentRoot.setVisibility(View.VISIBLE);
                if (callback != null) {
                    // The pair is (bubble width, text width), the same order applyMeasuredWidths
                    // reads back.
                    callback.onResult(new Pair<>(w1, w));
                }
            }
        });
    }

    /**
     * 应用测量宽度
     */
    public void applyMeasuredWidths(Pair<Integer, Integer> widths) {
        if (binding == null || reply.getId() != (int) binding.rootLayout.getTag())
            return;

        if (reply.getIsHide() == 1 && !reply.isExpanded()) {
            //隐藏
            binding.contentRoot.setVisibility(View.GONE);
            binding.hiddenView.setVisibility(View.VISIBLE);
            binding.hiddenText.setVisibility(View.VISIBLE);
        } else {
            binding.remarkContent.setMaxWidth(widths.first);
            binding.twoReplyContentText.setWidth(widths.second);
            binding.twoReplyContentText.setMaxWidth(widths.second + 3);
            binding.remarkContentText.setWidth(widths.second);
            binding.remarkContentText.setMaxWidth(widths.second + 3);
            //展开
            binding.hiddenView.setVisibility(View.GONE);
            binding.hiddenText.setVisibility(View.GONE);
            // The hidden-reason group shows only for a hidden reply the user has expanded.
            binding.hiddenGroup.setVisibility(reply.getIsHide() == 1 && reply.isExpanded() ? View.VISIBLE : View.GONE);
            binding.twoReplyContentText.setTextSize(reply.getIsHide() == 1 && reply.isExpanded() ? 14 : 13);
            binding.contentRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true to mean "not logged in", the opposite of what the name might suggest, so
     * callers stop when it is true. An empty or missing "userInfo" opens the login page.
     */
    public boolean checkLogin() {
        String info = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(info)) {
            LoginHelper.getInstance().initLoginPage();//去往登录页面
            return true;
        }
        if (user == null)
            user = new Gson().fromJson(info, User.class);
        return false;
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvUpResReplyMultiBinding) holder.getBinding();
        //回复人，楼主
        String nickName = reply.getUser() == null ? "" : reply.getUser().getName();
        // The first argument is true only when the reply has no user object, and then an empty
        // name is passed.
        String nick = BfUtils.buildDisplayName(reply.getUser() == null ? true : false, nickName, reply.getUserId());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(nick);
        ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)),
                0,
                ss.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activityRef.get(), R.color.black_9)), 0, ss.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PersonalSpaceActivity.startPersonalSpace(reply.getUserId());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activityRef.get(), R.color.black_9));
                ds.setUnderlineText(false);
            }
        }, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(ss);
        // For this one editor nickname, a 12dp icon is appended. The two-space string keeps the
        // first space as a gap and draws the icon over the second character.
        if (TextUtils.equals(nick.trim(), "百分网小编")) {
            SpannableString xbSs = new SpannableString("  ");//占位符，用于两个字位置
            Drawable drawable = ContextCompat.getDrawable(activityRef.get(), R.mipmap.ic_bf_type);
            if (drawable != null) {
                int iconSize = SizeUtils.dp2px(12);
                drawable.setBounds(0, 0, iconSize, iconSize);
                DrawableSpan imageSpan = new DrawableSpan(drawable);//用于显示图片
                xbSs.setSpan(imageSpan, 1, 2, 1);
                ssb.append(xbSs);
            }
        }
        // " 楼主" is three characters; the span over positions 1 to 3 draws the badge over the two
        // label characters, and the leading space is left as a gap. Example: 27dp at 3x is 81px
        // wide and 81 × 23 / 39 gives a height of 47px.
        if (uploaderId == reply.getUserId()) {
            SpannableString ls = new SpannableString(" 楼主");
            int w = SizeUtils.dp2px(27);
            Drawable ld = ContextCompat.getDrawable(activityRef.get(), R.drawable.ic_one_reply_owner);
            ld.setBounds(0, 0, w, (int) (w * 23f / 39f));
            DrawableSpan lrs = new DrawableSpan(ld);//用于显示图片
            ls.setSpan(lrs, 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(ls);
        }

        //被回复人
        User twoUser = reply.getQuoteUser();
        // A quoted user is shown only with a positive id, so a placeholder user with id 0 adds
        // nothing to the line.
        if (twoUser != null && twoUser.getUserId() > 0) {
            //盖楼回复人
            String nick2 = BfUtils.buildDisplayName(false, twoUser.getName(), twoUser.getUserId());
            ssb.append(" 回复 ");
            SpannableString ss2 = new SpannableString(nick2);
            ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activityRef.get(), R.color.black_9)),
                    0,
                    ss2.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)),
                    0,
                    ss2.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PersonalSpaceActivity.startPersonalSpace(twoUser.getUserId());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(activityRef.get(), R.color.black_9));
                    ds.setUnderlineText(false);
                }
            }, 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(ss2);
            if (uploaderId == twoUser.getUserId()) {
                SpannableString ls = new SpannableString(" 楼主");
                int w = SizeUtils.dp2px(27);
                Drawable ld = ContextCompat.getDrawable(activityRef.get(), R.drawable.ic_one_reply_owner);
                ld.setBounds(0, 0, w, (int) (w * 23f / 39f));
                DrawableSpan lrs = new DrawableSpan(ld);//用于显示图片
                ls.setSpan(lrs, 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append(ls);
            }
        }
        binding.remarkUserText.setText(ssb);
        // Without LinkMovementMethod the ClickableSpans never receive taps; the transparent
        // highlight stops the tapped span from being tinted.
        binding.remarkUserText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.remarkUserText.setHighlightColor(Color.TRANSPARENT);

        //回复盖楼，暂隐藏不显示
        binding.twoReplyContentText.setVisibility(View.GONE);
        binding.midLineView.setVisibility(View.GONE);
        //内容
        String content = reply.getContent();
        // A refused reply shows refuseContent instead, and empty content falls back to a fixed "no
        // content" placeholder.
        if (reply.isRefuse() && !TextUtils.isEmpty(refuseContent))
            content = refuseContent;
        binding.remarkContentText.setText(TextUtils.isEmpty(content) ? "暂无内容" : content);

        //图片列表，暂隐藏不显示
        binding.imagesList.setVisibility(View.GONE);
        //添加点击事件---多个view使用同一监听
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.hiddenView,
                        binding.twoReplyHiddenReasonText,
                        binding.hiddenMoreIcon,
                        binding.avatarImage,
                        binding.remarkUserText,
                        binding.medalImage,
                        binding.medalNameText,
                        binding.userLevelImage,
                        binding.userLevelText,
                        binding.endTypeSpace,
                        binding.remarkContentText,
                        binding.deviceNameText,
                        binding.likeNumText,
                },
                view -> onItemClick(nick, view));
        //长按事件
        setOnLongClickListeners(new View[]{
                        binding.rootLayout,
                        binding.hiddenView,
                        binding.twoReplyHiddenReasonText,
                        binding.hiddenMoreIcon,
                        binding.avatarImage,
                        binding.remarkUserText,
                        binding.medalImage,
                        binding.medalNameText,
                        binding.userLevelImage,
                        binding.userLevelText,
                        binding.endTypeSpace,
                        binding.remarkContentText,
                        binding.deviceNameText,
                        binding.likeNumText,
                },
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onItemLongClick(v);
                    }
                });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_up_res_reply_multi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemRvUpResReply that = (ItemRvUpResReply) o;
        if (that.reply == null) return false;
        return reply.getId() == that.reply.getId();
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it uses the same reply id.
        return reply.getId();
    }

    /**
     * 设置长按事件
     */
    public final void setOnLongClickListeners(final View[] items, View.OnLongClickListener listener) {
        if (items == null) {
            return;
        }
        for (View anItem : items) {
            if (anItem != null) {
                anItem.setOnLongClickListener(listener);
            }
        }
    }

    //切换点赞状态，并刷新点赞数与图标
    public final void updateDingState(int type) {
        reply.setDing(!reply.isDing());
        reply.setDingNum(reply.getDingNum() + (type == 1 ? 1 : -1));
        binding.likeNumText.setText(reply.getDingNum() > 0 ? String.valueOf(reply.getDingNum()) : "赞");
        binding.likeNumText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activityRef.get(), reply.isDing() ?
                R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
    }
}
