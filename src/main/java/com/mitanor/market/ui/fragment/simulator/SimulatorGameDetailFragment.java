/*
 * Fills a simulator game detail screen from an app record passed in the fragment arguments under
 * "app_detail". onCreate2 reads that record into appInfo. onViewReady stops early if it is
 * missing; otherwise it hands the record to the view model and the layout binding and sets up the
 * header, warning notice, description, labels and links. It then starts two view-model loads,
 * whose callbacks fill the other-versions list and the recommendation grid, and shows the ad row
 * when the remote config allows it. Every setup method called from onViewReady assumes appInfo is
 * non-null. onPause pauses the media banner, and onDestroyView releases it and cleans the warning
 * web view.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentSimulatorGameDetailBinding;
import com.mitanor.market.databinding.ItemAppDetailLabelsBinding;
import com.mitanor.market.databinding.ItemRvHomeAdGameBinding;
import com.mitanor.market.databinding.ItemRvOtherVerBinding;
import com.mitanor.market.databinding.ItemRvSimulatorDetailRecommendBinding;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.simulator.bean.SimulatorDetailRecommendList;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorOtherSimilarListActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.AppDetailTextBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.RichTextWebViewUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.WebViewCleaner;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameDetailVM;

import java.util.ArrayList;
import java.util.List;

import ads.recommend.AdManager;
import viewmodel.BaseVM;
/**
 * 模拟器游戏详情页
 */
public class SimulatorGameDetailFragment extends BaseFragment<FragmentSimulatorGameDetailBinding, SimulatorGameDetailVM> {

    /**
     * Set only in onCreate2 from the arguments, so it stays null when "app_detail" is absent;
     * onViewReady then returns before any method that dereferences it.
     */
    public AppJsonSimulator appInfo;

