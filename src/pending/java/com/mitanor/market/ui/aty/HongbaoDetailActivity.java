/*
 * Shows one red packet to the logged-in user: a header with the user's avatar and name, a status
 * remark, an optional receive button and a list of who received shares. The detail either arrives
 * ready in the PACKET_DETAIL extra, in which case the callback is fired at once with code 1, or is
 * fetched by id through viewModel.loadDetail behind a loading dialog. Either way onResult2 closes
 * the dialog; on code 1 showDetail renders viewModel.detail, and any other code shows the message
 * as a toast. The receive button passes the packet id on to HongbaoReceiveActivity.
 */
package com.mitanor.market.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.HongbaoDetailJson;
import com.mitanor.market.data.json.UserHongbao;

import tac.android.base.aty.BaseActivity;

import unnamed.BindingListAdapter;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DingDialogHelper;
import unnamed.HongbaoDetailBinding;
import unnamed.HongbaoDetailViewModel;
import unnamed.UserHongbaoItemBinding;
import unnamed.UserManager;

public class HongbaoDetailActivity extends BaseActivity<HongbaoDetailViewModel, HongbaoDetailBinding> {

    /**
     * Fetches the detail by id; launchWithDetail instead passes a parcelable detail, so no load is
     * needed.
     */
    public static void launchById(Context context, int packetId) {
        Intent intent = new Intent(context, HongbaoDetailActivity.class);
        intent.putExtra("PACKET_ID", packetId);
        context.startActivity(intent);
    }


    public static void launchWithDetail(Context context, HongbaoDetailJson detailJson) {
        Intent intent = new Intent(context, HongbaoDetailActivity.class);
        intent.putExtra("PACKET_DETAIL", detailJson);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_detail);
        initActionBar();
        initView();
    }

    private void initActionBar() {
        setAppBarView(binding.appBar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("我的红包");
        }
        binding.toolbar.setTitle("我的红包");
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.day_white));

        binding.toolbar.setNavigationIcon(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.day_white));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Set from whichever extra was given; the receive button forwards it.
     */
    private int packetId;

    private void initView() {
        // The header comes from UserManager's current user, not from the packet detail.
        Http.getPicasso(this).load(UserManager.getInstance().user.avatar).into(binding.avatar);
        binding.txtName.setText(UserManager.getInstance().user.name);
        bindViewModel(15, new HongbaoDetailViewModel());
        // Set before either branch, because the PACKET_DETAIL branch calls it right away below.
        viewModel.setCallback(this::onResult2);
        if (getIntent() == null) return;
        if (getIntent().hasExtra("PACKET_DETAIL")) {
            HongbaoDetailJson detail = getIntent().getParcelableExtra("PACKET_DETAIL");
            viewModel.detail = detail;
            packetId = detail.packtId;
            // Reuses the success path of a network load; the dismiss in onResult2 also runs here,
            // though no dialog was shown.
            viewModel.getCallback().onResult(1, "");
        } else {
            // A missing id defaults to 0.
            packetId = getIntent().getIntExtra("PACKET_ID", 0);
            DingDialogHelper.show(this, true);
            viewModel.loadDetail(packetId, bindToLifecycle());
        }
    }

    private void onResult2(int what, String msg) {
        // Dismissed for every code, so the dialog closes on failure too.
        DingDialogHelper.dismiss();
        if (what == 1) {
            showDetail();
        } else {
            toast(msg);
        }
    }

    private void showDetail() {
        binding.txtStatus.setText(viewModel.detail.info.remark);
        // isShowReceive only decides visibility; the click listener is attached either way.
        binding.receiveButton.setVisibility(viewModel.detail.info.isShowReceive ? View.VISIBLE : View.GONE);
        binding.receiveButton.setOnClickListener(this::onReceiveClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds one UserHongbao, and its badge shows only when that row's user id equals
        // detail.goodUserId.
        binding.recyclerView.setAdapter(new BindingListAdapter<UserHongbao>(viewModel.detail.list, R.layout.user_red_packet_item) {
            @Override
            public void bindItem(ViewHolder holder, int i) {
                UserHongbaoItemBinding b = (UserHongbaoItemBinding) holder.binding;
                UserHongbao hongbao = getData(i);
                b.setItem(hongbao);
                b.goodUserBadge.setVisibility(hongbao.user.userId == viewModel.detail.goodUserId ? View.VISIBLE : View.GONE);
            }
        });
        // The count is the number of list entries, e.g. 3 entries gives "3个红包".
        binding.countText.setText(viewModel.detail.list.size() + "个红包");
    }

    private void onReceiveClick(View view) {
        if (ClickGuard2.isFastClick()) return;
        HongbaoReceiveActivity.launch(binding.getRoot().getContext(), packetId);
    }
}
