/*
 * Shows a pull-to-refresh list of claimed gift records. initView lays out the screen, creates the
 * list part and tunes the RecyclerView. onViewReady then sets the empty state, installs a
 * single-type adapter, attaches the part and requests records. Each row shows its app's label,
 * adjusts the name width after layout, and sends clicks on three views to one debounced handler.
 * That handler opens the app detail, opens the gift detail, or copies the gift code to the
 * clipboard.
 */
package com.mitanor.market.ui.activity.welfare;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityWelfareActivity648RecordBinding;
import com.mitanor.market.databinding.ItemRvWelfareActivity648RecordBinding;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.GiftDetailActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.welfare.WelfareActivity648RecordVM;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
public class WelfareActivity648RecordActivity extends BaseActivity<ActivityWelfareActivity648RecordBinding, WelfareActivity648RecordVM> {

    /**
     * Created in initView and configured in onViewReady, so it must exist before onViewReady uses
     * it.
     */
    public SrlCommonPart listPart;

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The empty-state image and text are set before any request, so an empty result shows the
        // record-specific message.
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无记录");
        // 请求数据
        listPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareActivity648RecordBinding, BaseVM, AppGift>(R.layout.item_rv_welfare_activity_648_record, viewModel.getItems(), true) {
                    // Each gift is expected to carry an app, because getApp is used below with no
                    // null check.
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareActivity648RecordBinding> holder, AppGift gift, int position) {
                        super.onBindItemView(holder, gift, position);
                        ItemRvWelfareActivity648RecordBinding activityUserRoleRvBinding = holder.getBinding();
                        AppJson app = gift.getApp();
                        ViewUtils.setLabel(activityUserRoleRvBinding.appTitleText, app.getTitle(), app.getTitleColor());
                        // Width adjustment is posted to run after layout, since measured widths
                        // read during bind can still be stale or 0.
                        activityUserRoleRvBinding.titleEndSpace.post(() -> adjustTitleWidth(activityUserRoleRvBinding, app));
                        // All three views share one debounced listener, so rapid repeat taps do
                        // not start a second screen or a second copy.
                        ClickUtils.applySingleDebouncing(new View[]{activityUserRoleRvBinding.rootLayout, activityUserRoleRvBinding.appIcon, activityUserRoleRvBinding.activityHandleText}, v -> handleGiftClick(app, gift, v));
                    }

                    @SuppressLint("NonConstantResourceId")
                    private void handleGiftClick(AppJson app, AppGift gift, View v) {
                        // The case ids must match the ids of appIcon, rootLayout and
                        // activityHandleText in the item layout. A view with any other id falls
                        // through and does nothing.
                        switch (v.getId()) {
                            case R.id.idSivAppIcon:
                                NewAppDetailActivity.launch(app.getId(), app.getType());
                                break;
                            case R.id.idClRoot:
                                Bundle bundle = new Bundle();
                                // The whole gift is passed as a Parcelable under "app_detail_gift"
                                // for the detail screen to read.
                                bundle.putParcelable("app_detail_gift", gift);
                                ActivityNavigator.startActivity(bundle, GiftDetailActivity.class);
                                break;
                            case R.id.idTvActivityHandle:
                                // The code is copied only when the gift's app package is
                                // installed. Otherwise the user is told to install it first.
                                if (AppUtils.isAppInstalled(app.getPackge())) {
                                    String sn = gift.getSn();
                                    // An empty or null code returns silently: nothing is copied
                                    // and no toast is shown.
                                    if (TextUtils.isEmpty(sn)) {
                                        return;
                                    }
                                    // The clipboard is reached through the adapter's context
                                    // field, not the activity.
                                    ClipboardManager cm = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData mClipData = ClipData.newPlainText("code", sn);
                                    cm.setPrimaryClip(mClipData);
                                    ToastHelper.showIfNotEmpty("复制成功，已为您复制到剪切板！");
                                } else {
                                    ToastHelper.showIfNotEmpty("未安装此应用,请先下载安装该App！！");
                                }
                                break;
                        }
                    }

                    private void adjustTitleWidth(ItemRvWelfareActivity648RecordBinding viewBinding, AppJson app) {
                        // The name's maximum width is the space width minus the label width. For
                        // example, a 600px space and a 120px label leave 480px. When the title is
                        // empty, the label width counts as 0, so the name may use all 600px.
                        int widthOne = viewBinding.appTitleText.getMeasuredWidth();
                        if (widthOne > 0 && TextUtils.isEmpty(app.getTitle())) {
                            widthOne = 0;
                        }
                        viewBinding.appNameText.setMaxWidth(viewBinding.titleEndSpace.getMeasuredWidth() - widthOne);
                    }
                })
                .attachBinding(binding.srlCommon);
        // The loading state is shown first, so it covers the time until loadRecords returns.
        showLoading();
        viewModel.loadRecords();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar.toolbar, "领取记录", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();

        // constrainListBelowDesc is passed as the configurer, so the list's bottom ends at the top
        // of the description text.
        constrainWithConfigurer(binding.rootLayout, R.id.idSrl, R.id.idITl, 4,
                c -> constrainListBelowDesc(c));

        // Created here so that onViewReady can configure and attach it later. Calling onViewReady
        // before initView would hit a null listPart.
        listPart = new SrlCommonPart<>(appContext, hostActivity, viewModel)
                .setFooterGrey(true);


        binding.srlCommon.rvList.setHasFixedSize(true);
        binding.srlCommon.rvList.setNestedScrollingEnabled(false);
        // Up to 600 off-screen rows are cached by position before views go to the recycled pool.
        binding.srlCommon.rvList.setItemViewCacheSize(600);

        // The list gets its own pool, with pooled views of type 0 capped at 15.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        //设置缓存的view
        recycledViewPool.setMaxRecycledViews(0, 15);

        binding.srlCommon.rvList.setRecycledViewPool(recycledViewPool);
    }

    @Override
    public int getTitleId() {
        // Setting baseVm here has a side effect: layout expressions only see the view model once
        // getTitleId has been called.
        binding.setBaseVm(viewModel);
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_activity_648_record;
    }

    /**
     * Static and stateless; it only changes the ConstraintSet it is given.
     */
    public static void constrainListBelowDesc(ConstraintSet set) {
        // 列表底部约束到介绍文字顶部
        set.connect(R.id.idSrl, ConstraintSet.BOTTOM, R.id.idTvRecordDesc, ConstraintSet.TOP);

    }
}
