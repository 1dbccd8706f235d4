/*
 * Shows the detail page for a single game from one AppDetailInfo that onCreate2 reads out of the
 * fragment arguments. onViewReady binds that object to the layout, then calls a fixed sequence of
 * setup methods, each filling one section: header, QQ group, help tips, warning, labels and
 * notice, intro row, same-game list, permissions and info links, ads, same-author apps,
 * collections and similar games. Click handlers open other screens through ActivityNavigator or
 * show bottom-sheet dialogs in the child FragmentManager, passing appDetail itself or a reduced
 * AppJson from buildAppJson. The appDetail field is the state all of these methods share, so it
 * must be set before onViewReady runs; onPause and onDestroyView pause or release the video cover,
 * the intro view and the warning WebView.
 */
package com.mitanor.market.ui.fragment.appDetail;

import app.push.UmengManager;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentNewSingleGameDetailBinding;
import com.mitanor.market.databinding.ItemAppDetailLabelsBinding;
import com.mitanor.market.databinding.ItemRvAppDetailCompanyBinding;
import com.mitanor.market.databinding.ItemRvAppDetailRecommendBinding;
import com.mitanor.market.databinding.ItemRvHomeAdGameBinding;
import com.mitanor.market.databinding.ItemRvOtherVerBinding;
import com.mitanor.market.databinding.ItemRvSpecialStyleBinding;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.AppQQGroup;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.appDetail.AppHistoryListActivity;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.appDetail.AppPermissionsActivity;
import com.mitanor.market.ui.activity.appDetail.AppRelatedCollectionActivity;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.appDetail.SpeedListActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.GoogleActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.AppDetailListBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppDetailTextBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppUpdateHistoryListBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.RichTextWebViewUtils;
import com.mitanor.market.utils.WebViewCleaner;
import com.mitanor.market.widget.HorizontalItemDecoration;

import ads.recommend.AdManager;

import app.storage2.SpUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

/**
 * 新版单机游戏详情
 */
public class NewSingleGameDetailFragment extends BaseFragment<FragmentNewSingleGameDetailBinding, BaseVM> {

