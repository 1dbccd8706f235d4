/*
 * Shows one gift card received as a parcelable extra and lets a logged-in user claim it. The card
 * is read from the intent twice: loadData gives it to the view model, and initView captures it for
 * the app row's click. A claim runs from the download click through the login and
 * installed-package checks to a loading dialog and viewModel.receive. The view model answers
 * through onResult with a numeric code: 11 opens the serial-number dialog and 12 shows a failure
 * toast, and both close the loading dialog.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.CardJson;
import com.mitanor.market.data.json.SnJson;

import java.util.List;

import tac.android.base.aty.BaseActivity;

import unnamed.ClickGuard2;
import unnamed.CardDialog;
import unnamed.DingDialogHelper;
import unnamed.GiftDetailBinding;
import unnamed.GiftDetailViewModel;
import unnamed.LoginNavigator;
import unnamed.UserManager;
import unnamed.ApkInstaller;

public class GiftDetailActivity extends BaseActivity<GiftDetailViewModel, GiftDetailBinding> {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a context that is not an activity, such as the
     * application context.
     */
    public static void start(Context context, CardJson card) {
        Intent starter = new Intent(context, GiftDetailActivity.class);
        starter.putExtra("DATA", card);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        loadData();
        initView();
    }

    private void loadData() {
        CardJson card = getIntent().getParcelableExtra("DATA");

        bindViewModel(2, new GiftDetailViewModel());
        viewModel.setCard(card);
        viewModel.bindLifecycle(bindToLifecycle());
        // Results arrive as a code plus a message; onResult reacts to the code alone and ignores
        // the message.
        viewModel.setCallback(this::onResult);
    }

    /**
     * Handles codes 1, 11 and 12; any other code changes nothing.
     */
    private void onResult(int what, String msg) {
        if (what == 1) {
            // Replaces the listener set in initView, so after code 1 a tap on the app row opens
            // the view model's card instead of the captured card.app.
            binding.appView.setOnClickListener(this::onReceiveClick);
        }

        if(what == 11) {
            DingDialogHelper.dismiss();
            showCardDialog(viewModel.snList);
        }

        if(what == 12) {
            DingDialogHelper.dismiss();
            ClickGuard2.showToast(binding.getRoot().getContext(), "获取失败, 或礼包已被抢完");

        }
    }


    private void onReceiveClick(View view) {
        // A tap that follows another too quickly is dropped, so a double tap does not open the
        // detail screen twice.
        if (ClickGuard2.isFastClick()) return;

        LoginNavigator.openAppDetail(this, viewModel.getCard());
    }

    @SuppressLint("RestrictedApi")
    private void initView() {
        CardJson card = getIntent().getParcelableExtra("DATA");
        setAppBarView(binding.appBar);
        binding.txtTitle.setText("礼包详情");
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.downloadButton.setOnClickListener(this::onDownloadClick);
        binding.appView.setOnClickListener((v) -> {
            openApp(card, v);
        });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onDownloadClick(View view) {

        if (ClickGuard2.isFastClick()) return;

        // When not logged in, the user is sent to login and the claim is not resumed afterwards;
        // it needs another tap.
        if (!UserManager.getInstance().isLogin()) {
            ClickGuard2.showToast(view.getContext(), "请先登录");
            LoginNavigator.toLogin(view.getContext());
            return;
        }

        if (viewModel == null || viewModel.getCard() == null)
            return;

        // Only a card that names a package is checked, and it must be found installed; a card with
        // a null packge skips the check.
        if (viewModel.getCard().packge != null) {
            if (ApkInstaller.getInstance().findPackage(viewModel.getCard().packge) == null) {
                DingDialogHelper.dismiss();
                ClickGuard2.showToast(view.getContext(), "请先安装游戏" + viewModel.getCard().name);
                return;
            }
        }

        // The dialog stays open until onResult gets code 11 or 12.
        DingDialogHelper.show(this, true);

        viewModel.receive(bindToLifecycle());
    }

    /**
     * Static, so it works only from the captured card and the clicked view's context.
     */
    private static void openApp(CardJson card, View v) {
        if (ClickGuard2.isFastClick()) return;
        LoginNavigator.openAppDetail(v.getContext(), card.app);
    }

    private CardDialog cardDialog;

    /**
     * Keeps one CardDialog for the activity and shows it only if it is not already showing. The
     * data is set on every call using the id from viewModel.getGift(), so a second claim updates a
     * dialog that is already open.
     */
    public void showCardDialog(List<SnJson> sns) {
        if (cardDialog == null)
            cardDialog = new CardDialog(this);
        if (!cardDialog.isShowing())
            cardDialog.show();
        cardDialog.setData(viewModel.getGift().id, sns);
    }

}
