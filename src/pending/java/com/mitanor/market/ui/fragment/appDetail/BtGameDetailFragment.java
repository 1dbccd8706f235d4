/*
 * Builds the detail page of one game from an AppDetailInfo that arrives in the fragment arguments
 * under "app_detail". onCreate2 reads that object into appDetailInfo, and onViewReady then runs a
 * fixed series of init methods. Each init method reads appDetailInfo and fills one section of the
 * data-bound layout; when its data is null or empty, it hides the section or leaves it unchanged.
 * Taps are debounced through ClickUtils. They either start activities through ActivityNavigator
 * with extras in a Bundle, or show bottom dialogs in the child fragment manager, where a tag
 * lookup keeps a second copy from being added. The video cover, the intro widget and the warning
 * WebView are paused or released from the lifecycle callbacks at the end.
 */
package com.mitanor.market.ui.fragment.appDetail;

import app.account.LoginHelper;

import app.push.UmengManager;

import app.storage2.SpUtils;

import app.storage2.ToastHelper;

import ads.recommend.AdManager;

import binding.CommonBindingAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentBtGameDetailBinding;
import com.mitanor.market.databinding.ItemAppDetailActivitieBinding;
import com.mitanor.market.databinding.ItemAppDetailGuideBinding;
import com.mitanor.market.databinding.ItemAppDetailLabelsBinding;
import com.mitanor.market.databinding.ItemAppDetailSpeedVersionBinding;
import com.mitanor.market.databinding.ItemRvAppDetailCompanyBinding;
import com.mitanor.market.databinding.ItemRvAppDetailRecommendBinding;
import com.mitanor.market.databinding.ItemRvHomeAdGameBinding;
import com.mitanor.market.databinding.ItemRvOtherVerBinding;
import com.mitanor.market.databinding.ItemRvSpecialStyleBinding;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.GameActivitieInfo;
import com.mitanor.market.repository.entry.GuidelineInfo;
import com.mitanor.market.repository.entry.SpeedDlFileInfo;
import com.mitanor.market.repository.entry.VipTableJson;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.appDetail.AppActivitiesActivity;
import com.mitanor.market.ui.activity.appDetail.AppCouponsActivity;
import com.mitanor.market.ui.activity.appDetail.AppGiftActivity;
import com.mitanor.market.ui.activity.appDetail.AppHistoryListActivity;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.appDetail.AppOpenServerActivity;
import com.mitanor.market.ui.activity.appDetail.AppPermissionsActivity;
import com.mitanor.market.ui.activity.appDetail.AppRelatedCollectionActivity;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.appDetail.OfficialTrendActivity;
import com.mitanor.market.ui.activity.appDetail.SpeedListActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.guide.GuidelineDetailActivity;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.GoogleActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.AppDetailEventDialogFragment;
import com.mitanor.market.ui.dialog.AppDetailListBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppDetailTextBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppMultiVerDlBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppUpdateHistoryListBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.RichTextWebViewUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.WebViewCleaner;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

/**
 * Fragment bound to FragmentBtGameDetailBinding with the generic BaseVM. All displayed data comes
 * from the appDetailInfo field, not from a view model.
 */
public class BtGameDetailFragment extends BaseFragment<FragmentBtGameDetailBinding, BaseVM> {
    /**
     * Tag used to register the speed-version dialog in the child fragment manager.
     * showSpeedVersionList looks it up so that a second dialog is not shown over a visible one.
     */
    public static final String SPEED_VERSION_TAG = "app_detail_speed_version";

    /**
     * Set only in onCreate2 from the arguments and read by every init method and click handler. It
     * stays null when no argument was passed, and onViewReady then skips all setup, so none of the
     * handlers below that dereference it get installed.
     */
    public AppDetailInfo appDetailInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bt_game_detail;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // getArguments() returns null when the fragment was created without a Bundle. In that case
        // the field keeps its null default.
        Bundle arguments = getArguments();
        if (arguments != null)
            appDetailInfo = arguments.getParcelable("app_detail");

    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Every section below dereferences appDetailInfo. Without it, the layout stays in its
        // inflated default state and no listeners are attached.
        if (appDetailInfo == null)
            return;

        // The video cover gets the whole detail object. The second call feeds the layout's
        // data-binding expressions, which cover the fields not set by hand in this class.
        binding.videoCover.setData(appDetailInfo);
        binding.setAppDetailInfo(appDetailInfo);

        // The init calls do not pass results to each other. Each reads appDetailInfo and writes
        // its own part of the binding, so the order mainly sets when the optional activity popup
        // from initActivities appears during setup.
        initTitleAndTags();
        initFollowingButtons();
        initGuidelines();
        initNoticeFlipper();
        initExpandBanner();
        initServiceTips();

        // The activity list comes from getAppActivity(), which is separate from the notices list
        // used by initNoticeFlipper and onActivitiesClick.
        initActivities(appDetailInfo.getAppActivity());

        initWarning();
        initCompanyAndDisclaimer();
        initPermissionButtons();
        initVipTable();
        initSameApps();
        initSpeedOtherVersions();
        initPermissionsAndLinks();

        initAdSection();
        initCompanyApps();
        initCollections();

