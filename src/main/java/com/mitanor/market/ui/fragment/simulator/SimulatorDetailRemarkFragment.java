/*
 * Shows the remark list for a simulator detail page and splices feed ads into it. The view model
 * loads pages of remarks into the item list that the adapter is built on. When a page with index 2
 * arrives, an ad slot at position 1 is either filled at once from cachedFeedAds or queued in
 * pendingInserts. Ad loading runs through loadFeedAd, then bindFeedAd and render; on render
 * success, offerFeedAd hands the ad to the oldest queued slot or caches it. Event-bus handlers
 * cover remark delete, like, reply, sort and publish. Handlers that reload the list clear the
 * queued slots, and onDestroyView destroys ads that were cached or never finished rendering.
 */
package com.mitanor.market.ui.fragment.simulator;

import adsdk.AdSdkHelper;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import annotation.NotNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRemarkBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkSortType;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorDetailRemarkFgtVM;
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

import kotlin.Triple;

public class SimulatorDetailRemarkFragment extends BaseFragment<FragmentRemarkBinding, SimulatorDetailRemarkFgtVM> {

    private final String feedTag = "TT_FEED_AD";

    //记录Express View 渲染开始时间
    long renderStartTime = 0;
    /**
     * Created in initView; until then loadFeedAd returns early because this is null.
     */
    private TTAdNative adNative;
    /**
     * Holds the most recently loaded ad while it renders; each render callback clears it only if
     * it still points at that ad, so onDestroyView frees only an unfinished one.
     */
    private TTFeedAd feedAd;
    /**
     * Set before a request and cleared in both load callbacks, so only one ad request is in flight
     * at a time.
     */
    private boolean feedLoading;
    /**
     * Flips to true on the first active-download callback, so that log line prints only once.
     */
    private boolean downloadPaused = false;
    private SrlCommonPart srlCommonPart;
    private BaseMultItemRvBindingAdapter adapter;
    /**
     * Rendered ads with no slot yet, used oldest first by insertOrQueueFeedAd.
     */
    private final Deque<TTFeedAd> cachedFeedAds = new ArrayDeque<>();
    /**
     * Slots requested before any ad was ready, filled oldest first by offerFeedAd.
     */
    private final Deque<PendingFeedInsert> pendingInserts = new ArrayDeque<>();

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

        // The host is bound before the arguments are read, so the view model has its activity and
        // fragment before its fields are set.
        viewModel.bindHost(activity, hostFragment);

        Bundle b = getArguments();
        if (b != null) {
            // Without this key the view model's app field is left unchanged.
            if (b.containsKey("app_detail")) {
                AppJsonSimulator app = b.getParcelable("app_detail");
                viewModel.getApp().set(app);
            }
            // The two resource arrays are read as parallel lists, and their first entries become
            // the default sort. Both must be non-empty, and this only runs when arguments exist.
            int[] ids = context.getResources().getIntArray(R.array.str_remark_type_id);
            String[] names = context.getResources().getStringArray(R.array.str_remark_type_name);
            RemarkSortType sortType = new RemarkSortType(ids[0], names[0], true);
            viewModel.getSortType().set(sortType);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        int greyEF = ContextCompat.getColor(context, R.color.grey_F8);
        binding.clRoot.setBackgroundColor(greyEF);
        binding.srl.rvList.setBackgroundColor(greyEF);

        binding.srl.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over the view model's item list, the same list that insertFeedAt
        // and removeFeedAdFromList edit.
        adapter = new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true);

