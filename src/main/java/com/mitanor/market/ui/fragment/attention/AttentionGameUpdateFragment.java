/*
 * Lists followed games that received updates, each row showing the version change and how the
 * download size changed. The list is built in onLazyLoad from the SrlCommonPart created in
 * initView, after which the view model loads the updates. Tapping a row's app area opens the app
 * detail screen. The update record button opens a bottom sheet of update history, built from a
 * trimmed copy of the app data. The sheet is kept under a fixed tag in the child fragment manager,
 * so repeated taps do not stack copies.
 */
package com.mitanor.market.ui.fragment.attention;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAttentionGameUpdateBinding;
import com.mitanor.market.databinding.ItemRvAttentionGameUpdateListBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.attention.AttentionGameUpdateListInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.dialog.AppUpdateHistoryListBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import app.util.FormatUtils;
import com.mitanor.market.viewmodel.fragment.attention.AttenttionGameUpdateVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public class AttentionGameUpdateFragment extends BaseFragment<FragmentAttentionGameUpdateBinding, AttenttionGameUpdateVM> {
    /**
     * Created in initView and used in onLazyLoad, so initView must run first or the adapter setup
     * would hit a null.
     */
    public SrlCommonPart listPart;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // 列表配置
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setBackgroundColor(getResources().getColor(R.color.grey_F8));
        listPart.setMult(false).setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAttentionGameUpdateListBinding, BaseVM, AttentionGameUpdateListInfo>(R.layout.item_rv_attention_game_update_list, viewModel.getItems(), true) {

            private void handleItemClick(AttentionGameUpdateListInfo info, View view) {
                // Both clickable views share this handler and are told apart by id; any other id
                // does nothing.
                switch (view.getId()) {
                    case R.id.idClAppContent:
                        NewAppDetailActivity.launch(info.getApp().getId(), info.getApp().getType());
                        break;
                    case R.id.idBtnUpdateRecord:
                        showUpdateHistoryDialog(info);
                        break;
                }
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAttentionGameUpdateListBinding> holder,
                                       AttentionGameUpdateListInfo info, int position) {
                super.onBindItemView(holder, info, position);

                ItemRvAttentionGameUpdateListBinding itemBinding = holder.getBinding();

                // 设置版本信息
                if (TextUtils.isEmpty(info.getOldVersion())) {
                    itemBinding.versionName.setText("版本：" + info.getApp().getVersion());
                } else {
                    String fullText = "版本：" + info.getOldVersion() + " > " + info.getApp().getVersion();
                    SpannableString spannableString = new SpannableString(fullText);
                    // The span starts at 3, the length of the prefix 版本：, and covers just the old
                    // version. With old 1.2 and new 1.3 the text is 版本：1.2 > 1.3, and indices 3 to
                    // 6 strike 1.2.
                    spannableString.setSpan(new StrikethroughSpan(), 3, 3 + info.getOldVersion().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemBinding.versionName.setText(spannableString);
                }

                // 设置文件大小变化
                if (info.getOldSize() == 0) {
                    itemBinding.gameSizeIncrease.setVisibility(View.GONE);
                    itemBinding.gameSizeReduce.setVisibility(View.GONE);
                } else {
                    // A positive difference shows the increase label. Zero or negative goes to the
                    // reduce label with the absolute value: 50,000,000 new bytes against
                    // 52,000,000 old gives -2,000,000, shown as a 2,000,000-byte reduction.
                    long sizeDiff = info.getApp().getBytes() - info.getOldSize();
                    if (sizeDiff > 0) {
                        itemBinding.gameSizeIncrease.setVisibility(View.VISIBLE);
                        itemBinding.gameSizeIncrease.setText(FormatUtils.formatFileSize(sizeDiff));
                        itemBinding.gameSizeReduce.setVisibility(View.GONE);
                    } else {
                        itemBinding.gameSizeReduce.setVisibility(View.VISIBLE);
                        itemBinding.gameSizeIncrease.setVisibility(View.GONE);
                        itemBinding.gameSizeReduce.setText(FormatUtils.formatFileSize(Math.abs(sizeDiff)));
                    }
                }
                // 设置点击事件
                ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.clAppContent, itemBinding.btnUpdateRecord},
                        view -> handleItemClick(info, view));
            }
        }).attachBinding(binding.includeSrlCommon);
        viewModel.loadGameUpdates();
        showLoadingPage();
    }

    @Override
    public void initView() {
        super.initView();
        listPart = new SrlCommonPart(context, activity, hostFragment, (SrlCommonVM) viewModel);
    }

    @Override
    public int getTitleId() {
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        // 绑定变量的 BR id
        return 75;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_game_update;
    }

    // 展示更新历史
    public final void showUpdateHistoryDialog(AttentionGameUpdateListInfo info) {
        // Returns at once when the host activity is finishing, so no dialog is shown on a screen
        // that is closing.
        if (activity.isFinishing()) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();

        // A dialog already registered under this tag is reused; otherwise a new one is created.
        Fragment dialogByTag = fm.findFragmentByTag("appDetailUpdateHistoryTag");
        AppUpdateHistoryListBottomDialogFragment fragment;
        if (dialogByTag == null) {
            fragment = new AppUpdateHistoryListBottomDialogFragment();
        } else {
            fragment = (AppUpdateHistoryListBottomDialogFragment) dialogByTag;
        }

        // If that dialog is already added or showing, the call stops here, so a second tap never
        // stacks another sheet.
        if (fragment.isAdded() || fragment.isVisible()) {
            return;
        }

        if (!fragment.isVisible()) {
            Bundle bundle = new Bundle();
            // 构造最小数据集
            AppJson targetApp = info.getApp();
            // Only these fields are copied into a fresh AppJson, so the parcel stored in the
            // arguments carries them rather than the whole app object.
            AppJson dataMin = new AppJson();
            dataMin.setId(targetApp.getId());
            dataMin.setName(targetApp.getName());
            dataMin.setTitle(targetApp.getTitle());
            dataMin.setScore(targetApp.getScore());
            dataMin.setLogo(targetApp.getLogo());
            dataMin.setWatermarkUrl(targetApp.getWatermarkUrl());
            dataMin.setRemark(targetApp.getRemark());
            dataMin.setBytes(targetApp.getBytes());
            dataMin.setTitleColor(targetApp.getTitleColor());
            dataMin.setType(targetApp.getType());
            bundle.putParcelable("app_detail", dataMin);
            fragment.setArguments(bundle);
            fragment.show(fm, "appDetailUpdateHistoryTag");
            // Runs the show transaction at once, so the tag lookup on the next call already finds
            // the dialog as added.
            fm.executePendingTransactions();

        }
    }
}
