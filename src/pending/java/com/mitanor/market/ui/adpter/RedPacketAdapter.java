/*
 * Builds one pager page for each red-packet entry in list. Each page gets its texts, a join
 * progress bar and a button layout chosen by the entry's buttonStatus. Pages in the betting and
 * waiting states run a one-second CountDownTimer, kept in the page view's tag so destroyItem can
 * cancel it when the pager drops the page. A bet click goes through bet, which needs a logged-in
 * user. An open click sets up a frame animation on the button, then after a one-second
 * ApiCall.timer loads the packet detail and passes it to HongbaoDetailActivity. Successful bets,
 * loaded details and countdowns near zero post EventAty.RefreshRedPacket on the default EventBus
 * so the list can be reloaded.
 */
package com.mitanor.market.ui.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.HongbaoDateDetail;
import com.mitanor.market.data.json.HongbaoDetailJson;
import com.mitanor.market.ui.aty.HongbaoDetailActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCall;
import unnamed.ClickGuard2;
import unnamed.DateUtil;
import unnamed.DingDialogHelper;
import unnamed.FrameAnimator;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;
import unnamed.SkinHelper;
import unnamed.UserManager;
import com.mitanor.market.utils.ViewTintUtils;

public class RedPacketAdapter extends PagerAdapter {
    /**
     * Frames handed as-is to FrameAnimator in toggleAnimation, in this order, repeated entries
     * included.
     */
    private int[] backgroundResIds = {
            R.mipmap.btn_open_packet_1,
            R.mipmap.btn_open_packet_2,
            R.mipmap.btn_open_packet_3,
            R.mipmap.btn_open_packet_4,
            R.mipmap.btn_open_packet_5,
            R.mipmap.btn_open_packet_6,
            R.mipmap.btn_open_packet_7,
            R.mipmap.btn_open_packet_7,
            R.mipmap.btn_open_packet_8,
            R.mipmap.btn_open_packet_9,
            R.mipmap.btn_open_packet_4,
            R.mipmap.btn_open_packet_10,
            R.mipmap.btn_open_packet_11
    };

    /**
     * Public and read on every getCount and createPage call; after replacing or changing it,
     * PagerAdapter's notifyDataSetChanged is needed for the pager to see the new size.
     */
    public List<HongbaoDateDetail.HongbaoDetail> list;

