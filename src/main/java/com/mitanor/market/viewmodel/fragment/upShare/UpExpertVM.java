/*
 * Shows a ranked list of experts and lets the signed-in user follow or unfollow them. loadExperts
 * fetches the list, puts the first three experts into three observable top fields and adds the
 * rest to the inherited paged items list. resetPaging and setLoadMoreMode each run the base-class
 * step first and then reload. A follow click goes through onFavClick to operateRes or
 * uploadExpertRes. Once the server reports success, updateFav changes the local UserFollowedDao
 * table and the matching in-memory expert.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UserFollowedDao;
import com.mitanor.market.dao.UserFollowedDao_Table;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.Collection;
import java.util.List;

public class UpExpertVM extends SrlCommonVM<UpResRepo> {

    /**
     * Only addUpExperts fills this list; loadExperts puts everything past the top three into the
     * inherited items list instead.
     */
    public ObservableList<UpExpertInfo> upExpertList = new ObservableArrayList<>();
    /**
     * Holds index 0 of the latest successful response, or null when that response was empty.
     * updateFav reads this field and the next two.
     */
    public ObservableField<UpExpertInfo> firstUpExpert = new ObservableField<>();
    public ObservableField<UpExpertInfo> secondUpExpert = new ObservableField<>();
    public ObservableField<UpExpertInfo> thirdUpExpert = new ObservableField<>();

    public void setFirstUpExpert(UpExpertInfo upExpert) {
        firstUpExpert.set(upExpert);
    }

    public void setSecondUpExpert(UpExpertInfo upExpert) {
        secondUpExpert.set(upExpert);
    }

    public void setThirdUpExpert(UpExpertInfo upExpert) {
        thirdUpExpert.set(upExpert);
    }

    public void addUpExperts(List<UpExpertInfo> upExpers) {
        upExpertList.addAll(upExpers);
    }

    /**
     * No page number is sent, so each call fetches the whole list. The inherited mode decides
     * whether items is replaced or appended to.
     */
    public void loadExperts() {
        repository.getDarenList(new ApiSubscriber<BasePageResponseV12<List<UpExpertInfo>>>() {
            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<UpExpertInfo>>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // On success this is called with null, while onError passes an empty string.
                    showError(null);
                    List<UpExpertInfo> infos = response.getData().getData();
                    // Indexes 0 to 2 fill the top fields; a field is cleared when the response
                    // holds fewer experts.
                    setFirstUpExpert(infos.size() > 0 ? infos.get(0) : null);
                    setSecondUpExpert(infos.size() > 1 ? infos.get(1) : null);
                    setThirdUpExpert(infos.size() > 2 ? infos.get(2) : null);
                    // Math.min keeps the start index inside the list. With 5 experts this is
                    // subList(3,5), which holds indexes 3 and 4. With 2 experts it is
                    // subList(2,2), which is empty.
                    List<UpExpertInfo> list = infos.subList(Math.min(3, infos.size()), infos.size());
                    // When the response has three experts or fewer, this goes to
                    // handleEmptyResponse, even though the top fields were already set above.
                    if (list != null && list.size() != 0) {
                        Collection<UpExpertInfo> newItems = toCollection(list);
                        int newSize = newItems.size();
                        showEmpty.set(newSize == 0);
                        hasData.set(newSize > 0);
                        // 加载类型为 100 时先清空旧数据
                        if (mode == 100) {
                            if (items.size() > 0) {
                                items.clear();
                            }
                        }

                        items.addAll(newItems); // must after clear
                        handleV12Response(response);
                    } else {
                        handleEmptyResponse();
                    }
                } else {
                    // A failed response leaves the top fields and items as they were and only
                    // shows the server message.
                    showMessage(response.getMsg());
                }
            }

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                showError("");
                onLoadError(apiException);
            }
        });
    }

    @Override
    public void resetPaging() {
        // The base reset runs before the reload so that the new request sees the reset paging
        // state.
        super.resetPaging();
        loadExperts();
    }

    @Override
    public void setLoadMoreMode() {
        // The base class switches to load-more mode first, so that the next loadExperts call sees
        // the changed mode.
        super.setLoadMoreMode();
        loadExperts();
    }

    /**
     * onFavClick passes the expert id in as position. The callback runs only on success, with
     * null. Failures get only the message toast and ApiSubscriber's default error handling.
     */
    public void uploadExpertRes(int position, ResultCallback<Object> resultCallback) {
        repository.favorite(position, new ApiSubscriber<Object>() {

            @Override
            public void onData(BaseResponse<Object> object) {
                super.onData(object);
                ToastHelper.showIfNotEmpty(object.getMsg());
                if (object.isSuccess()) {
                    if (resultCallback != null) {
                        resultCallback.onResult(null);
                    }
                }
            }

        });
    }


    /**
     * This is the success target for an unfollow. It ignores the result object and marks the
     * expert as not followed, both locally and in memory.
     */
    private void setFavAfterRemove(UpExpertInfo expert, Object o) {
        updateFav(expert.getId(), false);
    }

    private void setFavAfterAdd(UpExpertInfo expert, Object o) {
        updateFav(expert.getId(), true);
    }

    /**
     * A user must be signed in; otherwise the login page opens and nothing else happens. The
     * bundle opens the personal space on tab index 2.
     */
    public void openUserSpace(int id) {
        if (user == null || user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }

        Bundle b = new Bundle();
        b.putInt("personal_space_user", id);
        b.putInt("personal_tab_index", 2);
        startActivity(PersonalSpaceActivity.class, b);
    }

    /**
     * 更新关注状态
     *
     * @param userId
     * @param fav    true 更新 false 删除
     */
    public void updateFav(int userId, boolean fav) {

        // Following saves one UserFollowedDao row. Unfollowing deletes every row with this userId,
        // so a second delete for the same id does nothing.
        if (fav) {
            UserFollowedDao userFollowedDao = new UserFollowedDao();
            userFollowedDao.setUserId(userId);
            userFollowedDao.save();
        } else {
            SQLite.delete().from(UserFollowedDao.class)
                    .where(UserFollowedDao_Table.userId.eq(userId))
                    .execute();
        }

        // The three top slots are checked in order before items is scanned. A match in a top slot
        // ends the search, so items is not searched for that id. Changing the flag inside the
        // object does not fire ObservableField, so notifyChange makes bound views redraw.
        if (userId == firstUpExpert.get().getId()) {
            firstUpExpert.get().setFav(fav);
            firstUpExpert.notifyChange();
        } else if (userId == secondUpExpert.get().getId()) {
            secondUpExpert.get().setFav(fav);
            secondUpExpert.notifyChange();
        } else if (userId == thirdUpExpert.get().getId()) {
            thirdUpExpert.get().setFav(fav);
            thirdUpExpert.notifyChange();
        } else {
            for (int i = 0; i < getItems().size(); i++) {
                UpExpertInfo upExpertInfo = (UpExpertInfo) getItems().get(i);
                if (upExpertInfo.getId() == userId) {
                    upExpertInfo.setFav(fav);
                    // Setting the same object back into the ObservableArrayList fires a change
                    // notification for index i, which redraws that row.
                    items.set(i, upExpertInfo);
                }
            }
        }
    }


    /**
     * This calls unFavorite with the user id. The callback runs only on success, with null.
     */
    public void operateRes(int userId, ResultCallback<Object> resultCallback) {
        repository.unFavorite(userId, new ApiSubscriber<Object>() {


            @Override
            public void onData(BaseResponse<Object> object) {
                super.onData(object);
                ToastHelper.showIfNotEmpty(object.getMsg());
                if (object.isSuccess()) {

                    if (resultCallback != null) {
                        resultCallback.onResult(null);
                    }
                }
            }

        });
    }


    public ObservableField<UpExpertInfo> getFirstUpExpert() {
        return firstUpExpert;
    }

    public ObservableField<UpExpertInfo> getSecondUpExpert() {
        return secondUpExpert;
    }

    public ObservableField<UpExpertInfo> getThirdUpExpert() {
        return thirdUpExpert;
    }


    public ObservableList<UpExpertInfo> getUpExpertList() {
        return upExpertList;
    }


    /**
     * Two things count as signed in: a non-empty stored "userInfo" string and a non-null user.
     * Comparing ids stops a user following themselves and shows a fixed toast. isFav decides
     * between unfollow and follow, and local state changes only in the success callback.
     */
    public void onFavClick(UpExpertInfo upExpertInfo) {

        if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo")) || user == null || user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        if (user.get().getUserId() == upExpertInfo.getId()) {
            ToastHelper.showIfNotEmpty("\u81ea\u5df1\u4e0d\u80fd\u5173\u6ce8\u81ea\u5df1\uff01");
            return;
        }
        if (upExpertInfo.isFav()) {
            operateRes(upExpertInfo.getId(), baseResponse -> setFavAfterRemove(upExpertInfo, baseResponse));
        } else {
            uploadExpertRes(upExpertInfo.getId(), baseResponse -> setFavAfterAdd(upExpertInfo, baseResponse));
        }
    }
}
