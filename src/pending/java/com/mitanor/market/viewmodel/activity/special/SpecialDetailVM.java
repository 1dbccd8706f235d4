package com.mitanor.market.viewmodel.activity.special;

import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import callback.ResponseCallback;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import app.storage2.ToastHelper;
import com.mitanor.market.listener.ResultCallback;
import com.mitanor.market.manager.LoginManager;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.repository.source.personal.GameRepo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import f.f.a.c.h_2;

import java.util.Map;

/**
 * This view model holds the collection id, detail, follow flag and follow count bound to the
 * collection detail page.
 */
public class SpecialDetailVM extends SrlCommonVM<GameRepo> {

    /**
     * This repository is used only by submitRemark.
     */
    private AppDetailRePo appDetailRepo = new AppDetailRePo();

    //收藏详情
    private ObservableField<CollectionDetail> collectionDetail = new ObservableField<>();

    //收藏Id
    private ObservableInt collectionId = new ObservableInt();

    //是否收藏
    private ObservableBoolean followed = new ObservableBoolean(false);
    private ObservableField<String> title = new ObservableField<>();
    private ObservableField<String> description = new ObservableField<>();
    //收藏数
    private ObservableInt followedNum = new ObservableInt();

    public ObservableInt getFollowedNum() {
        return followedNum;
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getDescription() {
        return description;
    }

    public ObservableField<CollectionDetail> getCollectionDetail() {
        return collectionDetail;
    }

    public ObservableInt getCollectionId() {
        return collectionId;
    }

    public void setFollowedNum(Integer num) {
        followedNum.set(num);
    }

    public void setFollowed(Boolean followed) {
        this.followed.set(followed);
    }

    /**
     * 加载收藏详情
     *
     * @param aVoid 回调函数进行操作
     */
    public void loadCollectionDetail(ResultCallback<CollectionDetail> aVoid) {
        //显示加载状态
        showLoading();
        repository.getCollectionDetail(collectionId.get(), new ResponseCallback<CollectionDetail>() {
            @Override
            public void onSuccess(BaseResponse<CollectionDetail> response) {
                super.onSuccess(response);
                // 设置UI展示
                hideLoading(response.getMsg());
                // 设置数据
                if (response.isSuccess()) {
                    CollectionDetail detail = response.getData();
                    // 收藏详情实体
                    collectionDetail.set(detail);
                    // 详情获取完成回调
                    if (aVoid != null) {
                        aVoid.onResult(detail);
                    }
                    // This runs after aVoid, so a callback that reads followedNum still sees the
                    // previous count.
                    followedNum.set(detail.getThread().getFavNum());
                } else {
                    // 展示错误界面
                    showError();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                // A failure clears loading with no message and, like an unsuccessful response,
                // shows the error view.
                hideLoading(null);
                showError();
            }
        });
    }

    /**
     * 开启用户个人空间页
     */
    public void openUserSpace() {
        //未登录时先去登录
        if (user == null || user.get() == null) {
            LoginManager.getInstance().startLogin();
            return;
        }
        CollectionDetail collectionDetail = this.collectionDetail.get();
        // The whole chain from detail to thread to user must be present before the user id is
        // read; otherwise a toast is shown and nothing opens.
        if (collectionDetail == null || collectionDetail.getThread() == null || collectionDetail.getThread().getUser() == null) {
            ToastHelper.showIfNotEmpty("用户信息为空,请联系管理员！");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user", collectionDetail.getThread().getUser().getUserId());
        startActivity(PersonalSpaceActivity.class, bundle);
    }

    /**
     * 切换点赞收藏
     */
    public void toggleFollow() {
        // The request follows the current state, and followed flips only after a successful
        // response, so a failed request leaves the state and count unchanged.
        if (followed.get()) {
            repository.unfavCollection(collectionId.get(), new ResponseCallback<Object>() {
                // This empty override means a failure shows nothing and skips super's handling.
                @Override
                public void onFailure(ApiException e) {
                }

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    super.onSuccess(response);
                    //提示
                    hideLoading(response.getMsg());
                    if (response.isSuccess()) {
                        //更新消息,通知专题状态切换
                        int pos = 0;
                        // Posts the thread with first element 0 under collectionFollowedTag, while
                        // a follow posts 1, so the two directions can be told apart.
                        h_2.n("collectionFollowedTag", new Pair<>(pos, collectionDetail.get().getThread()));
                        //更新UI
                        followedNum.set(Math.max(followedNum.get() - 1, 0));
                        followed.set(false);
                    }
                }
            });
        } else {
            repository.favCollection(collectionId.get(), new ResponseCallback<Object>() {
                @Override
                public void onFailure(ApiException e) {
                }

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    super.onSuccess(response);
                    //提示
                    hideLoading(response.getMsg());
                    if (response.isSuccess()) {
                        int pos = 1;
                        h_2.n("collectionFollowedTag", new Pair<>(pos, collectionDetail.get().getThread()));
                        //更新UI
                        followedNum.set(followedNum.get() + 1);
                        followed.set(true);
                    }
                }
            });
        }
    }

    public void submitRemark(int remarkId, ResultCallback<Object> callback) {
        // This request goes through appDetailRepo, not model. The toast shows for every server
        // response, but the callback runs only on success.
        appDetailRepo.handleRemark(remarkId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                super.onSuccess(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }

    /**
     * 检测收藏状态
     */
    public void checkFavorite(){
        repository.checkCollectionFav(collectionId.get(), new ResponseCallback<Map<String, Boolean>>() {
            @Override
            public void onFailure(ApiException e) {

            }

            @Override
            public void onSuccess(BaseResponse<Map<String, Boolean>> response) {
                super.onSuccess(response);
                if (response.isSuccess()) {
                    // The follow flag is read from the is_fav key of the returned map.
                    boolean isF = response.getData().get("is_fav");
                    followed.set(isF);
                }
            }
        });
    }

    /**
     * 访问记录
     */
    public void recordVisit(){
        //当前没有登录就不统计了
        if(user == null || user.get() == null || user.get().getUserId() <= 0){
            return;
        }
        // A GameRepo is created here when model is still null, so the visit request always has a
        // repository.
        if(repository == null){
            repository = new GameRepo();
        }
        repository.addCollectionVisit(collectionId.get(), new ResponseCallback<Object>() {
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
