/*
 * A view model for a paged list of similar resources, with adding and removing favourites. Refresh
 * and load-more both run the superclass paging step and then call loadSimilarity, which sends
 * page, similarityType, mode4 and keyword to getSameList. On success the favourite methods update
 * the UpResCollectDao table before calling back, in the same way as addLike and cancelLike in
 * UpResDetailVM.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UpResCollectDao;
import com.mitanor.market.dao.UpResCollectDao_Table;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class UpSimilarityVM extends SrlCommonVM<UpResRepo> {
    public final ObservableInt similarityType = new ObservableInt();
    /**
     * Starts at 2. Like similarityType and keyword, it is read only when a request is made, so a
     * change takes effect on the next refresh or load-more.
     */
    public final ObservableInt mode4 = new ObservableInt(2);
    /**
     * Starts empty, so a request can send a null keyword unless one has been set first.
     */
    public final ObservableField<String> keyword = new ObservableField<>();

    /**
     * 刷新处理
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadSimilarity();
    }

    /**
     * 加载更多处理只需要
     * 调用本类中所需加载更多的内容的方法即可
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadSimilarity();
    }

    /**
     * 相似
     */
    public void loadSimilarity() {
        repository.getSameList(page.get(), similarityType.get(), mode4.get(), keyword.get(), createV12Callback());
    }

    /**
     * 取消收藏
     *
     * @param id
     */
    public void removeSimilar(int id, ResultCallback<Object> callback) {
        // The server message is always shown. On success, every UpResCollectDao row whose
        // up_res_id equals id is deleted, and then the callback receives null.
        repository.unFavSame(id, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    SQLite.delete().from(UpResCollectDao.class).where(UpResCollectDao_Table.up_res_id.eq(id)).execute();
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * 收藏
     *
     * @param id
     */
    public void addSimilar(int id, ResultCallback<Object> callback) {
        // Unlike removeSimilar, no message is shown here. On success a UpResCollectDao row for id
        // is saved, and then the callback receives null.
        repository.favSame(id, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    UpResCollectDao dao = new UpResCollectDao();
                    dao.setUpResId(id);
                    dao.save();
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }


    public ObservableInt getType() {
        return similarityType;
    }

    public ObservableInt getMode() {
        return mode4;
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }
}
