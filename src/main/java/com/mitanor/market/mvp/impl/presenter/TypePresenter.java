/*
 * Loads apps for a category and subcategory, page by page, for a category view. type is fixed when
 * the presenter is constructed, and subType is changed through setSubChangeType. Both are read on
 * every page request, so a change applies to the next page loaded. Results are converted by
 * Fsm.json2Fsm and then set on the view or appended to it.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.mvp.iface.presenter.ITypePresenter;
import com.mitanor.market.mvp.iface.view.ITypeView;
import com.mitanor.market.mvp.impl.presenter.applist.PagePresenter;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.storage.http.Service;

import rx.Observable;

public class TypePresenter extends PagePresenter<ITypeView, Paginate<AppJson>> implements ITypePresenter {
    private int type;
    /*分类子类型*/
    private int subType;

    public TypePresenter(int type) {
        this.type = type;
    }

    @Override
    protected Observable<Paginate<AppJson>> page(int page) {
        // The reply passes through Service.reportError tagged category.
        return Service.app
                .category(type, subType, page, pageSize)
                .map(data -> Service.reportError("category", data));
    }

    @Override
    protected void onData(Paginate<AppJson> appPaginate, boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().setData(Fsm.getInstance().json2Fsm(appPaginate.results));
            getView().showContent();
        }
    }

    @Override
    protected void onAppendData(Paginate<AppJson> appJson) {
        if (isViewAttached()) {
            getView().appendData(Fsm.getInstance().json2Fsm(appJson.results));
            getView().showContent();
        }
    }

    @Override
    public void setSubChangeType(int subType) {
        this.subType = subType;
    }
}
