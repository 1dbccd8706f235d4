/*
 * Loads a paged list of apps filtered by app id and sort order. resetPaging and setLoadMoreMode
 * each run the inherited step and then loadAppList, which writes both values into queryParams and
 * passes that map with the current page to the repository.
 */
package com.mitanor.market.viewmodel.fragment.appDetail;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.HashMap;
import java.util.Map;

public class FgAppListWithTypeVM extends SrlCommonVM<AppDetailRePo> {

    //appId 游戏id
    //orderType 游戏排序
    public final ObservableInt appId = new ObservableInt();
    public final ObservableInt orderType = new ObservableInt(1);

    //接口参数
    public final Map<String,String> queryParams = new HashMap<>();

    public ObservableInt getAppId() {
        return appId;
    }

    public ObservableInt getOrderType() {
        return orderType;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAppList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadAppList();
    }

    /**
     *拼接参数，调用接口获取数据
     */
    public void loadAppList(){
        // The same map is reused, so each call overwrites id and order_type while any other key a
        // caller added stays; with appId 5 and orderType 1 it holds id=5 and order_type=1.
        queryParams.put("id", String.valueOf(appId.get()));
        queryParams.put("order_type", String.valueOf(orderType.get()));
        repository.listTypePages(queryParams,page.get(),createV12Callback());
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }
}
