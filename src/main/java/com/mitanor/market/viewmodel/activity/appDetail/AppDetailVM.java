/*
 * Backs an app detail screen. It stores the detail record and derives two visibility flags from
 * its category ids. It runs favorite, recommend, install-state and package-list requests through
 * AppDetailRePo. On success, the favorite and recommend calls update the plain favorited and
 * recommended fields and restyle the passed TextView with a label and a drawable; on failure they
 * show the server message. Browse history is written to a local table on an IO thread.
 * loadAppJsonList closes the screen when the server returns no packages.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.http.callback.ApiSubscriber;
import app.simulator.ResultCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.AppBrowseDao;
import com.mitanor.market.dao.AppBrowseDaoAdapter;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.FavInfo;
import com.mitanor.market.repository.entry.RecommendInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.appDetail.SpeedListActivity;
import com.mitanor.market.ui.activity.personalcenter.GoogleActivity;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class AppDetailVM extends BaseTabVM<AppDetailRePo> {
    /**
     * Compared against each category id in setAppDetail; a match switches on the matching
     * visibility flag.
     */
    public final int clickCategoryId = 211;//点击试玩
    public final int speedCategoryId = 133;//极速下载
    public ObservableField<AppDetailInfo> appDetail = new ObservableField<>();
    public ObservableList<AppJson> appJsonList = new ObservableArrayList<>();
    public ObservableBoolean speedVisible = new ObservableBoolean(false);//是否显示极速下载
    public ObservableBoolean clickVisible = new ObservableBoolean(false);//是否显示点击试玩
    public ObservableBoolean favVisible = new ObservableBoolean(false);//是否显示收藏位置
    public ObservableBoolean gameCollection = new ObservableBoolean(false);
    public ObservableBoolean hideReservation = new ObservableBoolean(false);
    /**
     * Plain booleans copied from server responses; changing them notifies no bound view, so each
     * call updates the passed TextView directly.
     */
    public boolean favorited;//是否收藏了
    public boolean recommended;//是否推荐了

    public ObservableList<AppJson> getAppJsonList() {
        return appJsonList;
    }

    /**
     * A null detail or null category list resets both flags to false. Otherwise the loop only ever
     * sets flags to true, so a flag set by an earlier detail stays on. For example, categories
     * with ids [133, 7] turn on only speedVisible.
     */
    public void setAppDetail(AppDetailInfo appJson) {
        appDetail.set(appJson);
        if (appJson == null || appJson.getCategories() == null) {
            clickVisible.set(false);
            speedVisible.set(false);
            return;
        }
        for (ClassifyInfo cate :
                appJson.getCategories()) {
            if (cate.getId() == clickCategoryId) {
                clickVisible.set(true);
            } else if (cate.getId() == speedCategoryId) {
                speedVisible.set(true);
            }
        }
    }

    public ObservableField<AppDetailInfo> getAppDetail() {
        return appDetail;
    }

    public void setRecommended(boolean recommend) {
        this.recommended = recommend;
    }

    /*保存浏览历史*/
    public void saveBrowseHistory(final int appId) {
        // Guests write nothing: a missing user, or a user id of 0 or below, returns early.
        if (user == null || user.get() == null || user.get().getUserId() <= 0)
            return;
        // The query and save run on an IO thread, and the row is keyed by user id and app id.
        // Revisiting an app updates its browse time instead of adding a second row. The task
        // returns null and onSuccess does nothing.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                int userId = user.get().getUserId();
                AppBrowseDao item = SQLite.select()
                        .from(AppBrowseDao.class)
                        .where(AppBrowseDaoAdapter.USER_ID.eq((long) userId))
                        .and(AppBrowseDaoAdapter.APP_ID.eq((long) appId))
                        .querySingle();
                if (item == null) {
                    item = new AppBrowseDao();
                    item.setUserId(userId);
                    item.setAppId(appId);
                }
                item.setBrowseTime(System.currentTimeMillis());
                item.save();
                return null;
            }

            @Override
            public void onSuccess(String output) {
            }
        });
    }


    /**
     * Replaces the field object itself, not its value; later setAppDetail calls write into the new
     * object.
     */
    public void setClickVisible(ObservableBoolean isClickVisible) {
        this.clickVisible = isClickVisible;
    }

    public ObservableBoolean getClickVisible() {
        return clickVisible;
    }

    public void setSpeedVisible(ObservableBoolean isSpeedVisible) {
        this.speedVisible = isSpeedVisible;
    }

    public ObservableBoolean getSpeedVisible() {
        return speedVisible;
    }

    public ObservableBoolean getFavVisible() {
        return favVisible;
    }

    public ObservableBoolean getGameCollection() {
        return gameCollection;
    }

    public ObservableBoolean getHideReservation() {
        return hideReservation;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public boolean isRecommended() {
        return recommended;
    }

    /**
     * Type 2 opens GoogleActivity with no extras. Any other value opens SpeedListActivity with the
     * type under the "type" key.
     */
    public void openSpeedPage(int type) {
        if (type == 2) {
            startActivity(GoogleActivity.class);
        } else {//进入极速下载专区
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            startActivity(SpeedListActivity.class, bundle);
        }
    }

    public void requestDetail(int gameId, ApiSubscriber subscriber) {
        // With no repository the request is dropped and the subscriber is never called.
        if (repository == null) return;
        repository.getAppDetail(gameId, subscriber);
    }

    /*添加收藏*/
    public void addFavorite(TextView textView, int id) {
        showLoading();
        repository.addFavorite(id, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException exception) {
                showMessage(exception.getMessage());
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    favorited = true;
                    showMessage("收藏成功");
                    textView.setText("已收藏");
                    Drawable drawableTop = textView.getContext().getResources().getDrawable(R.drawable.ic_quest_followed);
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    /*取消收藏*/
    public void removeFavorite(TextView textView, int id) {
        showLoading();
        repository.cancelFavorite(id, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException exception) {
                showMessage(exception.getMessage());
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    favorited = false;
                    showMessage("已取消收藏");
                    textView.setText("收藏");
                    Drawable drawableTop = textView.getContext().getResources().getDrawable(R.drawable.ic_quest_unfollow);
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    /*检查是否收藏了*/
    public void checkFavorite(int appId, TextView textView) {
        repository.getAppUserFav(appId, new ApiSubscriber<FavInfo>() {
            @Override
            public void onData(BaseResponse<FavInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    favorited = response.getData().isFav();
                    if (favorited) {
                        textView.setText("已收藏");
                        Drawable drawableTop = textView.getContext().getResources().getDrawable(R.drawable.ic_quest_followed);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                    } else {
                        textView.setText("收藏");
                        Drawable drawableTop = textView.getContext().getResources().getDrawable(R.drawable.ic_quest_unfollow);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /**
     * Same flow as addFavorite, but it drives the recommended field and the recommend drawables.
     * recommended is set only after the TextView has been restyled.
     */
    public void recommendApp(TextView textView, int appId) {
        showLoading();
        repository.addRecommend(appId, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException exception) {
                showMessage(exception.getMessage());
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage("推荐成功");
                    textView.setText("已推荐");
                    Drawable drawableTop = textView.getContext().getResources().getDrawable(R.drawable.ic_app_detail_recommend);
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                    recommended = true;
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Reverse of recommendApp: success sets recommended to false and restores the un-recommend
     * label and drawable.
     */
    public void cancelRecommend(TextView textView, int appId) {
        showLoading();
        repository.cancelRecommend(appId, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException exception) {
                showMessage(exception.getMessage());
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage("已取消推荐");
                    textView.setText("推荐");
                    Drawable drawableTop = textView.getContext().getResources().getDrawable(R.drawable.ic_app_detail_un_recommend);
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                    recommended = false;
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Copies the server state into recommended and styles the TextView to match. Errors are
     * swallowed, and an unsuccessful response leaves both unchanged.
     */
    public void checkRecommended(int appId, TextView textView) {
        repository.checkRecommend(appId, new ApiSubscriber<RecommendInfo>() {
            @Override
            public void onData(BaseResponse<RecommendInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    recommended = response.getData().isRecommend();
                    if (recommended) {
                        textView.setText("已推荐");
                        Drawable drawableTop = textView.getContext().getResources().getDrawable(R.drawable.ic_app_detail_recommend);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                    } else {
                        textView.setText("推荐");
                        Drawable drawableTop = textView.getContext().getResources().getDrawable(R.drawable.ic_app_detail_un_recommend);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /**
     * Requests install state with a fixed id of 0. onError does nothing. onData hands
     * response.getData() to the callback without checking isSuccess, and skips the call when the
     * callback is null.
     */
    public void loadInstallState(ResultCallback resultCallback) {
        repository.getAppInstallState(0, new ApiSubscriber<AppInstallState>() {
            @Override
            public void onError(ApiException exception) {
            }

            @Override
            public void onData(BaseResponse<AppInstallState> response) {
                super.onData(response);
                if (resultCallback != null) {
                    resultCallback.onResult(response.getData());
                }
            }
        });
    }

    /**
     * On success, replaces the whole appJsonList with the returned packages. An empty list takes
     * the removal path: a message is shown and the screen finishes. Errors and failed responses
     * only show a message.
     */
    public void loadAppJsonList(String packageNameJsonStr) {
        repository.listDetailPackages(packageNameJsonStr, new ApiSubscriber<List<AppJson>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<List<AppJson>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    int size = response.getData().size();
                    if (size == 0) {
                        showMessage("该游戏已下架！");
                        // MainActivity is started only when ActivityUtils.getActivityList() holds exactly one
                        // element, before finishActivity runs.
                        if (ActivityUtils.getActivityList().size() == 1) {
                            startActivity(MainActivity.class);
                        }
                        // Runs after the optional startActivity, so when this was the last
                        // activity, MainActivity is launched before the screen closes.
                        finish();
                    } else {
                        showMessage(null);
                        appJsonList.clear();
                        appJsonList.addAll(response.getData());
                    }
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }
}
