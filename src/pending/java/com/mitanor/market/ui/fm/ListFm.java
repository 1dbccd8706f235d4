/*
 * Shows one paged, grid-laid list whose data source is picked by an integer view type stored in
 * the fragment arguments. Static factory methods put that type, plus an optional string, int or
 * URL query, into a Bundle. On the first view creation, initVM reads them back, picks the matching
 * request from StaticHttp.app or Http.app, and hands it with a ListAdapter2 to a ListViewModel.
 * Refresh and load-more go through that view model, whose callback feeds onLoadResult to set the
 * footer status and the error or empty state. EventBus subscribers re-run onRefresh when an event
 * matches the current view type.
 */
package com.mitanor.market.ui.fm;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.StaticHttp;
import com.mitanor.market.data.http.data.Data;
import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.data.http.data.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import unnamed.ApiCall;
import unnamed.ApkInstaller;
import unnamed.ClickGuard2;
import unnamed.DingDialogHelper;
import unnamed.EventMessage;
import unnamed.ListAdapter2;
import unnamed.ListViewModel;
import unnamed.PagedListView;

public class ListFm extends BaseListFragment implements BaseListFragment.LoadMoreListener, PagedListView.PagedListCallbacks {

    /**
     * The argument keys are public and non-final, so any code building a Bundle by hand must use
     * these same strings; INT_QUERY_SUB and URL are written inline as literals instead.
     */
    public static String ARG_VIEW_TYPE = "VIEW_TYPE";
    public static String ARG_STRING_QUERY = "STRING_QUERY";
    public static String ARG_INT_QUERY = "INT_QUERY";

    private ListViewModel listViewModel;
    private ListAdapter2 adapter2;
    /**
     * Guards the one-time adapter and view-model setup, so a recreated view on the same instance
     * reuses the existing adapter, view model and request.
     */
    private boolean firstLoad = true;

    @Override
    public View getScrollTarget() {
        return getRecyclerView();
    }

    /**
     * Read from the arguments in initVM and 0 until then, so onResume and the event handlers
     * compare against 0 if they run before the first view creation.
     */
    private int viewType;

    /**
     * Each factory builds a fresh Bundle with ARG_VIEW_TYPE and any query, so the values live in
     * getArguments and are read back by initVM; type 2 maps to pageRank with this string.
     */
    public static ListFm createRankList(String appId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STRING_QUERY, appId);
        bundle.putInt(ARG_VIEW_TYPE, 2);