    /**
     * The ad row has two gates, the config flag and a non-empty ad list from AdManager; if either
     * fails, the whole container is hidden.
     */
    public final void bindAdSection() {
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig == null || !bfConfig.isDetailShowAd()) {
            binding.adContainer.setVisibility(View.GONE);
            return;
        }
        final List<AdGameInfo> adGameList = AdManager.getInstance().getHomeAdGameList();
        if (adGameList == null || adGameList.size() <= 0) {
            binding.adContainer.setVisibility(View.GONE);
        } else {
            binding.adTitle.setText("大家都在玩 ");
            binding.adContainer.setVisibility(View.VISIBLE);
            // Global debouncing drops repeat taps on any debounced view for a short window, so a
            // double tap opens the list only once.
            ClickUtils.applyGlobalDebouncing(binding.adMoreText, view -> openHotMiniGameList(view));
            showAdGames(adGameList);
        }
    }

    /**
     * Static so that it captures no fragment state; it opens the hot list on tab index 1 with a
     * fixed title.
     */
    public static void openHotMiniGameList(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", 1);
        bundle.putString("TITLE", "爆火推荐");
        ActivityNavigator.startActivity(bundle, HotMiniGameListActivity.class);
    }

    public static Context getFragmentContext(SimulatorGameDetailFragment fragment) {
        return fragment.context;
    }

    /**
     * Passes the current game's id so the target screen can list games similar to it; it is
     * reached from the "more" button that showOtherVersions reveals.
     */
    private void openSimilarList(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appInfo.getId());
        ActivityNavigator.startActivity(bundle, SimulatorOtherSimilarListActivity.class);
    }

    /**
     * Dispatches on the clicked view's id: the age text opens a fixed rating-rules page, the
     * privacy text logs an analytics event and opens this app's own privacy URL, and any other id
     * does nothing.
     */
    private void onInfoItemClick(View view) {
        int id = view.getId();
        if (id == R.id.idTvSimulatorGameAge) {
            Bundle bundleAge = new Bundle();
            bundleAge.putString("webViewTitle", "适龄分级审核规范");
            bundleAge.putString("webViewLoadUrl", "https://www.market.example/agreement/shiling.html");
            ActivityNavigator.startActivity(bundleAge, WebviewActivity.class);
        } else if (id == R.id.idTvSimulatorGamePrivacy) {
            UmengManager.logEvent("event_app_detail_privacy_Agreement");
            Intent privacyIntent = new Intent(context, WebviewActivity.class);
            privacyIntent.putExtra("webViewLoadUrl", appInfo.getPrivacyUrl());
            privacyIntent.putExtra("webViewTitle", "隐私政策");
            startActivity(privacyIntent);
        }
    }

    /**
     * With no description text there is nothing to show, so no dialog is opened.
     */
    private void onDescriptionClick(View view) {
        if (TextUtils.isEmpty(appInfo.getContent())) {
            return;
        }
        showDescriptionDialog(appInfo.getContent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_detail;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    /**
     * The record is read only when the key is present, which leaves appInfo null for onViewReady
     * to detect.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("app_detail")) {
            appInfo = arguments.getParcelable("app_detail");
        }
    }

    /**
     * The result arrives later through the callback, possibly after the fragment has left its
     * activity, which is why showOtherVersions checks activity first.
     */
    public final void loadOtherVersions() {
        SimulatorGameDetailFragment fragment = this;
        viewModel.loadRelatedGames(appInfo.getId(), list -> fragment.showOtherVersions(list));
    }

    public final void setupWarningText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below depend on this exact string: counting characters, the link phrase
        // starts at index 42 and its four characters end before index 46, so any edit to the text
        // before or inside it must move both numbers.
        builder.append(
                "该应用由第三方上传, 示例站仅提供存储服务. 若涉及侵权, 请提供软件著作权, 并 联系客服 反馈给我们，经核实后删除该资源. ");
        // "联系客服" link
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the customer-contact channel through BfUtils.
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super sets the default link color and underline; overriding the color afterwards
                // keeps the underline but paints the phrase in black_6.
                ds.setColor(ContextCompat.getColor(context, R.color.black_6));
            }
        }, 42, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // the phrase would not respond.
        binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.hintText.setText(builder, TextView.BufferType.SPANNABLE);
        // Hides the background highlight the movement method draws while the link is pressed.
        binding.hintText.setHighlightColor(Color.TRANSPARENT);

        if (!TextUtils.isEmpty(appInfo.getWarnHtml())) {
            // The HTML is assumed to be authored with the day class; in night mode, for example,
            // class="mitanor-h5page-day" becomes class="mitanor-h5page-night", while in day mode
            // the replace leaves the string unchanged.
            String adapterCss = MyApp.getInstance2().isNightMode() ? "class=\"mitanor-h5page-night\"" : "class=\"mitanor-h5page-day\"";
            String baseHtml = appInfo.getWarnHtml().replace("class=\"mitanor-h5page-day\"", adapterCss);
            RichTextWebViewUtils.loadRichText(binding.redactWebView, baseHtml);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        if (appInfo == null) return;
        // Puts the record into the view model's observable so that anything bound to it updates.
        viewModel.getGame().set(appInfo);
        binding.mediaBanner.setMedia(appInfo.getVideo(), appInfo.getVideoPath(), null, appInfo.getGallery());
        binding.setAppSimulator(appInfo);
        setupHeaderInfo();
        setupWarningText();
        bindDescriptionClicks();
        setupUnderlinedLinks();
        loadOtherVersions();
        bindAdSection();
        // The first three calls here fill views synchronously from appInfo; the other-versions and
        // recommendation loads complete later through callbacks.
        loadRecommendList();
    }

    public final void loadRecommendList() {
        SimulatorGameDetailFragment fragment = this;
        viewModel.loadDetailRecommend(appInfo.getId(), list -> fragment.showRecommendList(list));
    }

    /**
     * A null result leaves the section's visibility untouched, while an empty list hides it; the
     * activity check avoids touching views once the fragment is detached.
     */
    private void showRecommendList(SimulatorDetailRecommendList simulatorDetailRecommendList) {
        if (activity == null) return;
        if (simulatorDetailRecommendList != null) {
            final List<AppJsonSimulator> recommendList = simulatorDetailRecommendList.getAppJsonList();
            if (recommendList != null && !recommendList.isEmpty()) {
                ObservableArrayList<AppJsonSimulator> appInfoSimulators = new ObservableArrayList<>();
                appInfoSimulators.addAll(recommendList);
                RecyclerView recyclerView = binding.sameGameList;
                // Two rows laid out horizontally; the variable can be typed as LinearLayoutManager
                // because GridLayoutManager extends it.
                LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2,
                        GridLayoutManager.HORIZONTAL, false);
                // Asks the layout manager to prefetch as many items as there are recommendations
                // when the list is nested in another scrolling view.
                layoutManager.setInitialPrefetchItemCount(recommendList.size());
                recyclerView.setLayoutManager(layoutManager);
                // Disabling nested scrolling leaves vertical scrolling to the outer scroll
                // container.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorDetailRecommendBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_detail_recommend, appInfoSimulators, true) {
                    @Override
                    public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvSimulatorDetailRecommendBinding> holder,
                                               AppJsonSimulator item, int position) {
                        super.onBindItemView(holder, item, position);
                        // Tapping a card opens a new detail screen for that game's id rather than
                        // updating this one.
                        ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, view -> openGameDetail(item, view));
                    }

                    public static void openGameDetail(AppJsonSimulator item, View view) {
                        SimulatorGameDetailActivity.start(item.getId());
                    }
                });
                binding.sameGamesLayout.setVisibility(View.VISIBLE);
            } else {
                binding.sameGamesLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also fills the label row; both the intro block and the description text open the same
     * description dialog.
     */
    public final void bindDescriptionClicks() {
        showLabels(appInfo.getCategories());
        ClickUtils.applySingleDebouncing(new View[]{
                binding.gameIntroLayout,
                binding.appDesc
        }, view -> onDescriptionClick(view));
    }

    public final void setupHeaderInfo() {
        // Selecting the TextView is what lets a marquee-ellipsized text scroll, if the layout sets
        // that mode.
        binding.nameText.setSelected(true);
        ViewUtils.setLabel(binding.titleText, appInfo.getTitle(), appInfo.getTitleColor());
        // Falls back to an empty category when there are none, so the line then begins with " · "
        // followed by language and size.
        String category = "";
        if (appInfo.getCategories() != null && !appInfo.getCategories().isEmpty()) {
            category = appInfo.getCategories().get(0).getName();
        }
        String text = category + " · " + appInfo.getLanguageDesc() + " · " + AppHelper.formatFileSize(appInfo.getBytes());
        binding.languageText.setText(text);
    }

    /**
     * Does nothing for a null or empty list, leaving the label row without an adapter; otherwise
     * it drops labels whose names equal the mod or original strings or are empty, so the adapter
     * can end up with zero items.
     */
    public final void showLabels(List<ClassifyInfo> labels) {
        if (labels == null || labels.isEmpty()) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.appLabelList.setLayoutManager(layoutManager);
        binding.appLabelList.setNestedScrollingEnabled(false);
        ObservableArrayList<ClassifyInfo> appInfoSimulators = new ObservableArrayList<>();
        List<ClassifyInfo> removeModAndOriginal = new ArrayList<>();
        String modText = getString(R.string.game_mod);
        String originalText = getString(R.string.game_original);
        for (ClassifyInfo category : labels) {
            if (!TextUtils.equals(category.getName(), modText)
                    && !TextUtils.equals(category.getName(), originalText)
                    && !TextUtils.isEmpty(category.getName())) {
                removeModAndOriginal.add(category);
            }
        }
        appInfoSimulators.addAll(removeModAndOriginal);
        binding.appLabelList.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailLabelsBinding, BaseVM, ClassifyInfo>(R.layout.item_app_detail_labels, appInfoSimulators, true) {
            @Override
            public void onBindItemView(@NonNull BaseBindingViewHolder<ItemAppDetailLabelsBinding> holder, ClassifyInfo appTag, int position) {
                super.onBindItemView(holder, appTag, position);
                ItemAppDetailLabelsBinding binding = holder.getBinding();
                ClickUtils.applyGlobalDebouncing(binding.appTag, view -> openTypeList(appTag, view));
            }

            // Opens the app list filtered by this label, passing both its id and name.
            public static void openTypeList(ClassifyInfo appTag, View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("online_app_list_type_id", appTag.getId());
                bundle.putString("online_app_list_type_name", appTag.getName());
                ActivityNavigator.startActivity(bundle, AppListWithTypeActivity.class);
            }
        });
    }

    /**
     * Reuses the dialog found under the tag when one exists and returns if it is already showing;
     * executePendingTransactions commits the show at once, so a quick second tap finds the tagged,
     * visible dialog instead of adding another.
     */
    public final void showDescriptionDialog(String content) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppDetailTextBottomDialogFragment fragment = (AppDetailTextBottomDialogFragment) getChildFragmentManager().findFragmentByTag("app_detail_desc_tag");
        if (fragment == null) {
            fragment = new AppDetailTextBottomDialogFragment();
        }
        if (fragment.isVisible()) return;
        Bundle argBundle = new Bundle();
        argBundle.putString("app_desc", content);
        fragment.setArguments(argBundle);
        fragment.show(getChildFragmentManager(), "app_detail_desc_tag");
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Horizontal strip that never scrolls vertically; the view cache size equals the item count,
     * so views scrolled off screen are kept and reattached without a fresh bind.
     */
    public final void showAdGames(List<AdGameInfo> adGameInfoList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setInitialPrefetchItemCount(adGameInfoList.size());
        binding.adRecyclerView.setLayoutManager(layoutManager);
        binding.adRecyclerView.setItemViewCacheSize(adGameInfoList.size());
        binding.adRecyclerView.setHasFixedSize(true);
        binding.adRecyclerView.setNestedScrollingEnabled(false);
        // A color value of 0 is fully transparent, so the strip shows whatever lies behind it.
        binding.adRecyclerView.setBackground(new ColorDrawable(0));
        ObservableArrayList<AdGameInfo> adGameInfoObservableArrayList = new ObservableArrayList<>();
        adGameInfoObservableArrayList.addAll(adGameInfoList);
        binding.adRecyclerView.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAdGameBinding, BaseVM, AdGameInfo>(R.layout.item_rv_home_ad_game, adGameInfoObservableArrayList, true) {
            @Override
            public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvHomeAdGameBinding> holder, AdGameInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvHomeAdGameBinding adapterBinding = holder.getBinding();
                // Reports a "show" event each time an item is bound, so every rebind counts as
                // another impression.
                AdManager.getInstance().trackAdEvent(item.getShowUrl(), item.getAdId(),
                        "show", item.getAppInfo().getPackageName(), item.getAppInfo().getName());
                // The ad is converted once per bind into the version type the ad detail screen
                // takes, and that value is captured by the click handler.
                AppJsonMultiVer appVersion = AdManager.getInstance().convertToAppVersion(item);
                ClickUtils.applyGlobalDebouncing(adapterBinding.clRoot, view -> openAdGameDetail(appVersion, view));
            }

            public static void openAdGameDetail(AppJsonMultiVer appVersion, View view) {
                AdGameDetailActivity.openAdDetail(appVersion);
            }
        });
    }

    /**
     * Hides the section when detached or when the load returned nothing; otherwise it shows at
     * most three entries.
     */
    private void showOtherVersions(List<AppJsonSimulator> appJsonSimulators) {
        if (activity == null || appJsonSimulators == null || appJsonSimulators.isEmpty()) {
            binding.otherVersionsLayout.setVisibility(View.GONE);
            return;
        }
        // subList returns a view of the caller's list; its items are copied into the observable
        // list below. With 5 results the first 3 are shown; with 3, all are shown.
        List<AppJsonSimulator> displayList = appJsonSimulators.size() > 3
                ? appJsonSimulators.subList(0, 3) : appJsonSimulators;

        ObservableArrayList<AppJsonSimulator> observableList = new ObservableArrayList<>();
        observableList.addAll(displayList);

        RecyclerView recyclerView = binding.otherVersionsList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOtherVerBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_other_ver, observableList, false) {
            @Override
            public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvOtherVerBinding> holder,
                                       AppJsonSimulator item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvOtherVerBinding vBinding = holder.getBinding();
                // Shows each version's title in its own title color.
                ViewUtils.setLabel(vBinding.gameTitleText, item.getTitle(), item.getTitleColor());
                ClickUtils.applyGlobalDebouncing(vBinding.rootLayout, view -> openGameDetail(item, view));
            }

            public static void openGameDetail(AppJsonSimulator item, View view) {
                SimulatorGameDetailActivity.start(item.getId());
            }
        });

        // The "more" button appears only when entries were cut off, for example 4 or more results;
        // the listener is attached either way.
        binding.otherVersionsMore.setVisibility(appJsonSimulators.size() > 3 ? View.VISIBLE : View.GONE);
        ClickUtils.applyGlobalDebouncing(binding.otherVersionsMore, view -> openSimilarList(view));

        binding.otherVersionsLayout.setVisibility(View.VISIBLE);
    }

    @SuppressLint("NonConstantResourceId")
    public final void setupUnderlinedLinks() {
        // Underlines the privacy and age texts so they read as links; both share one
        // single-debounced click handler.
        binding.privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.ageText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ClickUtils.applySingleDebouncing(new View[]{
                binding.privacyText,
                binding.ageText
        }, view -> onInfoItemClick(view));
    }

    @Override
    public void onDestroyView() {
        // Releases the media player and cleans the web view before super, while the binding's
        // views are still reachable.
        binding.mediaBanner.release();
        WebViewCleaner.clean(binding.redactWebView);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the screen is no longer in the foreground.
        binding.mediaBanner.pause();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return false;
    }

}
