/*
 * Claims a red packet by id and lets the user copy its cdkey. onCreate starts loadReceive behind a
 * loading dialog, and onResult closes the dialog and either wires the copy button on code 1 or
 * toasts the message. The copy handler reads viewModel.receiveInfo, so it is attached only after a
 * successful result.
 */
package com.mitanor.market.ui.aty;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DingDialogHelper;
import unnamed.HongbaoReceiveBinding;
import unnamed.HongbaoReceiveViewModel;

public class HongbaoReceiveActivity extends BaseActivity<HongbaoReceiveViewModel, HongbaoReceiveBinding> {
    public static void launch(Context context, int packetId) {
        Intent intent = new Intent(context, HongbaoReceiveActivity.class);
        // Read in onCreate; a missing id defaults to 0.
        intent.putExtra("PACKET_ID", packetId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_receive);
        initActionBar();
        // The callback is registered before loadReceive so its result reaches onResult.
        bindViewModel(2, new HongbaoReceiveViewModel());
        viewModel.setCallback(this::onResult);
        DingDialogHelper.show(this, true);
        viewModel.loadReceive(getIntent().getIntExtra("PACKET_ID", 0), bindToLifecycle());
    }

    private void onResult(int what, String msg) {
        // Closed for every code, success or not.
        DingDialogHelper.dismiss();
        if (what == 1) {
            binding.copyButton.setOnClickListener(this::onCopyClick);
        } else {
            toast(msg);
        }
    }

    private void onCopyClick(View view) {
        // Drops a second tap that comes too quickly, so the copy and its toast happen once.
        if (ClickGuard2.isFastClick()) return;
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "cdkey" and holds the cdkey from the claim result.
        ClipData clipData = ClipData.newPlainText("cdkey", viewModel.receiveInfo.cdkey);
        cmb.setPrimaryClip(clipData);
        toast("复制成功");
    }

    private void initActionBar() {
        setAppBarView(binding.appBar);
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("领取红包");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.day_white));

        binding.toolbar.setNavigationIcon(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.day_white));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

}