        ListFm listFm = new ListFm();
        listFm.setArguments(bundle);
        return listFm;
    }


    public static ListFm createCrackGameList(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STRING_QUERY, typeId);
        bundle.putInt(ARG_VIEW_TYPE, 10);

        ListFm listFm = new ListFm();
        listFm.setArguments(bundle);
        return listFm;
    }

    /**
     * 搜索结果
     */
    public static ListFm createSearchResultList(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STRING_QUERY, keyword);
        bundle.putInt(ARG_VIEW_TYPE, 33);

        ListFm listFm = new ListFm();
        listFm.setArguments(bundle);
        return listFm;
    }

    /**
     * Int variant: the id goes under ARG_INT_QUERY, and type 9 makes initVM call pageBtGame with
     * it.
     */
    public static ListFm createBtGameList(int categoryId) {

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INT_QUERY, categoryId);
        bundle.putInt(ARG_VIEW_TYPE, 9);

        ListFm listFm = new ListFm();
        listFm.setArguments(bundle);
        return listFm;
    }

    /**
     * TYPE 类目
     */
    public static ListFm createTypeList(int topCategoryId, int subCategoryId) {

        // The sub id is stored under the literal key INT_QUERY_SUB, which initVM reads back only
        // for type 11.
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INT_QUERY, topCategoryId);
        bundle.putInt("INT_QUERY_SUB", subCategoryId);
        bundle.putInt(ARG_VIEW_TYPE, 11);

        ListFm listFm = new ListFm();
        listFm.setArguments(bundle);
        return listFm;
    }


    public static ListFm createMessageList(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INT_QUERY, categoryId);
        bundle.putInt(ARG_VIEW_TYPE, 27);

        ListFm listFm = new ListFm();
        listFm.setArguments(bundle);
        return listFm;
    }


    public static ListFm createLabelList(String topCategoryId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STRING_QUERY, topCategoryId);
        bundle.putInt(ARG_VIEW_TYPE, 31);

        ListFm listFm = new ListFm();
        listFm.setArguments(bundle);
        return listFm;
    }

    /**
     * No query is stored, so a type whose request needs one reads the Bundle default, null for a
     * string and 0 for an int.
     */
    public static ListFm createByViewType(int viewType) {

        Bundle bundle = new Bundle();
        ListFm listFm = new ListFm();
        bundle.putInt(ARG_VIEW_TYPE, viewType);
        listFm.setArguments(bundle);
        return listFm;
    }

    /**
     * The URL is read only when viewType is 32, where initVM passes it to getNextUrl.
     */
    public static ListFm createByViewTypeAndUrl(int viewType, String url) {

        Bundle bundle = new Bundle();
        ListFm listFm = new ListFm();
        bundle.putInt(ARG_VIEW_TYPE, viewType);
        bundle.putString("URL", url);
        listFm.setArguments(bundle);
        return listFm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup runs once per instance; later view creations keep the same adapter and view model.
        if (firstLoad) {
            setupList();
            initVM();

            firstLoad = false;
        }

        // An unloaded list starts a request; a loaded one (items present, or the server reported
        // no data) only calls showRetry instead of fetching again.
        if (!isListLoaded()) {
            onRefresh();
        } else {
            showRetry();
        }
        // Registered on every view creation. Each cell spans its Item's weight; any position
        // outside items, or holding something other than an Item, spans 12.
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i < adapter2.items.size() && adapter2.items.get(i) instanceof Item) {
                    return ((Item) adapter2.items.get(i)).weight;
                } else {
                    return 12;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Types 39 and 22 reload on every resume, on top of any load started in onViewCreated, so
        // the first display of an empty list can issue two refreshes.
        if (viewType == 39 || viewType == 22) {
            onRefresh();
        }
    }

    private void setupList() {
        getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The adapter must exist before initVM runs, because initVM hands it to the view model.
        setAdapter(adapter2 = new ListAdapter2());
        adapter2.initFootView(R.layout.list_footer);
        // The base class gets its paging through this fragment's hasMore and loadMore.
        setLoadMoreListener(this);
    }

    private void initVM() {
        // getArguments() must be non-null here; a ListFm created without arguments throws a
        // NullPointerException on this line.
        viewType = getArguments().getInt(ARG_VIEW_TYPE);
        // Stays null for any view type not matched below, and for type 29 when no installed apps
        // are found; the view model is then given a null request.
        ApiCall<Response<Data>> apiCall = null;
        if (viewType == 33) {
            apiCall = StaticHttp.app.pageSearchResult(getArguments().getString(ARG_STRING_QUERY));
        } else if (viewType == 2) {
            apiCall = StaticHttp.app.pageRank(getArguments().getString(ARG_STRING_QUERY));
        } else if (viewType == 3) {
            apiCall = StaticHttp.app.pageRankCompany();
        } else if (viewType == 4) {
            apiCall = StaticHttp.app.pageLabel();
        } else if (viewType == 31) {
            apiCall = StaticHttp.app.pageLabelList(getArguments().getString(ARG_STRING_QUERY));
        } else if (viewType == 5) {
            apiCall = StaticHttp.app.pageDiscover();
        } else if (viewType == 9) {
            apiCall = StaticHttp.app.pageBtGame(getArguments().getInt(ARG_INT_QUERY));
        } else if (viewType == 6) {
            apiCall = StaticHttp.app.pageNewGame();
        } else if (viewType == 7) {
            apiCall = StaticHttp.app.pageNetGame();
        } else if (viewType == 8) {
            apiCall = StaticHttp.app.pageSignalGame();
        } else if (viewType == 10) {
            apiCall = StaticHttp.app.pageCrackGame(getArguments().getString(ARG_STRING_QUERY));
        } else if (viewType == 11) {
            apiCall = StaticHttp.app.pageTypeList(getArguments().getInt(ARG_INT_QUERY), getArguments().getInt("INT_QUERY_SUB"));
        } else if (viewType == 14) {
            apiCall = StaticHttp.app.pageNetgameCard();
        } else if (viewType == 13) {
            apiCall = StaticHttp.app.pageSignalCrack();
        } else if (viewType == 12) {
            apiCall = StaticHttp.app.pageSignalBig();
        } else if (viewType == 15) {
            apiCall = StaticHttp.app.pageNetgameServer("today");
        } else if (viewType == 16) {
            apiCall = StaticHttp.app.pageNetgameServer("yesterday");
        } else if (viewType == 17) {
            apiCall = StaticHttp.app.pageNetgameServer("tomorrow");
        } else if (viewType == 18) {
            apiCall = StaticHttp.app.pageBbsApp();

        } else if (viewType == 370) {
            // From here on, most requests come from Http.app rather than StaticHttp.app; type 37
            // is the one exception.
            apiCall = Http.app.discoveRecommend();
        } else if (viewType == 23) {
            apiCall = Http.app.pageUserCards();
        } else if (viewType == 26) {
            apiCall = Http.app.pageUserFeeds();
        } else if (viewType == 24) {
            apiCall = Http.app.pageUserGolds();
        } else if (viewType == 43) {
            apiCall = Http.app.pageUseCoupons();
        } else if (viewType == 42) {
            apiCall = Http.app.pageUserBeans();
        } else if (viewType == 49) {
            apiCall = Http.app.goldenBeanTransactionRecord(0);
        } else if (viewType == 50) {
            apiCall = Http.app.pageUserBeans();
        } else if (viewType == 25) {
            apiCall = Http.app.pageUserStars();
        } else if (viewType == 29) {
            // Refreshes ApkInstaller, then joins the keys of installedApps with commas, so keys a
            // and b become "a,b".
            List ids = new ArrayList<>();
            ApkInstaller.getInstance().refresh();
            for (Map.Entry entry : ApkInstaller.getInstance().installedApps.entrySet()) {
                ids.add(entry.getKey());
            }

            if (ids.size() != 0) {
                apiCall = Http.app.pageUserInstalls(TextUtils.join(",", ids));
            }
        } else if (viewType == 39) {
            apiCall = Http.app.myRedPackets();
        } else if (viewType == 34) {
            apiCall = Http.app.pageUserPlayGame();
        } else if (viewType == 35) {
            apiCall = Http.app.pageUserExpectGame();
        } else if (viewType == 22) {
            apiCall = Http.app.pageBeansTask();
        } else if (viewType == 27) {
            apiCall = Http.app.pageUserMessages(getArguments().getInt(ARG_INT_QUERY));
        } else if (viewType == 30) {
            apiCall = Http.app.bbsMyApp();
        } else if (viewType == 36) {
            apiCall = Http.app.userSpecialList();
        } else if (viewType == 40) {
            apiCall = Http.app.userStarSpecialList();
        } else if (viewType == 37) {
            apiCall = StaticHttp.app.bbsSpecialList();
        } else if (viewType == 44) {
            apiCall = Http.app.pageMitanorMall(1);
        } else if (viewType == 45) {
            apiCall = Http.app.pageMitanorMall(2);
        } else if (viewType == 46) {
            apiCall = Http.app.pageMitanorMall(3);
        } else if (viewType == 47) {
            apiCall = Http.app.mallExchangeItemLog();
        } else if (viewType == 48) {
            apiCall = Http.app.dlTaskPage();
        } else if (viewType == 32) {
            apiCall = Http.app.getNextUrl(getArguments().getString("URL"));
        }

        // The cast on the next line reads the inherited viewModel field, so it relies on
        // bindViewModel having just stored this ListViewModel there.
        bindViewModel(2, new ListViewModel());
        listViewModel = (ListViewModel) viewModel;
        listViewModel.setRequest(apiCall);
        listViewModel.setAdapter(adapter2);
        // Outcomes of both refresh and loadMore come back through this callback as a code and
        // message.
        listViewModel.setCallback((code, message) -> {
            onLoadResult(code, message);
        });
    }

    private void onLoadResult(int code, String message) {
        // Footer status 2 is set while more pages exist and 3 once the last page is in.
        if (hasMore()) {
            adapter2.setStatus(2);
        } else {
            adapter2.setStatus(3);
        }
        // The state is reset first so that a later success does not leave an earlier error or
        // empty view showing.
        showRetry();
        clearError();
        // Code 0 is a failure: the message goes to the error view with a tap-to-reconnect hint and
        // also to a toast. Code 1 with "null_data" shows the empty view, and any other result
        // leaves the content as is.
        if (code == 0) {
            showError(message + "\n点击重连");
            ClickGuard2.showToast(getContext(), message);
        } else if (code == 1 && TextUtils.equals(message, "null_data")) {
            showEmpty();
        }
    }

    @Override
    public boolean hasMore() {
        return listViewModel.hasMore();
    }

    @Override
    public void loadMore() {
        listViewModel.loadMore(bindToLifecycle());
    }

    @Override
    public void onRefresh() {
        // Type 29 rebuilds its request on every refresh, so apps installed or removed since the
        // last load are reflected; when none are found, the previous request is kept.
        if (viewType == 29) {
            ApiCall<Response<Data>> apiCall = null;
            List ids = new ArrayList<>();
            ApkInstaller.getInstance().refresh();
            for (Map.Entry entry : ApkInstaller.getInstance().installedApps.entrySet()) {
                ids.add(entry.getKey());
            }

            if (ids.size() != 0) {
                apiCall = Http.app.pageUserInstalls(TextUtils.join(",", ids));
            }

            if (apiCall != null) {
                listViewModel.setRequest(apiCall);
            }
        }
        listViewModel.refresh(bindToLifecycle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertItem(EventAty.Ding ding) {
        // Only the pageDiscover list (type 5) reacts, and only to Ding events of type 4; it sets
        // the ding flag before reloading.
        if (ding.type == 4 && viewType == 5) {
            DingDialogHelper.setDingFlag(getContext(), true);
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifDLTaskOk(EventUser.DLTaskOk event) {
        // Reloads the dlTaskPage list (type 48) when a download-task-done event arrives.
        if (event != null && viewType == 48) {
            onRefresh();
        }
    }


    public boolean isListLoaded() {
        // A list counts as loaded when it holds items or the view model marked the response as no
        // data, so an empty result is not requested again on each view creation. Before setupList
        // runs, adapter2 is null and this returns false.
        return adapter2 != null && adapter2.items != null && (adapter2.items.size() != 0 || listViewModel.isNullData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSeeckCrack(EventAty.RefreshSeeckCrack event) {
        if (event != null && viewType == 30) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyMessage(EventAty.RefreshMyMessage event) {
        if (event != null && viewType == 27) {
            onRefresh();
        }
    }

    //兑换刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMallGoods(EventUser.MallExchange event) {
        // Each of the three pageMitanorMall lists (44, 45, 46) reloads after an exchange. The
        // non-short-circuit | on booleans gives the same result as || here.
        if (event != null && (viewType == 44 |
                viewType == 45 | viewType == 46)) {
            onRefresh();
        }
    }

    //刷新bbs，我的专辑
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyMessage(EventAty.RefreshBbsInfo infos) {
        if (infos != null && viewType == 36) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBbsFavInfoe(EventAty.RefreshBbsFavInfo info) {
        // && binds tighter than ||, so the null check applies only to the type 37 case; types 36
        // and 40 reload whatever the event.
        if (info != null && viewType == 37 || viewType == 36
                || viewType == 40) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventMessage eventMessage) {
        // Every ListFm subscriber reloads on an EventMessage with code 10016, whatever its view
        // type.
        if (eventMessage.getCode() == 10016) {
            onRefresh();
        }
    }


}
