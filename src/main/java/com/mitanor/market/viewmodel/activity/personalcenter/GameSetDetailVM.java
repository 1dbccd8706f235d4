/*
 * Backs the collection detail screen: it loads the collection and its favorite count, fetches the
 * viewer's favorite state, and opens the author's space or the remark editor. Following works in
 * two layers. toggleFollow only flips isFollowed, moves favNum by one and posts a bus event, while
 * isFavored holds the state last confirmed by the server. toggleFavorite sends a favorite or
 * unfavorite request only when the two differ.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.GameSetDetail;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.repository.source.personal.GameRepo;
import com.mitanor.market.ui.activity.other.RemarkPublishActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.google.gson.Gson;

import callback.ResponseCallback;
import com.mitanor.common.http.exception.ApiException;
import app.storage2.SpUtils;
import app.simulator.ResultCallback;
import app.account.LoginHelper;

import java.util.Map;

public class GameSetDetailVM extends BaseTabVM<GameRepo> {
  private ObservableField<GameSetDetail> detail = new ObservableField<>();

  /**
   * Follow state shown to the user; it can run ahead of the server until toggleFavorite sends it.
   */
  private ObservableBoolean isFollowed = new ObservableBoolean(false);

  /**
   * Favorite state last confirmed by the server, set by loadFavoriteState or by a successful
   * request.
   */
  private ObservableBoolean isFavored = new ObservableBoolean(false);
  private ObservableInt favNum = new ObservableInt(0);

  /**
   * Used only to fetch the install-state response whose isNick flag openRemarkPublish needs.
   */
  private AppDetailRePo appDetailRepo = new AppDetailRePo();

  public void openPersonalSpace() {
    if (this.user == null || this.user.get() == null) {
      LoginHelper.getInstance().initLoginPage();
      ToastUtils.showShort("亲，请先登录！！");
      return;
    }

    GameSetDetail gameSetDetail = detail.get();
    if (gameSetDetail != null
            && gameSetDetail.getThread() != null
            && gameSetDetail.getThread().getUser() != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("personal_space_user", gameSetDetail.getThread().getUser().getUserId());
      startActivity(PersonalSpaceActivity.class, bundle);
    } else {
      ToastUtils.showShort("用户信息为空,请联系管理员！");
    }
  }

  public void openRemarkPublish(ResultCallback<Integer> callback) {
    // A missing user only opens the login page here, with no toast, unlike openPersonalSpace.
    if (this.user == null || this.user.get() == null) {
      LoginHelper.getInstance().initLoginPage();
      return;
    }

    showLoading();
    // The request is made for its isNick flag, which is passed on under user_nickname_is_modified;
    // on an error or an unsuccessful response nothing opens and the callback is not called.
    appDetailRepo.getAppInstallState(0, new ResponseCallback<AppInstallState>() {

      @Override
      public void onError(ApiException error) {
        super.onError(error);
        GameSetDetailVM.this.hideLoading(null);
      }

      @Override
      public void onResponse(BaseResponse<AppInstallState> response) {
        super.onResponse(response);
        GameSetDetailVM.this.hideLoading(response.getMsg());
        if (response.isSuccess()) {
          GameSetDetail gameSetDetail = detail.get();
          Bundle bundle = new Bundle();
          // The detail is passed as it currently stands, which is null if loadGameSetDetail has
          // not succeeded yet.
          bundle.putParcelable("game_set_detail", gameSetDetail);
          bundle.putInt("remark_type", 101);
          bundle.putBoolean("user_nickname_is_modified", response.getData().isNick());
          GameSetDetailVM.this.startActivity(RemarkPublishActivity.class, bundle);
          if (callback != null) callback.onResult(1);
        }
      }
    });
  }

  public void toggleFollow(CollectionInfo collectionInfo) {
    // The logged-in user is read from stored JSON, not from the user field that the open methods
    // check; an empty stored string counts as logged out.
    String userInfoData = SpUtils.getInstance().getString("userInfo");
    User user = null;
    if (!TextUtils.isEmpty(userInfoData)) {
      user = new Gson().fromJson(userInfoData, User.class);
    }
    User follow = collectionInfo.getUser();
    // 用户未登陆不能收藏
    if (user == null) {
      showToast("只有登录过的用户才可以关注！！");
      LoginHelper.getInstance().initLoginPage();
      return;
    }
    // 自己不能收藏自己
    if (user.getUserId() == follow.getUserId()) {
      showToast("自己不能关注自己！！");
      return;
    }

    // Only local state changes here: a toast, a bus event with 0 for unfollow or 1 for follow plus
    // the thread, and favNum moved by one. The detail must already be loaded, because its thread
    // is posted. For example, with favNum 10 while following, a tap gives 9 and not followed, and
    // a second tap returns to 10 and followed.
    if (isFollowed.get()) {
      showToast("取消关注");
      BusUtils.post("gameSetFollowedTag", new Pair<>(0, detail.get().getThread()));
      favNum.set(favNum.get() - 1);
      isFollowed.set(false);
    } else {
      showToast("关注成功");
      BusUtils.post("gameSetFollowedTag", new Pair<>(1, detail.get().getThread()));
      favNum.set(favNum.get() + 1);
      isFollowed.set(true);
    }
  }

  /**
   * Pushes the pending follow change to the server, after the same login and self checks as
   * toggleFollow but with no toasts. If the collection was loaded as favored (both flags true) and
   * toggled once, isFollowed is false, so unfavoriteCollection is called and isFavored becomes
   * false on success. If it was toggled twice, both flags are true again and nothing is sent.
   * Errors leave isFavored unchanged, so a later call sends the request again.
   */
  public void toggleFavorite(CollectionInfo collectionInfo) {
    if (collectionInfo == null) return;
    String userInfoData = SpUtils.getInstance().getString("userInfo");
    User user = null;
    if (!TextUtils.isEmpty(userInfoData)) {
      user = new Gson().fromJson(userInfoData, User.class);
    }
    User follow = collectionInfo.getUser();
    // 用户未登陆不能收藏
    if (user == null) {
      LoginHelper.getInstance().initLoginPage();
      return;
    }
    // 自己不能收藏自己
    if (user.getUserId() == follow.getUserId()) {
      return;
    }
    int gameSetId = collectionInfo.getId();
    if (isFollowed.get() != isFavored.get()) {
      if (isFollowed.get()) {
        repository.favoriteCollection(gameSetId, new ResponseCallback<Object>() {

          @Override
          public void onError(ApiException error) {
          }

          @Override
          public void onResponse(BaseResponse<Object> response) {
            super.onResponse(response);
            if (response.isSuccess()) {
              // Records the state the server now holds, whatever isFollowed has become since the
              // request was sent.
              isFavored.set(true);
            }
          }
        });
      } else {
        repository.unfavoriteCollection(gameSetId, new ResponseCallback<Object>() {

          @Override
          public void onError(ApiException error) {
          }

          @Override
          public void onResponse(BaseResponse<Object> response) {
            super.onResponse(response);
            if (response.isSuccess()) {
              isFavored.set(false);
            }
          }
        });
      }
    }
  }

  public ObservableInt getFavNum2() {
    return favNum;
  }

  public ObservableField<GameSetDetail> getDetail() {
    return detail;
  }

  public void loadGameSetDetail(int gameSetId) {
    showLoading();
    repository.getGameSetDetail(gameSetId, new ResponseCallback<GameSetDetail>() {

      @Override
      public void onError(ApiException error) {
        super.onError(error);
        GameSetDetailVM.this.hideLoading(null);
      }

      @Override
      public void onResponse(BaseResponse<GameSetDetail> response) {
        super.onResponse(response);
        GameSetDetailVM.this.hideLoading(response.getMsg());
        if (response.isSuccess()) {
          GameSetDetail gameSetDetail = response.getData();
          detail.set(gameSetDetail);
          // Seeds favNum from the server count, replacing any plus-or-minus-one changes that
          // toggleFollow made earlier.
          favNum.set(gameSetDetail.getThread().getFavNum());
        } else {
          GameSetDetailVM.this.showMessage(null);
        }
      }
    });
  }

  public ObservableBoolean getIsFollowed() {
    return isFollowed;
  }

  public void loadFavoriteState(int gameSetId) {
    repository.loadUserThreadStatus(gameSetId, new ResponseCallback<Map<String, Boolean>>() {

      @Override
      public void onError(ApiException error) {

      }

      @Override
      public void onResponse(BaseResponse<Map<String, Boolean>> response) {
        super.onResponse(response);
        // Both flags take the server's is_fav value so they start out equal, and toggleFavorite
        // sends nothing until the user toggles; errors leave both flags unchanged.
        if (response.isSuccess()) {
          boolean isFav = response.getData().get("is_fav");
          isFollowed.set(isFav);
          isFavored.set(isFav);
        }
      }
    });
  }

  public void setFavNum(Integer favNum) {
    this.favNum.set(favNum);
  }

  public void setDetail(GameSetDetail detail) {
    this.detail.set(detail);
  }

  public void setIsFollowed(Boolean isFollowed) {
    this.isFollowed.set(isFollowed);
  }

  /**
   * Does not call super.onDestroy(); it resets loadState to -1, drops the repository and removes
   * this class's entry from childViewModels by its simple name. Methods that use repository must
   * not run after this point.
   */
  @Override
  public void onDestroy() {
    // 下面执行父类方法将代替
    loadState.set(-1);
    repository = null;
    // 清除当前vm的缓存
    if (childViewModels != null) {
      childViewModels.remove(getClass().getSimpleName());
    }
  }
}
