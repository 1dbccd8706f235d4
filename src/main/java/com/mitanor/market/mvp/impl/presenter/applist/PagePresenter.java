/*
 * Generic paged-list presenter: subclasses supply page(int) to fetch one page, and onData and
 * onAppendData to put the first or a later page into the view. loadAppList resets curPage to 1 and
 * fetches page 1, and appendAppList fetches the page after curPage. Both subscribe on the io
 * scheduler, handle results on the Android main thread and update total from each successful
 * response. hasNextPage, totalPage and nextPage derive the page count from total and pageSize.
 */
package com.mitanor.market.mvp.impl.presenter.applist;

import com.mitanor.market.domain.conf.Define;
import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.applist.IPageView;
import com.mitanor.market.storage.data.Page;
import com.mitanor.market.storage.http.StateCode;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

abstract public class PagePresenter<V extends IPageView, Data extends Page> extends MvpBasePresenter<V> implements IPagePresenter<V>{
    /**
     * Starts at 1, matching the 1-based page numbers passed to page().
     */
    private int curPage = 1; //当前分页页码
    /**
     * An item count, not a page count; totalPage divides it by pageSize.
     */
    private int total  = 0;  //总数

    /**
     * Protected so subclasses can send with their requests the same size that totalPage divides
     * by.
     */
    protected int pageSize = Define.pageSize();

    /**
     * The returned data's code and total fields drive the success, empty and error handling below.
     */
    abstract protected Observable<Data> page(int page);

    abstract protected void onData(Data data, final boolean pullToRefresh);
    abstract protected void onAppendData(Data data);


    /**
     * 第一页
     */
    @Override
    public void loadAppList(final boolean pullToRefresh) {
        if (isViewAttached()) this.getView().showLoading(pullToRefresh);
        // Reset before the request so that after a refresh, appending continues from page 2.
        this.curPage = 1;

        this.page(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            if (this.isViewAttached()) {
                                if (data.code == 1) {
                                    // An empty result shows the empty state and clears total.
                                    if (data.total == 0) {
                                        this.total = 0;
                                        this.getView().emptyList();
                                    } else {
                                        this.total = data.total;

                                        // Skipped for empty results, so subclasses only receive
                                        // non-empty first pages.
                                        this.onData(data, pullToRefresh);

                                        //分页, 加载所有数据
                                        if (!this.hasNextPage()) {
                                            this.getView().pageAllLoad();
                                        }
                                    }
                                } else {
                                    Logger.e("page分布请求失败:%d", data.code);
                                    this.getView().showError(new Throwable(StateCode.infoBase(data.code)), pullToRefresh);
                                }
                            }
                        }
                        , throwable -> {
                            // The null check keeps a null throwable from reaching the view.
                            if (this.isViewAttached() && throwable != null){
                                this.getView().showError(throwable, pullToRefresh);
                            }
                        }
                );
    }

    @Override
    public void appendAppList() {
        // nextPage moves curPage before the request. A failed request moves it back.
        final int prevPage = this.curPage;
        // Example: before any successful load total is 0 and totalPage is 1, so nextPage returns 1
        // and page 1 is requested without moving curPage.
        this.page(this.nextPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Unlike loadAppList there is no attached-view check here; onAppendData runs
                    // regardless, and each view call below checks getView itself.
                    if (data.code == 1) {
                        // An append response with total 0 sets totalPage back to 1.
                        this.total = data.total;
                        this.onAppendData(data);

                        //分页, 加载所有数据
                        if (!this.hasNextPage() && this.getView() != null) {
                            this.getView().pageAllLoad();
                        }
                    } else {
                        this.curPage = prevPage;
                        if (this.getView() != null) {
                            this.getView().showLoadError(new Throwable(StateCode.infoBase(data.code)));
                        }
                    }
                }, throwable -> {
                    this.curPage = prevPage;
                    if (this.getView() != null) {
                        this.getView().showLoadError(throwable);
                    }
                });
    }

    @Override
    public boolean hasNextPage() {
        return this.curPage < this.totalPage();
    }

    public int totalPage() {
        // Example: total 45 and pageSize 20 give ceil(2.25) = 3 pages; total 0 counts as one page.
        return this.total == 0 ? 1 : (int)Math.ceil((float)this.total / this.pageSize );
    }

    public int nextPage() {
        // At or past the last page it returns totalPage and leaves curPage unchanged, so the last
        // page can be requested again; otherwise it increments curPage and returns the new value.
        return this.curPage >= this.totalPage() ? totalPage()
                : ++this.curPage;
    }
}
