/*
 * Renders one app's detail page from an AppDetailInfo parcel passed in the fragment arguments
 * under "app_detail". onViewReady reads that parcel, gives it to the view model, then calls a run
 * of bind methods. Each bind method fills one RecyclerView or text section, and most return early
 * when their list is null or empty. Clicks on the page's fixed views all go to onDetailViewClick,
 * which dispatches by resource id to activities, bottom-sheet dialogs, or a web page whose address
 * is built from the app's privacy fields. Most methods read the appDetail field, so they depend on
 * onViewReady having assigned it first.
 */
package com.mitanor.market.ui.fragment.appDetail;

import app.account.LoginHelper;

import app.push.UmengManager;

import app.storage2.SpUtils;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentAppDetailBinding;
import com.mitanor.market.databinding.ItemAppDetailActivitieBinding;
import com.mitanor.market.databinding.ItemAppDetailGallerBinding;
import com.mitanor.market.databinding.ItemAppDetailGallerWBinding;
import com.mitanor.market.databinding.ItemAppDetailGuideBinding;
import com.mitanor.market.databinding.ItemAppDetailLabelsBinding;
import com.mitanor.market.databinding.ItemRvAppDetailCompanyBinding;
import com.mitanor.market.databinding.ItemRvAppDetailQuestionBinding;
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
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.GameActivitieInfo;
import com.mitanor.market.repository.entry.GuidelineInfo;
import com.mitanor.market.repository.entry.SpeedDlFileInfo;
import com.mitanor.market.repository.entry.VipTableJson;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.appDetail.AppActivitiesActivity;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.appDetail.AppGiftActivity;
import com.mitanor.market.ui.activity.appDetail.AppHistoryListActivity;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.appDetail.AppPermissionsActivity;
import com.mitanor.market.ui.activity.appDetail.AppRelatedCollectionActivity;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.ui.activity.appDetail.OfficialTrendActivity;
import com.mitanor.market.ui.activity.appDetail.VideoCourseActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.guide.GuidelineDetailActivity;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.AppDetailListBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppDetailTextBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppMultiVerDlBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppUpdateHistoryListBottomDialogFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailVM;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.MediaFilter;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.recommend.AdManager;

import viewmodel.BaseVM;
import ui.span.CenterAlignImageSpan;

import binding.CommonBindingAdapter;