        // Adds 8 dp of item spacing, converted to pixels for the device.
        binding.srl.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(8.0F)));

        // Relies on srlCommonPart from initView. Pull-to-refresh is turned off here, and the part
        // is attached in multi-type mode with this adapter.
        srlCommonPart.setMult(true).setEnableRefresh(false).setMultAdapter(adapter).attachBinding(binding.srl);

        // Starts loading from the first page; each loaded page then reaches onPageLoaded through
        // the listener set in initView.
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        // Created here but only attached to the layout in onLazyLoad.
        srlCommonPart = new SrlCommonPart<>(context, activity, viewModel).setFooterGrey(true);
        binding.srl.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posts true on the tag when scrolling settles to idle, and false for any other
                // scroll state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    BusUtils.post("remark_publish_is_show_tag", true);
                    return;
                }
                BusUtils.post("remark_publish_is_show_tag", false);
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adNative = AdSdkHelper.getAdManager().createAdNative(getContext());
        // Routes every page-loaded event from the view model into the ad-insertion check.
        viewModel.setOnPageLoadedListener((startIndex, pageSize) -> onPageLoaded(startIndex, pageSize));

        // Preloads one ad early, so one may already be cached when page 2 arrives.
        loadFeedAd();
    }

    private void onPageLoaded(int startIndex, int pageSize) {
        onPageLoadedInsertAd(startIndex, pageSize);
    }

    private void loadFeedAd() {
        // 预加载
        if (feedLoading || !cachedFeedAds.isEmpty() || adNative == null) return;
        feedLoading = true;

        // 屏幕宽度换算为 dp
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Converts the screen width from pixels to dp and subtracts 16 dp; for example, 1080 px at
        // density 3 gives 360 − 16 = 344.
        float expressViewWidth = ScreenUtils.getAppScreenWidth() / density - 16;

        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FEED_AD_CODE_ID")
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), 0)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashPreLoad(true)
                        .build())
                .setAdCount(1)
                .build();

        adNative.loadFeedAd(mAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the flag is reset; no retry is scheduled, so the next loadFeedAd call makes
                // the next attempt.
                feedLoading = false;
                Log.d(feedTag, "feed load error: " + code + ", " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                feedLoading = false;
                if (list == null || list.isEmpty()) {
                    Log.d(feedTag, "feed load success, but list is null");
                    return;
                }
                // Only the first ad is used, which matches the count of 1 requested in the slot.
                TTFeedAd ad = list.get(0);
                feedAd = ad;
                bindFeedAd(ad);
                // Read by the render callbacks to log how many milliseconds rendering took.
                renderStartTime = System.currentTimeMillis();
                // The listeners must be bound before this call, because the render result arrives
                // only through the listener set in bindFeedAd.
                ad.render();
            }
        });
    }

    private void bindFeedAd(TTFeedAd ad) {
        ad.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                Log.d(feedTag, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(feedTag, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - renderStartTime));
                // A failed ad is destroyed and never offered, so any queued slot stays waiting for
                // a later ad.
                if (feedAd == ad) feedAd = null;
                ad.destroy();
            }

            @Override
            public void onRenderSuccess(View view, float w, float h, boolean support) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - renderStartTime));
                Log.d(feedTag, "渲染成功");
                // Once the ad has been inserted or cached, it is no longer tracked as rendering,
                // which keeps onDestroyView from destroying it a second time.
                offerFeedAd(ad);
                if (feedAd == ad) feedAd = null;
            }
        });
        bindDislike(ad);
        // 仅下载类广告设置下载监听
        int type = ad.getInteractionType();
        // The download listener is attached only when the interaction type equals 4.
        if (type != 4) return;
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d(feedTag, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Logs only the first active-download event.
                if (!downloadPaused) {
                    downloadPaused = true;
                    Log.d(feedTag, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(feedTag, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(feedTag, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d(feedTag, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(feedTag, "点击安装");
            }
        });
    }

    /**
     * 设置Dislike监听
     */
    private void bindDislike(TTFeedAd ad) {
        // The dislike callback is registered with the host activity.
        ad.setDislikeCallback(
                getActivity(),
                new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        Log.d(feedTag, "点击 " + value);
                        // The ad's row is removed whether or not the SDK enforced the removal.
                        removeFeedAdFromList(ad);
                        if (enforce) {
                            Log.d(feedTag, "NativeExpressActivity 模版信息流 sdk强制移除View ");
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d(feedTag, "点击取消 ");
                    }
                });
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appRemarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delRemark(int remarkId) {
        viewModel.deleteComment(remarkId);
    }

    /**
     * 相应 删除回复回调
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "replyListDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delRemarkReplyById(int remarkId) {
        viewModel.deleteReply(remarkId);
    }

    /**
     * 起始页为 2 且列表非空时，在列表第 1 位插入信息流广告。
     */
    private void onPageLoadedInsertAd(int pageIndex, int pageSize) {
        if (viewModel == null) return;
        // This runs only when the page index is 2 and the list is non-empty. The ad goes at index
        // 1, after the first row; with 11 rows, the old row 1 moves to index 2.
        if (pageIndex == 2 && viewModel.getItems().size() >= 1) {
            insertOrQueueFeedAd(1, false);
        }
    }

    private void insertOrQueueFeedAd(int listIndex, boolean replaceExisting) {
        // poll returns null when the cache is empty, which falls through to queueing the slot.
        TTFeedAd ad = cachedFeedAds.poll();
        if (ad != null) {
            insertFeedAt(listIndex, replaceExisting, ad);
        } else {
            pendingInserts.offer(new PendingFeedInsert(listIndex, replaceExisting));
        }
        // Always tries to refill, which does nothing if a load is running or an ad is still
        // cached.
        loadFeedAd();
    }

    private void insertFeedAt(int listIndex, boolean replaceExisting, TTFeedAd ad) {
        if (viewModel == null || ad == null) return;
        int size = viewModel.getItems().size();
        // Clamps the index to the range 0 through size. With size 3, an index of 5 becomes 3, an
        // append, and -1 becomes 0.
        int pos = Math.min(Math.max(listIndex, 0), size);
        // When pos equals size there is no row to replace, so the ad is simply appended.
        if (replaceExisting && pos < viewModel.getItems().size()) {
            viewModel.getItems().remove(pos);
        }
        // Re-clamps after a possible removal, so the add index stays within the shrunken list.
        pos = Math.min(pos, viewModel.getItems().size());
        viewModel.getItems().add(pos, new ItemRvAppDetailRemarkFeedAd(ad));
    }

    private void offerFeedAd(TTFeedAd ad) {
        PendingFeedInsert pending = pendingInserts.poll();
        if (pending != null) {
            insertFeedAt(pending.position, pending.replaceExisting, ad);
            // The earlier loadFeedAd call was blocked while this ad was loading, so another slot
            // still waiting needs a fresh request here.
            if (!pendingInserts.isEmpty()) {
                loadFeedAd();//连续插两条时需要预加载两条
            }
            return;
        }
        // With no slot waiting, the ad is kept for the next insert.
        cachedFeedAds.offer(ad);
    }

    private void removeFeedAdFromList(TTFeedAd ad) {
        if (viewModel == null || ad == null) return;
        List<?> items = viewModel.getItems();
        // Compares by identity and removes only the first row holding this ad, then stops.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ItemRvAppDetailRemarkFeedAd) {
                ItemRvAppDetailRemarkFeedAd feedItem = (ItemRvAppDetailRemarkFeedAd) item;
                if (feedItem.getFeedAd() == ad) {
                    items.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * 相应刷新列表回调
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkRefreshReplyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshRemark() {
        // Reloads the list from the first page.
        viewModel.resetPaging();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkItemRefresh(Triple<Integer, Integer, Remark> remarkTriple) {
        // The first value is an action code, the second an adapter position and the third the
        // remark; all three must be present.
        if (remarkTriple == null || remarkTriple.getFirst() == null || remarkTriple.getSecond() == null || remarkTriple.getThird() == null) {
            return;
        }

        Remark remark = remarkTriple.getThird();
        // Codes 2 and 3 leave the like state alone, while any other code toggles it: a liked
        // remark is unliked, otherwise liked.
        switch (remarkTriple.getFirst()) {
            case 2:
                remark.setReplysCount(remark.getReplysCount());
                break;
            case 3:
                break;
            default:
                if (remark.isIsDing()) {
                    viewModel.unlikeRemark(remark.getId(), aBoolean -> onRemarkUndinged(remark, remarkTriple, aBoolean));
                } else {
                    viewModel.likeRemark(remark.getId(), aBoolean -> onRemarkDinged(remark, remarkTriple, aBoolean));
                }
        }
        ((ItemRvAppDetailRemarkListItem) adapter.getItems().get(remarkTriple.getSecond())).setRemark(remark);
        adapter.notifyItemChanged(remarkTriple.getSecond());
    }

    private void onRemarkDinged(Remark remark, Triple<Integer, Integer, Remark> remarkTriple, Boolean aBoolean) {
        remark.setIsDing(true);
        // Marks the remark as liked and adds one to its count.
        remark.setDingNum(remark.getDingNum() + 1);
        ((ItemRvAppDetailRemarkListItem) adapter.getItems().get(remarkTriple.getSecond())).setRemark(remark);
        adapter.notifyItemChanged(remarkTriple.getSecond());
    }

    private void onRemarkUndinged(Remark remark, Triple<Integer, Integer, Remark> remarkTriple, Boolean aBoolean) {
        remark.setIsDing(false);
        // The count is floored at zero, so a remark showing 0 stays at 0 after an unlike.
        remark.setDingNum(Math.max(remark.getDingNum() - 1, 0));
        ((ItemRvAppDetailRemarkListItem) adapter.getItems().get(remarkTriple.getSecond())).setRemark(remark);
        adapter.notifyItemChanged(remarkTriple.getSecond());
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkItemToReplyTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkItemReply(Pair<Integer, Integer> remarkPair) {
        if (remarkPair == null || remarkPair.first == null || remarkPair.second == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("remark_type", 100);
        bundle.putInt("remark_position", remarkPair.first);
        bundle.putInt("remark_id", remarkPair.second);
        ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
    }

    /**
     * 评论排序 类型
     */
    @BusUtils.Bus(tag = "appRemarkSortTypeFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkSortType(RemarkSortType remarkSortType) {
        // Redraws row 1 when it is the top item, before the list is reloaded with the new sort.
        if (viewModel.getItems().size() > 1 && viewModel.getItems().get(1) instanceof ItemRvAppDetailRemarkTop) {
            adapter.notifyItemChanged(1);
        }
        viewModel.getSortType().set(remarkSortType);
        // Load-more is disabled until the reload starts paging again.
        binding.srl.srlRefresh.setEnableLoadMore(false);
        // Queued slots refer to positions in the old list, so they are dropped, while cached ads
        // are kept for the next page 2.
        pendingInserts.clear();
        viewModel.resetPaging();
    }

    @BusUtils.Bus(tag = "simulatorRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorRemarkPublishResult(Pair<Boolean, Remark> result) {
        if (result == null || result.second == null) {
            return;
        }
        pendingInserts.clear();
        // saveRemark returns a row position; a negative value means there is nothing to scroll to.
        int scrollToPosition = viewModel.saveRemark(result.second, Boolean.TRUE.equals(result.first));
        if (scrollToPosition >= 0) {
            // The scroll is posted so it runs after the current main-thread work, including the
            // list update, has finished.
            binding.srl.rvList.post(() -> scrollToPosition(scrollToPosition));
        }
    }

    private void scrollToPosition(int position) {
        binding.srl.rvList.smoothScrollToPosition(position);
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Only a user with a positive id triggers the reload and clears queued ad slots.
        if (user != null && user.getUserId() > 0 && viewModel != null) {
            pendingInserts.clear();
            viewModel.resetPaging();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Destroys ads that were rendered but never inserted, then empties both queues.
        for (TTFeedAd ad : cachedFeedAds) {
            if (ad != null) ad.destroy();
        }
        cachedFeedAds.clear();
        pendingInserts.clear();

        //释放内存
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    /**
     * Records one requested ad slot, meaning the list index and whether the row there is replaced,
     * until an ad renders.
     */
    private static class PendingFeedInsert {
        private final int position;
        private final boolean replaceExisting;

        private PendingFeedInsert(int position, boolean replaceExisting) {
            this.position = position;
            this.replaceExisting = replaceExisting;
        }
    }
}