    public RedPacketAdapter(List<HongbaoDateDetail.HongbaoDetail> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields an empty pager rather than an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = createPage(container.getContext(), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages that started a countdown carry their CountDownTimer in the tag; cancelling it here
        // stops ticks from updating a removed view and posting refresh events.
        if (((View) object).getTag() instanceof CountDownTimer) {
            ((CountDownTimer) ((View) object).getTag()).cancel();
        }
        container.removeView((View) object);
    }

    @SuppressLint("SetTextI18n")
    public View createPage(Context context, final int position) {
        // Inflated without a parent; instantiateItem attaches it to the container.
        View view = View.inflate(context, R.layout.layout_hongbao, null);
        SkinHelper.getInstance().applySkin((ViewGroup) view);
        TextView txtNum = (TextView) view.findViewById(R.id.txt_num);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        TextView txtTitleAmt = (TextView) view.findViewById(R.id.txt_title_amt);
        TextView txtSubTitle = (TextView) view.findViewById(R.id.txt_sub_title);
        TextView txtRemark = (TextView) view.findViewById(R.id.txt_remark);
        TextView txtStartTime = (TextView) view.findViewById(R.id.txt_start_time);
        TextView txtWarn = (TextView) view.findViewById(R.id.txt_warn);
        TextView txtNotStart = (TextView) view.findViewById(R.id.txt_not_start);
        ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);

        final ImageView btnOpen = (ImageView) view.findViewById(R.id.btn_open);
        final TextView btnDetail = (TextView) view.findViewById(R.id.btn_detail);
        final TextView btnSubscribe = (TextView) view.findViewById(R.id.btn_subscribe);

        final HongbaoDateDetail.HongbaoDetail detail = list.get(position);
        txtNum.setText(detail.num);
        // The title is split on the full-width colon. For a title such as "A：100", titles[0] "A"
        // is shown with an ASCII colon and titles[1] "100" goes to the amount view.
        final String[] titles = detail.title.split("：");
        txtTitle.setText(titles[0] + ":");
        txtTitleAmt.setText(titles[1]);
        txtSubTitle.setText(detail.subTitle);
        txtRemark.setText(detail.remark);

        // The bar's maximum is the number of participants needed, and its value is the number
        // already joined.
        progress.setMax(detail.needUserCount);
        progress.setProgress(detail.joinUserCount);
        txtWarn.setText(detail.langProgress);
        txtNotStart.setVisibility(View.GONE);

        // overTime is in seconds; the long literal 1000L turns it into milliseconds in long
        // arithmetic before the current time is subtracted.
        long difference = detail.overTime * 1000L - System.currentTimeMillis();

        // Splits the remaining time into hours, minutes and seconds. A difference of 3725000 ms
        // gives ss 3725, mm 62, hh 1, m_m 2 and s_s 5; hours are not capped at 24.
        final long ss = difference / 1000;
        long mm = ss / 60;
        final int hh = (int) (mm / 60);
        final int m_m = (int) (mm - hh * 60);
        final int s_s = (int) (ss - hh * 60 * 60 - m_m * 60);

        // Reuses a timer already stored on the view's tag, in which case the cases below create no
        // second timer.
        CountDownTimer mTimer = view.getTag() != null && view.getTag() instanceof CountDownTimer ? (CountDownTimer) view.getTag() : null;
        // buttonStatus selects which of the open, detail and subscribe buttons are shown and what
        // they do; any other value leaves the inflated layout's defaults.
        switch (detail.buttonStatus) {
            case 1:
                // Not yet open: the bet button shows the gold price but is disabled, and the open
                // time appears both in the not-started banner and on the start-time line.
                showBetting(btnOpen, btnDetail, btnSubscribe, detail.needGold);
                btnSubscribe.setEnabled(false);
                txtNotStart.setVisibility(View.VISIBLE);
                txtNotStart.setText("开启时间\n" + DateUtil.formatDate(detail.openTime * 1000L) + "  " + DateUtil.formatWeekday(detail.openTime * 1000L));
                txtStartTime.setText("活动开始时间：" + DateUtil.format("MM-dd HH:mm", new Date(detail.openTime * 1000L)));
                break;
//        2:开始投注
            case 2:
                // Case 2 reuses txtStartTime as the countdown line; the final local lets the
                // timer's inner class capture it.
                final TextView txtTimeLeft = txtStartTime;
                showBetting(btnOpen, btnDetail, btnSubscribe, detail.needGold);
                btnSubscribe.setEnabled(true);
                txtTimeLeft.setText("剩余时间：" + hh + "小时" + m_m + "分钟" + s_s + "秒");

                if (mTimer == null) {


                    // Counts down to overTime with one-second ticks; each tick recomputes the
                    // hour, minute and second split the same way as above.
                    mTimer = new CountDownTimer(difference, 1000) {

                        @Override
                        public void onTick(long mmmmmm) {
                            long sss = mmmmmm / 1000;
                            long mmm = sss / 60;
                            final int s_h = (int) (mmm / 60);
                            final int s_m_m = (int) (mmm - s_h * 60);
                            final int s_s_s = (int) (sss - s_h * 60 * 60 - s_m_m * 60);
                            txtTimeLeft.setText("剩余时间：" + s_h + "小时" + s_m_m + "分钟" + s_s_s + "秒");
                            // Within the last two seconds a tick posts a refresh so the list
                            // reloads with the new status; this may post more than once.
                            if (mmmmmm <= 2000) {
                                EventBus.getDefault().post(new EventAty.RefreshRedPacket());
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };

                    mTimer.start();
                    // Stored on the page so destroyItem can cancel it.
                    view.setTag(mTimer);
                }
                // Calls the tick handler directly so the text is correct at once rather than after
                // the first scheduled tick; it also posts the refresh if less than two seconds
                // remain.
                mTimer.onTick(difference);

                // Bet clicks go straight to bet with this entry's id and position.
                btnSubscribe.setOnClickListener((v) -> {
                    onBetClick(detail, position, v);
                });
                break;
//        3:投注结束、等待开奖
            case 3:
                final TextView txtTimeLeftWaiting = txtStartTime;
                // Waiting for the draw: both text buttons are hidden, and the open button shows
                // its disabled image while the countdown runs to overTime.
                hideButtons(btnOpen, btnDetail, btnSubscribe);
                txtTimeLeftWaiting.setText("剩余时间：" + hh + "小时" + m_m + "分钟" + s_s + "秒");

                if (mTimer == null) {


                    mTimer = new CountDownTimer(difference, 1000) {

                        @Override
                        public void onTick(long mmmmmm) {
                            long sss = mmmmmm / 1000;
                            long mmm = sss / 60;
                            final int s_h = (int) (mmm / 60);
                            final int s_m_m = (int) (mmm - s_h * 60);
                            final int s_s_s = (int) (sss - s_h * 60 * 60 - s_m_m * 60);
                            txtTimeLeftWaiting.setText("剩余时间：" + s_h + "小时" + s_m_m + "分钟" + s_s_s + "秒");

                            if (mmmmmm <= 2000) {
                                EventBus.getDefault().post(new EventAty.RefreshRedPacket());
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };

                    mTimer.start();
                    view.setTag(mTimer);
                }
                mTimer.onTick(difference);
                btnOpen.setBackgroundResource(R.mipmap.btn_open_packet_disable);
                btnOpen.setEnabled(false);
                break;
            case 4:
                // Ready to open: only the open button is active, reset to the first animation
                // frame image.
                hideButtons(btnOpen, btnDetail, btnSubscribe);

                btnOpen.setEnabled(true);
                btnOpen.setBackgroundResource(R.mipmap.btn_open_packet_1);

                txtStartTime.setText("活动开始时间：" + DateUtil.format("MM-dd HH:mm", new Date(detail.openTime * 1000L)));

                btnOpen.setOnClickListener((v) -> {
                    onOpenClick(btnOpen, detail, position, v);
                });
                break;
//        5:中奖未领取
            case 5:
                // Won but not yet claimed: the detail button is enabled and its click goes to
                // viewDetail.
                showViewDetail(btnOpen, btnDetail, btnSubscribe);
                txtStartTime.setText("活动开始时间：" + DateUtil.format("MM-dd HH:mm", new Date(detail.openTime * 1000L)));
                btnDetail.setEnabled(true);
                btnDetail.setBackgroundResource(R.mipmap.btn_open_packet);
                btnDetail.setOnClickListener((v) -> {
                    viewDetail(detail, v);
                });
                break;
//        6:未中奖
            case 6:
                // Not won: the detail button is shown disabled with a hint text colour and gets no
                // click listener.
                showViewDetail(btnOpen, btnDetail, btnSubscribe);
                txtStartTime.setText("活动开始时间：" + DateUtil.format("MM-dd HH:mm", new Date(detail.openTime * 1000L)));
                btnDetail.setEnabled(false);
                btnDetail.setBackgroundResource(R.mipmap.btn_see_packet_disable);
                btnDetail.setTextColor(ViewTintUtils.getColor(R.color.edit_light_hint));
                break;
//        7:查看详情
            case 7:
                // Same as case 5, except that the text colour is set to black and the click goes
                // through openDetail.
                showViewDetail(btnOpen, btnDetail, btnSubscribe);
                btnDetail.setEnabled(true);
                btnDetail.setBackgroundResource(R.mipmap.btn_open_packet);
                btnDetail.setTextColor(ViewTintUtils.getColor(R.color.text_black));
                txtStartTime.setText("活动开始时间：" + DateUtil.format("MM-dd HH:mm", new Date(detail.openTime * 1000L)));
                btnDetail.setOnClickListener((v) -> {
                    openDetail(detail, v);
                });
                break;
            default:
                break;
        }


        return view;
    }

    private void onBetClick(final HongbaoDateDetail.HongbaoDetail detail,
                            final int position,
                            final View v) {
        bet(v.getContext(), detail.id, position);
    }

    private void onOpenClick(final ImageView btnOpen,
                             final HongbaoDateDetail.HongbaoDetail detail,
                             final int position,
                             final View v) {
        // Drops rapid repeat taps before any animation or request starts.
        if (ClickGuard2.isFastClick()) {
            return;
        }
        toggleAnimation(btnOpen);

        // The one-second timer lets the animation show before loadDetail starts.
        ApiCall
                .timer(1L, TimeUnit.SECONDS)
                .subscribe(l -> openPacket(detail, btnOpen, position, l));
    }

    private void openPacket(final HongbaoDateDetail.HongbaoDetail detail,
                            final ImageView btnOpen,
                            final int position,
                            final Long l) {
        loadDetail(detail.id, btnOpen, position);
    }

    private static void viewDetail(final HongbaoDateDetail.HongbaoDetail detail,
                                   final View v) {

        // viewDetail and openDetail both pass the context and packet id to
        // HongbaoDetailActivity.e, so cases 5 and 7 lead to the same call.
        HongbaoDetailActivity.e(v.getContext(), detail.id);
    }

    private static void openDetail(final HongbaoDateDetail.HongbaoDetail detail,
                                   final View v) {

        HongbaoDetailActivity.e(v.getContext(), detail.id);
    }

    /**
     * Only the subscribe button is changed here; each caller sets its enabled state per status.
     */
    public void showBetting(final ImageView btnOpen, final TextView btnDetail, final TextView btnSubscribe, final int mGold) {
        btnSubscribe.setVisibility(View.VISIBLE);
        btnSubscribe.setText(mGold + "金币抢红包");
    }

    /**
     * Hides the bet button and shows the detail button with fixed text; the caller sets the
     * enabled state and background.
     */
    public void showViewDetail(final ImageView btnOpen, final TextView btnDetail, final TextView btnSubscribe) {
        btnSubscribe.setVisibility(View.GONE);
        btnDetail.setVisibility(View.VISIBLE);
        btnDetail.setText("查看详情");
    }

    public void hideButtons(final ImageView btnOpen, final TextView btnDetail, final TextView btnSubscribe) {
        btnSubscribe.setVisibility(View.GONE);
        btnDetail.setVisibility(View.GONE);
    }

    public void bet(final Context context, final int id, final int position) {
        // Without a login the user is sent to the login screen and no request is made.
        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(context);
            return;
        }

        ClickGuard2.showToast(context, "投注中");
        // The progress dialog shown here is dismissed in both onBetSuccess and onBetError.
        DingDialogHelper.show(context, true);

        // Sends the bet for this packet id; onBetSuccess and onBetError are passed as the
        // request's two handlers.
        Http.app
                .redPacketBet(id)
                .d(Http::getData)
                .a(RxSchedulers.ioMainObservableTransformer())
                .a((o) -> onBetSuccess(context, o), (e) -> onBetError(context, e));
    }

    private static void onBetSuccess(final Context context, final Object o) {
        ClickGuard2.showToast(context, "投注成功");
        DingDialogHelper.dismiss();
        // Asks listeners to reload the red-packet list so the page picks up its new status.
        EventBus.getDefault().post(new EventAty.RefreshRedPacket());
    }

    private static void onBetError(final Context context, final Throwable e) {
        // Connection and host lookup failures share one network message, timeouts get another, and
        // any other error shows its own message.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ClickGuard2.showToast(context, "你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            ClickGuard2.showToast(context, "网络不给力，请稍后再试");
        } else {
            ClickGuard2.showToast(context, e.getMessage());
        }
        DingDialogHelper.dismiss();
    }

    /**
     * Fetches the detail for this packet id, with onDetailLoaded and onDetailError as the
     * handlers.
     */
    public void loadDetail(final int id, final ImageView btnOpen, final int position) {
        Http.app
                .redPacketDetail(id)
                .d(Http::getData)
                .a(RxSchedulers.ioMainObservableTransformer())
                .a(
                        detail -> onDetailLoaded(btnOpen, id, detail),
                        e -> onDetailError(btnOpen, e));
    }

    private void onDetailLoaded(final ImageView btnOpen, final int packtId, final HongbaoDetailJson detail) {
        releaseAnimation(btnOpen);
        // The loaded detail is tagged with the requested id before it is passed to
        // HongbaoDetailActivity.a.
        detail.packtId = packtId;
        HongbaoDetailActivity.a(btnOpen.getContext(), detail);
        EventBus.getDefault().post(new EventAty.RefreshRedPacket());
    }

    private static void onDetailError(final ImageView btnOpen, final Throwable e) {
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ClickGuard2.showToast(btnOpen.getContext(), "你的网络异常，请稍后再试");
        } else if (e instanceof SocketTimeoutException) {
            ClickGuard2.showToast(btnOpen.getContext(), "网络不给力，请稍后再试");
        } else {
            ClickGuard2.showToast(btnOpen.getContext(), e.getMessage());
        }
    }

    /**
     * The animator lives in the open button's tag. The first call creates it with backgroundResIds
     * and a listener; later calls stop it if it is playing.
     */
    public void toggleAnimation(final ImageView btnOpen) {
        if (btnOpen.getTag() != null) {
            FrameAnimator animator = (FrameAnimator) btnOpen.getTag();
            if (animator.isPlaying()) {
                animator.stop();
            }
        } else {
            FrameAnimator animator = new FrameAnimator(btnOpen, backgroundResIds, 125, true);
            animator.setListener(new FrameAnimator.Listener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {

                }

                @Override
                public void onAnimationRepeat() {

                }

                @Override
                public void onAnimationFinished() {
                    // When the animation finishes, the button returns to the first frame image,
                    // matching the case 4 layout.
                    btnOpen.setBackgroundResource(R.mipmap.btn_open_packet_1);
                }
            });
            btnOpen.setTag(animator);
        }
    }

    public void releaseAnimation(final ImageView btnOpen) {
        // Release happens only once the animator has stopped playing, and the tag itself stays
        // set.
        if (btnOpen.getTag() != null) {
            FrameAnimator animator = (FrameAnimator) btnOpen.getTag();
            if (!animator.isPlaying()) {
                animator.release();
            }
        }
    }
}