public class AppDetailFragment extends BaseFragment<FragmentAppDetailBinding, AppDetailVM> {
    /**
     * Assigned only in onViewReady from the "app_detail" argument and null before that. The click
     * handlers, dialogs, buildAppJson and buildTimestampedUrl all read it without their own null
     * check (the privacy branch of onDetailViewClick tests it only before building its default
     * query).
     */
    public AppDetailInfo appDetail;
    /**
     * Adds a right-side gap after every item, sized by SizeUtils.dp2px(4.0F).
     * bindScreenshots adds it next to its own HorizontalItemDecoration.
     */
    public RecyclerView.ItemDecoration itemSpaceDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            // The superclass call zeroes the rect, and set then writes all four sides. Each item
            // therefore gets only a right-hand gap of 4dp, converted to pixels by SizeUtils.
            outRect.set(0, 0, SizeUtils.dp2px(4.0F), 0);
        }
    };

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // The parcel under "app_detail" is this fragment's only input. If it is absent, the next
        // line returns before any section is bound, and the layout keeps its default state.
        this.appDetail = getArguments().getParcelable("app_detail");
        if (appDetail == null) return;
        // The view model receives the detail before any hand-bound section is filled.
        viewModel.updateAppDetail(appDetail);
        bindActivities(appDetail.getAppActivity());
        bindGuidelines(appDetail.getGameNewTop());

        // The substring "网络加速器" inside the sentence becomes a tappable span. Tapping it calls
        // viewModel.openSpeedPage with 1, and the Google-services line passes 2 the same way.
        setClickableLink("游戏需要联网并使用网络加速器", "网络加速器", 1, binding.networkAccelText);
        setClickableLink("需要谷歌服务框架, 才能进入游戏", "谷歌服务", 2, binding.googleText);

        // Screenshots are bound asynchronously. The adapter is set only after Glide has decoded
        // the first image, so this returns before the gallery shows any items.
        bindScreenshots(appDetail.getGallery());

        bindPermissions();
        bindCategories(appDetail.getCategories());
        bindVipTable(appDetail.getBtVipTable());

        bindCompanyApps(appDetail.getCompanyApps());

        bindAdBanner();

        bindCollections(appDetail.getCollection());

        bindRecommendApps(appDetail.getRecommendApps());

        bindOtherVersions(appDetail.getSameApps());

        List<SpeedDlFileInfo> speedOtherVer = appDetail.getSpeedOtherVer();
        // Either branch hides or styles the view; neither one attaches a click. The click comes
        // later from the shared debounced handler, where idTvVideoCourse opens
        // VideoCourseActivity.
        if (speedOtherVer != null && speedOtherVer.size() > 0) {
            binding.videoCourseView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else { // 无内容隐藏
            // clone copies the bottom layout's current constraints, so only the constraints of
            // idTvVideoCourse change. Its start anchor is dropped and its end is pinned to the
            // parent's end before the view is set GONE, and applyTo writes the result back to the
            // layout.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.bottomLayout);
            constraintSet.clear(R.id.idTvVideoCourse, ConstraintSet.START);
            constraintSet.connect(R.id.idTvVideoCourse, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.applyTo(binding.bottomLayout);
            binding.videoCourseView.setVisibility(View.GONE);
        }
        binding.paymentView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.infoSection.feedbackView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        List<AppJson> historyVersions = appDetail.getHistoryVersions();
        // Decides whether the history link is worth showing. With no entries it is hidden. With
        // exactly one entry it is hidden when that entry's file id equals the current file id,
        // because the list would only repeat the installed file. For example, a single entry with
        // fileId 7 and a detail fileId of 7 hides it, while the same entry against fileId 8 shows
        // it. Two or more entries always show it.
        if (historyVersions != null && historyVersions.size() > 0) {
            if (historyVersions.size() == 1) {
                AppJson appJson = historyVersions.get(0);
                if (appJson.getFileId() == appDetail.getFileId()) {
                    binding.infoSection.historyVersionView.setVisibility(View.GONE);
                } else {
                    binding.infoSection.historyVersionView.setVisibility(View.VISIBLE);
                }
            } else {
                binding.infoSection.historyVersionView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.infoSection.historyVersionView.setVisibility(View.GONE);

        }
        binding.infoSection.historyVersionView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        binding.infoSection.privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.infoSection.companyView.setText(appDetail.getCompany());
        binding.infoSection.companyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Every view listed here shares one debounced handler that dispatches on getId(). A view
        // added to this array does nothing unless onDetailViewClick has a case for its id. A case
        // there, in turn, is only reached if some view with that id is given this listener.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.guideMore,
                binding.appDescTitle,
                binding.appDesc,
                binding.appDescMore,
                binding.updateDescTitle,
                binding.updateDesc,
                binding.updateDescMore,
                binding.appDescLayout,
                binding.updateDescLayout,
                binding.infoSection.companyView,
                binding.infoSection.historyVersionView,
                binding.paymentView,
                binding.videoCourseView,
                binding.infoSection.feedbackView,
                binding.infoSection.privacyView,
                binding.activitiesTitle,
                binding.giftView,
                binding.recommendTitle,
                binding.collectionTitle,
                binding.recommendMore,
                binding.collectionMore,
                binding.noQuestionsHint,
                binding.questionContainer,
                binding.companyTitle,
                binding.shareView}, view -> onDetailViewClick(view));

        // Rich HTML warnings take precedence over the plain-text warning. When both are empty,
        // neither view's visibility is changed here, so whatever the layout declares stays in
        // place.
        if (!TextUtils.isEmpty(appDetail.getWarnHtml())) {
            String html = appDetail.getWarnHtml();
            // In night mode the day CSS class on the served markup is swapped for the night class.
            // Only the exact attribute text class="mitanor-h5page-day" is matched, so any other
            // spelling of it is left as is.
            if (MyApp.getInstance().isNightMode()) {
                html = html.replace("class=\"mitanor-h5page-day\"", "class=\"mitanor-h5page-night\"");
            } else {
                html = html.replace("class=\"mitanor-h5page-day\"", "class=\"mitanor-h5page-day\"");
            }
            // Clearing the cache and switching to LOAD_NO_CACHE makes resources referenced by the
            // HTML load from the network rather than from an earlier copy.
            binding.webView.clearCache(true);
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // The markup is passed in directly as text/html in UTF-8, not fetched from an address.
            binding.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            // A colour value of 0 is fully transparent, so the fragment's own day or night
            // background shows behind the warning page.
            binding.webView.setBackgroundColor(0); // 设置背景色
            binding.webView.setVisibility(View.VISIBLE);
            binding.warnText.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(appDetail.getWarn())) {
            binding.warnText.setText(appDetail.getWarn());
            binding.warnText.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
        }
    }

    /**
     * Central click dispatcher for the views registered in onViewReady. Each case either opens a
     * screen, shows a bottom dialog, or returns early when the data it needs is missing. Cases
     * that return, rather than break, leave the method without reaching any later code.
     */
    private void onDetailViewClick(View view) {
        switch (view.getId()) {
            case R.id.idClAppDesc:
            case R.id.idAppDesTitle:
            case R.id.idAppDesc:
            case R.id.idTvAppDescMore:
                // The description title, text, "more" link and container all open the same
                // description sheet, which is fed from appDetail.getContent().
                showDescDialog();
                break;
            case R.id.idClUpdateDesc:
            case R.id.idTvUpdateDescTitle:
            case R.id.idTvUpdateDesc:
            case R.id.idTvDescMore:
                showUpdateHistoryDialog();
                break;
            case R.id.idTvActivityEnd:
            case R.id.idTvActivityTitle:
                // The app id goes into an Intent extra here, while the gift and official cases
                // below put it in a Bundle for ActivityUtils. Both forms carry it under the same
                // key, "appId".
                Intent intent = new Intent(context, AppActivitiesActivity.class);
                intent.putExtra("appId", appDetail.getId());
                startActivity(intent);
                break;
            case R.id.idTvGiftMid:
            case R.id.idTvGiftEnd:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("appId", appDetail.getId());
                ActivityUtils.startActivity(bundle1, AppGiftActivity.class);
                break;
            case R.id.idTvPaymentDescMid:
            case R.id.idTvPaymentEnd:
                // The payment page opens in the in-app WebView with the app's name as its title.
                // The address is passed exactly as appDetail.getPaymentUrl() returns it.
                intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("webViewLoadUrl", appDetail.getPaymentUrl());
                intent.putExtra("webViewTitle", appDetail.getName());
                startActivity(intent);
                break;
            case R.id.idTvOfficialMore:
                Bundle officialBundle = new Bundle();
                officialBundle.putInt("appId", appDetail.getId());
                ActivityUtils.startActivity(officialBundle, OfficialTrendActivity.class);
                break;
            case R.id.idTvVideoCourse:
                ActivityUtils.startActivity(VideoCourseActivity.class);
                break;
            case R.id.idQuestionBtn:
            case R.id.idQuestionMore:
                // The host is cast to AppDetailActivity and moved to fragment index 2. The null
                // check covers a fragment that is no longer attached, in which case nothing
                // happens.
                AppDetailActivity appDetailActivity = (AppDetailActivity) getActivity();
                if (appDetailActivity != null) {
                    appDetailActivity.setFragmentIndex(2);
                }
                break;
            case R.id.idTvChatDescMid:
            case R.id.idTvChatEnd:
                AppQQGroup qqGroup = appDetail.getQqGroup();
                // Returns without logging an event when there is no group or its value is empty.
                // The analytics event is sent only when a chat is actually opened.
                if (qqGroup == null || TextUtils.isEmpty(qqGroup.getValue())) return;
                UmengManager.onEvent("event_app_detail_join_qq_group");
                BfUtils.openQqChat(qqGroup.getValue());
                break;
            case R.id.idTvOtherVer:
                List<SpeedDlFileInfo> speedOtherVerList = appDetail.getSpeedOtherVer();
                // A null list is treated like an empty one, and the case returns without showing
                // anything. When there are entries, a new bottom dialog is created with the detail
                // and the list.
                if (speedOtherVerList == null) {
                    speedOtherVerList = new ArrayList<>();
                }
                if (speedOtherVerList.size() <= 0) {
                    return;
                }
                AppMultiVerDlBottomDialogFragment appMultiVerDlBottomDialogFragment = new AppMultiVerDlBottomDialogFragment(appDetail, speedOtherVerList);
                if (appMultiVerDlBottomDialogFragment.isVisible()) appMultiVerDlBottomDialogFragment.dismiss();
                appMultiVerDlBottomDialogFragment.show(getChildFragmentManager(), "speed_other_ver");
                // executePendingTransactions commits the show at once, so the dialog fragment is
                // added to the child manager before this click handler finishes.
                getChildFragmentManager().executePendingTransactions();
                break;
            case R.id.idTvHistoryVersion:
                // A null or empty history list does nothing. Otherwise each history entry becomes
                // one AppJsonMultiVer, handed to the history screen as a parcelable list.
                List<AppJson> historyVersions = appDetail.getHistoryVersions();
                if (historyVersions == null) {
                    historyVersions = new ArrayList<>();
                }
                if (historyVersions.size() == 0) {
                    return;
                }
                List<AppJsonMultiVer> appJsonMultiVers = new ArrayList<>();
                for (int i = 0; i < historyVersions.size(); i++) {
                    AppJson appJson = historyVersions.get(i);
                    AppJsonMultiVer appJsonMultiVer = new AppJsonMultiVer();
                    // App-level fields are copied from appDetail and are the same on every
                    // element. The file-level fields from setMinSupportVer onward come from the
                    // individual history entry. For example, three history entries give three
                    // objects that share name, logo and reservation state but each carry their own
                    // download URL, md5, version code and size.
                    appJsonMultiVer.setId(appDetail.getId());
                    appJsonMultiVer.setName(appDetail.getName());
                    appJsonMultiVer.setLogo(appDetail.getLogo());
                    appJsonMultiVer.setWatermarkUrl(appDetail.getWatermarkUrl());
                    appJsonMultiVer.setVideo(appDetail.getVideo());
                    appJsonMultiVer.setCover(appDetail.getCover());
                    appJsonMultiVer.setDownNum(appDetail.getDownNum());
                    appJsonMultiVer.setEnName(appDetail.getEnName());
                    appJsonMultiVer.setTitle(appDetail.getTitle());
                    appJsonMultiVer.setTitleColor(appDetail.getTitleColor());
                    appJsonMultiVer.setType(appDetail.getType());
                    appJsonMultiVer.setModify(appDetail.isModify());
                    appJsonMultiVer.setReservation(appDetail.isReservation());
                    appJsonMultiVer.setOnlineTime(appDetail.getOnlineTime());
                    appJsonMultiVer.setReservationNum(appDetail.getReservationNum());
                    appJsonMultiVer.setIsReservationDown(appDetail.getIsReservationDown());
                    appJsonMultiVer.setCreatedAt(appDetail.getCreatedAt());

                    appJsonMultiVer.setMinSupportVer(appJson.getMinSupportVer());
                    appJsonMultiVer.setMinSdkVersion(appJson.getMinSdkVersion());
                    appJsonMultiVer.setUpdatedAt(appJson.getUpdatedAt());
                    appJsonMultiVer.setDownloadUrl(appJson.getDownloadUrl());
                    appJsonMultiVer.setExt(appJson.getExt());
                    appJsonMultiVer.setFileId(appJson.getFileId());
                    appJsonMultiVer.setMd5(appJson.getMd5());
                    appJsonMultiVer.setPackge(appJson.getPackge());
                    appJsonMultiVer.setVercode(appJson.getVercode());
                    appJsonMultiVer.setVersion(appJson.getVersion());
                    appJsonMultiVer.setBytes(appJson.getBytes());
                    appJsonMultiVer.setSignature(appJson.getSignature());
                    appJsonMultiVers.add(appJsonMultiVer);
                }
                Bundle bundle = new Bundle();
                // The cast holds because appJsonMultiVers was created as an ArrayList. The current
                // file id is sent next to the list under "file_id".
                bundle.putParcelableArrayList("update_history_list", (ArrayList<? extends Parcelable>) appJsonMultiVers);
                bundle.putInt("file_id", appDetail.getFileId());
                ActivityUtils.startActivity(bundle, AppHistoryListActivity.class);
                break;
            case R.id.idTvFeedback:
                // A missing or empty "userInfo" string in SpUtils is read as not logged in. In
                // that case the login prompt is shown and the feedback screen is not opened.
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userInfo)) {
                    LoginHelper.getInstance().showLogin(getActivity());
                    return;
                }
                UmengManager.onEvent("event_app_detail_request_update");
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("APP_INFO", appDetail);
                ActivityUtils.startActivity(bundle2, FeedbackActivity.class);

                break;
            case R.id.game_privacy:
                UmengManager.onEvent("event_app_detail_privacy_Agreement");
                // Picks the privacy page address. It starts from a default agreement page carrying
                // company and mail parameters, then four checks in order may replace it. The first
                // is the app's own privacy text, then the app's privacy URL, then the company's
                // privacy text, then the company's privacy URL. Only the first one that is
                // non-empty applies. If none apply, the default address is kept.
                Intent privacyIntent = new Intent(context, WebviewActivity.class);
                String companyQuery = "";
                if (appDetail != null && !TextUtils.isEmpty(appDetail.getCompany())) {
                    // The studio name is preferred over the company name when both are present.
                    // The chosen name is URL-encoded, and its bytes are Base64-encoded before
                    // being placed in the query.
                    String company = !TextUtils.isEmpty(appDetail.getStudioName()) ? appDetail.getStudioName() : appDetail.getCompany();
                    // URLEncoder.encode(String) with a single argument uses the platform default
                    // charset. Its bytes are then passed through EncodeUtils.base64Encode2String.
                    companyQuery = "?company=" + EncodeUtils.base64Encode2String(URLEncoder.encode(company).getBytes());
                }
                String mailQuery = "";
                if (appDetail != null && !TextUtils.isEmpty(appDetail.getEmail())) {
                    // The mail parameter is always written with a leading "&", whether or not the
                    // company parameter came before it.
                    mailQuery = "&mail=" + EncodeUtils.base64Encode2String(URLEncoder.encode(appDetail.getEmail()).getBytes());
                }
                String url = "https://www.market.example/agreement/game-dtl-privacy.html" + companyQuery + mailQuery;

                if (!TextUtils.isEmpty(appDetail.getPrivacy())) {
                    // With inline privacy text, the page address carries type=1 and an encoded app
                    // id. The text itself travels separately as the extra
                    // "webViewAppPrivacyContent". For example, id 42 becomes the string "42",
                    // which URL-encoding leaves unchanged, and then its bytes are Base64-encoded.
                    url = "agreement/privacy/index.html?type=1&id="
                            + EncodeUtils.base64Encode2String(URLEncoder.encode(String.valueOf(appDetail.getId())).getBytes());
                    privacyIntent.putExtra("webViewAppPrivacyContent", appDetail.getPrivacy());
                } else if (!TextUtils.isEmpty(appDetail.getPrivacyUrl())) {
                    // A privacy URL supplied by the server is rebuilt by buildTimestampedUrl. That
                    // adds the current time and, when present, the studio name ahead of the URL's
                    // own query.
                    url = buildTimestampedUrl(appDetail.getPrivacyUrl());
                } else if (appDetail.getCompanys() != null && !TextUtils.isEmpty(appDetail.getCompanys().getPrivacy())) {
                    // Company-level privacy text uses type=2. Here the id is the encoded studio or
                    // company name rather than the app id, and the company's text is passed as the
                    // content extra.
                    url = "agreement/privacy/index.html?type=2&id="
                            + EncodeUtils.base64Encode2String(URLEncoder.encode(!TextUtils.isEmpty(appDetail.getStudioName())
                            ? appDetail.getStudioName() : appDetail.getCompany()).getBytes());
                    privacyIntent.putExtra("webViewAppPrivacyContent", appDetail.getCompanys().getPrivacy());
                } else if (appDetail.getCompanys() != null && !TextUtils.isEmpty(appDetail.getCompanys().getPrivacyUrl())) {
                    url = buildTimestampedUrl(appDetail.getCompanys().getPrivacyUrl());
                }
                privacyIntent.putExtra("webViewLoadUrl", url);
                privacyIntent.putExtra("webViewTitle", "隐私政策");
                startActivity(privacyIntent);
                break;
            case R.id.company_name:
                UmengManager.onEvent("event_app_detail_cooperation");
                bundle = new Bundle();
                // The company screen is keyed by the raw company name, not by the studio name used
                // for the privacy query.
                bundle.putString("company_detail_name", appDetail.getCompany());
                ActivityUtils.startActivity(bundle, CompanyDetailActivity.class);
                break;
            case R.id.idRelatedCollectionMore:
                intent = new Intent(context, AppRelatedCollectionActivity.class);
                intent.putExtra("appId", appDetail.getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public boolean startUriIntent(String uri) {
        // Builds an implicit intent that carries only a data URI and no action. Any exception from
        // startActivity, including the case where no activity matches, is caught and reported as
        // false. True means the start call returned normally.
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lists other apps from the same company in a horizontal row. A null or empty list returns
     * early, leaving the recycler untouched.
     */
    public final void bindCompanyApps(List<AppJson> companyApps) {
        if (companyApps == null || companyApps.size() == 0) {
            return;
        }
        ObservableList<AppJson> companyAppList = new ObservableArrayList<>();
        companyAppList.addAll(companyApps);

        binding.companyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Before adding its own spacing, this removes the decoration at index 0. Binding again
        // therefore replaces the single HorizontalItemDecoration instead of stacking gaps.
        if (binding.companyRecycler.getItemDecorationCount() > 0) {
            binding.companyRecycler.removeItemDecorationAt(0);
        }
        binding.companyRecycler.addItemDecoration(new HorizontalItemDecoration(10, 10));

        BaseRecylerViewBindingAdapter<ItemRvAppDetailCompanyBinding, BaseVM, AppJson> companyAdapter = new BaseRecylerViewBindingAdapter<ItemRvAppDetailCompanyBinding, BaseVM, AppJson>(R.layout.item_rv_app_detail_company, companyAppList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailCompanyBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                // Global debouncing is applied to each bound row. Tapping a company app opens its
                // detail page by id and type.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().companyLayout, view -> onCompanyClick(item, view));
            }

            private static void onCompanyClick(AppJson item, View view) {
                AppDetailActivity.startDetail(item.getId(), item.getType());
            }
        };
        binding.companyRecycler.setAdapter(companyAdapter);
    }

    public final void bindGuidelines(final List<GuidelineInfo> guideInfo) {
        // An empty guide list hides the recycler. The "more" link stays in whatever state it had
        // before.
        if (guideInfo == null || guideInfo.size() == 0) {
            binding.guideRecycler.setVisibility(View.GONE);
            return;
        }
        // The "more" link shows only when exactly three guides arrive. For example, a list of 3
        // shows it, while lists of 2 or 4 hide it.
        if (guideInfo.size() == 3) {
            binding.guideMore.setVisibility(View.VISIBLE);
        } else {
            binding.guideMore.setVisibility(View.GONE);
        }
        binding.guideRecycler.setVisibility(View.VISIBLE);
        ObservableList<GuidelineInfo> guideInfoList = new ObservableArrayList<>();
        guideInfoList.addAll(guideInfo);

        binding.guideRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off, so this vertical list scrolls with the outer page
        // instead of on its own.
        binding.guideRecycler.setNestedScrollingEnabled(false);

        BaseRecylerViewBindingAdapter<ItemAppDetailGuideBinding, BaseVM, GuidelineInfo> gadapter = new BaseRecylerViewBindingAdapter<ItemAppDetailGuideBinding, BaseVM, GuidelineInfo>(R.layout.item_app_detail_guide, guideInfoList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGuideBinding> holder, GuidelineInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ClickUtils.applySingleDebouncing(holder.itemView, view -> onGuidelineClick(item, view));
            }

            private void onGuidelineClick(GuidelineInfo item, View view) {
                String link = item.getSchemeUrl();
                // Original articles, and entries with no scheme URL, open the in-app guide detail
                // by news id. All other entries open their scheme URL with the entry's title.
                if (TextUtils.isEmpty(link) || item.getIsOriginal() == 1) { // 无跳转链接或者为原创
                    // 资讯详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("newsId", item.getId());
                    ActivityUtils.startActivity(bundle, GuidelineDetailActivity.class);
                } else {
                    ActivityNavigator.openUrlWithTitle(AppDetailFragment.this.activity, link, item.getTitle());
                }
            }
        };
        binding.guideRecycler.setAdapter(gadapter);
    }

    public final void bindAdBanner() {
        // The ad section depends on the stored config. When the config is missing or the
        // detail-page ad flag is off, the whole banner layout is hidden. When it is on, the banner
        // shows at once and the ad list loads in the background.
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig != null && bfConfig.isDetailShowAd()) {
            binding.adBannerLayout.setVisibility(View.VISIBLE);
            ClickUtils.applyGlobalDebouncing(binding.adBannerButton, AppDetailFragment::onHotMiniGameClick);
            AdManager.getInstance().loadAdList(null, bfConfig.getZxScene(),
                    new ResultCallback<List<AdGameInfo>>() {
                        @Override
                        public void onResult(List<AdGameInfo> ads) {
                            // The callback's work is posted to the recycler's message queue, so
                            // view changes happen on the UI thread whichever thread delivers the
                            // result. An empty or null result hides only the ad list; the banner
                            // layout and its button stay visible.
                            binding.adGameRecycler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (ads != null && ads.size() > 0) {
                                        bindAdGameList(ads);
                                    } else {
                                        binding.adGameRecycler.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    });
        } else {
            binding.adBannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 爆火推荐
     */
    public static void onHotMiniGameClick(View view) {
        // Static, so it can be passed as a method reference to the debouncer. The list screen
        // opens at tab_index 1 with the title passed under "TITLE".
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", 1);
        bundle.putString("TITLE", "爆火推荐");
        ActivityUtils.startActivity(bundle, HotMiniGameListActivity.class);
    }


    /**
     * 打开权限详情页
     */
    public static void onPermissionsClick(List<String> permissions, View view) {
        // The cast needs the permissions list to actually be an ArrayList at runtime. The
        // permission strings are passed as is, under the title "权限信息".
        UmengManager.onEvent("event_app_detail_permissions");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("app_permissions", (ArrayList<String>) permissions);
        bundle.putString("VIEW_TITLE", "权限信息");
        ActivityUtils.startActivity(bundle, AppPermissionsActivity.class);
    }


    /**
     * Shows the VIP table with the base adapter alone. Rows get no click handling, and an empty
     * list leaves the recycler untouched.
     */
    public final void bindVipTable(final List<VipTableJson> vipTableInfo) {
        if (vipTableInfo == null || vipTableInfo.size() == 0) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.vipTableRecycler.setLayoutManager(layoutManager);

        ObservableList<VipTableJson> vipTableInfoList = new ObservableArrayList<>();
        vipTableInfoList.addAll(vipTableInfo);
        binding.vipTableRecycler.setAdapter(new BaseRecylerViewBindingAdapter<>(R.layout.item_app_detail_vip_tab, vipTableInfoList, true));
    }

    public final void bindPermissions() {
        // With no permissions, the row shows "暂无" in grey and gets no click listener. Otherwise it
        // shows the count in green, underlined, and opens the permission list. For example, five
        // permissions read "查看(5)".
        List<String> permissions = appDetail.getPermissions();
        if (permissions == null || permissions.size() == 0) {
            binding.infoSection.permissionsView.setText("暂无");
            binding.infoSection.permissionsView.setTextColor(ContextCompat.getColor(context, R.color.black_6));
        } else {
            int size = permissions.size();
            binding.infoSection.permissionsView.setText("查看(" + size + ")");
            binding.infoSection.permissionsView.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
            binding.infoSection.permissionsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ClickUtils.applySingleDebouncing(binding.infoSection.permissionsView, view -> onPermissionsClick(permissions, view));
        }
    }

    /**
     * Shows category tags as a horizontal row of tappable labels. A null or empty list returns
     * before any layout manager is set.
     */
    public final void bindCategories(final List<ClassifyInfo> categoryInfo) {
        if (categoryInfo == null || categoryInfo.size() == 0) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.labelRecycler.setLayoutManager(layoutManager);
        binding.labelRecycler.setNestedScrollingEnabled(false);

        ObservableList<ClassifyInfo> categoryInfoList = new ObservableArrayList<>();
        List<ClassifyInfo> shownCategories = new ArrayList<>();
        Iterator<ClassifyInfo> iterator = categoryInfo.iterator();
        // A tag whose name equals the game_mod or game_original string resource is removed from
        // the source list and skipped. A tag with an empty name is skipped but stays in the
        // source. For example, the input [A, game_mod text, empty, B] displays [A, B] and leaves
        // [A, empty, B] in the caller's list.
        while (iterator.hasNext()) {
            ClassifyInfo temp = iterator.next();
            // MOD and original tags are dropped from the source list as well
            if (TextUtils.equals(temp.getName(), MyApp.getInstance().getResources().getString(R.string.game_mod)) || TextUtils.equals(temp.getName(), MyApp.getInstance().getResources().getString(R.string.game_original))) {
                iterator.remove();
                continue;
            }
            if (!TextUtils.isEmpty(temp.getName())) {
                shownCategories.add(temp);
            }
        }
        categoryInfoList.addAll(shownCategories);
        BaseRecylerViewBindingAdapter<ItemAppDetailLabelsBinding, BaseVM, ClassifyInfo> homeTotalBucketAdapter = new BaseRecylerViewBindingAdapter<ItemAppDetailLabelsBinding, BaseVM, ClassifyInfo>(R.layout.item_app_detail_labels, categoryInfoList, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailLabelsBinding> holder, ClassifyInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ClickUtils.applyGlobalDebouncing(holder.getBinding().appTag, view -> onLabelClick(item, view));
            }

            // A tapped label opens the app list for that category. Both the category id and its
            // name are passed, so the list screen can use the name as its heading.
            private static void onLabelClick(ClassifyInfo item, View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("online_app_list_type_id", item.getId());
                bundle.putString("online_app_list_type_name", item.getName());
                ActivityUtils.startActivity(bundle, AppListWithTypeActivity.class);
            }
        };
        binding.labelRecycler.setAdapter(homeTotalBucketAdapter);
    }

    public final void bindRecommendApps(List<AppJson> recommendApps) {
        if (recommendApps == null || recommendApps.size() == 0) {
            return;
        }

        ObservableList<AppJson> recommendAppList = new ObservableArrayList<>();
        recommendAppList.addAll(recommendApps);

        // Recommended apps are laid out in two vertical columns. Each cell shows its title label
        // with the sizes 9 and 10 and opens that app's detail page when tapped.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        binding.recommendRecycler.setLayoutManager(layoutManager);

        BaseRecylerViewBindingAdapter<ItemRvAppDetailRecommendBinding, BaseVM, AppJson> gameSpecialAdapter = new BaseRecylerViewBindingAdapter<ItemRvAppDetailRecommendBinding, BaseVM, AppJson>(R.layout.item_rv_app_detail_recommend, recommendAppList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailRecommendBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                final ItemRvAppDetailRecommendBinding binding = holder.getBinding();
                ViewUtils.setLabelWithSizes(binding.tvGameTitle, item.getTitle(), item.getTitleColor(), 9.0F, 10.0F);

                ClickUtils.applyGlobalDebouncing(binding.recommendLayout, view -> onRecommendClick(item, view));
            }

            private static void onRecommendClick(AppJson item, View view) {
                AppDetailActivity.startDetail(item.getId(), item.getType());
            }
        };
        binding.recommendRecycler.setAdapter(gameSpecialAdapter);
    }

    /**
     * Related collections are laid out in a horizontal row, using the same decoration-replacement
     * step as the company row. A tapped card opens the collection by its id.
     */
    public final void bindCollections(List<CollectionInfo> collectionInfo) {
        if (collectionInfo == null || collectionInfo.size() == 0) {
            return;
        }

        ObservableList<CollectionInfo> collectionInfoList = new ObservableArrayList<>();
        collectionInfoList.addAll(collectionInfo);

        binding.collectionRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Removing index 0 first keeps just one HorizontalItemDecoration on the recycler when this
        // method runs more than once.
        if (binding.collectionRecycler.getItemDecorationCount() > 0) {
            binding.collectionRecycler.removeItemDecorationAt(0);
        }
        binding.collectionRecycler.addItemDecoration(new HorizontalItemDecoration(10, 10));

        BaseRecylerViewBindingAdapter<ItemRvSpecialStyleBinding, BaseVM, CollectionInfo> collectionAdapter = new BaseRecylerViewBindingAdapter<ItemRvSpecialStyleBinding, BaseVM, CollectionInfo>(R.layout.item_rv_special_style, collectionInfoList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSpecialStyleBinding> holder, CollectionInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ClickUtils.applyGlobalDebouncing(holder.getBinding().amwayLayout, view -> onCollectionClick(item, view));
            }

            private static void onCollectionClick(CollectionInfo item, View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("collection_id", item.getId());
                ActivityUtils.startActivity(bundle1, CollectionDetailActivity.class);

            }
        };
        binding.collectionRecycler.setAdapter(collectionAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_detail;
    }

    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getTitleId() {
        // the variable FragmentAppDetailBinding takes AppDetailVM under
        return 52;
    }

    @Override
    public void initView() {
        super.initView();

        // Builds the disclaimer text, with the support number at its end made into a green
        // tappable span that opens the company chat.
        SpannableStringBuilder span = new SpannableStringBuilder();
        String textString = "该应用由第三方上传, 示例站仅提供存储空间服务. 若涉及侵权, 请联系客服并提供软件著作权材料, 我们将第一时间进行处理! 客服QQ: 123456789";
        span.append(textString);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AppDetailFragment.this.context, R.color.green_31BC63));
            }
        }, textString.indexOf("123456789"), textString.indexOf("123456789") + "123456789".length(), 0);

        // LinkMovementMethod is what delivers taps to the ClickableSpan. The transparent highlight
        // stops the tapped range from flashing a colour.
        binding.disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.disclaimerText.setText(span, TextView.BufferType.SPANNABLE);
        binding.disclaimerText.setHighlightColor(Color.TRANSPARENT); // 点击高亮色设为透明
    }

    public void initEvent() {
    }

    @NonNull
    public final AppJson buildAppJson() {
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

    public final void bindScreenshots(final List<String> screenshots) {
        // An empty list hides the gallery. Otherwise the URLs are copied for the adapter and also
        // wrapped as LocalMedia items, in the same order, for the full-screen preview.
        if (screenshots == null || screenshots.size() == 0) {
            binding.galleryRecycler.setVisibility(View.GONE);
            return;
        }
        binding.galleryRecycler.setVisibility(View.VISIBLE);
        ObservableList<String> screenshotList = new ObservableArrayList<>();
        screenshotList.addAll(screenshots);

        List<LocalMedia> mediaList = new ArrayList<>();
        for (String image : screenshots) {
            mediaList.add(LocalMedia.generateHttpAsLocalMedia(image));
        }

        binding.galleryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        if (binding.galleryRecycler.getItemDecorationCount() > 0) {
            binding.galleryRecycler.removeItemDecorationAt(0);
        }
        // The decoration at index 0 is removed before the spacing is added again. After that,
        // itemSpaceDecoration adds its 4dp right gap on top.
        binding.galleryRecycler.addItemDecoration(new HorizontalItemDecoration(2, 10));
        binding.galleryRecycler.setNestedScrollingEnabled(false);
        binding.galleryRecycler.addItemDecoration(itemSpaceDecoration);
        // the first screenshot's orientation decides the item layout
        Glide.with(context)
                .asBitmap()
                .load(screenshots.get(0))
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource.getWidth() > resource.getHeight()) {
                            BaseRecylerViewBindingAdapter<ItemAppDetailGallerWBinding, BaseVM, String> gadapter = new BaseRecylerViewBindingAdapter<ItemAppDetailGallerWBinding, BaseVM, String>(R.layout.item_app_detail_galler_w, screenshotList, true) {

                                @Override
                                public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGallerWBinding> holder, String item, int position) {
                                    super.onBindItemView(holder, item, position);
                                    ShapeableImageView iv = holder.getBinding().imgCover;
                                    // The position captured at bind time is used as the preview's
                                    // starting index into mediaList. That works because mediaList
                                    // and screenshotList hold the same screenshots in the same
                                    // order.
                                    ClickUtils.applyGlobalDebouncing(iv, view -> onGalleryClick(position, mediaList, view));
                                }

                                private void onGalleryClick(int position, List<LocalMedia> mediaList, View view) {
                                    // The cast holds because mediaList was created as an ArrayList
                                    // in bindScreenshots.
                                    PictureSelectUtils.openPreview(AppDetailFragment.this.getActivity(), position, false,
                                            null, (ArrayList<LocalMedia>) mediaList, new MediaFilter() {
                                                @Override
                                                public boolean test(Context context, LocalMedia media) {
                                                    return false;
                                                }

                                                @Override
                                                public void onSelect(int position) {

                                                }
                                            });
                                }
                            };
                            binding.galleryRecycler.setAdapter(gadapter);
                        } else {
                            BaseRecylerViewBindingAdapter<ItemAppDetailGallerBinding, BaseVM, String> gadapter = new BaseRecylerViewBindingAdapter<ItemAppDetailGallerBinding, BaseVM, String>(R.layout.item_app_detail_galler, screenshotList, true) {

                                @Override
                                public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGallerBinding> holder, String item, int position) {
                                    super.onBindItemView(holder, item, position);
                                    ShapeableImageView iv = holder.getBinding().cover;
                                    ClickUtils.applyGlobalDebouncing(iv, view -> onGalleryClick(position, mediaList, view));
                                }

                                private void onGalleryClick(int position, List<LocalMedia> mediaList, View view) {
                                    PictureSelectUtils.openPreview(AppDetailFragment.this.getActivity(), position, false,
                                            null, (ArrayList<LocalMedia>) mediaList, new MediaFilter() {
                                                @Override
                                                public boolean test(Context context, LocalMedia media) {
                                                    return false;
                                                }

                                                @Override
                                                public void onSelect(int position) {

                                                }
                                            });
                                }
                            };
                            binding.galleryRecycler.setAdapter(gadapter);
                        }
                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    public final void bindOtherVersions(List<AppJson> otherVersion) {
        // Shows at most three other versions inline. For example, five versions show the first
        // three, and two versions show both. The title and "more" views open the dialog, which
        // receives the full list from appDetail.getSameApps().
        if (otherVersion == null || otherVersion.size() == 0) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.otherVerRecycler.setLayoutManager(layoutManager);
        ObservableList<AppJson> list = new ObservableArrayList<>();
        // subList is only a view of the source, but addAll copies its elements into the new
        // observable list.
        list.addAll(otherVersion.size() >= 3 ? otherVersion.subList(0, 3) : otherVersion);
        BaseRecylerViewBindingAdapter<ItemRvOtherVerBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvOtherVerBinding, BaseVM, AppJson>(R.layout.item_rv_other_ver, list, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOtherVerBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvOtherVerBinding binding = holder.getBinding();
                ViewUtils.setLabel(binding.gameTitleText, item.getTitle(),
                        item.getTitleColor());
                ClickUtils.applyGlobalDebouncing(binding.rootLayout,
                        view -> onOtherVerClick(item, view));
            }

            private static void onOtherVerClick(AppJson item, View view) {
                AppDetailActivity.startDetail(item.getId(), item.getType());
            }
        };
        binding.otherVerRecycler.setAdapter(adapter);
        // Both views share one debounced listener, and onOtherVersionClick checks their ids before
        // opening the dialog.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.otherVersionTitle,
                binding.otherVersionMore}, view -> onOtherVersionClick(view));
    }

    @SuppressLint("NonConstantResourceId")
    private void onOtherVersionClick(View view) {
        // Only the "more" text and the container id open the sheet. Any other view sent here is
        // ignored.
        if (view.getId() == R.id.idTvOtherVersionMore || view.getId() == R.id.idClOtherVersion) {
            showOtherVersionDialog();
        }
    }

    public final void bindCommunityPosts(final List<CommunityPosts> postsInfo) {
        // With no posts, the empty-state views are shown and the list and its container are
        // hidden. With posts, the reverse holds and at most the first three are listed. For
        // example, five posts show three.
        if (postsInfo == null || postsInfo.size() == 0) {
            binding.noQuestionsView.setVisibility(View.VISIBLE);
            binding.noQuestionsHint.setVisibility(View.VISIBLE);
            binding.questionContainer.setVisibility(View.GONE);
            binding.questionRecycler.setVisibility(View.GONE);
            return;
        }
        binding.noQuestionsView.setVisibility(View.GONE);
        binding.noQuestionsHint.setVisibility(View.GONE);
        binding.questionContainer.setVisibility(View.VISIBLE);
        binding.questionRecycler.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.questionRecycler.setLayoutManager(layoutManager);
        ObservableList<CommunityPosts> postsInfoList = new ObservableArrayList<>();
        if (postsInfo.size() > 3) {
            postsInfoList.addAll(postsInfo.subList(0, 3));
        } else {
            postsInfoList.addAll(postsInfo);
        }

        final BaseRecylerViewBindingAdapter<ItemRvAppDetailQuestionBinding, BaseVM, CommunityPosts> questionAdapter = new BaseRecylerViewBindingAdapter<ItemRvAppDetailQuestionBinding, BaseVM, CommunityPosts>(R.layout.item_rv_app_detail_question, postsInfoList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailQuestionBinding> holder, CommunityPosts item, int position) {
                super.onBindItemView(holder, item, position);
                final ItemRvAppDetailQuestionBinding binding = holder.getBinding();
                // Each title is prefixed with the two characters "提问", and an image span then
                // draws over both of them. The result is an icon, a space, then the post title.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                SpannableString spanString = new SpannableString("提问");
                Drawable drawable = ContextCompat.getDrawable(AppDetailFragment.this.activity, R.mipmap.ic_quest_type);
                // The drawable needs its bounds set before the image span can measure it. Here it
                // is a 16dp square.
                int size = SizeUtils.dp2px(16.0F);
                drawable.setBounds(0, 0, size, size);

                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);

                spanString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spanString);
                spannableStringBuilder.append(" ");
                spannableStringBuilder.append(item.getTitle());

                binding.questionTitleView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                ClickUtils.applyGlobalDebouncing(binding.questionLayout, view -> onTopicClick(view));
            }

            private void onTopicClick(View view) {
                Bundle bundle = new Bundle();
                // Every row opens the same topic, taken from appDetail's topic info rather than
                // from the tapped post, on tab_index 3.
                bundle.putInt("topic_id", AppDetailFragment.this.appDetail.getTopicInfo().getId());
                bundle.putInt("tab_index", 3);
                ActivityUtils.startActivity(bundle, TopicDetailActivity.class);
            }
        };
        binding.questionRecycler.setAdapter(questionAdapter);
    }

    public final void bindAdGameList(List<AdGameInfo> adGames) {
        // The row is horizontal, and vertical scrolling is refused so vertical swipes pass to the
        // page. This is called only from bindAdBanner after a non-empty check.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch count and view cache are both sized to the number of ads. A card scrolled out
        // and back is then reattached from the cache without another onBindItemView call.
        layoutManager.setInitialPrefetchItemCount(adGames.size());
        binding.adGameRecycler.setLayoutManager(layoutManager);
        binding.adGameRecycler.setItemViewCacheSize(adGames.size());
        /**
         * 使用固定的布局大小,在每个Item中的高度不会发生变化
         * 在添加，删除item的时候，可以使用 setHasFixedSize(true)来提高性能
         */
        binding.adGameRecycler.setHasFixedSize(true);
        binding.adGameRecycler.setNestedScrollingEnabled(false);
        binding.adGameRecycler.setBackground(new ColorDrawable(Color.TRANSPARENT));
        ObservableList<AdGameInfo> list = new ObservableArrayList<>();
        list.addAll(adGames);
        BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo> itemRvAppBigAdapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo>(R.layout.item_rv_home_ad_game, list, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAdGameBinding> holder, AdGameInfo item, int position) {
                super.onBindItemView(holder, item, position);
                final ItemRvHomeAdGameBinding binding = holder.getBinding();
                // A "show" tracking event is sent each time a card is bound. It reads the package
                // name and name from getAppInfo(), so each ad must carry app info.
                AdManager.getInstance().trackAdEvent(item.getShowUrl(), item.getAdId(), "show", item.getAppInfo().getPackageName(), item.getAppInfo().getName());
                // Each ad is converted to an AppJsonMultiVer at bind time. A tap hands that
                // converted object to the ad detail screen.
                AppJsonMultiVer appJsonMultiVer = AdManager.getInstance().convertToAppVersion(item);
                ClickUtils.applyGlobalDebouncing(binding.clRoot, view -> onAdGameClick(appJsonMultiVer, view));
            }

            /**
             * 广告游戏起详情页
             */
            private static void onAdGameClick(AppJsonMultiVer appJsonMultiVer, View view) {
                AdGameDetailActivity.openAdDetail(appJsonMultiVer);
            }
        };
        binding.adGameRecycler.setAdapter(itemRvAppBigAdapter);
    }

    public final void showOtherVersionDialog() {
        // Returns when the host activity is finishing. Otherwise it looks for a dialog already
        // registered under its tag and reuses it. If that dialog is already added, nothing is
        // shown again, so repeated taps cannot stack sheets.
        if (activity.isFinishing()) {
            return;
        }
        final AppDetailListBottomDialogFragment dialog = (AppDetailListBottomDialogFragment) getChildFragmentManager().findFragmentByTag("app_detail_other_version_tag");
        AppDetailListBottomDialogFragment newFrag;
        if (dialog == null) {
            newFrag = new AppDetailListBottomDialogFragment();
        } else {
            newFrag = dialog;
        }
        if (newFrag.isAdded() || newFrag.isVisible()) {
            return;
        }
        if (newFrag.isVisible()) {
            return;
        }
        Bundle args = new Bundle();
        // The dialog receives the app summary from buildAppJson, a copy of the same-app list (an
        // empty list when there is none) and the version type 1.
        args.putParcelable("app_detail", buildAppJson());
        List<AppJson> sameApps = appDetail.getSameApps();
        if (sameApps == null) {
            sameApps = new ArrayList<>();
        }
        args.putParcelableArrayList("same_app_list", new ArrayList<>(sameApps));
        args.putInt("app_bottom_version_type", 1);
        newFrag.setArguments(args);
        newFrag.show(getChildFragmentManager(), "app_detail_other_version_tag");
        getChildFragmentManager().executePendingTransactions();
    }


    public final void showUpdateHistoryDialog() {
        // Follows the same pattern as showOtherVersionDialog. The finishing check comes first,
        // then the dialog is reused by its tag and skipped if already added, and its only argument
        // is the app summary from buildAppJson.
        if (activity.isFinishing()) {
            return;
        }
        final AppUpdateHistoryListBottomDialogFragment dialog = (AppUpdateHistoryListBottomDialogFragment) getChildFragmentManager().findFragmentByTag("appDetailUpdateHistoryTag");
        AppUpdateHistoryListBottomDialogFragment newFrag;
        if (dialog == null) {
            newFrag = new AppUpdateHistoryListBottomDialogFragment();
        } else {
            newFrag = dialog;
        }
        if (newFrag.isAdded() || newFrag.isVisible()) {
            return;
        }
        if (newFrag.isVisible()) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("app_detail", buildAppJson());
        newFrag.setArguments(args);
        newFrag.show(getChildFragmentManager(), "appDetailUpdateHistoryTag");
        getChildFragmentManager().executePendingTransactions();
    }

    public final void showDescDialog() {
        // Shows the full description in a bottom sheet found or created under its tag. It passes
        // only the content text, which may be null.
        if (activity.isFinishing()) {
            return;
        }
        final AppDetailTextBottomDialogFragment dialog = (AppDetailTextBottomDialogFragment) getChildFragmentManager().findFragmentByTag("app_detail_desc_tag");
        AppDetailTextBottomDialogFragment newFrag;
        if (dialog == null) {
            newFrag = new AppDetailTextBottomDialogFragment();
        } else {
            newFrag = dialog;
        }
        if (newFrag.isVisible()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("app_desc", appDetail.getContent());
        newFrag.setArguments(args);
        newFrag.show(getChildFragmentManager(), "app_detail_desc_tag");
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Only the first occurrence of match becomes clickable. match must occur in text, because an
     * index of -1 makes setSpan throw. The tabId is captured by the span and forwarded to the view
     * model on each tap.
     */
    public final void setClickableLink(String text, String match, int tabId, TextView view) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        int currentPos = text.indexOf(match);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The value of tabId is only passed through here; it is interpreted by the view
                // model.
                viewModel.openSpeedPage(tabId);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AppDetailFragment.this.context, R.color.app_detail_score_text_color));
            }

        }, currentPos, currentPos + match.length(), 0);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    public final void bindActivities(List<GameActivitieInfo> activities) {
        // An empty activity list hides the recycler. Otherwise the first activity flagged for a
        // popup may open the notice dialog, and every activity is still listed and opens its
        // schema link when tapped.
        if (activities == null || activities.size() == 0) {
            binding.activityRecycler.setVisibility(View.GONE);
            return;
        }
        for (GameActivitieInfo temp : activities) {
            if (temp.isStateIsPop()) {
                showNoticeDialog(temp);
                // break limits the popup to the first flagged activity, even if several are
                // flagged.
                break;
            }
        }
        binding.activityRecycler.setVisibility(View.VISIBLE);
        ObservableList<GameActivitieInfo> activitieList = new ObservableArrayList<>();
        activitieList.addAll(activities);

        binding.activityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.activityRecycler.setNestedScrollingEnabled(false);

        BaseRecylerViewBindingAdapter<ItemAppDetailActivitieBinding, BaseVM, GameActivitieInfo> activitieAdapter = new BaseRecylerViewBindingAdapter<ItemAppDetailActivitieBinding, BaseVM, GameActivitieInfo>(R.layout.item_app_detail_activitie, activitieList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailActivitieBinding> holder, GameActivitieInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ClickUtils.applySingleDebouncing(holder.itemView, view -> onActivityClick(item, view));
            }

            private void onActivityClick(GameActivitieInfo item, View view) {
                ActivityNavigator.openUrl(AppDetailFragment.this.activity, item.getSchema());
            }
        };
        binding.activityRecycler.setAdapter(activitieAdapter);
    }

    public final void showNoticeDialog(GameActivitieInfo item) {
        // The popup shows at most once per app id for as long as MyApp keeps its notice-id list.
        // The id is added before the dialog is built. For example, opening app 42 a second time
        // finds 42 in the list and returns. The comparison unboxes each stored Integer to compare
        // it with the int id.
        List<Integer> noticeIds = MyApp.getInstance().getNoticeIds();
        if (noticeIds != null && noticeIds.size() > 0) {
            for (Integer temp : noticeIds) {
                if (temp == appDetail.getId()) {
                    return;
                }
            }
        }
        noticeIds.add(appDetail.getId());
        View mNoticeView = LayoutInflater.from(context).inflate(R.layout.dialog_main_notice, null, false);
        // The dialog can't be cancelled with the back key or by tapping outside. Only the image or
        // the close button, through onActivityPopClick, dismisses it.
        MaterialDialog mNoticeDlg = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        mNoticeDlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mNoticeDlg.setContentView(mNoticeView);
        ImageView img = mNoticeView.findViewById(R.id.idIvImage);
        ImageView close = mNoticeView.findViewById(R.id.idIvClose);
        // Until the remote image loads, or if it fails, the default drawable bg_main_def is shown.
        CommonBindingAdapter.loadImage(img, item.getImage(), ContextCompat.getDrawable(context, R.drawable.bg_main_def));
        ClickUtils.applySingleDebouncing(new View[]{img, close}, view -> onActivityPopClick(item, mNoticeDlg, view));
        mNoticeDlg.show();
    }

    @SuppressLint("NonConstantResourceId")
    private void onActivityPopClick(GameActivitieInfo item, MaterialDialog mNoticeDlg, View view) {
        // Tapping the image opens the activity's schema link and then dismisses the dialog.
        // Tapping the close icon only dismisses it.
        if (view.getId() == R.id.idIvImage) {
            ActivityNavigator.openUrl(activity, item.getSchema());
        }
        mNoticeDlg.dismiss();
    }

    public final String buildTimestampedUrl(String url) {
        // Rebuilds an address from its scheme, host, optional port and path. The query becomes
        // t=<current millis>, then studio_name when a studio name exists, then the original query.
        // For example, a path /p with query a=1 and no studio name becomes /p?t=<now>&a=1 on the
        // same scheme and host. Any fragment or user info is not carried over. A malformed input
        // is returned unchanged.
        String resultUrl = url;
        try {
            URL tempUrl = new URL(resultUrl);
            String studioName = appDetail.getStudioName();
            String queryString = tempUrl.getQuery();
            String protocol = tempUrl.getProtocol();
            String host = tempUrl.getHost();
            // getPort returns -1 when the address names no port, so the ":port" part is added only
            // for an explicit port.
            int port = tempUrl.getPort();
            String path = tempUrl.getPath();
            long timestamp = System.currentTimeMillis();
            String timeStampString = "";
            timeStampString = "t=" + timestamp;
            // The conditional with += appends the Base64 of the URL-encoded studio name only when
            // one exists. Either way the result is assigned back to timeStampString.
            timeStampString = (TextUtils.isEmpty(studioName) ? timeStampString : (timeStampString += "&studio_name=" + EncodeUtils.base64Encode2String(URLEncoder.encode(studioName).getBytes())));
            timeStampString = (TextUtils.isEmpty(queryString) ? timeStampString : (timeStampString += "&" + queryString));
            resultUrl = String.format("%s://%s%s?%s", protocol, host + (port > 0 ? (":" + port) : ""), path, timeStampString);
        } catch (MalformedURLException e) {
        }
        return resultUrl;
    }
}
