/*
 * Shows an app's remarks in a pull-to-refresh RecyclerView and splices ad-SDK feed ads into that
 * list. The view model pages the remark items and calls onPageLoaded after each page. On page 2
 * the fragment asks for an ad at index 1: queueFeedAdInsert uses an ad already rendered in
 * cachedFeedAds, or queues a PendingInsert that offerFeedAd fills once loadFeedAd's ad renders.
 * Bus handlers react to remarks being published, deleted, liked, replied to or re-sorted from
 * other screens, and every paging reset drops queued inserts. onDestroyView destroys the cached
 * ads and the one still being rendered.
 */
package com.mitanor.market.ui.fragment.remark;

import adsdk.AdSdkHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRemarkBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkSortType;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.remark.AppDetailRemarkFgtVM;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkFeedAd;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkListItem;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkTop;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import adapter.item.ItemBase;

import annotation.NotNull;

import kotlin.Triple;

public class AppDetailRemarkFragment extends BaseFragment<FragmentRemarkBinding, AppDetailRemarkFgtVM> {
    public final String logTag = "TT_FEED_AD";
    public TTAdNative adNative;

    /**
     * The ad most recently loaded and still rendering; it is cleared when rendering ends, so
     * onDestroyView only destroys an ad that has not reached the cache or the list.
     */
    public TTFeedAd currentFeedAd;
    /**
     * Set just before render() so both render callbacks can log the elapsed milliseconds.
     */
    public long lastAdRenderTime = 0;
    /**
     * True while an SDK request is outstanding; both FeedAdListener callbacks reset it, and
     * loadFeedAd will not start a second request while it is set.
     */
    public boolean isAdLoading;
    public boolean isAdLoaded;
    /**
     * Set on the first download-active callback so its log line appears once; it is not reset in
     * this class.
     */
    public boolean isAdDownloading = false;
    public SrlCommonPart srlCommonPart;
    /**
     * Built in onLazyLoad, so the bus handlers that index into it rely on lazy loading having run
     * first.
     */
    public BaseMultItemRvBindingAdapter adapter;

    /**
     * Rendered ads with no slot to fill yet; loadFeedAd fetches nothing while this deque is
     * non-empty.
     */
    public final Deque<TTFeedAd> cachedFeedAds = new ArrayDeque<>();
    /**
     * Ad slots requested before any rendered ad was ready; offerFeedAd serves them oldest first.
     */
    public final Deque<PendingInsert> pendingInserts = new ArrayDeque<>();

    /**
     * Records where an ad should go and whether it overwrites the item at that index, until an ad
     * finishes rendering.
     */
    public static class PendingInsert {
        public final int insertPosition;
        public final boolean replaceExisting;

