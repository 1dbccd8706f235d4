/*
 * Builds a list row for one official notice, with the notice and its app's logo and name kept in
 * observable fields for data binding. convert checks which of two generated bindings the holder
 * carries and attaches the same click handling to either root layout; for the image layout it also
 * caps the title width once layout is done. A debounced tap opens a web page for the notice,
 * passing its id and read flag. A long press asks for confirmation, deletes the notice through
 * MsgRepo, and on a success response posts the bus tag officialNoticeRefreshTag.
 */
package com.mitanor.market.viewmodel.rv.item.message;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvOfficialNoticeBinding;
import com.mitanor.market.databinding.ItemRvOfficialNoticeWithImgBinding;
import com.mitanor.market.repository.entry.OfficialNoticeInfo;
import com.mitanor.market.repository.source.personal.MsgRepo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import app.http.callback.ApiSubscriber;

import kotlin.Unit;

/**
 * 官方公告
 */
public class ItemOfficialNotice extends BaseItemMineMultItem {
    // 公告
    public ObservableField<OfficialNoticeInfo> noticeInfo;
    // 图标
    public ObservableField<String> logoUrl;
    // app名称
    public ObservableField<String> appName;

    public ItemOfficialNotice(OfficialNoticeInfo item) {
        noticeInfo = new ObservableField<>(item);
        logoUrl = new ObservableField<>();
        appName = new ObservableField<>();
        // Only map type 1 reads getApp(); for any other type the logo and name fields stay empty.
        if (item.getMapType() == 1) {
            logoUrl.set(item.getApp().getLogo());
            appName.set(item.getApp().getName());
        }

    }

    @Override
    public int getItemLayoutId() {
        // The image subclass overrides this id, which is why convert can receive the image binding
        // as well.
        return R.layout.item_rv_official_notice;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // If the binding is neither type, the row gets no click or long-press handling.
        if (binding instanceof ItemRvOfficialNoticeBinding) {
            ItemRvOfficialNoticeBinding itemRvOfficialNoticeBinding = (ItemRvOfficialNoticeBinding) binding;
            bindItemClick(itemRvOfficialNoticeBinding.clRoot);
        } else if (binding instanceof ItemRvOfficialNoticeWithImgBinding) {
            ItemRvOfficialNoticeWithImgBinding itemRvOfficialNoticeWithImgBinding = (ItemRvOfficialNoticeWithImgBinding) binding;
            // Posting defers the width change until after layout, so viewSplit has been measured;
            // run during binding, its width could still be 0.
            itemRvOfficialNoticeWithImgBinding.title.post(() -> adjustTitleWidth(itemRvOfficialNoticeWithImgBinding));
            bindItemClick(itemRvOfficialNoticeWithImgBinding.clRoot);
        }
    }

    /**
     * 调整标题宽度
     */
    public static void adjustTitleWidth(ItemRvOfficialNoticeWithImgBinding itemRvOfficialNoticeWithImgBinding) {
        // Example: if viewSplit is 300 px wide and the density is 3, then 10 dp is 30 px and the
        // title's max width becomes 270 px.
        itemRvOfficialNoticeWithImgBinding.title.setMaxWidth(itemRvOfficialNoticeWithImgBinding.viewSplit.getWidth() - SizeUtils.dp2px(10.0F));
    }

    public final void bindItemClick(ConstraintLayout constraintLayout) {
        OfficialNoticeInfo info = noticeInfo.get();
        // Without a notice, the row is left with no listeners.
        if (info == null) return;
        // The id is captured at bind time, so the listeners keep it until convert runs again.
        int infoId = info.getId();
        // Debouncing drops repeat taps within a short window, so a double tap opens the page only
        // once.
        ClickUtils.applySingleDebouncing(constraintLayout, v -> openNoticeWeb(infoId, info, v));
        // The listener returns showDeleteDialog's true, which consumes the long press.
        constraintLayout.setOnLongClickListener(v -> showDeleteDialog(constraintLayout, infoId, v));
    }

    public static void openNoticeWeb(int commenId, OfficialNoticeInfo info, View view) {
        Bundle bundle = new Bundle();
        // The query carries the notice id and a 1 or 0 read flag; for example, id 42 when already
        // read gives id=42&isRead=1.
        StringBuilder loadUrlBuilder = new StringBuilder("https://h5.store.example/apps/notice/official?id=")
                .append(commenId)
                .append("&isRead=")
                .append(info.isRead() ? 1 : 0);
        bundle.putString("webViewLoadUrl", loadUrlBuilder.toString());
        // Type 2 puts 官方 between the fixed prefix and 公告; every other type puts 游戏 there.
        bundle.putString("webViewTitle", "星河" + (info.getType() == 2 ? "官方" : "游戏") + "公告");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    // 显示删除对话框
    private boolean showDeleteDialog(ConstraintLayout constraintLayout, int commenId, View view) {
        // With cancelable(false), only the two buttons can close the dialog.
        new MaterialDialog(constraintLayout.getContext(), MaterialDialog.getDEFAULT_BEHAVIOR())
                .title(null, "警告")
                .cancelable(false)
                .message(null, "是否删除此条公告!", null)
                .positiveButton(null, "确定", dialog -> deleteNotice(commenId, dialog))
                .negativeButton(null, "取消", dialog -> dismissDialog(dialog))
                .show();
        return true;
    }

    // 关闭对话框
    public static Unit dismissDialog(MaterialDialog dialog) {
        dialog.dismiss();
        return null;
    }

    // 删除指定公告
    private Unit deleteNotice(int opinionId, MaterialDialog dialog) {
        MsgRepo msgRepo = new MsgRepo();
        msgRepo.deleteMessage(opinionId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // Only a success response posts the refresh tag; a failed delete leaves the list
                // as it is.
                if (response.isSuccess())
                    BusUtils.post("officialNoticeRefreshTag");
            }
        });
        return null;
    }

    public ObservableField<OfficialNoticeInfo> getNoticeInfo() {
        return noticeInfo;
    }

    public ObservableField<String> getLogoUrl() {
        return logoUrl;
    }

    public ObservableField<String> getAppName() {
        return appName;
    }
}
