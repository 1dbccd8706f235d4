/*
 * Shows a non-paged list of ad games with a download control in every row. onCreate2 passes the
 * "scene" argument to the view model, initView styles the root and creates the refresh part, and
 * onViewReady attaches an adapter over the view model's items and starts the first load. Each bind
 * attaches a fresh ItemAdGameDownloadHelper as the row root's tag and records the holder in
 * holderCache under the app id. The bus handlers use that cache to refresh the matching helper,
 * and recycling unbinds it.
 */
package com.mitanor.market.ui.fragment.minigame;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvAdCollectionDownloadBinding;
import com.mitanor.market.download.ItemAdGameDownloadHelper;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.adGame.AdGameLisVM;

import ads.recommend.AdManager;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import viewmodel.BaseVM;
/**
 * 广告列表Fragment
 */
public class AdGameListFragment
        extends BaseDownloadFragment<FragmentNewGameGlanceBinding, AdGameLisVM> {
    /**
     * Assigned in initView; onViewReady attaches the adapter through it, so initView has to have
     * run first.
     */
    public SrlCommonPart srlPart;
    /**
     * Maps app id to the latest view holder bound for that id; a rebound holder's previous entry
     * is removed. The bus handlers use it to find the row for an app id.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>>
            holderCache = new SparseArrayCompat<>();

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        // When a bundle exists but has no "scene" key, getInt yields 0 and that 0 is still passed
        // to the view model. With no bundle, the scene id is not set at all.
        if (args != null) {
            int sceneId = args.getInt("scene");
            viewModel.setSceneId(sceneId);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The view model gets the activity before the adapter is attached and before loadAdGames
        // runs below.
        viewModel.setActivity(activity);
        // Load more is switched off, so scrolling never requests a further page. The adapter reads
        // viewModel.getItems() directly.
        srlPart
                .setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(
                        new BaseRecylerViewBindingAdapter<
                                ItemRvAdCollectionDownloadBinding,
                                BaseVM<?>,
                                AdGameInfo>(R.layout.item_rv_ad_collection_download,
                                viewModel.getItems(), true) {
                            @Override
                            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAdCollectionDownloadBinding> holder) {
                                // Each helper is unbound when its row is recycled; onBindItemView
                                // then tags the row with a new one.
                                super.onViewRecycled(holder);
                                ItemRvAdCollectionDownloadBinding binding = holder.getBinding();
                                if (binding != null && binding.getRoot().getTag() != null &&
                                        binding.getRoot().getTag() instanceof ItemAdGameDownloadHelper){
                                    ((ItemAdGameDownloadHelper) binding.getRoot().getTag()).unBind();
                                }
                            }

                            @Override
                            public void onBindItemView(
                                    BaseBindingViewHolder<ItemRvAdCollectionDownloadBinding> holder,
                                    AdGameInfo adGameInfo,
                                    int position) {
                                super.onBindItemView(holder, adGameInfo, position);
                                // Runs on every bind, so the same ad is reported again each time
                                // its row is bound anew after scrolling.
                                AdManager.getInstance().trackAdEvent(adGameInfo.getShowUrl(), adGameInfo.getAdId(),"show", adGameInfo.getAppInfo().getPackageName(),adGameInfo.getAppInfo().getName());
                                ItemRvAdCollectionDownloadBinding bind = holder.getBinding();
                                AppJsonMultiVer mItemApp = AdManager.getInstance().convertToAppVersion(adGameInfo);
                                // A new helper is made per bind and stored as the root tag, which
                                // is where onViewRecycled and the bus handlers look for it.
                                ItemAdGameDownloadHelper downloadHelper = new ItemAdGameDownloadHelper(1);
                                downloadHelper.bind(bind.downloadButton, mItemApp);
                                bind.getRoot().setTag(downloadHelper);

                                // The click opens the detail for the mItemApp captured at this
                                // bind. Single debouncing drops repeat taps on this view within
                                // the debounce window.
                                ClickUtils.applySingleDebouncing(
                                        bind.rootLayout, v -> AdGameDetailActivity.openAdDetail(mItemApp));
                                // Keyed by the converted app's id, which is the id the bus
                                // handlers receive.
                                BaseBindingViewHolder.putLatest(holderCache, mItemApp.getId(), holder);
                            }
                        }).attachBinding(binding.srlCommon);

        showLoadingPage();
        // 首次加载数据
        viewModel.loadAdGames();
    }

    /**
     * Sticky, so a post made before registration is still delivered once registered. It runs on
     * the main thread. Nothing happens when appId is not cached or its row has no
     * ItemAdGameDownloadHelper tag.
     */
    @BusUtils.Bus(
            tag = "app_download_register_sticky_tag",
            threadMode = BusUtils.ThreadMode.MAIN,
            sticky = true)
    @Override
    public void appDownloadRegisterSticky(Integer appId) {
        if (holderCache.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = holderCache.get(appId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null &&
                        binding.getRoot().getTag() instanceof ItemAdGameDownloadHelper){
                    ((ItemAdGameDownloadHelper)binding.getRoot().getTag()).refreshDownloadRegister();
                }
            }
        }
    }

    /**
     * Same lookup as the sticky handler but not sticky, so only posts made while registered
     * arrive. It calls refreshBusRegister instead.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    @Override
    public void appExtractRegister(Integer appId) {
        if (holderCache.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = holderCache.get(appId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null &&
                        binding.getRoot().getTag() instanceof ItemAdGameDownloadHelper){
                    ((ItemAdGameDownloadHelper)binding.getRoot().getTag()).refreshBusRegister();
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // 20dp is converted to pixels for the left and right sides only; at density 3 that is 60px
        // each.
        int padding = SizeUtils.dp2px(20.0F);
        binding.rootLayout.setPadding(padding, 0, padding, 0);
        srlPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    /**
     * Hands the base class the live holderCache instance, so it sees every putLatest update.
     */
    @Override
    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getRetroViewData() {
        return holderCache;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] hexToBytes(String hex) {
        // Two characters make one byte, in order, so "0aff" gives {0x0a, (byte) 0xff}, the second
        // stored as -1. Non-hex characters make Integer.parseInt throw NumberFormatException.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Invalid hex string");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            String byteStr = hex.substring(i, i + 2);
            bytes[i / 2] = (byte) Integer.parseInt(byteStr, 16);
        }
        return bytes;
    }

    public static int crc32OfHexMd5(String apkMd5) {
        // The CRC32 is taken over the decoded bytes, not the hex text.
        byte[] data = hexToBytes(apkMd5);

        CRC32 crc = new CRC32();
        crc.update(data);

        // getValue gives 0 to 2^32-1 as a long. The int cast keeps the low 32 bits, so values of
        // 2^31 or more come out negative; 0xFFFFFFFF becomes -1.
        return (int) crc.getValue();
    }

    public static int adIdToCrc32(String adId) {
        CRC32 crc = new CRC32();
        // CRC32 of the ad id's UTF-8 bytes. The same int cast applies, so results above 2^31-1
        // appear as negative ints.
        crc.update(adId.getBytes(StandardCharsets.UTF_8));
        return (int) crc.getValue();
    }
}