        public PendingInsert(int pos, boolean replace) {
            this.insertPosition = pos;
            this.replaceExisting = replace;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remark;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Binds the host before reading arguments so the view model can use it when its fields are
        // set.
        viewModel.bindHost(activity, hostFragment);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("remark_detail")) {
                AppDetailInfo appDetailInfo = bundle.getParcelable("remark_detail");
                viewModel.getAppInfo().set(appDetailInfo);
            }
            // The id and name arrays are parallel, and index 0 of each forms the default sort; it
            // is only set when arguments exist.
            RemarkSortType sortType = new RemarkSortType(context.getResources().getIntArray(R.array.str_remark_type_id)[0],
                    context.getResources().getStringArray(R.array.str_remark_type_name)[0], true);
            viewModel.getSortType().set(sortType);
        }
    }

    @Override
    public void initView() {
        super.initView();
        srlCommonPart = new SrlCommonPart(context, activity, viewModel).setFooterGrey(true);

        binding.srl.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posts true when scrolling stops and false while dragging or settling, so
                // subscribers can show the publish control only when the list is at rest.
                boolean isIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                BusUtils.post("remark_publish_is_show_tag", isIdle);
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Must be created before loadFeedAd, which returns early while adNative is null; the first
        // ad is therefore prefetched before any page arrives.
        adNative = AdSdkHelper.getAdManager().createAdNative(getContext());
        // Page callbacks from the view model are what drive ad insertion.
        viewModel.setOnPageLoadedListener((page, pageSize) -> onPageLoaded(page, pageSize));
        loadFeedAd();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        int bgColor = ContextCompat.getColor(context, R.color.grey_F8);
        binding.clRoot.setBackgroundColor(bgColor);
        binding.srl.rvList.setBackgroundColor(bgColor);
        binding.srl.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over viewModel.getItems(), the same list that insertFeedAd and
        // removeFeedAd edit.
        adapter = new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true);
        binding.srl.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(8.0F)));
        srlCommonPart.setMult(true).setEnableRefresh(true).setMultAdapter(adapter).attachBinding(binding.srl);
        // Starts paging from the first page once the adapter and refresh layout are attached.
        viewModel.resetPaging();
    }

    private void onPageLoaded(int page, int rowCount) {
        maybeInsertAdAfterPage(page, rowCount);
    }

    /**
     * Only the second page places an ad, at index 1 without replacing anything; for example, once
     * page 2 arrives the ad sits between the first and second items. Every other page inserts
     * nothing.
     */
    public final void maybeInsertAdAfterPage(int page, int rowCount) {
        if (viewModel == null) return;
        if (page == 2 && viewModel.getItems().size() >= 1) {
            queueFeedAdInsert(1, false);
        }
    }

    /**
     * Serves the request at once from the cache if possible, otherwise queues it. Either way it
     * calls loadFeedAd to refill the cache or serve the queue, and loadFeedAd skips the fetch if
     * one is running or an ad is cached.
     */
    public final void queueFeedAdInsert(int position, boolean replaceExisting) {
        TTFeedAd cached = cachedFeedAds.poll();
        if (cached != null) {
            insertFeedAd(position, replaceExisting, cached);
        } else {
            pendingInserts.offer(new PendingInsert(position, replaceExisting));
        }
        loadFeedAd();
    }

    public final void insertFeedAd(int position, boolean replaceExisting, TTFeedAd feedAd) {
        if (viewModel == null || feedAd == null) return;
        int count = viewModel.getItems().size();
        // Clamps the position into [0, size]. With 5 items, position 9 becomes 5 (append) and -2
        // becomes 0.
        int safePos = Math.max(position, 0);
        if (safePos > count) safePos = count;
        // At position == size nothing is removed. With 5 items, position 4 and replace, index 4 is
        // removed, the list shrinks to 4, and the ad is added at 4.
        if (replaceExisting && safePos < viewModel.getItems().size()) {
            viewModel.getItems().remove(safePos);
        }
        // Reclamps against the possibly shrunken list so add() never receives an index past the
        // end.
        safePos = Math.min(safePos, viewModel.getItems().size());
        viewModel.getItems().add(safePos, new ItemRvAppDetailRemarkFeedAd(feedAd));
    }

    public final void loadFeedAd() {
        // One request at a time, no fetch while a rendered ad is waiting, and none before the SDK
        // client exists.
        if (isAdLoading || !cachedFeedAds.isEmpty() || adNative == null) return;
        isAdLoading = true;
        //穿山甲广告
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        // The width is in dp from the system density, less 16 dp. A 1080 px screen at density 3
        // gives 360 dp, so 344 dp. The image width stays in pixels.
        float screenWidthDp = ScreenUtils.getAppScreenWidth() / density;
        float expressWidth = screenWidthDp - 16f;
        float imageWidth = ScreenUtils.getAppScreenWidth() - 0f;
        int imageHeight = 0;
        float expressHeight = 0f;
        String codeId = "104252724";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize((int) imageWidth, imageHeight)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashPreLoad(true)
                        .build())
                .setAdCount(1)
                .build();

        // On error only the flag is cleared; queued PendingInserts stay until a later load
        // succeeds.
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                isAdLoading = false;
                Log.d(logTag, "feed load error: " + code + ", " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                isAdLoading = false;
                if (list == null || list.isEmpty()) {
                    Log.d(logTag, "feed load success, but list is null");
                    return;
                }
                // Only the first ad is used, matching the requested count of one.
                TTFeedAd feedAd = list.get(0);
                currentFeedAd = feedAd;
                // Listeners are bound before render() is called so the render callbacks reach this
                // fragment.
                bindFeedAdListeners(feedAd);
                lastAdRenderTime = System.currentTimeMillis();
                feedAd.render();
            }
        });
    }

    public final void bindFeedAdListeners(TTFeedAd feedAd) {
        feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                Log.d(logTag, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(logTag, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Failure destroys the ad and fills no slot; queued requests wait for another
                // load.
                long cost = System.currentTimeMillis() - lastAdRenderTime;
                Log.e("ExpressView", "render fail:" + cost);
                // Compared by identity so a newer ad stored in currentFeedAd by a later load is
                // not cleared.
                if (currentFeedAd == feedAd) currentFeedAd = null;
                feedAd.destroy();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean hasRemoved) {
                long cost = System.currentTimeMillis() - lastAdRenderTime;
                Log.e("ExpressView", "render suc:" + cost);
                Log.d(logTag, "渲染成功");
                // A successful render is the only route into the cache or the list; the ad is
                // offered before currentFeedAd is cleared.
                offerFeedAd(feedAd);
                if (currentFeedAd == feedAd) currentFeedAd = null;
            }
        });

        bindDislikeCallback(feedAd);

        // only ads with interaction type 4 get a download listener
        if (feedAd.getInteractionType() != 4) {
            return;
        }

        feedAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first progress callback logs, because the flag stays set afterwards.
                if (!isAdDownloading) {
                    isAdDownloading = true;
                    Log.d(logTag, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(logTag, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(logTag, "下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(logTag, "点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d(logTag, "安装完成，点击图片打开");
            }

            @Override
            public void onIdle() {
                Log.d(logTag, "点击开始下载");
            }
        });
    }

    public final void bindDislikeCallback(TTFeedAd feedAd) {
        // Choosing any dislike option removes this ad's row; enforce only adds a log line.
        feedAd.setDislikeCallback(this.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String options, boolean enforce) {
                Log.d(logTag, "点击 " + options);
                removeFeedAd(feedAd);
                if (enforce) {
                    Log.d(logTag, "NativeExpressActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override
            public void onCancel() {
                Log.d(logTag, "点击取消 ");
            }
        });
    }

    /**
     * Finds the ad's row by reference and removes only the first match. An ad that was never
     * inserted, such as one still cached, leaves the list unchanged.
     */
    public final void removeFeedAd(TTFeedAd target) {
        if (viewModel == null || target == null) return;
        List<ItemBase> items = viewModel.getItems();
        for (int i = 0; i < items.size(); i++) {
            ItemBase item = items.get(i);
            if (item instanceof ItemRvAppDetailRemarkFeedAd && ((ItemRvAppDetailRemarkFeedAd) item).getFeedAd() == target) {
                items.remove(i);
                break;
            }
        }
    }

    public final void offerFeedAd(TTFeedAd feedAd) {
        // Fills the oldest queued request. If more remain, it starts another load, so two pending
        // slots are filled one after the other by successive renders. With nothing pending the ad
        // is cached.
        PendingInsert pending = pendingInserts.poll();
        if (pending != null) {
            insertFeedAd(pending.insertPosition, pending.replaceExisting, feedAd);
            if (!pendingInserts.isEmpty()) {
                loadFeedAd();
            }
        } else {
            cachedFeedAds.offer(feedAd);
        }
    }

    @BusUtils.Bus(tag = "appRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appRemarkPublishResult(Pair<Boolean, Remark> remarkPair) {
        // Queued insert positions refer to the list before the new remark is saved, so they are
        // dropped.
        if (remarkPair == null || remarkPair.second == null) return;
        pendingInserts.clear();
        // saveRemark returns the row index of the saved remark, or a negative value when there is
        // nothing to scroll to.
        int position = viewModel.saveRemark(remarkPair.second, true && Boolean.TRUE.equals(remarkPair.first));
        if (position >= 0) {
            // Posting defers the scroll until the list change has been laid out.
            binding.srl.rvList.post(() -> scrollToPosition(position));
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appRemarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delRemark(int remarkId) {
        viewModel.deleteComment(remarkId);
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "replyListDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delRemarkReplyById(int id) {
        viewModel.deleteReply(id);
    }

    private void scrollToPosition(int position) {
        binding.srl.rvList.smoothScrollToPosition(position);
    }

    @BusUtils.Bus(tag = "remarkRefreshReplyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void refreshRemark() {
        // Reloads the list from the first page.
        viewModel.resetPaging();
    }

    @BusUtils.Bus(tag = "remarkItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void remarkItemRefresh(Triple<Integer, Integer, Remark> tripleData) {
        // The first value is the action code, the second the adapter index of the row, and the
        // third the updated remark; any null aborts.
        if (tripleData == null || tripleData.getFirst() == null || tripleData.getSecond() == null || tripleData.getThird() == null) {
            return;
        }
        Remark remark = tripleData.getThird();
        switch (tripleData.getFirst()) {
            case 2:
                remark.setReplysCount(remark.getReplysCount());
                break;
            case 3:
                break;
            default:
                //对评论点赞/取消点赞
                if (remark.isIsDing()) {
                    viewModel.deleteRemark(remark.getId(), isSuccess -> cancelDingState(remark, tripleData, isSuccess));
                } else {
                    viewModel.likeRemark(remark.getId(), isSuccess -> applyDingState(remark, tripleData, isSuccess));
                }
                break;
        }
        ((ItemRvAppDetailRemarkListItem) adapter.getItems().get(tripleData.getSecond())).setRemark(remark);
        adapter.notifyItemChanged(tripleData.getSecond());
    }

    private void cancelDingState(Remark remark, Triple<Integer, Integer, Remark> tripleData, Boolean isSuccess) {
        remark.setIsDing(false);
        // Clamped at zero, so a count of 0 becomes -1 and then 0.
        int dingNum = remark.getDingNum() - 1;
        remark.setDingNum(Math.max(dingNum, 0));
        ((ItemRvAppDetailRemarkListItem) adapter.getItems().get(tripleData.getSecond())).setRemark(remark);
        adapter.notifyItemChanged(tripleData.getSecond());
    }

    private void applyDingState(Remark remark, Triple<Integer, Integer, Remark> tripleData, Boolean isSuccess) {
        remark.setIsDing(true);
        // Adds one to the like count and marks the remark liked, then redraws the row at the index
        // from tripleData.
        remark.setDingNum(remark.getDingNum() + 1);
        ((ItemRvAppDetailRemarkListItem) adapter.getItems().get(tripleData.getSecond())).setRemark(remark);
        adapter.notifyItemChanged(tripleData.getSecond());
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkItemToReplyTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkItemReply(Pair<Integer, Integer> remarkToReplyPair) {
        if (remarkToReplyPair == null || remarkToReplyPair.first == null || remarkToReplyPair.second == null) {
            return;
        }
        // Passes the remark's row position and id, plus a fixed remark_type, to the reply screen.
        Bundle bundle = new Bundle();
        bundle.putInt("remark_type", 100);
        bundle.putInt("remark_position", remarkToReplyPair.first);
        bundle.putInt("remark_id", remarkToReplyPair.second);
        ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
    }

    @BusUtils.Bus(tag = "appRemarkSortTypeFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkSortType(RemarkSortType remarkSortType) {
        // Row 1 is redrawn only when it is the header item, so the header shows the new sort.
        if (viewModel.getItems().size() > 1 && viewModel.getItems().get(1) instanceof ItemRvAppDetailRemarkTop) {
            adapter.notifyItemChanged(1);
        }
        //更新状态
        viewModel.getSortType().set(remarkSortType);
        // Clears the no-more-data state so the footer can load pages again under the new sort
        // before paging restarts.
        binding.srl.srlRefresh.setNoMoreData(false);
        pendingInserts.clear();
        viewModel.resetPaging();
    }

    @Override
    public void userIsLogined(User tableUser) {
        super.userIsLogined(tableUser);
        // Only a logged-in user with a positive id triggers a reload, and queued ad slots are
        // dropped with the old list.
        if (tableUser != null && tableUser.getUserId() > 0 && viewModel != null) {
            pendingInserts.clear();
            viewModel.resetPaging();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached ads never reached the list, so they are destroyed here along with the one still
        // rendering; pending slots belonged to the destroyed view.
        for (TTFeedAd ad : cachedFeedAds) {
            if (ad != null) ad.destroy();
        }
        cachedFeedAds.clear();
        pendingInserts.clear();
        if (currentFeedAd != null) {
            currentFeedAd.destroy();
            currentFeedAd = null;
        }
    }
}
