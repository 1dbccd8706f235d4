package com.mitanor.market.mvp.impl.view.aty;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.Card;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.ui.appdetail.DownloadBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.mitanor.market.utils.apk.ApkManager;
import unnamed.BaseActivity;
import unnamed.ConfirmDialog;
import com.mitanor.market.util.Format;
import com.mitanor.market.util.Phone;
import unnamed.FavoriteApi;
import com.mitanor.market.mvp.impl.presenter.GiftDetailPresenter;
import unnamed.GiftDetailPresenterImpl;
import unnamed.GiftDetailView;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.ResourceUtil;

/**
 * Shows one gift card taken from the launching intent. The user can claim its activation code and
 * copy it. A download bar appears when the presenter reports the app through showDownload.
 */
public class GiftDetailActivity extends BaseActivity implements GiftDetailView {
    @Bind(R.id.app_logo)
    RoundedImageView appLogo;
    @Bind(R.id.gift_title)
    TextView giftTitle;
    @Bind(R.id.gift_remain)
    TextView giftRemain;
    @Bind(R.id.gift_use)
    TextView giftUse;
    @Bind(R.id.gift_get_button)
    TextView giftGetButton;
    @Bind(R.id.txt_content)
    TextView txtContent;
    @Bind(R.id.txt_limit)
    TextView txtLimit;
    @Bind(R.id.txt_method)
    TextView txtMethod;
    @Bind(R.id.txt_tip)
    TextView txtTip;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.gift_detail_download_bar)
    DownloadBar downloadBar;

    /**
     * Stays true until the first onStart pads the app bar. onStart runs again after every return
     * to the foreground, so this flag limits the padding to the first run.
     */
    private boolean insetsApplied = true;
    private Card card;
    private App app;
    private ConfirmDialog activationDialog;
    private boolean destroyed;

    @NonNull
    @Override
    public GiftDetailPresenter newPresenter() {
        return new GiftDetailPresenterImpl();
    }

    @Override
    public void showFav(boolean oldIsFav) {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context. The card travels as a
     * parcelable under "CARD", which onCreate reads back with the same key.
     */
    public static void start(Context context, Card card) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("CARD", card);
        context.startActivity(intent);
    }

    /**
     * A code can be claimed only when the card's package is installed; a card with no package
     * skips that check. refresh() runs first so that an app installed since the last scan is
     * counted.
     */
    private void onGetGiftClick(View view) {
        ApkManager apkManager = ApkManager.getInstance();
        apkManager.refresh();
        if (null != card.packge && null == apkManager.getInstalledApp(card.packge)) {
            Toast.makeText(view.getContext(), "请先安装 " + card.appName, Toast.LENGTH_SHORT).show();
        } else {
            // With no code yet, one is requested from the server. Otherwise the code already on
            // the card is shown without a new request.
            if (null == card.sn || TextUtils.isEmpty(card.sn)) {
                // The request runs on the IO scheduler and delivers on the main thread, because
                // both callbacks touch views and show toasts.
                FavoriteApi.service.receiveCard(card.cardId)
                    .map(data -> FavoriteApi.checkResult("user/receive_card", data))
                    .subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread())
                    .subscribe(this::onReceiveCardResult, this::onReceiveCardError);
            } else {
                showActivationDialog(this, card);
            }
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so favApp receives events for the whole
        // life of the activity.
        EventBus.getDefault().register(this);
        // card must be non-null. The title, bindData and checkApp all read it without a null
        // check.
        card = getIntent().getParcelableExtra("CARD");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(card.appName + "礼包");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(this::onBackClick);
        bindData();
        ((GiftDetailPresenter) presenter).checkApp(card.appId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void favApp(EventApp.Fav e) {
        // Events that arrive before showDownload has set app are ignored, as are events for other
        // apps.
        if (app != null && e.appId == app.json.id) {
            downloadBar.setFav(e.isFav);
        }
    }

    private void bindData() {
        Picasso.with(appLogo.getContext())
            .load(card.logo)
            .placeholder(R.mipmap.not_loadimage_placeholder)
            .into(appLogo);
        giftTitle.setText(card.cardName);
        String giftUseStr = "已领取" + card.useCount + "次";
        giftUse.setText(giftUseStr);

        // Zero or fewer left, including a use count above the total, shows the exhausted state.
        // This only restyles the button; the click listener set below is still attached.
        if (card.totalCount - card.useCount <= 0) {
            giftRemain.setText("已完全领取");
            giftGetButton.setText("已领完");
            giftGetButton.setTextColor(ResourceUtil.getColor(R.color.app_item_text_color));
            Drawable background = ResourceUtil.getDrawable(R.drawable.app_gift_button_disenable);
            giftGetButton.setBackgroundDrawable(background);
        } else {
            // Remaining share as a whole percent, truncated toward zero. With 7 of 20 left this
            // gives 35.0, shown as 35. With 1 of 3 left it gives 33.33, shown as 33.
            int remains = (int) ((card.totalCount - card.useCount) * 100.0f / card.totalCount);
            String giftRemainStr = "剩余：" + remains + "%";
            giftRemain.setText(giftRemainStr);
        }
        txtContent.setText(card.content);
        String xx;
        // Zero at both ends means no time limit. If only one end is zero, both are still formatted
        // as a range.
        if (card.startTime != 0 || card.endTime != 0) {
            String sts = Format.toDateTime(card.startTime);
            String ets = Format.toDateTime(card.endTime);
            xx = sts + "到" + ets;
        } else {
            xx = "永久";
        }
        txtLimit.setText(xx);
        txtMethod.setText(card.remark);
        // The tip view is made visible only when there is tip text; otherwise it keeps its layout
        // visibility.
        if (null != card.tip && !TextUtils.isEmpty(card.tip)) {
            txtTip.setVisibility(View.VISIBLE);
            txtTip.setText(card.tip);
        }
        giftGetButton.setOnClickListener(this::onGetGiftClick);
        appLogo.setOnClickListener(v -> AppActivity.start(this, card.appId));
    }

    /**
     * Code 1 means success, and the payload is a Card.Sn. The code is stored on card, so a later
     * tap shows it without another request. Every other code is reported as all claimed.
     */
    private void onReceiveCardResult(Data data) {
        if (destroyed) {
            return;
        }
        if (data.code == 1) {
            card.sn = ((Card.Sn) data.data).sn;
            showActivationDialog(this, card);
            Toast.makeText(giftGetButton.getContext(), "领取成功，已加入“我的礼包”", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(appLogo.getContext(), "该礼包已被领取完", Toast.LENGTH_SHORT).show();
        }
    }

    private void onReceiveCardError(Throwable throwable) {
        Toast.makeText(appLogo.getContext(), "获取失败", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Pad the app bar below the status bar once
        if (insetsApplied) {
            AppBarLayout ablHeader = (AppBarLayout) findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ablHeader.setPadding(0, Phone.getStatusBarHeight(this),
                        0, 0);
            }
            insetsApplied = false;
        }
    }

    /**
     * The dialog is built once and reused, so the message is set again on each call. The copy
     * button reads sn at click time from the card passed on the first build.
     */
    public void showActivationDialog(Context context, final Card card) {
        if (null == activationDialog) {
            activationDialog = new ConfirmDialog(context)
                    .title("提示")
                    .message("激活码：" + card.sn)
                    .positiveButton("复制", v -> {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("code", card.sn);
                        cm.setPrimaryClip(mClipData);
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    })
                    .negativeButton("关闭", v -> activationDialog.dismiss());
        }
        activationDialog.message("激活码：" + card.sn);
        activationDialog.show();
        activationDialog.getNegativeButton().setTextColor(ResourceUtil.getColor(R.color.app_item_tag_color));
        activationDialog.getPositiveButton().setTextColor(ResourceUtil.getColor(R.color.colorAccent));
        activationDialog.getNegativeButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
        activationDialog.getPositiveButton().setBackground(ResourceUtil.getDrawable(R.drawable.transparent));
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the presenter after checkApp. Setting app here is what lets favApp update the bar.
     */
    @Override
    public void showDownload(boolean isDownload) {
        if (isDownload) {
            app = Fsm.getInstance().getApp(card.appId);
            downloadBar.setVisibility(View.VISIBLE);
            downloadBar.bind(this, app);
        } else {
            downloadBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckFailed(Throwable throwable) {

    }
}
