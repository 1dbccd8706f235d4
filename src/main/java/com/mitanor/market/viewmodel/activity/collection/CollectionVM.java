/*
 * Backs a paged list of the user's game collections built on SrlCommonVM's refresh and load-more
 * flow. Resetting paging and switching to load-more both reload the list for the current page
 * value through the shared page callback. checkCanAdd asks the server whether a new collection may
 * be created and branches on the returned status. addCollection sends a collectionId request and,
 * on success, reloads the list from the first page.
 */
package com.mitanor.market.viewmodel.activity.collection;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.collection.CanAddCollection;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.ui.activity.collection.AddCollectionActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

/**
 * @desc 游戏合集
 */
public class CollectionVM extends SrlCommonVM<CollectionRepo> {
    public ObservableInt collectionCount = new ObservableInt();
    public ObservableInt collectionFlag = new ObservableInt();
    public ObservableField<CanAddCollection> canAddCollection = new ObservableField<>();

    /**
     * Sends collectionId through the repository's deleteCollection call. Only a successful
     * response triggers resetPaging, which in turn reloads the list.
     */
    public void addCollection(int collectionId) {
        showLoading();
        repository.deleteCollection(collectionId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<Object> respond) {
                super.onData(respond);
                showMessage(respond.getMsg());
                if (respond.isSuccess()) {
                    resetPaging();
                }
            }
        });
    }

    public ObservableInt getCollectionCount() {
        return collectionCount;
    }

    /**
     * The super call runs before loading so that loadCollections reads the page value SrlCommonVM
     * has just reset.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadCollections();
    }

    public void setCanAddCollection(CanAddCollection canAddCollection) {
        this.canAddCollection.set(canAddCollection);
    }

    public ObservableField<CanAddCollection> getCanAddCollection() {
        return canAddCollection;
    }

    /**
     * As in resetPaging, super runs first so the request uses the page chosen for load-more.
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadCollections();
    }

    public void loadCollections() {
        repository.loadUserCollections(page.get(), createPageCallback());
    }

    public void checkCanAdd() {
        showLoading();
        repository.loadAddPermission(new ApiSubscriber<CanAddCollection>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<CanAddCollection> respond) {
                super.onData(respond);
                showMessage(respond.getMsg());
                if (respond.isSuccess()) {
                    CanAddCollection canAddCollection = respond.getData();
                    // Status 0 opens the add screen with request code 1007, and status 1 only
                    // shows the server's tip. Any other status stores the response and adds one to
                    // collectionCount, for example 4 becomes 5. getData() is used without a null
                    // check.
                    switch (canAddCollection.getStatus()) {
                        case 0:
                            startActivityForResult(AddCollectionActivity.class, 1007);
                            break;
                        case 1:
                            showToast(canAddCollection.getTip());
                            break;
                        default:
                            getCanAddCollection().set(canAddCollection);
                            getCollectionCount().set(getCollectionCount().get() + 1);
                            break;
                    }
                }
            }
        });
    }

    public ObservableInt getCollectionFlag() {
        return collectionFlag;
    }
}
