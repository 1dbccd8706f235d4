/*
 * Lists the user's game collections page by page, deletes one, and checks whether a new one may be
 * added. Both paging overrides let the parent update its page state first and then fetch, so
 * page.get() already holds the page to load. A successful delete reloads the list through
 * resetPaging.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.collection.CanAddCollection;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.ui.activity.personalcenter.AddGameSetActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import callback.ResponseCallback;
import com.mitanor.common.http.exception.ApiException;

public class GameSetVM extends SrlCommonVM<CollectionRepo> {

  private ObservableField<CanAddCollection> canAddGameSet = new ObservableField<>();

  private ObservableInt gameSetCount = new ObservableInt();

  @Override
  public void setLoadMoreMode() {
    super.setLoadMoreMode();
    loadGameSets();
  }

  @Override
  public void resetPaging() {
    super.resetPaging();
    loadGameSets();
  }

  public void deleteGameSet(int id) {
    showLoading();
    repository.deleteCollection(id, new ResponseCallback<Object>() {

      @Override
      public void onError(ApiException error) {
        super.onError(error);
        GameSetVM.this.hideLoading(null);
      }

      @Override
      public void onResponse(BaseResponse<Object> response) {
        super.onResponse(response);
        GameSetVM.this.hideLoading(response.getMsg());
        if (response.isSuccess()) {
          // 刷新列表数据
          GameSetVM.this.resetPaging();
        }
      }
    });
  }

  public ObservableField<CanAddCollection> getCanAddCollection() {
    return canAddGameSet;
  }

  public ObservableInt getGameSetCount() {
    return gameSetCount;
  }

  public void loadGameSets() {
    // Loads the page number the parent currently holds, and the parent's page callback handles the
    // result.
    repository.loadUserCollections(page.get(), createPageCallback());
  }

  public void setCanAddCollection(CanAddCollection canAddGameSet) {
    this.canAddGameSet.set(canAddGameSet);
  }

  /**
   * Acts on the returned status. A status of 0 opens the add screen with request code 1007, 1
   * shows the server's tip, and any other value stores the response and adds one to gameSetCount.
   * A failed response does nothing beyond hiding the loading state.
   */
  public void checkCanAddCollection() {
    showLoading();
    repository.loadAddPermission(new ResponseCallback<CanAddCollection>() {

      @Override
      public void onError(ApiException error) {
        super.onError(error);
        GameSetVM.this.hideLoading(null);
      }

      @Override
      public void onResponse(BaseResponse<CanAddCollection> response) {
        super.onResponse(response);
        GameSetVM.this.hideLoading(response.getMsg());
        if (response.isSuccess()) {
          CanAddCollection canAddGameSet = response.getData();
          int status = canAddGameSet.getStatus();
          switch (status) {
            case 0:
              GameSetVM.this.startActivityForResult(AddGameSetActivity.class, 1007);
              break;
            case 1:
              GameSetVM.this.showToast(canAddGameSet.getTip());
              break;
            default:
              setCanAddCollection(canAddGameSet);
              gameSetCount.set(gameSetCount.get() + 1);
              break;
          }
        }
      }
    });
  }
}
