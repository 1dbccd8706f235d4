package com.mitanor.market.viewmodel.activity.personalcenter;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CanAddGameSet;
import com.mitanor.market.repository.source.personal.GameRepo;
import com.mitanor.market.ui.activity.personalcenter.AddGameSetActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import callback.ResponseCallback;
import lib.app.common.net.error.RequestError;

/**
 * Paged list of the user's game sets, plus the check for whether another one may be created.
 */
public class GameSetVM extends SrlCommonVM<GameRepo> {

  private ObservableField<CanAddGameSet> canAddGameSet = new ObservableField<>();

  private ObservableInt gameSetCount = new ObservableInt();

  @Override
  public void loadMore() {
    // The parent method runs first, so any page change it makes applies to the request below.
    super.loadMore();
    loadGameSets();
  }

  @Override
  public void refresh() {
    super.refresh();
    loadGameSets();
  }

  public void deleteGameSet(int id) {
    showLoading();
    repository.removeGameSet(id, new ResponseCallback<Object>() {

      @Override
      public void onError(RequestError error) {
        super.onError(error);
        GameSetVM.this.hideLoading(null);
      }

      @Override
      public void onResponse(BaseResponse<Object> response) {
        super.onResponse(response);
        GameSetVM.this.hideLoading(response.getMsg());
        if (response.isSuccess()) {
          // 刷新列表数据
          GameSetVM.this.refresh();
        }
      }
    });
  }

  public ObservableField<CanAddGameSet> getCanAddGameSet() {
    return canAddGameSet;
  }

  public ObservableInt getGameSetCount() {
    return gameSetCount;
  }

  public void loadGameSets() {
    repository.getGameSetList(page.get(), listCallback());
  }

  public void setCanAddGameSet(CanAddGameSet canAddGameSet) {
    this.canAddGameSet.set(canAddGameSet);
  }

  public void checkCanAddGameSet() {
    showLoading();
    repository.queryCanAddGameSet(new ResponseCallback<CanAddGameSet>() {

      @Override
      public void onError(RequestError error) {
        super.onError(error);
        GameSetVM.this.hideLoading(null);
      }

      @Override
      public void onResponse(BaseResponse<CanAddGameSet> response) {
        super.onResponse(response);
        GameSetVM.this.hideLoading(response.getMsg());
        if (response.isSuccess()) {
          CanAddGameSet canAddGameSet = response.getData();
          int status = canAddGameSet.getStatus();
          // Status 0 opens the create screen with request code 1007; status 1 only shows the
          // server tip; any other status stores the result and bumps gameSetCount.
          switch (status) {
            case 0:
              GameSetVM.this.startActivityForResult(AddGameSetActivity.class, 1007);
              break;
            case 1:
              GameSetVM.this.showToast(canAddGameSet.getTip());
              break;
            default:
              setCanAddGameSet(canAddGameSet);
              gameSetCount.set(gameSetCount.get() + 1);
              break;
          }
        }
      }
    });
  }
}