    /**
     * Parsed from the "app_detail" argument in onCreate2 and read by every setup method and most
     * click handlers; it stays null when no arguments were given, and onViewReady then skips all
     * section setup.
     */
    public AppDetailInfo appDetail;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Only the arguments Bundle is read, not savedInstanceState; fragment arguments are
        // restored by the framework when the fragment is recreated, so appDetail is rebuilt the
        // same way on recreation.
        if (getArguments() != null) {
            appDetail = getArguments().getParcelable("app_detail");
        }
    }


    /**
     * 处理版本历史点击
     */
    private void onVersionHistoryClick(View view) {
        // 显示更新历史弹窗
        showUpdateHistoryDialog();
    }

    /**
     * 处理帮助区域点击：切换显示/隐藏 + 箭头动画
     */
    private void toggleExpandSection(View view) {
        // The current state is read from the content view's visibility rather than from a field,
        // so the toggle always flips whatever is actually on screen, whatever state the layout
        // starts in.
        boolean visible = ((FragmentNewSingleGameDetailBinding) binding).helpLayout.helpContent.getVisibility() == View.VISIBLE;
        // rotation() animates to an absolute angle, so the arrow ends at 0° when expanded and 180°
        // when collapsed however many taps there are, with no build-up of rotation.
        boolean toVisible = !visible;
        ((FragmentNewSingleGameDetailBinding) binding).helpLayout.helpContent.setVisibility(toVisible ? View.VISIBLE : View.GONE);
        ((FragmentNewSingleGameDetailBinding) binding).helpLayout.helpArrow.animate().rotation(toVisible ? 0f : 180f).setDuration(200).start();
    }

    /**
     * 加入 QQ 群
     */
    public static void joinQqGroup(AppQQGroup qqGroup, View view) {
        // Static and takes the group directly; setupQqGroup binds this only when the group and its
        // value are non-empty, so getValue() is not empty when it reaches openQqChat.
        UmengManager.logEvent("event_app_detail_join_qq_group");
        BfUtils.openQqChat(qqGroup.getValue());
    }


    /**
     * 打开排行榜
     */
    private void openRankList(View view) {
        // Three extras drive the list screen: a view mode in "VIEW_TYPE", the rank category from
        // the page rank's shortcut in "home_rank_type", and a fixed title.
        Bundle bundle = new Bundle();
        bundle.putInt("VIEW_TYPE", 22);
        // getPageRank() is dereferenced without a check; setupTitle binds this handler only when
        // getPageRank() is non-null.
        bundle.putString("home_rank_type", appDetail.getPageRank().getShortcut());
        bundle.putString("VIEW_TITLE", "排行榜");
        ActivityNavigator.startActivity(bundle, AppListAvticity.class);
    }

    /**
     * 更新记录点击
     */
    private void onUpdateRecordClick(View view) {
        // 打开更新记录对话框
        UmengManager.logEvent("event_app_detail_update_record");
        // Opens the same dialog as onVersionHistoryClick, but this path logs an analytics event
        // first.
        showUpdateHistoryDialog();
    }

    /**
     * 信息项点击处理
     */
    private void onInfoItemClick(View view) {
        // Dispatches on the clicked view's id; any id not listed falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.company_name:
                UmengManager.logEvent("event_app_detail_cooperation");

                // This bundle variable is declared inside the first case, but Java switch cases
                // share one scope, so the feedback case below reassigns the same variable instead
                // of declaring a new one.
                Bundle bundle = new Bundle();
                bundle.putString("company_detail_name", appDetail.getCompany());
                ActivityNavigator.startActivity(bundle, CompanyDetailActivity.class);
                break;
            case R.id.game_restrictAge:
                Bundle ageRatingBundle = new Bundle();
                ageRatingBundle.putString("webViewTitle", "适龄分级审核规范");
                ageRatingBundle.putString("webViewLoadUrl", "https://www.market.example/agreement/shiling.html");
                ActivityNavigator.startActivity(ageRatingBundle, WebviewActivity.class);
                break;
            case R.id.game_privacy:
                UmengManager.logEvent("event_app_detail_privacy_Agreement");
                // 隐私政策处理
                Intent webviewIntent = new Intent(context, WebviewActivity.class);
                // The default privacy page gets an optional query built from the developer name
                // and the email. Each value is URL-encoded and then Base64-encoded. With a company
                // only the suffix is "?company=<b64>", with an email only it is "?mail=<b64>", and
                // with both it is "?company=<b64>&mail=<b64>".
                String defStudioName = "";
                if (appDetail != null && !TextUtils.isEmpty(appDetail.getCompany())) {
                    // The studio name is preferred over the company name, but this parameter is
                    // added only when the company itself is non-empty; a studio name with an empty
                    // company adds nothing.
                    defStudioName = "?company=" + EncodeUtils.base64Encode2String(URLEncoder.encode(!TextUtils.isEmpty(appDetail.getStudioName()) ? appDetail.getStudioName() : appDetail.getCompany()).getBytes());
                }

                String defMail = "";
                if (appDetail != null && !TextUtils.isEmpty(appDetail.getEmail())) {
                    // 没有 company 参数时 mail 是第一个查询参数
                    defMail = (defStudioName.isEmpty() ? "?" : "&") + "mail=" + EncodeUtils.base64Encode2String(URLEncoder.encode(appDetail.getEmail()).getBytes());
                }
                // Default target, used only when none of the four privacy sources below is
                // present.
                String dStudioUrl = "https://www.market.example/agreement/game-dtl-privacy.html" + defStudioName + defMail;

                // Sources are tried in this priority order: the app's own privacy text, then the
                // app's privacy URL, then the company's privacy text, then the company's privacy
                // URL. For inline text the content goes into "webViewAppPrivacyContent" and the
                // load URL becomes a relative path carrying a type and an encoded id.
                if (!TextUtils.isEmpty(appDetail.getPrivacy())) {
                    // For inline app text the id is the app id as a string, URL-encoded (digits
                    // pass through unchanged) and then Base64-encoded; for example, id 42 is sent
                    // as the Base64 of the bytes "42".
                    dStudioUrl = "agreement/privacy/index.html?type=1&id=" + EncodeUtils.base64Encode2String(URLEncoder.encode(String.valueOf(appDetail.getId())).getBytes());
                    webviewIntent.putExtra("webViewAppPrivacyContent", appDetail.getPrivacy());
                } else if (!TextUtils.isEmpty(appDetail.getPrivacyUrl())) {
                    // buildUrlWithStudio adds a timestamp and the encoded studio name to the given
                    // URL, or returns it unchanged if it cannot be parsed.
                    dStudioUrl = buildUrlWithStudio(appDetail.getPrivacyUrl());
                } else if (appDetail.getCompanys() != null && !TextUtils.isEmpty(appDetail.getCompanys().getPrivacy())) {
                    // Company inline text uses type=2, and its id is the encoded studio name or
                    // company name, chosen the same way as the default page's company parameter.
                    dStudioUrl = "agreement/privacy/index.html?type=2&id=" + EncodeUtils.base64Encode2String(URLEncoder.encode(!TextUtils.isEmpty(appDetail.getStudioName()) ? appDetail.getStudioName() : appDetail.getCompany()).getBytes());
                    webviewIntent.putExtra("webViewAppPrivacyContent", appDetail.getCompanys().getPrivacy());
                } else if (appDetail.getCompanys() != null && !TextUtils.isEmpty(appDetail.getCompanys().getPrivacyUrl())) {
                    dStudioUrl = buildUrlWithStudio(appDetail.getCompanys().getPrivacyUrl());
                }
                // The URL and title are always set, whichever branch chose the URL; the content
                // extra is present only for the two inline-text branches.
                webviewIntent.putExtra("webViewLoadUrl", dStudioUrl);
                webviewIntent.putExtra("webViewTitle", "隐私政策");
                startActivity(webviewIntent);
                break;
            case R.id.idTvFeedback:
                // 反馈处理
                if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
                    LoginHelper.getInstance().initLoginPage();
                } else {
                    UmengManager.logEvent("event_app_detail_request_update");
                    bundle = new Bundle();
                    // The whole AppDetailInfo goes to the feedback screen as a Parcelable, not the
                    // reduced AppJson.
                    bundle.putParcelable("APP_INFO", appDetail);
                    ActivityNavigator.startActivity(bundle, FeedbackActivity.class);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 其他版本点击处理
     */
    private void onOtherVersionClick(View view) {
        showOtherVersionDialog();
    }


    /**
     * 描述点击处理
     */
    private void onDescClick(View view) {
        showDescDialog();
    }

    /**
     * 打开热门游戏列表
     */
    public static void openHotMiniGameList(View view) {
        // Static, so it can be bound with a method reference in setupAds; it always opens the hot
        // list with the same tab index and title.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", 1);
        bundle.putString("TITLE", "爆火推荐");

        ActivityNavigator.startActivity(bundle, HotMiniGameListActivity.class);
    }

    /**
     * 打开权限信息
     */
    public static void openPermissions(List<String> permissions, View v) {
        UmengManager.logEvent("event_app_detail_permissions");
        Bundle tBundle = new Bundle();
        // The cast succeeds only when getPermissions() returns an ArrayList instance; any other
        // List implementation throws ClassCastException here.
        tBundle.putStringArrayList("app_permissions", (ArrayList<String>) permissions);
        tBundle.putString("VIEW_TITLE", "权限信息");
        ActivityNavigator.startActivity(tBundle, AppPermissionsActivity.class);
    }

    /**
     * 获取 fragment 的上下文
     */
    public static Context getActivityContext(NewSingleGameDetailFragment fragment) {
        // Static accessor for the inherited context field, used by the ClickableSpan in
        // setLinkText to resolve a color resource from inside its anonymous class.
        return fragment.context;
    }

    /**
     * 打开适龄分级
     */
    public static void openAgeRating(View view) {
        // 打开适龄分级页面
        Bundle bundle = new Bundle();
        // Opens the same page with the same title as the game_restrictAge case in onInfoItemClick;
        // setupTitle binds this one to the age-rating button in the header.
        bundle.putString("webViewTitle", "适龄分级审核规范");
        bundle.putString("webViewLoadUrl", "https://www.market.example/agreement/shiling.html");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        // Every setup method below dereferences appDetail, so this guard leaves the layout
        // unfilled when no detail was passed. The video cover and the binding variable are set
        // first so the sections configured afterwards see the data. setupDisclaimer also fills the
        // labels, and setupPermissionsAndLinks binds the info-link clicks.
        if (appDetail == null) return;

        // 视频绑定
        ((FragmentNewSingleGameDetailBinding) binding).videoCover.setAppDetail(appDetail);

        // 绑定数据
        binding.setAppDetail(appDetail);

        // 1. 初始化标题和头部信息
        setupTitle();

        // 3. 关联群
        setupQqGroup();

        // 4. 网络加速说明
        setupAcceleratorTips();

        // 6. 警告信息
        setupWarning();

        // 7. 声明
        setupDisclaimer();

        // 简介信息行点击
        bindSectionClicks();

        // 9. 同款游戏(其他版本)
        setupSameApps();


        // 10. 更多权限信息和隐私政策
        setupPermissionsAndLinks();

        // 广告推荐
        setupAds();

        // 同作者的其他应用
        setupCompanyApps();

        // 相关合集列表
        setupCollections();

        // 12. 相似应用推荐
        setupRecommendApps();


    }

    /**
     * 绑定简介信息行的点击事件
     */
    public final void bindSectionClicks() {
        // All four parts of the intro info row share one handler that opens the update-history
        // dialog. With global debouncing, a tap on one view blocks quick repeat taps on other
        // views registered the same way.
        ClickUtils.applyGlobalDebouncing(new View[]{
                ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.introInfoRow.rowIcon,
                ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.introInfoRow.rowTitle,
                ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.introInfoRow.rowValue,
                ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.introInfoRow.rowAction
        }, this::onVersionHistoryClick);
    }

    /**
     * 网络加速器与谷歌服务提示，以及帮助区域展开切换
     */
    public final void setupAcceleratorTips() {
        // Type 1 makes "网络加速器" a link that opens SpeedListActivity with type 1. Type 2 makes
        // "谷歌服务" a link that opens GoogleActivity instead.
        setLinkText("需要联网并使用网络加速器", "网络加速器", 1, ((FragmentNewSingleGameDetailBinding) binding).helpLayout.helpSpeedText);
        setLinkText("需要谷歌服务框架才能进入游戏", "谷歌服务", 2, ((FragmentNewSingleGameDetailBinding) binding).helpLayout.helpGoogleText);
        // The feedback view inside the help layout works as the expand/collapse trigger for the
        // help content.
        ClickUtils.applyGlobalDebouncing(((FragmentNewSingleGameDetailBinding) binding).helpLayout.helpFeedbackView, this::toggleExpandSection);
    }

    /**
     * 处理同款游戏列表逻辑
     */
    public final void setupSameApps() {
        List<AppJson> appVersions = appDetail.getSameApps();
        // A null or empty list returns before any adapter or click is set, so the title, hint and
        // more views stay without a listener.
        if (appVersions == null || appVersions.size() == 0) return;

        ObservableArrayList<AppJson> appVersionObservableArrayList = new ObservableArrayList();
        // The inline list is capped at the first three entries; with five same-game apps only
        // three rows show here, and all five go to the dialog in showOtherVersionDialog. subList
        // is a view of the source list, and addAll copies its items into the observable list.
        appVersionObservableArrayList.addAll((appVersions.size() >= 3) ? appVersions.subList(0, 3) : appVersions);

        RecyclerView otherVersionList = ((FragmentNewSingleGameDetailBinding) binding).otherVersionsLayout.otherVersionsList;
        otherVersionList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list does not scroll on its own inside the page's
        // scrolling parent.
        otherVersionList.setNestedScrollingEnabled(false);
        otherVersionList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOtherVerBinding, BaseVM, AppJson>(R.layout.item_rv_other_ver, appVersionObservableArrayList, false) {
            /**
             * 打开版本详情
             * @param version 同款游戏实体
             * @param v 绑定控件view
             */
            public static void openAppDetail(AppJson version, View v) {
                // Opens the selected same-game entry by its id and type.
                NewAppDetailActivity
                        .launch(version.getId(),
                                version.getType());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOtherVerBinding> holder, AppJson appVersion, int position) {
                super.onBindItemView(holder, appVersion, position);
                ItemRvOtherVerBinding itemRvOtherVerBinding = holder.getBinding();
                ViewUtils.setLabel(itemRvOtherVerBinding.gameTitleText, appVersion.getTitle(), appVersion.getTitleColor());
                // The listener is set again on each bind, so a recycled holder opens the item it
                // currently shows, not the one it was first created for.
                ClickUtils.applyGlobalDebouncing(itemRvOtherVerBinding.rootLayout, v -> openAppDetail(appVersion, v));
            }
        });
        // The title, hint and "more" views all open the dialog with the full same-game list.
        ClickUtils.applyGlobalDebouncing(new View[]{
                ((FragmentNewSingleGameDetailBinding) binding).otherVersionsLayout.otherVersionsTitle,
                ((FragmentNewSingleGameDetailBinding) binding).otherVersionsLayout.otherVersionsHint,
                ((FragmentNewSingleGameDetailBinding) binding).otherVersionsLayout.otherVersionsMore
        }, this::onOtherVersionClick);
    }

    /**
     * 相关游戏
     */
    public final void setupRecommendApps() {
        List<AppJson> recommendList = appDetail.getRecommendApps();
        // A null or empty list returns early and leaves the similar-games list without an adapter.
        if (recommendList == null || recommendList.size() == 0) return;

        ObservableArrayList<AppJson> observableArrayList = new ObservableArrayList<>();
        observableArrayList.addAll(recommendList);
        RecyclerView recyclerView = ((FragmentNewSingleGameDetailBinding) binding).similarGamesLayout.similarGamesList;
        // Two-column vertical grid; five recommendations, for example, fill three rows with the
        // last row half full.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppDetailRecommendBinding, BaseVM, AppJson>(R.layout.item_rv_app_detail_recommend, observableArrayList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailRecommendBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                // This local name hides the fragment's binding field inside the adapter, so
                // binding here refers to the item's binding.
                ItemRvAppDetailRecommendBinding binding = holder.getBinding();
                ViewUtils.setLabelWithSizes(binding.tvGameTitle, appJson.getTitle(), appJson.getTitleColor(), 9f, 10f);
                ClickUtils.applyGlobalDebouncing(binding.recommendLayout, v -> openAppDetail(appJson, v));
            }

            /**
             * 打开推荐应用详情
             * @param temp 推荐的应用
             * @param v 绑定控件view
             */
            public static void openAppDetail(AppJson temp, View v) {
                NewAppDetailActivity.launch(temp.getId(), temp.getType());
            }
        });
    }

    /**
     * 头部信息
     * 设置标题标签、更新记录、排行榜和适龄分级的点击
     */
    public final void setupTitle() {
        // Only this one exact title value is replaced by a fixed alternative label; any other
        // title, including null, passes through unchanged.
        String gameTitle = TextUtils.equals(appDetail.getTitle(), "(云游戏)") ? "(鲸云游)" : appDetail.getTitle();
        ((FragmentNewSingleGameDetailBinding) binding).gameNameText.setSelected(true);
        // 设置标题
        ViewUtils.setLabel(((FragmentNewSingleGameDetailBinding) binding).gameTitleText, gameTitle, appDetail.getTitleColor());
        // 更新记录处理
        ClickUtils.applySingleDebouncing(((FragmentNewSingleGameDetailBinding) binding).gameUpdateTimeText, this::onUpdateRecordClick);

        // 排行榜
        if (appDetail.getPageRank() != null) {
            // Bound only when a page rank exists, because openRankList reads
            // getPageRank().getShortcut() with no null check.
            ClickUtils.applyGlobalDebouncing(((FragmentNewSingleGameDetailBinding) binding).singleGameTop.rankButton, this::openRankList);
        }

        //适龄分级点击跳转
        ClickUtils.applyGlobalDebouncing(((FragmentNewSingleGameDetailBinding) binding).singleGameTop.ageRatingButton, NewSingleGameDetailFragment::openAgeRating);
    }

    /**
     * 信息栏链接：下划线与点击
     */
    public final void setupUnderlinedLinks() {
        appDetail.getHistoryVersions();
        // 给文本添加下划线
        ((FragmentNewSingleGameDetailBinding) binding).gameInfoLayout.infoBody.privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((FragmentNewSingleGameDetailBinding) binding).gameInfoLayout.infoBody.ageRatingText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((FragmentNewSingleGameDetailBinding) binding).gameInfoLayout.infoBody.feedbackText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((FragmentNewSingleGameDetailBinding) binding).gameInfoLayout.infoBody.companyNameText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The four info texts get single (per-view) debouncing and one shared handler.
        // onInfoItemClick then tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{
                ((FragmentNewSingleGameDetailBinding) binding).gameInfoLayout.infoBody.companyNameText,
                ((FragmentNewSingleGameDetailBinding) binding).gameInfoLayout.infoBody.privacyText,
                ((FragmentNewSingleGameDetailBinding) binding).gameInfoLayout.infoBody.ageRatingText,
                ((FragmentNewSingleGameDetailBinding) binding).gameInfoLayout.infoBody.feedbackText
        }, this::onInfoItemClick);
    }

    /**
     * 构建URL
     */
    public final String buildUrlWithStudio(String input) {
        try {
            URL url = new URL(input);
            String defStudioName = appDetail.getStudioName();
            String query = url.getQuery();
            String port = url.getPort() > 0 ? ":" + url.getPort() : "";
            String path = "t=" + System.currentTimeMillis() +
                    (TextUtils.isEmpty(defStudioName) ? "" : "&studio_name=" + EncodeUtils.base64Encode2String(URLEncoder.encode(defStudioName).getBytes())) +
                    (TextUtils.isEmpty(query) ? "" : "&" + query);
            return String.format("%s://%s%s?%s", url.getProtocol(), url.getHost() + port, url.getPath(), path);
        } catch (MalformedURLException ignored) {

        }
        // Reached only when new URL(input) throws, for example for a relative path with no
        // protocol; the input is then returned unchanged, without timestamp or studio name.
        return input;
    }

    /**
     * 处理描述逻辑
     */
    public final void setupDisclaimer() {
        // The category labels and the intro view are filled here, before the fixed notice text is
        // built.
        setupLabels(appDetail.getCategories());
        // 设置数据
        ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.introView.setAppDetail(appDetail);

        // The notice is a fixed literal; the clickable range set below uses hard-coded character
        // offsets into it, so any edit to this text must move those offsets to match.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("该应用由第三方上传, 本平台仅提供存储空间服务. 若涉及侵权, 请联系客服并提供软件著作权材料, 我们将第一时间进行处理! 客服QQ: 123456789");
        // The span covers characters 68 to 77 of the builder, with flags 0. Tapping it opens the
        // company contact, and updateDrawState keeps the default link styling from super but
        // replaces the color. If the end offset went past the text length, setSpan would throw.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.green_31BC63));
            }
        }, 68, 77, 0);
        // 点击的需添加这条否则无反应
        ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.introText.setMovementMethod(LinkMovementMethod.getInstance());
        ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.introText.setText(builder, TextView.BufferType.SPANNABLE);
        // 点击背景修改
        ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.introText.setHighlightColor(Color.TRANSPARENT);
        // Both the description label and its arrow open the description dialog.
        ClickUtils.applySingleDebouncing(new View[]{
                ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.descLabel,
                ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.descArrow,
        }, this::onDescClick);
    }

    /**
     * 设置相应内容链接
     */
    public final void setLinkText(String content, String keyValue, int type, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        // keyValue must occur in content; the span covers only its first occurrence. For example,
        // "网络加速器" in "需要联网并使用网络加速器" gives start 7 and end 12, and "谷歌服务" in "需要谷歌服务框架才能进入游戏" gives
        // start 2 and end 6. If it is absent, indexOf returns -1 and setSpan rejects the negative
        // start.
        int startIndex = content.indexOf(keyValue);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Type 2 opens GoogleActivity. Any other type opens SpeedListActivity and passes
                // that type under "type".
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
                // The color is resolved through the fragment's context each time the span is
                // drawn.
                ds.setColor(ContextCompat.getColor(getActivityContext(NewSingleGameDetailFragment.this), R.color.app_detail_score_text_color));
            }
        }, startIndex, startIndex + keyValue.length(), 0);
        // A TextView delivers taps to a ClickableSpan only when a LinkMovementMethod is set;
        // without it the span is drawn but does nothing when tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * 相关标签
     */
    public final void setupLabels(List<ClassifyInfo> labels) {
        // Only a null or empty input returns early. If filtering removes every label, the list is
        // still set up with an empty adapter.
        if (labels == null || labels.size() == 0) return;
        // 设置布局管理器
        LinearLayoutManager labelLayoutManager = new LinearLayoutManager(getContext());
        labelLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.labelList.setLayoutManager(labelLayoutManager);
        ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.labelList.setNestedScrollingEnabled(false);
        ObservableArrayList<ClassifyInfo> labelObservableArrayList = new ObservableArrayList<>();
        List<ClassifyInfo> classifyInfoList = new ArrayList<>();
        for (ClassifyInfo classifyInfo : labels) {
            // Labels whose name equals the game_mod or game_original string, or is empty, are
            // dropped. For example, [action, <game_mod>, ""] leaves only [action].
            if (!(TextUtils.equals(classifyInfo.getName(), getString(R.string.game_mod)) || TextUtils.equals(classifyInfo.getName(), getString(R.string.game_original)) || TextUtils.isEmpty(classifyInfo.getName())))
                classifyInfoList.add(classifyInfo);
        }
        labelObservableArrayList.addAll(classifyInfoList);

        ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.labelList.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailLabelsBinding, BaseVM, ClassifyInfo>(R.layout.item_app_detail_labels, labelObservableArrayList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailLabelsBinding> holder, ClassifyInfo classify, int position) {
                super.onBindItemView(holder, classify, position);
                ItemAppDetailLabelsBinding labelsBinding = holder.getBinding();
                // Rebound on each bind so a recycled label opens its current category.
                ClickUtils.applyGlobalDebouncing(labelsBinding.appTag, v -> openClassifyList(classify, v));
            }

            /**
             * 打开分类应用列表
             * @param classify 分类实体
             */
            public static void openClassifyList(ClassifyInfo classify, View v) {
                Bundle tBundle = new Bundle();
                // The type list screen gets the category's id and its name, which it receives as
                // its title key.
                tBundle.putInt("online_app_list_type_id", classify.getId());
                tBundle.putString("online_app_list_type_name", classify.getName());
                ActivityNavigator.startActivity(tBundle, AppListWithTypeActivity.class);
            }
        });
    }

    /**
     * 设置广告游戏
     */
    public final void setupAdGames(List<AdGameInfo> games) {
        // Expects a non-null, non-empty list; setupAds calls this only after checking both.
        RecyclerView adList = ((FragmentNewSingleGameDetailBinding) binding).adLayout.adList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch count and view cache size are set to the item count, so all ad views can stay
        // cached. With six ads, for example, six views are kept rather than RecyclerView's default
        // of two, which cuts down rebinding when the row is scrolled back.
        layoutManager.setInitialPrefetchItemCount(games.size());
        adList.setLayoutManager(layoutManager);
        adList.setItemViewCacheSize(games.size());
        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size, so it can skip relayout of the list itself on item changes.
        adList.setHasFixedSize(true);
        adList.setNestedScrollingEnabled(false);
        adList.setBackground(new ColorDrawable(Color.TRANSPARENT));
        ObservableArrayList<AdGameInfo> adGameObservableArrayList = new ObservableArrayList<>();
        adGameObservableArrayList.addAll(games);
        adList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo>(R.layout.item_rv_home_ad_game, adGameObservableArrayList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAdGameBinding> holder, AdGameInfo adGame, int position) {
                super.onBindItemView(holder, adGame, position);
                ItemRvHomeAdGameBinding binding = holder.getBinding();
                // A "show" event is tracked on each bind, so an item that is bound again after
                // scrolling reports again. getAppInfo() is dereferenced for the package name and
                // app name, so it must be non-null.
                AdManager.getInstance().trackAdEvent(adGame.getShowUrl(), adGame.getAdId(), "show", adGame.getAppInfo().getPackageName(), adGame.getAppInfo().getName());
                // The ad is converted to an AppJsonMultiVer once per bind, and the click handler
                // uses that instance.
                AppJsonMultiVer appVersion = AdManager.getInstance().convertToAppVersion(adGame);
                // 添加点击事件

                ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openAdDetail(appVersion, v));

            }

            /**
             * 打开广告详情
             * @param version 版本
             */
            public static void openAdDetail(AppJsonMultiVer version, View v) {
                // Opens the ad game's detail screen with the converted version object.
                AdGameDetailActivity.openAdDetail(version);
            }
        });
    }

    /**
     * 设置广告推荐
     */
    public final void setupAds() {
        // 1. 检查配置是否支持广告
        BfConfig config = BfUtils.loadBfConfig();
        List<AdGameInfo> games = AdManager.getInstance().getHomeAdGameList();

        // The ad section stays hidden if the config is missing, the config disables detail-page
        // ads, or the ad list is null or empty. Only when none of these hold is it shown and
        // filled.
        if (config == null || !config.isDetailShowAd() || games == null || games.isEmpty()) {
            ((FragmentNewSingleGameDetailBinding) binding).adLayout.adContainer.setVisibility(View.GONE);
            return;
        }

        // 2. 配置允许展示时显示
        ((FragmentNewSingleGameDetailBinding) binding).adLayout.adContainer.setVisibility(View.VISIBLE);
        // "More" opens the hot mini-game list through the static method reference.
        ClickUtils.applyGlobalDebouncing(((FragmentNewSingleGameDetailBinding) binding).adLayout.adMore, NewSingleGameDetailFragment::openHotMiniGameList);

        // 3. 设置广告游戏
        setupAdGames(games);
    }

    /**
     * 同作者的其他应用
     */
    public final void setupCompanyApps() {
        List<AppJson> companyApps = appDetail.getCompanyApps();
        // A null or empty list returns early and leaves the same-author section without an
        // adapter.
        if (companyApps == null || companyApps.size() == 0)
            return;

        ObservableArrayList<AppJson> companyAppList = new ObservableArrayList<>();
        companyAppList.addAll(companyApps);
        RecyclerView rv = ((FragmentNewSingleGameDetailBinding) binding).relatedGamesLayout.relatedGamesList;
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        // Any existing decoration at index 0 is removed before one is added, so running this again
        // on the same RecyclerView does not stack spacing. Only one decoration is removed, so this
        // relies on the list holding at most one.
        if (rv.getItemDecorationCount() > 0) {
            rv.removeItemDecorationAt(0);
        }
        rv.addItemDecoration(new HorizontalItemDecoration(10, 10));
        rv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppDetailCompanyBinding, BaseVM, AppJson>(R.layout.item_rv_app_detail_company, companyAppList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailCompanyBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvAppDetailCompanyBinding binding = holder.getBinding();
                // Rebound on each bind so a recycled card opens the app it currently shows, by id
                // and type.
                ClickUtils.applyGlobalDebouncing(binding.companyLayout, v -> openAppDetail(appJson, v));
            }

            /**
             * 打开应用
             */
            public static void openAppDetail(AppJson appJson, View v) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        });
    }

    /**
     * QQ交流群
     */
    public final void setupQqGroup() {
        AppQQGroup qqGroup = appDetail.getQqGroup();
        // Clicks are bound only when the group exists and has a non-empty value; otherwise the
        // title and number views get no listener.
        if (qqGroup != null && !TextUtils.isEmpty(qqGroup.getValue())) {
            ClickUtils.applyGlobalDebouncing(new View[]{
                    ((FragmentNewSingleGameDetailBinding) binding).qqGroupLayout.qqGroupTitle,
                    ((FragmentNewSingleGameDetailBinding) binding).qqGroupLayout.qqGroupNumber
            }, v -> joinQqGroup(qqGroup, v));
        }
    }

    /**
     * 权限和链接
     */
    @SuppressLint("NonConstantResourceId")
    public final void setupPermissionsAndLinks() {
        // 权限信息
        setupPermissions();

        // 给文本添加下划线
        setupUnderlinedLinks();
    }

    /**
     * 权限信息
     */
    public final void setupPermissions() {
        List<String> permissions = appDetail.getPermissions();
        TextView permissionsText = ((FragmentNewSingleGameDetailBinding) binding).gameInfoLayout.infoBody.permissionsText;
        // With no permissions the text reads "暂无" in a muted color and gets no click. Otherwise it
        // shows the count, for example "查看(3)" for three permissions, in green, underlined,
        // opening the permissions screen.
        if (permissions == null || permissions.size() == 0) {
            permissionsText.setText("暂无");
            permissionsText.setTextColor(getResources().getColor(R.color.black_6));
        } else {
            permissionsText.setText("查看(" + permissions.size() + ")");
            permissionsText.setTextColor(getResources().getColor(R.color.green_31BC63));
            permissionsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The lambda captures this permissions list, so the screen shows the list as it was
            // when the section was set up.
            ClickUtils.applySingleDebouncing(permissionsText, view -> openPermissions(permissions, view));
        }
    }

    @Override
    public void onDestroyView() {
        ((FragmentNewSingleGameDetailBinding) binding).videoCover.release();
        ((FragmentNewSingleGameDetailBinding) binding).gameIntroLayout.introView.release();
        // The video cover and intro view are released and the warning WebView is cleaned before
        // super.onDestroyView().
        WebViewCleaner.clean(((FragmentNewSingleGameDetailBinding) binding).editDescLayout.warnWebView);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_single_game_detail;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onPause() {
        // The cover video is paused whenever the fragment pauses.
        super.onPause();
        ((FragmentNewSingleGameDetailBinding) binding).videoCover.pause();
    }

    /**
     * 处理警告逻辑
     */
    public final void setupWarning() {
        // An HTML warning takes priority over the plain-text one. In night mode only the exact
        // attribute class="mitanor-h5page-day" is swapped for the night class; other spellings stay
        // as they are. When both warnings are empty, neither view's visibility is changed.
        if (!TextUtils.isEmpty(appDetail.getWarnHtml())) {
            String warnHtml = appDetail.getWarnHtml().replace("class=\"mitanor-h5page-day\"", (MyApp.getInstance2().isNightMode()) ? "class=\"mitanor-h5page-night\"" : "class=\"mitanor-h5page-day\"");
            // The HTML goes into the warning WebView, which onDestroyView cleans when the view is
            // destroyed.
            RichTextWebViewUtils.loadRichText(((FragmentNewSingleGameDetailBinding) binding).editDescLayout.warnWebView, warnHtml);
            ((FragmentNewSingleGameDetailBinding) binding).editDescLayout.warnWebView.setVisibility(View.VISIBLE);
            ((FragmentNewSingleGameDetailBinding) binding).editDescLayout.warnText.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(appDetail.getWarn())) {
            ((FragmentNewSingleGameDetailBinding) binding).editDescLayout.warnText.setText(appDetail.getWarn());
            ((FragmentNewSingleGameDetailBinding) binding).editDescLayout.warnText.setVisibility(View.VISIBLE);
            ((FragmentNewSingleGameDetailBinding) binding).editDescLayout.warnWebView.setVisibility(View.GONE);
        }
    }


    /**
     * 合集列表
     */
    public final void setupCollections() {
        List<CollectionInfo> collectionInfoList = appDetail.getCollection();
        // A null or empty list returns early, so neither the collection items nor the "more" view
        // get click handlers.
        if (collectionInfoList == null || collectionInfoList.size() == 0)
            return;

        ObservableArrayList<CollectionInfo> observableArrayList = new ObservableArrayList<>();
        observableArrayList.addAll(collectionInfoList);
        RecyclerView rv = ((FragmentNewSingleGameDetailBinding) binding).collectionLayout.collectionList;
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        // Same single-decoration replacement as in setupCompanyApps, so a repeat call on the same
        // list does not add spacing twice.
        if (rv.getItemDecorationCount() > 0) {
            rv.removeItemDecorationAt(0);
        }
        rv.addItemDecoration(new HorizontalItemDecoration(10, 10));
        rv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSpecialStyleBinding, BaseVM, CollectionInfo>(R.layout.item_rv_special_style, observableArrayList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSpecialStyleBinding> holder, CollectionInfo collectionInfo, int position) {
                super.onBindItemView(holder, collectionInfo, position);
                ItemRvSpecialStyleBinding binding = holder.getBinding();
                // Only the cover image is clickable; it opens the collection by its id.
                ClickUtils.applyGlobalDebouncing(binding.coverImage, v -> openCollectionDetail(collectionInfo, v));
            }

            /**
             * 打开合集详情
             */
            public static void openCollectionDetail(CollectionInfo collectionInfo, View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("collection_id", collectionInfo.getId());
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
            }
        });
        // "More" opens the related-collections screen for this app's id.
        ClickUtils.applyGlobalDebouncing(((FragmentNewSingleGameDetailBinding) binding).collectionLayout.collectionMore, this::openRelatedCollections);

    }

    /**
     * 打开相关合集
     */
    private void openRelatedCollections(View view) {
        Intent mIntent = new Intent(context, AppRelatedCollectionActivity.class);
        mIntent.putExtra("appId", appDetail.getId());
        startActivity(mIntent);
    }

    /**
     * 显示描述弹窗
     */
    public final void showDescDialog() {
        // No dialog is shown once the host activity is null or finishing, because a fragment
        // transaction then would not complete.
        if (activity == null || activity.isFinishing())
            return;
        // An existing dialog is looked up by tag so a fast repeat tap reuses it instead of
        // stacking a second one.
        AppDetailTextBottomDialogFragment descFragment =
                (AppDetailTextBottomDialogFragment) getChildFragmentManager().findFragmentByTag("app_detail_desc_tag");

        if (descFragment == null) {
            descFragment = new AppDetailTextBottomDialogFragment();
        }
        // Here only a visible existing dialog stops a new show; the other two dialog methods also
        // check isAdded().
        if (descFragment.isVisible()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The dialog receives the app's content and remark as plain strings.
        bundle.putString("app_desc", appDetail.getContent());
        bundle.putString("app_remark", appDetail.getRemark());
        descFragment.setArguments(bundle);
        descFragment.show(getChildFragmentManager(), "app_detail_desc_tag");

        // 强制同步 FragmentManager，使得 isAdded() 立即生效
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * 显示历史更新
     */
    public final void showUpdateHistoryDialog() {
        // 显示历史更新逻辑
        if (activity == null || activity.isFinishing())
            return;
        // Same tag-lookup pattern as showDescDialog, but the dialog is shown only when it is
        // neither added nor visible.
        AppUpdateHistoryListBottomDialogFragment updateHistoryFragment =
                (AppUpdateHistoryListBottomDialogFragment) getChildFragmentManager()
                        .findFragmentByTag("appDetailUpdateHistoryTag");

        if (updateHistoryFragment == null) {
            updateHistoryFragment = new AppUpdateHistoryListBottomDialogFragment();
        }
        if (!updateHistoryFragment.isAdded() && !updateHistoryFragment.isVisible()) {
            Bundle bundle = new Bundle();
            // The dialog gets the reduced AppJson from buildAppJson, not the full AppDetailInfo.
            bundle.putParcelable("app_detail", buildAppJson());
            updateHistoryFragment.setArguments(bundle);
            updateHistoryFragment.show(getChildFragmentManager(), "appDetailUpdateHistoryTag");
            // 强制同步 FragmentManager，使得 isAdded() 立即生效
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 展开其他版本
     */
    public final void showOtherVersionDialog() {
        if (activity == null || activity.isFinishing())
            return;
        AppDetailListBottomDialogFragment updateListDialog =
                (AppDetailListBottomDialogFragment) getChildFragmentManager()
                        .findFragmentByTag("app_detail_other_version_tag");

        if (updateListDialog == null) {
            updateListDialog = new AppDetailListBottomDialogFragment();
        }
        if (!updateListDialog.isAdded() && !updateListDialog.isVisible()) {
            // The dialog gets the full same-game list, not the first three shown inline. A null
            // list becomes empty, and the list is copied into an ArrayList because
            // putParcelableArrayList takes that type.
            List<AppJson> appCardList = appDetail.getSameApps();
            if (appCardList == null) {
                appCardList = new ArrayList<>();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("app_detail", buildAppJson());
            bundle.putParcelableArrayList("same_app_list", new ArrayList<>(appCardList));
            // The dialog receives a fixed version type together with the reduced AppJson and the
            // list.
            bundle.putInt("app_bottom_version_type", 1);
            updateListDialog.setArguments(bundle);
            updateListDialog.show(getChildFragmentManager(), "app_detail_other_version_tag");
            // 强制同步 FragmentManager，使得 isAdded() 立即生效
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 构建应用对象
     */
    public final AppJson buildAppJson() {
        // Only id, logo, watermark URL, name, title, title color, type, score, remark and size are
        // copied; every other AppJson field keeps its default value.
        AppJson appJson = new AppJson();
        appJson.setId(appDetail.getId());
        appJson.setLogo(appDetail.getLogo());
        appJson.setWatermarkUrl(appDetail.getWatermarkUrl());
        appJson.setName(appDetail.getName());
        appJson.setTitle(appDetail.getTitle());
        appJson.setTitleColor(appDetail.getTitleColor());
        appJson.setType(appDetail.getType());
        appJson.setScore(appDetail.getScore());
        appJson.setRemark(appDetail.getRemark());
        appJson.setBytes(appDetail.getBytes());
        return appJson;
    }

    /**
     * 打开游戏更新历史记录
     */
    public final void openUpdateHistory() {
        // A null history list is treated as empty, and an empty list returns without opening any
        // screen.
        List<AppJson> appVersions = (appDetail.getHistoryVersions() == null) ? new ArrayList<>() : appDetail.getHistoryVersions();
        if (appVersions.size() == 0)
            return;

        ArrayList<AppJsonMultiVer> multiVerList = new ArrayList<>();
        // Each history entry becomes one AppJsonMultiVer. App-level fields such as id, name, logo,
        // video, reservation state and creation time come from appDetail. Build-specific fields
        // such as version, vercode, download URL, md5, package, size and signature come from the
        // entry. For example, three history versions give three items with the same id and name
        // and different download URLs.
        for (AppJson version : appVersions) {
            AppJsonMultiVer multiVer = new AppJsonMultiVer();
            multiVer.setId(appDetail.getId());
            multiVer.setName(appDetail.getName());
            multiVer.setLogo(appDetail.getLogo());
            multiVer.setWatermarkUrl(appDetail.getWatermarkUrl());
            multiVer.setVideo(appDetail.getVideo());
            multiVer.setCover(appDetail.getCover());
            multiVer.setDownNum(appDetail.getDownNum());
            multiVer.setEnName(appDetail.getEnName());
            multiVer.setTitle(appDetail.getTitle());
            multiVer.setTitleColor(appDetail.getTitleColor());
            multiVer.setType(appDetail.getType());
            multiVer.setModify(appDetail.isModify());
            multiVer.setReservation(appDetail.isReservation());
            multiVer.setOnlineTime(appDetail.getOnlineTime());
            multiVer.setReservationNum(appDetail.getReservationNum());
            multiVer.setIsReservationDown(appDetail.getIsReservationDown());
            multiVer.setCreatedAt(appDetail.getCreatedAt());
            multiVer.setMinSupportVer(version.getMinSupportVer());
            multiVer.setMinSdkVersion(version.getMinSdkVersion());
            multiVer.setUpdatedAt(version.getUpdatedAt());
            multiVer.setDownloadUrl(version.getDownloadUrl());
            multiVer.setExt(version.getExt());
            multiVer.setFileId(version.getFileId());
            multiVer.setMd5(version.getMd5());
            multiVer.setPackge(version.getPackge());
            multiVer.setVercode(version.getVercode());
            multiVer.setVersion(version.getVersion());
            multiVer.setBytes(version.getBytes());
            multiVer.setSignature(version.getSignature());
            multiVerList.add(multiVer);
        }
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList("update_history_list", multiVerList);
        // The current app's file id is passed next to the list, separate from each entry's own
        // file id.
        mBundle.putInt("file_id", appDetail.getFileId());
        ActivityNavigator.startActivity(mBundle, AppHistoryListActivity.class);
    }
}
