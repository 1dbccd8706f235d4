/*
 * Offers a bottom sheet of actions on one collection: sharing it to QQ, WeChat, WeChat moments, QQ
 * zone or the system chooser, copying its share link, editing it and deleting it. onCreate sets
 * the style and creates the repository. onCreate2 loads the collection from the
 * "collection_detail" argument. onViewReady routes debounced clicks on eight views to
 * onMoreItemClick, which picks the action by view id. Each action reads collectionInfo, so each
 * relies on that argument having been supplied. Deletion passes through a confirmation dialog to
 * onDeleteConfirmed, which calls the repository and posts "collectionDeleteTag" on success.
 */
package com.mitanor.market.ui.dialog;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogCollectionDetailMoreBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.ui.activity.collection.AddCollectionActivity;
import com.mitanor.market.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import viewmodel.BaseVM;

import app.http.callback.ApiSubscriber;

public class CollectionDetailMoreBottomDialogFragment

        extends BaseBottomDialogFragment<DialogCollectionDetailMoreBinding, BaseVM<?>>{

    /**
     * Created in onCreate and used only by the delete request.
     */
    public CollectionRepo collectionRepo;
    /**
     * Set in onCreate2 from the parcelable argument; stays null when the arguments or that key are
     * missing.
     */
    public CollectionInfo collectionInfo;
    /**
     * Parsed in onCreate from the stored "userInfo" JSON; stays null when nothing is stored.
     */
    public User user;

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    private void onMoreItemClick(View v) {
        // 更多
        switch (v.getId()) {
            case R.id.idTvShareQQ:
                UmengManager.logEvent("event_app_detail_share_qq");
                // The QQ, WeChat, moments and QQ zone cases differ only in event name and
                // platform. Each passes cover, share URL, description and getShareTitle, and
                // reports back through onShareResult. The sheet is dismissed right after the call,
                // without waiting for the result.
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, collectionInfo.getCover(),
                        collectionInfo.getShareUrl(), collectionInfo.getDesc(), getShareTitle(),
                        this::onShareResult);
                dismissDialog();
                break;
            case R.id.idTvShareWx:
                UmengManager.logEvent("event_app_detail_share_weixin");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, collectionInfo.getCover(),
                        collectionInfo.getShareUrl(), collectionInfo.getDesc(), getShareTitle(),
                        this::onShareResult);
                dismissDialog();
                break;
            case R.id.idTvShareWxZone:
                UmengManager.logEvent("event_app_detail_share_friends");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, collectionInfo.getCover(),
                        collectionInfo.getShareUrl(), collectionInfo.getDesc(), getShareTitle(),
                        this::onShareResult);
                dismissDialog();
                break;
            case R.id.idTvShareQQZone:
                UmengManager.logEvent("event_app_detail_share_qq_zone");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, collectionInfo.getCover(),
                        collectionInfo.getShareUrl(), collectionInfo.getDesc(), getShareTitle(),
                        this::onShareResult);
                dismissDialog();
                break;
            case R.id.idTvShareMore:
                UmengManager.logEvent("event_app_detail_share_other");
                // Fallback to the system chooser. The text becomes "推荐UP资源【title】：desc url", with
                // the URL passed as is.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "推荐UP资源【" + getShareTitle() +"】：" + collectionInfo.getDesc() +
                        ' ' + collectionInfo.getShareUrl());
                startActivity(Intent.createChooser(shareIntent, "分享"));
               dismissDialog();
                break;
            case R.id.idTvCopyLink:
                String link = collectionInfo.getShareUrl();
                // Only a non-empty link reaches the clipboard and triggers the toast; the sheet is
                // dismissed either way.
                if (!TextUtils.isEmpty(link)) {
                    ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("url", link);
                    clipboard.setPrimaryClip(clipData);
                    ToastHelper.showIfNotEmpty("复制链接成功！！");
                }
                dismissDialog();
                break;
            case R.id.idTvDel:
                DialogPersonalWarnBinding layoutPersonalWarnBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.dialog_personal_warn, null, false);
                // The confirmation ignores back presses and outside taps, so it closes only
                // through the cancel or OK handling in onDeleteConfirmed.
                MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false)
                        .cancelOnTouchOutside(false);
                layoutPersonalWarnBinding.tvMessage.setLines(4);
                layoutPersonalWarnBinding.tvMessage.setText("是否确定要删除 \"" + collectionInfo.getTitle() + "\" 合集？");
                dialog.setContentView(layoutPersonalWarnBinding.getRoot());
                ClickUtils.applySingleDebouncing(new View[]{layoutPersonalWarnBinding.tvCancel, layoutPersonalWarnBinding.tvOk},
                        view1 -> onDeleteConfirmed(dialog, view1));
                dialog.show();
                // The sheet closes while the confirmation stays on screen, so the delete result
                // arrives after this sheet has been dismissed.
                dismissDialog();
                break;
            case R.id.idTvEdit:

                // A hidden edit item ignores the click and, unlike every other case, leaves the
                // sheet open.
                if (v.getVisibility() != View.VISIBLE) return;
                Bundle bundle = new Bundle();
                bundle.putInt("collection_id", collectionInfo.getId());
                // Opens the editor for result with request code 1007 and the collection id under
                // "collection_id"; the result is delivered to activity, not to this sheet.
                ActivityUtils.startActivityForResult(bundle,activity, AddCollectionActivity.class,1007);
                dismissDialog();
                break;
        }
    }

    private void onDeleteConfirmed(MaterialDialog dialog, View v) {
        // The confirmation is closed first for either button, so the cancel case has nothing left
        // to do.
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.idTvCancel:
                dialog.dismiss();
                break;
            case R.id.idTvOk:
                // OK shows the loading page and sends the delete request for the collection's id.
                showLoadingPage();
                collectionRepo.deleteCollection(collectionInfo.getId(), new ApiSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // A failed request calls showMessage with null, while a received response
                        // passes on the server's message.
                        CollectionDetailMoreBottomDialogFragment.this.showMessage(null);
                    }

                    @Override
                    public void onData(BaseResponse<Object> o) {
                        super.onData(o);
                        CollectionDetailMoreBottomDialogFragment.this.showMessage(o.getMsg());
                        // Only a successful response posts "collectionDeleteTag" on BusUtils; an
                        // unsuccessful one still shows its message.
                        if (o.isSuccess()) {
                            // 删除当前合集
                            BusUtils.post("collectionDeleteTag");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_collection_detail_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }


    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the "collection_detail" key is read here.
            if (bundle.containsKey("collection_detail")) {
                collectionInfo = bundle.getParcelable("collection_detail");
            }
        }
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onViewReady() {
        super.onViewReady();
        // 加点击监听事件
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.shareQqText
                        , binding.shareWxText
                        , binding.shareWxZoneText
                        , binding.shareQqZoneText
                        , binding.shareMoreText
                        , binding.editText
                        , binding.deleteText
                        , binding.copyLinkText
                }
                , this::onMoreItemClick);
    }

    /**
     * Maps the share callback's "Success", "Cancel" and "Failed" strings to toasts; any other
     * string shows nothing.
     */
    public final void onShareResult(String uMessage) {
        switch (uMessage) {
            case "Success":
                ToastHelper.showIfNotEmpty("分享成功");
                break;
            case "Cancel":
                ToastHelper.showIfNotEmpty("取消分享");
                break;
            case "Failed":
                ToastHelper.showIfNotEmpty("分享失败");
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Both quote views are hidden for this sheet regardless of the collection.
        binding.resQuoteText.setVisibility(View.GONE);
        binding.quoteView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The user is read before super.onCreate; an empty or missing "userInfo" string leaves
        // user null.
        String userString = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userString)) {
            user = GsonUtils.fromJson(userString, User.class);
        }
        super.onCreate(savedInstanceState);
        // 设置对话框样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        collectionRepo = new CollectionRepo();
    }

    public final String getShareTitle() {
        // Uses the collection title, or, when the title is empty, the prefix "来自：" plus the
        // owner's name. For example, an empty title with owner name "abc" gives "来自：abc".
        return TextUtils.isEmpty(collectionInfo.getTitle()) ? "来自：" + collectionInfo.getUser().getName() : collectionInfo.getTitle();
    }
}