        initRecommendApps();

    }

    /**
     * 警告信息
     */
    public final void initWarning() {
        // HTML warning text takes priority over plain text. With HTML, the WebView is shown and
        // the TextView hidden, and the reverse holds for plain text. When both are empty, neither
        // view's visibility is touched, so the layout defaults stay in force.
        if (!TextUtils.isEmpty(appDetailInfo.getWarnHtml())) {
            String warnHtml = appDetailInfo.getWarnHtml();
            // In night mode, the exact attribute text class="mitanor-h5page-day" is swapped for
            // the night class before loading. Any other spelling of the attribute, such as single
            // quotes or extra classes, is not matched by this plain string replace.
            if (MyApp.getInstance().isNightMode())
                warnHtml = warnHtml.replace("class=\"mitanor-h5page-day\"", "class=\"mitanor-h5page-night\"");
            else
                warnHtml = warnHtml.replace("class=\"mitanor-h5page-day\"", "class=\"mitanor-h5page-day\"");
            // RichTextWebViewUtils renders the HTML string into the WebView. That WebView is later
            // passed to WebViewCleaner in onDestroyView.
            RichTextWebViewUtils.loadRichText(binding.layoutEditDesc.webView, warnHtml);
            binding.layoutEditDesc.webView.setVisibility(View.VISIBLE);
            binding.layoutEditDesc.warnText.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(appDetailInfo.getWarn())) {
            binding.layoutEditDesc.warnText.setText(appDetailInfo.getWarn());
            binding.layoutEditDesc.warnText.setVisibility(View.VISIBLE);
            binding.layoutEditDesc.webView.setVisibility(View.GONE);
        }
    }

    /**
     * 活动通知
     *
     * @param gameActivitieInfoList
     */
    public final void initActivities(List<GameActivitieInfo> gameActivitieInfoList) {
        // A null or empty list hides the RecyclerView and returns before the popup check, so no
        // dialog can appear.
        if (gameActivitieInfoList == null || gameActivitieInfoList.size() == 0) {
            binding.listActivities.setVisibility(View.GONE);
            return;
        }

        // Only the first item with isStateIsPop() true triggers the popup, and the break stops the
        // loop there. For flags [false, true, true], only the second item's dialog is requested.
        for (GameActivitieInfo gameActivitieInfo : gameActivitieInfoList) {
            if (gameActivitieInfo.isStateIsPop()) {
                showActivityDialog(gameActivitieInfo);
                break;
            }
        }

        binding.listActivities.setVisibility(View.VISIBLE);

        // The incoming list is copied into an ObservableArrayList because the adapter takes that
        // type. The caller's list is not modified.
        ObservableArrayList<GameActivitieInfo> list = new ObservableArrayList<>();
        list.addAll(gameActivitieInfoList);
        binding.listActivities.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listActivities.setNestedScrollingEnabled(false);
        binding.listActivities.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailActivitieBinding, BaseVM, GameActivitieInfo>(R.layout.item_app_detail_activitie, list, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailActivitieBinding> holder, GameActivitieInfo gameActivitieInfo, int position) {
                super.onBindItemView(holder, gameActivitieInfo, position);
                // Each row opens its own schema through the host activity; applySingleDebouncing
                // ignores rapid repeat taps on the same row.
                ClickUtils.applySingleDebouncing(holder.itemView, v -> ActivityNavigator.openUrl(getHostActivity(BtGameDetailFragment.this),
                        gameActivitieInfo.getSchema()));
            }
        });
    }

    /**
     * 显示活动弹框
     *
     * @param gameActivitieInfo
     */
    public final void showActivityDialog(GameActivitieInfo gameActivitieInfo) {
        // The id list is held by the MyApp instance. If it already contains this app's id, the
        // method returns, so the popup is shown at most once per app id for as long as that list
        // holds it.
        List<Integer> ids = MyApp.getInstance().getLevelIds();
        if (ids != null && ids.size() > 0) {
            for (Integer id :
                    ids) {
                if (id.intValue() == appDetailInfo.getId()) {
                    return;
                }
            }
        }
        // The id is recorded before the dialog is built, so closing the dialog without tapping the
        // image still counts as having shown it.
        ids.add(appDetailInfo.getId());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_main_notice, null, false);
        // Both cancel paths are disabled, so the only way to dismiss the dialog is through the two
        // image views handled in onNoticeImageClick.
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        // The values -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT. The
        // dialog window fills the width and wraps its content height.
        materialDialog.getWindow().setLayout(-1, -2);
        materialDialog.setContentView(view);
        ImageView ivImage = (ImageView) view
                .findViewById(R.id.idIvImage);
        ImageView ivClose = (ImageView) view
                .findViewById(R.id.idIvClose);
        // bg_main_def is the placeholder shown while the activity image loads.
        CommonBindingAdapter.loadImage(ivImage, gameActivitieInfo.getImage(), ContextCompat.getDrawable(context, R.drawable.bg_main_def));
        // Image and close button share one debounced handler, which branches on the tapped view's
        // id.
        ClickUtils.applySingleDebouncing(new View[]{ivImage, ivClose}, v -> onNoticeImageClick(gameActivitieInfo, materialDialog, v));
        materialDialog.show();
    }

    /**
     * 点击活动弹框图片
     *
     * @param gameActivitieInfo
     * @param materialDialog
     * @param v
     */
    private void onNoticeImageClick(GameActivitieInfo gameActivitieInfo, MaterialDialog materialDialog, View v) {
        // Whatever the branch, the dialog is dismissed afterwards. The close button only
        // dismisses, and the image first opens the activity schema through the host activity. Any
        // other id just dismisses.
        switch (v.getId()) {
            case R.id.idIvClose:
                break;
            case R.id.idIvImage:
                ActivityNavigator.openUrl(activity, gameActivitieInfo.getSchema());
                break;
        }
        materialDialog.dismiss();
    }

    /**
     * 跳转扩展宣传
     */
    public final void initExpandBanner() {
        // The banner is shown only when an expand object exists and reports isOpen(); otherwise
        // the image view is hidden.
        if (appDetailInfo.getExpand() != null && appDetailInfo.getExpand().isOpen()) {
            binding.ivTopActive.setVisibility(View.VISIBLE);
            // The image is loaded fit into a view with corners rounded by the dp_6 dimension, with
            // icon_default_third as the placeholder.
            CommonBindingAdapter.loadRoundedImageFit(binding.ivTopActive, appDetailInfo.getExpand().getImgUrl(), ContextCompat.getDrawable(context, R.drawable.icon_default_third), binding.ivTopActive.getResources().getDimension(R.dimen.dp_6), null);
            ClickUtils.applyGlobalDebouncing(binding.ivTopActive, v -> onExpandJumpClick(v));
        } else {
            binding.ivTopActive.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转宣传链接
     *
     * @param v
     */
    private void onExpandJumpClick(View v) {
        // The jump URL is wrapped in an ACTION_VIEW intent limited to this app's package name, so
        // the URI is resolved only against activities declared in this app.
        Uri uri = Uri.parse(appDetailInfo.getExpand().getJumpUrl());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage(getContext().getPackageName());
        startActivity(intent);
    }

    /**
     * VIP表
     */
    public final void initVipTable() {
        // A null or empty VIP table returns early without hiding the section, so the layout's
        // default visibility decides what shows.
        List<VipTableJson> vipTable = appDetailInfo.getBtVipTable();
        if (vipTable == null || vipTable.size() == 0) {
            return;
        }

        RecyclerView recyclerView = binding.layoutVip.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);


        ObservableArrayList<VipTableJson> datas = new ObservableArrayList<>();
        datas.addAll(vipTable);
        // The generic adapter binds each VipTableJson through the item layout's data binding. No
        // click handling is added for these rows.
        recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<>(R.layout.item_app_detail_vip_tab, datas, true));
    }

    /**
     * 开服表
     */
    private void onOpenServerClick(View v) {
        // Called from the server-list view set up in initTitleAndTags. Only the app id is passed,
        // and the opened activity loads the server list itself.
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appDetailInfo.getId());
        ActivityNavigator.startActivity(bundle, AppOpenServerActivity.class);
    }

    /**
     * 游戏活动
     */
    private void onEventClick(View v) {
        showEventsDialog();
    }

    /**
     * 代金券、礼包、活动
     */
    public final void initFollowingButtons() {
        // The coupon badge is visible only for a positive coupon count. The buttons below are
        // wired regardless, and their handlers recheck the counts and show a toast when there is
        // nothing to open.
        binding.layoutWelfare.couponBadge.setVisibility(appDetailInfo.getCouponNum() > 0 ? View.VISIBLE : View.GONE);
        ClickUtils.applyGlobalDebouncing(binding.layoutWelfare.couponButton, v -> onCouponClick(v));
        ClickUtils.applyGlobalDebouncing(binding.layoutWelfare.giftButton, v -> onGiftClick(v));
        ClickUtils.applyGlobalDebouncing(binding.layoutWelfare.activityButton, v -> onActivitiesClick(v));
    }

    /**
     * 代金券
     */
    private void onCouponClick(View v) {
        // The count is read again at tap time. With zero coupons, a toast replaces navigation, and
        // with coupons, the name, package and id are passed to the coupon screen.
        if (appDetailInfo.getCouponNum() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("app_name", appDetailInfo.getName());
            bundle.putString("app_packge", appDetailInfo.getPackge());
            bundle.putInt("appId", appDetailInfo.getId());
            ActivityNavigator.startActivity(bundle, AppCouponsActivity.class);
        } else {
            ToastHelper.showIfNotEmpty("暂无代金券");
        }
    }

    /**
     * 礼包
     */
    private void onGiftClick(View v) {
        // Gifts are gated on getCardNum(), not on a separate gift count.
        if (appDetailInfo.getCardNum() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("appId", appDetailInfo.getId());
            ActivityNavigator.startActivity(bundle, AppGiftActivity.class);
        } else {
            ToastHelper.showIfNotEmpty("暂无礼包");
        }
    }

    /**
     * 活动
     */
    private void onActivitiesClick(View v) {
        // This is gated on the same notices list that fills the notice flipper. An empty or null
        // list shows a toast instead of opening the activities page.
        if (appDetailInfo.getNotices() != null && appDetailInfo.getNotices().size() > 0) {
            Intent intent = new Intent(context, AppActivitiesActivity.class);
            intent.putExtra("appId", appDetailInfo.getId());
            startActivity(intent);
        } else {
            ToastHelper.showIfNotEmpty("暂无活动信息");
        }
    }

    /**
     * 官方动态
     */
    public final void initGuidelines() {
        // A null or empty list returns early without hiding the section.
        List<GuidelineInfo> newsList = appDetailInfo.getGameNewTop();
        if (newsList == null || newsList.size() == 0) {
            return;
        }

        // The "more" button is shown only when exactly three items arrived. For example, three
        // items show it, while two or four hide it.
        binding.layoutOfficialTrend.moreButton.setVisibility(newsList.size() == 3 ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = binding.layoutOfficialTrend.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);

        ObservableArrayList<GuidelineInfo> datas = new ObservableArrayList<>();
        datas.addAll(newsList);
        recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailGuideBinding, BaseVM, GuidelineInfo>(R.layout.item_app_detail_guide, datas, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGuideBinding> binding, GuidelineInfo item, int position) {
                super.onBindItemView(binding, item, position);
                ClickUtils.applySingleDebouncing(binding.itemView, v -> openGuideline(item, v));
            }

            private void openGuideline(GuidelineInfo item, View v) {
                String url = item.getSchemeUrl();
                // The external link is used only when a scheme URL exists and getIsOriginal() is
                // not 1. Example: URL set and isOriginal 0 opens the link. Either an empty URL or
                // isOriginal 1 opens GuidelineDetailActivity with the item's id.
                if (!TextUtils.isEmpty(url) && item.getIsOriginal() != 1) {
                    ActivityNavigator.openLink(getGuideHostActivity(BtGameDetailFragment.this), url, item.getTitle());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("newsId", item.getId());
                    ActivityNavigator.startActivity(bundle, GuidelineDetailActivity.class);
                }
            }
        });

        // The "more" button opens the full official-trend list for this app id.
        ClickUtils.applySingleDebouncing(binding.layoutOfficialTrend.moreButton, v -> onOfficialTrendClick(v));
    }

    /**
     * 官方动态
     *
     * @param v
     */
    private void onOfficialTrendClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appDetailInfo.getId());
        ActivityNavigator.startActivity(bundle, OfficialTrendActivity.class);
    }

    /**
     * 标签、简介和免责声明
     */
    public final void initCompanyAndDisclaimer() {
        // Category labels are filled first. initCategoryLabels returns on its own when the list is
        // null or empty, without affecting the intro and disclaimer set below.
        List<ClassifyInfo> labels = appDetailInfo.getCategories();
        initCategoryLabels(labels);

        // The intro widget receives the whole detail object. Its resources are freed by release()
        // in onDestroyView.
        binding.layoutGameIntro.introWidget.setIntroData(appDetailInfo);
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append("该应用由第三方上传, 示例网仅提供存储空间服务. 若涉及侵权, 请联系客服并提供软件著作权材料, 我们将第一时间进行处理! 客服QQ: 100000000");
        // The clickable range is the fixed character span 68 to 77 (end exclusive) of the text
        // appended above. If that text changes, these indices must be recounted; otherwise the
        // link covers the wrong characters, and setSpan throws IndexOutOfBoundsException once the
        // end passes the text length.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super keeps ClickableSpan's default link styling, including the underline, and
                // only the text color is overridden to green_31BC63.
                ds.setColor(getResources().getColor(R.color.green_31BC63));
            }
        }, 68, 77, 0);

        // LinkMovementMethod is needed for taps to reach the ClickableSpan's onClick. A highlight
        // color of 0 is transparent, so no colored box flashes on press.
        binding.layoutGameIntro.introText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutGameIntro.introText.setText(sp, TextView.BufferType.SPANNABLE);
        binding.layoutGameIntro.introText.setHighlightColor(0);

        // Both the privacy link and the privacy icon of the intro block open the description
        // dialog through onDescClick.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.layoutGameIntro.privacyLink,
                binding.layoutGameIntro.privacyIcon,
        }, v -> onDescClick(v));

    }

    /**
     * 初始化标签或者游戏类型
     *
     * @param categories
     */
    public final void initCategoryLabels(List<ClassifyInfo> categories) {
        // With no categories, the list gets no layout manager or adapter and keeps its layout
        // defaults.
        if (categories == null || categories.size() == 0) {
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.layoutGameIntro.categoryList.setLayoutManager(manager);
        binding.layoutGameIntro.categoryList.setNestedScrollingEnabled(false);

        ObservableArrayList<ClassifyInfo> data = new ObservableArrayList<>();
        List<ClassifyInfo> tempData = new ArrayList<>();
        // Names equal to the game_mod or game_original string resources, and empty names, are
        // dropped. For example, a label list of "Action", the game_mod text and "" leaves only
        // "Action". If every label is dropped, the adapter is still set with an empty list.
        for (ClassifyInfo c : categories) {
            if (!TextUtils.equals(c.getName(), getString(R.string.game_mod)) && !TextUtils.equals(c.getName(), getString(R.string.game_original)) && !TextUtils.isEmpty(c.getName()))
                tempData.add(c);
        }
        data.addAll(tempData);

        BaseRecylerViewBindingAdapter<ItemAppDetailLabelsBinding, BaseVM, ClassifyInfo> adapter = new BaseRecylerViewBindingAdapter<ItemAppDetailLabelsBinding, BaseVM, ClassifyInfo>(R.layout.item_app_detail_labels, data, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailLabelsBinding> binding, ClassifyInfo item, int position) {
                super.onBindItemView(binding, item, position);
                // Each label opens a list of games of that category; the id and name go under the
                // keys read by AppListWithTypeActivity.
                ClickUtils.applyGlobalDebouncing(binding.getBinding().appTag, v -> openLabelList(item, v));
            }

            private void openLabelList(ClassifyInfo item, View v) {
                // 打开该标签的游戏列表
                Bundle bundle = new Bundle();
                bundle.putInt("online_app_list_type_id", item.getId());
                bundle.putString("online_app_list_type_name", item.getName());
                ActivityNavigator.startActivity(bundle, AppListWithTypeActivity.class);
            }
        };

        binding.layoutGameIntro.categoryList.setAdapter(adapter);
    }

    /**
     * 查看游戏简介
     *
     * @param v
     */
    private void onDescClick(View v) {
        showDescDialog();
    }

    /**
     * 权限和网址链接
     */
    @SuppressLint("NonConstantResourceId")
    public final void initPermissionsAndLinks() {
        initPermissionsView();
        initHistoryLinks();
    }

    /**
     * 权限
     */
    public final void initPermissionsView() {
        List<String> permissions = appDetailInfo.getPermissions();

        TextView permissionsView = binding.layoutGameInfo.infoRow.permissionsLink;
        // With no permissions, the row shows the "暂无" (none) text in black_6, and no click
        // listener is attached.
        if (permissions == null || permissions.size() == 0) {
            permissionsView.setText("暂无");
            permissionsView.setTextColor(getResources().getColor(R.color.black_6));
            return;
        }

        // The count is shown inside the label; for example, five permissions give "查看(5)". The
        // text is then colored green and underlined as a link.
        permissionsView.setText("查看(" + permissions.size() + ")");
        permissionsView.setTextColor(getResources().getColor(R.color.green_31BC63));
        permissionsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ClickUtils.applySingleDebouncing(permissionsView, v -> onPermissionsClick(permissions, v));
    }

    /**
     * 权限
     */
    public static void onPermissionsClick(List<String> permissions, View v) {
        // Static, so it uses only its arguments. The cast requires getPermissions() to return an
        // ArrayList, since putStringArrayList accepts only that type.
        UmengManager.logEvent("event_app_detail_permissions");
        Bundle permissionsBundle = new Bundle();
        permissionsBundle.putStringArrayList("app_permissions", (ArrayList<String>) permissions);
        permissionsBundle.putString("VIEW_TITLE", "权限信息");
        ActivityNavigator.startActivity(permissionsBundle, AppPermissionsActivity.class);
    }

    /**
     * 制作人/隐私政策/适龄分级/问题反馈
     */
    public final void initHistoryLinks() {
        List<AppJson> historyVersions = appDetailInfo.getHistoryVersions();

        // The four info-row links are underlined to look like links before the shared click
        // handler is attached.
        binding.layoutGameInfo.infoRow.companyLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.layoutGameInfo.infoRow.privacyLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.layoutGameInfo.infoRow.restrictAgeLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.layoutGameInfo.infoRow.feedbackLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // All four links use one handler, which dispatches on the tapped view's resource id.
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.layoutGameInfo.infoRow.feedbackLink,
                        binding.layoutGameInfo.infoRow.companyLink,
                        binding.layoutGameInfo.infoRow.privacyLink,
                        binding.layoutGameInfo.infoRow.restrictAgeLink
                },
                v -> onAppDetailItemClick(v));
    }

    /**
     * 详情点击事件处理
     *
     * @param v
     */
    private void onAppDetailItemClick(View v) {
        // The handler branches on the view's resource id. Any id not listed falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.idTvFeedback:
                // Feedback requires a stored "userInfo" string. When it is empty, the login page
                // opens and the method returns before the analytics event and navigation.
                String userStr = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userStr)) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                // 问题反馈
                UmengManager.logEvent("event_app_detail_request_update");
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("APP_INFO", appDetailInfo);
                ActivityNavigator.startActivity(bundle1, FeedbackActivity.class);
                break;
            // The company name is the only extra; CompanyDetailActivity looks the company up by
            // that name.
            case R.id.company_name:
                UmengManager.logEvent("event_app_detail_cooperation");
                Bundle bundle2 = new Bundle();
                bundle2.putString("company_detail_name", appDetailInfo.getCompany());
                ActivityNavigator.startActivity(bundle2, CompanyDetailActivity.class);
                break;
            case R.id.game_privacy:
                UmengManager.logEvent("event_app_detail_privacy_Agreement");

                Intent intent2 = new Intent(context, WebviewActivity.class);

                // The default page's query gets the studio name, falling back to the company name.
                // The value is URL-encoded and then Base64-encoded, and the parameter is added
                // only when a company is set.
                String companyStr = "";
                if (appDetailInfo != null && !TextUtils.isEmpty(appDetailInfo.getCompany())) {
                    companyStr = "?company=" + EncodeUtils.base64Encode2String(URLEncoder.encode(!TextUtils.isEmpty(appDetailInfo.getStudioName()) ?
                                    appDetailInfo.getStudioName() : appDetailInfo.getCompany()).
                            getBytes());
                }

                // The mail parameter is encoded the same way and added with "&" only when an email
                // is present.
                String mailStr = "";
                if (appDetailInfo != null && !TextUtils.isEmpty(appDetailInfo.getEmail())) {
                    mailStr = "&mail=" + EncodeUtils.base64Encode2String(URLEncoder.encode(appDetailInfo.getEmail()).
                            getBytes());
                }

                String urlPath = "https://www.market.example/agreement/game-dtl-privacy.html" + companyStr + mailStr;

                // Sources are tried in order: app privacy text, app privacy URL, company privacy
                // text, company privacy URL. If none is set, the default page built above stays.
                // The two text cases load a relative agreement page and pass the raw text in the
                // "webViewAppPrivacyContent" extra. The two URL cases go through buildPrivacyUrl.
                if (!TextUtils.isEmpty(appDetailInfo.getPrivacy())) {
                    urlPath = "agreement/privacy/index.html?type=1&id=" + EncodeUtils.base64Encode2String(URLEncoder.encode(String.valueOf(appDetailInfo.getId())).getBytes());
                    intent2.putExtra("webViewAppPrivacyContent", appDetailInfo.getPrivacy());
                } else if (!TextUtils.isEmpty(appDetailInfo.getPrivacyUrl())) {
                    urlPath = buildPrivacyUrl(appDetailInfo.getPrivacyUrl());
                } else if (appDetailInfo.getCompanys() != null && !TextUtils.isEmpty(appDetailInfo.getCompanys().getPrivacy())) {
                    // The company-text case identifies the page by the encoded studio or company
                    // name, with type=2. The app-text case above uses the encoded app id with
                    // type=1.
                    urlPath = "agreement/privacy/index.html?type=2&id=" + EncodeUtils.base64Encode2String(URLEncoder.encode(!TextUtils.isEmpty(appDetailInfo.getStudioName()) ?
                            appDetailInfo.getStudioName() : appDetailInfo.getCompany()).getBytes());
                    intent2.putExtra("webViewAppPrivacyContent", appDetailInfo.getCompanys().getPrivacy());
                } else if (appDetailInfo.getCompanys() != null && !TextUtils.isEmpty(appDetailInfo.getCompanys().getPrivacyUrl())) {
                    urlPath = buildPrivacyUrl(appDetailInfo.getCompanys().getPrivacyUrl());
                }
                intent2.putExtra("webViewLoadUrl", urlPath);
                intent2.putExtra("webViewTitle", "隐私政策");
                startActivity(intent2);
                break;
            case R.id.game_restrictAge:
                Bundle bundle4 = new Bundle();
                // Age rating opens one fixed web page with its title; nothing from appDetailInfo
                // is passed.
                bundle4.putString("webViewTitle", "适龄分级审核规范");
                bundle4.putString("webViewLoadUrl", "https://www.market.example/agreement/shiling.html");
                ActivityNavigator.startActivity(bundle4, WebviewActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 拼接隐私政策链接, 附加时间戳和工作室名
     *
     * @param privacyUrl
     */
    public final String buildPrivacyUrl(String privacyUrl) {
        // Rebuilds the URL from protocol, host, optional port, path and a new query. getPort()
        // returns -1 when the URL names no port, so the port is kept only when explicit. Any
        // fragment or user info is not carried over. A MalformedURLException returns the input
        // unchanged.
        try {
            URL url = new URL(privacyUrl);
            String companyStr = appDetailInfo.getStudioName();
            String urlQuery = url.getQuery();
            int port = url.getPort();

            String query = "t=" + System.currentTimeMillis() +
                    (TextUtils.isEmpty(companyStr) ? "" :
                            ("&studio_name=" + EncodeUtils.base64Encode2String(URLEncoder.encode(companyStr).getBytes()))) +
                    (TextUtils.isEmpty(urlQuery) ? "" : ("&" + urlQuery));
            return String.format("%s://%s%s?%s", url.getProtocol()
                    , url.getHost() + (port > 0 ? (":" + port) : ""), url.getPath(), query);
        } catch (MalformedURLException e) {
            return privacyUrl;
        }
    }

    /**
     * 更新历史入口
     */
    public final void initPermissionButtons() {
        // The button, its text, icon and badge all open the update-history dialog, so a tap
        // anywhere on the row works.
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.layoutGameIntro.actionRow.historyButton,
                binding.layoutGameIntro.actionRow.historyText,
                binding.layoutGameIntro.actionRow.historyIcon,
                binding.layoutGameIntro.actionRow.historyBadge,
        }, v -> onUpdateHistoryClick(v));
    }

    /**
     * 点击历史记录
     *
     * @param v
     */
    private void onUpdateHistoryClick(View v) {
        showUpdateHistoryDialog();
    }

    /**
     * 打开历史列表
     */
    public final void openHistoryVersions() {
        // A null history list is treated as empty, and an empty list returns without navigating.
        List<AppJson> historyVersions = appDetailInfo.getHistoryVersions();

        if (historyVersions == null) {
            historyVersions = new ArrayList<>();
        }

        if (historyVersions.size() == 0) {
            return;
        }

        ArrayList<AppJson> list = new ArrayList<>();
        for (AppJson appJson : historyVersions) {
            // Each entry merges two sources. The app-wide fields (identity, art, counts,
            // reservation state, creation time) come from appDetailInfo, and the version-specific
            // fields (package, version code and name, download URL, md5, signature, size, SDK
            // limits) come from the history entry.
            AppJson appJsonHistoryVer = new AppJsonMultiVer();

            appJsonHistoryVer.setId(appDetailInfo.getId());
            appJsonHistoryVer.setName(appDetailInfo.getName());
            appJsonHistoryVer.setLogo(appDetailInfo.getLogo());
            appJsonHistoryVer.setWatermarkUrl(appDetailInfo.getWatermarkUrl());
            appJsonHistoryVer.setVideo(appDetailInfo.getVideo());
            appJsonHistoryVer.setCover(appDetailInfo.getCover());
            appJsonHistoryVer.setDownNum(appDetailInfo.getDownNum());
            appJsonHistoryVer.setEnName(appDetailInfo.getEnName());
            appJsonHistoryVer.setTitle(appDetailInfo.getTitle());
            appJsonHistoryVer.setTitleColor(appDetailInfo.getTitleColor());
            appJsonHistoryVer.setType(appDetailInfo.getType());
            appJsonHistoryVer.setModify(appDetailInfo.isModify());
            appJsonHistoryVer.setReservation(appDetailInfo.isReservation());
            appJsonHistoryVer.setOnlineTime(appDetailInfo.getOnlineTime());
            appJsonHistoryVer.setReservationNum(appDetailInfo.getReservationNum());
            appJsonHistoryVer.setIsReservationDown(appDetailInfo.getIsReservationDown());
            appJsonHistoryVer.setCreatedAt(appDetailInfo.getCreatedAt());
            appJsonHistoryVer.setMinSupportVer(appJson.getMinSupportVer());
            appJsonHistoryVer.setMinSdkVersion(appJson.getMinSdkVersion());
            appJsonHistoryVer.setUpdatedAt(appJson.getUpdatedAt());
            appJsonHistoryVer.setDownloadUrl(appJson.getDownloadUrl());
            appJsonHistoryVer.setExt(appJson.getExt());
            appJsonHistoryVer.setFileId(appJson.getFileId());
            appJsonHistoryVer.setMd5(appJson.getMd5());
            appJsonHistoryVer.setPackge(appJson.getPackge());
            appJsonHistoryVer.setVercode(appJson.getVercode());
            appJsonHistoryVer.setVersion(appJson.getVersion());
            appJsonHistoryVer.setBytes(appJson.getBytes());
            appJsonHistoryVer.setSignature(appJson.getSignature());

            list.add(appJsonHistoryVer);
        }

        Bundle bundle = new Bundle();
        // The built list and the current file id are passed together, so the history screen can
        // tell which entry matches the current file.
        bundle.putParcelableArrayList("update_history_list", list);
        bundle.putInt("file_id", appDetailInfo.getFileId());
        ActivityNavigator.startActivity(bundle, AppHistoryListActivity.class);
    }

    /**
     * 标题和标签
     */
    public final void initTitleAndTags() {
        // setSelected(true) is what lets a TextView run a marquee when the layout sets ellipsize
        // to marquee.
        binding.txtGameName.setSelected(true);
        String mod = appDetailInfo.getTitle();
        // One specific title value is shown with a replacement label. Every other title is passed
        // to ViewUtils.setLabel unchanged, together with its color.
        if (TextUtils.equals(appDetailInfo.getTitle(), "(云游戏)"))
            mod = "(鲸云游)";
        ViewUtils.setLabel(binding.txtGameTitle, mod, appDetailInfo.getTitleColor());
        // A modified game shows its properties line, and any other game shows the tips line. Only
        // one of the two views is filled.
        if (appDetailInfo.isModify())
            showProperties();
        else
            initTips();
        // The server and event entries are wired here, even though their handlers belong to other
        // sections.
        ClickUtils.applyGlobalDebouncing(binding.txtGameServer, v -> onOpenServerClick(v));
        ClickUtils.applyGlobalDebouncing(binding.clEvent, v -> onEventClick(v));
    }

    /**
     * 标签或属性
     */
    public final void showProperties() {
        // Empty and null entries are dropped before joining. If nothing remains, the view is
        // hidden.
        List<String> properties = appDetailInfo.getProperties();
        List<String> list = new ArrayList<>();
        if (properties != null) {
            for (String s : properties) {
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
        }

        if (list.isEmpty()) {
            binding.txtGameProperties.setVisibility(View.GONE);
            return;
        }

        // The remaining entries are joined with the "、" separator; for example, "A", "" and "B"
        // give "A、B".
        binding.txtGameProperties.setText(TextUtils.join("、", list));
        binding.txtGameProperties.setVisibility(View.VISIBLE);
    }

    /**
     * 小窍门
     */
    public final void initTips() {
        // Each tip is followed by one space, so "a" and "b" give "a b ". A null list leaves the
        // text empty, and a null element is appended as the text null.
        List<String> list = appDetailInfo.getTips();

        StringBuilder tip = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                tip.append(s).append(" ");
            }
        }

        binding.txtGameTips.setText(tip.toString());
    }


    /**
     * 服务标签
     */
    public final void initServiceTips() {
        // The two help lines become clickable. Type 1 opens the speed list, and type 2 opens
        // GoogleActivity (see setClickableTip).
        setClickableTip("需要联网并使用网络加速器", "网络加速器", 1, binding.layoutHelp.networkAccelText);
        setClickableTip("需要谷歌服务框架才能进入游戏", "谷歌服务", 2, binding.layoutHelp.googleServiceText);
        ClickUtils.applyGlobalDebouncing(binding.layoutHelp.headerRow, (v) -> toggleDescriptionCollapse(v));
    }

    private void toggleDescriptionCollapse(View v) {
        // The new state is the opposite of the current visibility, so each tap flips the content.
        // The arrow rotates to 0 degrees when expanded and 180 when collapsed, over 200 ms.
        boolean expanded = binding.layoutHelp.contentLayout.getVisibility() != View.VISIBLE;
        binding.layoutHelp.contentLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.layoutHelp.arrowIcon.animate()
                .rotation(expanded ? 0f : 180f)
                .setDuration(200)
                .start();
    }

    /**
     * 活动公告
     */
    public final void initNoticeFlipper() {
        ViewFlipper viewFlipper = binding.layoutActivity.noticeFlipper;
        // Old children are removed first, so calling this again does not duplicate titles.
        viewFlipper.removeAllViews();
        List<AppActivities> notices = appDetailInfo.getNotices();
        int addViewCount = 0;
        if (notices != null) {
            for (AppActivities notice : notices) {
                if (notice == null) continue;
                // The short title is preferred, with the full title as fallback. Null notices and
                // notices with no usable title are skipped and not counted.
                String title = TextUtils.isEmpty(notice.getTitleLite()) ? notice.getTitle() : notice.getTitleLite();
                if (TextUtils.isEmpty(title)) continue;
                View item = LayoutInflater.from(context).inflate(R.layout.item_vf_activity_title, viewFlipper, false);
                TextView titleView = item.findViewById(R.id.idTitle);
                titleView.setText(title);
                viewFlipper.addView(item);
                addViewCount++;
            }
        }
        //动画效果
        if (addViewCount > 1) {
            viewFlipper.startFlipping();
        } else {
            viewFlipper.stopFlipping();
            if (addViewCount == 1)//默认显示第一个
                viewFlipper.setDisplayedChild(0);
        }
        // These views open the activities page without checking the notices list, unlike
        // onActivitiesClick, which shows a toast when it is empty.
        ClickUtils.applyGlobalDebouncing(new View[]{
                viewFlipper,
                binding.layoutActivity.noticeMoreButton,
                binding.layoutActivity.noticeIcon,
        }, v -> onActivityNoticeClick(v));
    }

    /**
     * 显示游戏事件
     */
    public final void showEventsDialog() {
        // getEvents() is used as a raw List. The copy into an ArrayList is what
        // putParcelableArrayList needs, and its elements must be Parcelable at runtime.
        List events = appDetailInfo.getEvents();
        if (events == null || events.size() == 0) {
            ToastHelper.showIfNotEmpty("暂无活动");
            return;
        }

        // No dialog is shown once the host activity is gone or finishing, because a fragment
        // transaction needs a live host.
        if (activity == null || activity.isFinishing()) return;
        FragmentManager fm = getChildFragmentManager();
        AppDetailEventDialogFragment dialog = (AppDetailEventDialogFragment) fm.findFragmentByTag("appDetailEventTag");
        if (dialog == null) dialog = new AppDetailEventDialogFragment();
        // An already added or visible dialog under the same tag means a show is in progress, so a
        // fast second tap returns here.
        if (dialog.isAdded() || dialog.isVisible()) return;
        ArrayList data = new ArrayList(events);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("app_event", data);
        dialog.setArguments(bundle);
        dialog.show(fm, "appDetailEventTag");
        // The show transaction is committed at once, so the next findFragmentByTag call already
        // finds the dialog.
        fm.executePendingTransactions();
    }

    /**
     * 查看更多活动
     */
    private void onActivityNoticeClick(View v) {
        Intent intent = new Intent(context, AppActivitiesActivity.class);
        intent.putExtra("appId", appDetailInfo.getId());
        startActivity(intent);
    }

    /**
     * 相关合集
     */
    public final void initCollections() {
        List<CollectionInfo> collectionInfoList = appDetailInfo.getCollection();
        if (collectionInfoList == null || collectionInfoList.size() == 0) {
            return;
        }

        ObservableArrayList<CollectionInfo> list = new ObservableArrayList<>();
        for (CollectionInfo collectionInfo : collectionInfoList) {
            list.add(collectionInfo);
        }
        RecyclerView recyclerView = binding.layoutCollection.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Only the first decoration is removed before one is added, so running this again does not
        // stack extra 10/10 spacing.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));
        BaseRecylerViewBindingAdapter<ItemRvSpecialStyleBinding, BaseVM, CollectionInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvSpecialStyleBinding, BaseVM, CollectionInfo>(R.layout.item_rv_special_style, list, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSpecialStyleBinding> binding, CollectionInfo item, int position) {
                super.onBindItemView(binding, item, position);
                // Tapping a cover opens that collection's detail by id.
                ClickUtils.applyGlobalDebouncing(binding.getBinding().coverImage, v -> openCollection(item, v));
            }

            private void openCollection(CollectionInfo item, View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("collection_id", item.getId());
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
            }
        };
        recyclerView.setAdapter(adapter);

        // The "more" button opens every collection related to this app id, not only the ones
        // listed here.
        ClickUtils.applyGlobalDebouncing(binding.layoutCollection.moreButton, v -> onRelatedCollectionClick(v));
    }

    /**
     * 查看更多合集
     *
     * @param v
     */
    private void onRelatedCollectionClick(View v) {
        Intent intent = new Intent(context, AppRelatedCollectionActivity.class);
        intent.putExtra("appId", appDetailInfo.getId());
        startActivity(intent);
    }

    /**
     * 相同公司的游戏
     */
    public final void initCompanyApps() {
        List<AppJson> companyAppList = appDetailInfo.getCompanyApps();
        if (companyAppList == null || companyAppList.size() == 0) {
            return;
        }

        ObservableArrayList<AppJson> list = new ObservableArrayList<>();
        for (AppJson appJson : companyAppList) {
            list.add(appJson);
        }

        RecyclerView recyclerView = binding.layoutRelatedGames.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The same single-decoration swap as in initCollections keeps the item spacing from
        // growing on repeat calls.
        recyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));

        BaseRecylerViewBindingAdapter<ItemRvAppDetailCompanyBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvAppDetailCompanyBinding, BaseVM, AppJson>(R.layout.item_rv_app_detail_company, list, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailCompanyBinding> binding, AppJson item, int position) {
                super.onBindItemView(binding, item, position);
                ClickUtils.applyGlobalDebouncing(binding.getBinding().companyLayout, v -> openCompanyApp(item, v));
            }

            private void openCompanyApp(AppJson item, View v) {
                // Opens a fresh detail page for the tapped company app, passing its id and type.
                NewAppDetailActivity.launch(item.getId(),item.getType());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 其他版本
     */
    public final void initSameApps() {
        List<AppJson> list = appDetailInfo.getSameApps();
        if (list == null || list.size() == 0) {
            return;
        }
        ObservableArrayList<AppJson> data = new ObservableArrayList<>();
        // At most three items are shown inline. For example, five apps show items 0 to 2, while
        // the dialog opened from the header gets the full list.
        if (list.size() >= 3) {
            data.addAll(list.subList(0, 3));
        } else {
            data.addAll(list);
        }
        RecyclerView recyclerView = binding.layoutOtherVersions.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        // Unlike most lists here, this adapter is built with false as the third constructor
        // argument.
        BaseRecylerViewBindingAdapter<ItemRvOtherVerBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvOtherVerBinding, BaseVM, AppJson>(R.layout.item_rv_other_ver, data, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOtherVerBinding> binding, AppJson item, int position) {
                super.onBindItemView(binding, item, position);
                ItemRvOtherVerBinding bindingItem = binding.getBinding();
                // The title label is set by hand with its color, in addition to what the item
                // layout binds.
                ViewUtils.setLabel(bindingItem.gameTitleText, item.getTitle(), item.getTitleColor());
                ClickUtils.applyGlobalDebouncing(bindingItem.rootLayout, v -> openAppDetail(item, v));
            }

            private void openAppDetail(AppJson item, View v) {
                NewAppDetailActivity.launch(item.getId(),item.getType());
            }
        };
        recyclerView.setAdapter(adapter);

        // The title, "more" text and icon all open the full other-version dialog.
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.layoutOtherVersions.titleView,
                binding.layoutOtherVersions.moreText,
                binding.layoutOtherVersions.moreIcon,
        }, v -> onOtherVersionClick(v));

    }

    /**
     * 查看其他版本
     */
    private void onOtherVersionClick(View v) {
        showOtherVersionDialog();
    }

    /**
     * 显示其他版本弹框
     */
    public final void showOtherVersionDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        // The dialog is looked up by tag and reused; a missing one is created. An added or visible
        // one blocks a second show.
        AppDetailListBottomDialogFragment dialog = (AppDetailListBottomDialogFragment) fm.findFragmentByTag("app_detail_other_version_tag");
        if (dialog == null) {
            dialog = new AppDetailListBottomDialogFragment();
        }
        if (dialog.isAdded() || dialog.isVisible()) {
            return;
        }

        List<AppJson> appJsonList = appDetailInfo.getSameApps();

        // A null list is passed as an empty list, so the dialog always gets a non-null extra.
        if (appJsonList == null) {
            appJsonList = new ArrayList<>();
        }

        Bundle bundle = new Bundle();
        // The dialog receives the slim AppJson from toAppJson(), not the full detail, together
        // with the version list and type 1.
        bundle.putParcelable("app_detail", toAppJson());
        bundle.putParcelableArrayList("same_app_list", new ArrayList<>(appJsonList));
        bundle.putInt("app_bottom_version_type", 1);
        dialog.setArguments(bundle);
        dialog.show(fm, "app_detail_other_version_tag");
        fm.executePendingTransactions();
    }

    /**
     * 相似游戏
     */
    public final void initRecommendApps() {
        List<AppJson> recommendAppList = appDetailInfo.getRecommendApps();
        if (recommendAppList == null || recommendAppList.size() == 0) {
            return;
        }

        ObservableArrayList<AppJson> list = new ObservableArrayList<>();
        for (AppJson appJson : recommendAppList) {
            list.add(appJson);
        }
        RecyclerView recyclerView = binding.layoutSimilarGames.recyclerView;
        // Two-column vertical grid; nested scrolling is off so the outer page scroll drives it.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        BaseRecylerViewBindingAdapter<ItemRvAppDetailRecommendBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvAppDetailRecommendBinding, BaseVM, AppJson>(R.layout.item_rv_app_detail_recommend, list, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailRecommendBinding> binding, AppJson item, int position) {
                super.onBindItemView(binding, item, position);
                ItemRvAppDetailRecommendBinding bindingItem = binding.getBinding();
                // The title label uses the 9f and 10f sizes passed to ViewUtils.setLabelWithSizes.
                ViewUtils.setLabelWithSizes(bindingItem.tvGameTitle, item.getTitle(), item.getTitleColor(), 9f, 10f);
                ClickUtils.applyGlobalDebouncing(bindingItem.recommendLayout, v -> openRecommendApp(item, v));
            }

            private void openRecommendApp(AppJson item, View v) {
                NewAppDetailActivity.launch(item.getId(),item.getType());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加速版本
     */
    public final void initSpeedOtherVersions() {
        List<SpeedDlFileInfo> speedVerDatas = appDetailInfo.getSpeedOtherVer();
        // Unlike most sections, an empty list here hides the section root explicitly, and a
        // non-empty one shows it.
        if (speedVerDatas == null || speedVerDatas.isEmpty()) {
            binding.layoutSpeedVersions.getRoot().setVisibility(View.GONE);
            return;
        }

        binding.layoutSpeedVersions.getRoot().setVisibility(View.VISIBLE);
        ObservableArrayList<SpeedDlFileInfo> data = new ObservableArrayList<>();
        // Inline rows are capped at three, the same cap as initSameApps. Every row opens the same
        // full list, not a per-row version.
        if (speedVerDatas.size() >= 3) {
            data.addAll(speedVerDatas.subList(0, 3));
        } else {
            data.addAll(speedVerDatas);
        }

        RecyclerView recyclerView = binding.layoutSpeedVersions.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);

        BaseRecylerViewBindingAdapter<ItemAppDetailSpeedVersionBinding, BaseVM, SpeedDlFileInfo> adapter = new BaseRecylerViewBindingAdapter<ItemAppDetailSpeedVersionBinding, BaseVM, SpeedDlFileInfo>(R.layout.item_app_detail_speed_version, data, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailSpeedVersionBinding> binding, SpeedDlFileInfo item, int position) {
                super.onBindItemView(binding, item, position);
                ClickUtils.applyGlobalDebouncing(binding.getBinding().speedLayout, v -> openSpeedList(v));
            }

            private void openSpeedList(View v) {
                // The anonymous adapter reaches the fragment through the static helper
                // openSpeedVersionList.
                openSpeedVersionList(BtGameDetailFragment.this);
            }
        };
        recyclerView.setAdapter(adapter);

        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.layoutSpeedVersions.titleView,
                binding.layoutSpeedVersions.moreText,
                binding.layoutSpeedVersions.moreIcon,
        }, v -> onSpeedVersionClick(v));

    }

    private void onSpeedVersionClick(View v) {
        showSpeedVersionList();
    }

    /**
     * 显示加速版本弹框
     */
    public final void showSpeedVersionList() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        List<SpeedDlFileInfo> speedVersions = appDetailInfo.getSpeedOtherVer();
        if (speedVersions == null || speedVersions.isEmpty()) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        // Only a visible dialog blocks a new one. Otherwise a new instance is always created from
        // constructor arguments, with no Bundle, even when an old dialog is still registered under
        // the tag.
        AppMultiVerDlBottomDialogFragment dialog = (AppMultiVerDlBottomDialogFragment) fm.findFragmentByTag(SPEED_VERSION_TAG);
        if (dialog != null && dialog.isVisible()) {
            return;
        }

        // The full version list is copied into a new ArrayList, and 0 is passed as the dialog's
        // third argument.
        dialog = new AppMultiVerDlBottomDialogFragment(appDetailInfo, new ArrayList<>(speedVersions), 0);

        dialog.show(fm, SPEED_VERSION_TAG);
        fm.executePendingTransactions();
    }

    /**
     * 游戏简介
     */
    public final void showDescDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        AppDetailTextBottomDialogFragment dialog = (AppDetailTextBottomDialogFragment) fm.findFragmentByTag("app_detail_desc_tag");
        if (dialog == null) {
            dialog = new AppDetailTextBottomDialogFragment();
        }
        // Only visibility is checked here. The update-history and event dialogs also return when
        // the dialog is merely added.
        if (dialog.isVisible()) {
            return;
        }

        Bundle bundle = new Bundle();
        // The description and the remark travel as plain strings under "app_desc" and
        // "app_remark".
        bundle.putString("app_desc", appDetailInfo.getContent());
        bundle.putString("app_remark", appDetailInfo.getRemark());
        dialog.setArguments(bundle);
        dialog.show(fm, "app_detail_desc_tag");
        fm.executePendingTransactions();
    }

    /**
     * 显示更新历史弹框
     */
    public final void showUpdateHistoryDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        AppUpdateHistoryListBottomDialogFragment dialog = (AppUpdateHistoryListBottomDialogFragment) fm.findFragmentByTag("appDetailUpdateHistoryTag");
        if (dialog == null) {
            dialog = new AppUpdateHistoryListBottomDialogFragment();
        }
        if (dialog.isAdded() || dialog.isVisible()) {
            return;
        }

        Bundle bundle = new Bundle();
        // The history dialog receives only the slim AppJson from toAppJson(), not the version
        // list.
        bundle.putParcelable("app_detail", toAppJson());
        dialog.setArguments(bundle);
        dialog.show(fm, "appDetailUpdateHistoryTag");
        fm.executePendingTransactions();
    }

    /**
     * 广告
     */
    public final void initAdSection() {
        BfConfig bfConfig = BfUtils.loadBfConfig();
        List<AdGameInfo> adGameInfoList = AdManager.getInstance().getHomeAdGameList();

        // Ads appear only when a config is loaded, its isDetailShowAd() flag is on, and AdManager
        // holds a non-empty home ad list. Otherwise the container is hidden.
        if (bfConfig == null || !bfConfig.isDetailShowAd() || adGameInfoList == null || adGameInfoList.isEmpty()) {
            binding.layoutAd.adContainer.setVisibility(View.GONE);
            return;
        }

        // 显示广告区域
        binding.layoutAd.adContainer.setVisibility(View.VISIBLE);

        // The hot-game button is wired only in the shown branch, so it has no listener while ads
        // are hidden.
        ClickUtils.applyGlobalDebouncing(binding.layoutAd.hotGameButton, v -> onHotGameClick(v));

        // 设置广告列表
        initAdList(adGameInfoList);
    }

    /**
     * 初始化广告数据
     *
     * @param adGameInfoList
     */
    public final void initAdList(List<AdGameInfo> adGameInfoList) {
        RecyclerView recyclerView = binding.layoutAd.recyclerView;
        // A horizontal layout manager that refuses vertical scrolling, so vertical gestures pass
        // to the outer page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The prefetch count and the view cache are sized to the ad count. Every item can stay
        // bound once created, and items scrolled back from the cache are not bound again.
        linearLayoutManager.setInitialPrefetchItemCount(adGameInfoList.size());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemViewCacheSize(adGameInfoList.size());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The value 0x00000000 is fully transparent, so the list shows the container's background.
        recyclerView.setBackground(new ColorDrawable(0x00000000));

        ObservableArrayList<AdGameInfo> adList = new ObservableArrayList<>();
        for (AdGameInfo adGameInfo : adGameInfoList) {
            adList.add(adGameInfo);
        }

        BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo> adapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo>(R.layout.item_rv_home_ad_game, adList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAdGameBinding> binding, AdGameInfo item, int position) {
                super.onBindItemView(binding, item, position);
                ItemRvHomeAdGameBinding bindingItem = binding.getBinding();
                // A "show" event is reported from onBindItemView, once per bind of an item, with
                // the ad's show URL, id, package and name.
                AdManager.getInstance().trackAdEvent(item.getShowUrl(), item.getAdId(), "show", item.getAppInfo().getPackageName(), item.getAppInfo().getName());
                // The ad is converted to an app model at bind time, and the click opens the ad
                // detail with that converted object.
                AppJsonMultiVer appInfo = AdManager.getInstance().convertToAppVersion(item);
                ClickUtils.applyGlobalDebouncing(bindingItem.clRoot, v -> openAd(appInfo, v));
            }

            private void openAd(AppJsonMultiVer appInfo, View v) {
                AdGameDetailActivity.openAdDetail(appInfo);
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * 为提示文字中的链接部分设置点击跳转
     */
    public final void setClickableTip(String tipText, String linkText, int type, TextView tipTextView) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(tipText);

        // linkText must occur in tipText. indexOf returns -1 when it does not, and setSpan then
        // throws IndexOutOfBoundsException. Example: in "需要联网并使用网络加速器", "网络加速器" starts at 7, so
        // the span covers 7 to 12.
        int startIndex = tipText.indexOf(linkText);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Type 2 opens GoogleActivity without extras. Any other type opens
                // SpeedListActivity with the type passed under "type".
                if (type == 2) {
                    ActivityNavigator.startActivity(GoogleActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    ActivityNavigator.startActivity(bundle, SpeedListActivity.class);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The color comes from the fragment's context through the static
                // getFragmentContext helper.
                ds.setColor(ContextCompat.getColor(getFragmentContext(BtGameDetailFragment.this), R.color.app_detail_score_text_color));
            }
        }, startIndex, startIndex + linkText.length(), 0);

        // Without LinkMovementMethod, the ClickableSpan would draw but never get taps.
        tipTextView.setMovementMethod(LinkMovementMethod.getInstance());
        tipTextView.setText(sp, TextView.BufferType.SPANNABLE);
    }

    /**
     * 点击热门推荐
     */
    public static void onHotGameClick(View v) {
        // The hot-game list opens on tab index 1 with a fixed title.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", 1);
        bundle.putString("TITLE", "爆火推荐");
        ActivityNavigator.startActivity(bundle, HotMiniGameListActivity.class);
    }

    @Override
    public void onDestroyView() {
        // Video, intro widget and WebView are torn down before super.onDestroyView(), while the
        // binding fields used here are still read.
        binding.videoCover.release();
        binding.layoutGameIntro.introWidget.release();
        WebViewCleaner.clean(binding.layoutEditDesc.webView);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback is paused whenever the fragment pauses. Nothing here resumes it.
        binding.videoCover.pause();
    }

    /**
     * Static bridges used from the anonymous adapter classes. Each one only forwards to the given
     * fragment's method or returns its activity or context field.
     */
    public static void openSpeedVersionList(BtGameDetailFragment fragment) {
        fragment.showSpeedVersionList();
    }

    public static BaseActivity getHostActivity(BtGameDetailFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getGuideHostActivity(BtGameDetailFragment fragment) {
        return fragment.activity;
    }

    public static Context getFragmentContext(BtGameDetailFragment fragment) {
        return fragment.context;
    }

    /**
     * Builds a slim AppJson with identity, logo, watermark, name, title and color, type, score,
     * remark and size. The other-version and update-history dialogs receive it, and any other
     * AppJson fields stay at their defaults.
     */
    public final AppJson toAppJson() {
        AppJson appJson = new AppJson();
        appJson.setId(appDetailInfo.getId());
        appJson.setLogo(appDetailInfo.getLogo());
        appJson.setWatermarkUrl(appDetailInfo.getWatermarkUrl());
        appJson.setName(appDetailInfo.getName());
        appJson.setTitle(appDetailInfo.getTitle());
        appJson.setTitleColor(appDetailInfo.getTitleColor());
        appJson.setType(appDetailInfo.getType());
        appJson.setScore(appDetailInfo.getScore());
        appJson.setRemark(appDetailInfo.getRemark());
        appJson.setBytes(appDetailInfo.getBytes());
        return appJson;
    }

}
