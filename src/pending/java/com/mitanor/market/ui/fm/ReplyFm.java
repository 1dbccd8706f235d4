/*
 * Shows a paged reply list under one comment, in a grid where each row's span comes from its Item
 * weight. newInstance stores the comment's view type and id as arguments. On first view creation,
 * setupList creates the adapter, initVM picks the matching request and binds a ListViewModel that
 * feeds the adapter, and onRefresh loads the first page. Load results come back to onLoadResult,
 * while EventBus reply events and ding events other than type 4 trigger a reload.
 */
package com.mitanor.market.ui.fm;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Item;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseListFragment;

import unnamed.ApiCall;
import unnamed.ClickGuard2;
import unnamed.DingDialogHelper;
import unnamed.ListAdapter2;
import unnamed.ListViewModel;

/**
 * 回复列表
 */
public class ReplyFm extends BaseListFragment implements BaseListFragment.LoadMoreListener {

    private ListAdapter2 adapter3;
    private ListViewModel commentViewModel;
    private int viewType;

    private boolean firstCreate = true;

    /**
     * Both values are read back in initVM, where the view type decides which comment-detail
     * request is made.
     */
    public static ReplyFm newInstance(int commentViewType,int commentId) {
        Bundle bundle = new Bundle();
        ReplyFm fm = new ReplyFm();
        bundle.putInt(VIEW_TYPE_KEY, commentViewType);
        bundle.putInt("COMMENT_ID", commentId);

        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstCreate) {
            setupList();
            initVM();
            onRefresh();
            firstCreate = false;
        }

        // Installed on every view creation, outside the firstCreate block. Positions holding an
        // Item use its weight as span count; positions past the item list or holding other objects
        // get 12.
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < adapter3.getItems().size() && adapter3.getItems().get(position) instanceof Item) {
                    return ((Item) adapter3.getItems().get(position)).weight;
                }
                return 12;
            }
        });
    }

    private void setupList() {
        getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        setAdapter(adapter3=new ListAdapter2());
        adapter3.initFootView(R.layout.list_footer);

        setLoadMoreListener(this);
    }

    /**
     * Shared key: newInstance writes the view type under it and initVM reads it back.
     */
    public static String VIEW_TYPE_KEY = "VIEW_TYPE";

    private void initVM() {

        //拿到是哪个ViewController传过来的
        viewType = getArguments().getInt(VIEW_TYPE_KEY);
        int comment_id = getArguments().getInt("COMMENT_ID");

        ApiCall apiCall = null;

        // Values 20, 19 and 21 select the app, bbs and company comment-detail requests, each in
        // "asc" order. Any other value leaves apiCall null when it reaches setRequest.
        if (viewType == 20) {
            apiCall = Http.app.pageAppCommentDetial(comment_id, "asc");
        } else if (viewType == 19) {
            apiCall = Http.app.pageBbsCommentDetial(comment_id,"asc");
        }else if(viewType==21){
            apiCall = Http.app.pageCompanyCommentDetial(comment_id, "asc");
        }




        bindViewModel(2, new ListViewModel());
        commentViewModel = (ListViewModel) viewModel;
        commentViewModel.setRequest(apiCall);
        commentViewModel.setAdapter(adapter3);
        // Every result from refresh and loadMore is routed through onLoadResult.
        commentViewModel.setCallback((unnamed.ActivityViewModel.Callback) (code, msg) -> onLoadResult(code, msg));
    }

    private void onLoadResult(int code, String msg) {
        // Footer status is 2 while more pages remain and 3 otherwise. clearError runs before the
        // code 0 check, so only a failed load leaves an error on screen.
        if (hasMore()) {
            adapter3.setStatus(2);
        } else {
            adapter3.setStatus(3);
        }
        showRetry();
        clearError();
        if (code == 0) {
            showError(msg);
            ClickGuard2.logError(getContext(),msg);
        }
    }

    @Override
    public boolean hasMore() {
        return commentViewModel.hasMore();
    }

    @Override
    public void loadMore() {
        commentViewModel.loadMore(bindToLifecycle());
    }

    @Override
    public void onRefresh() {
        commentViewModel.refresh(bindToLifecycle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertItem(EventAty.Ding ding){
        // Type 4 ding events are ignored here, the one type the crack detail list handles; every
        // other type shows the dialog and reloads the list.
        if(ding.type==4)
            return;
        //赞或踩之后,短暂弹框提示,刷新列表
        DingDialogHelper.show(getContext(),true);
        onRefresh();
    }

    /**
     * 监听回复后的消息
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertItem(EventAty.ReplyInsert replyInsert) {
        // A null event is ignored; otherwise the dialog is shown and the list reloaded so the new
        // reply appears.
        if (replyInsert==null)
            return;
        DingDialogHelper.show(getContext(),true);
        //刷新
        onRefresh();
    }


}
