/*
 * Loads paged comments for one game id through the repository and marks each comment by whether
 * the current user follows its author. setGameId, resetPaging and setLoadMoreMode each call
 * loadRemarks, which requests the current page for gameId. toCollection turns each page of Remark
 * objects into the collection to add.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import com.mitanor.market.dao.FollowedUserAdapter;
import com.mitanor.market.dao.FollowedUserDao;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AppDetailRemarkAmwayVM extends SrlCommonVM<AppDetailRePo> {
    public int gameId;

    public void setGameId(int gameId) {
        this.gameId = gameId;
        loadRemarks();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRemarks();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRemarks();
    }

    /**
     * In mode 100 the existing items are cleared first. Follow status comes from the local
     * FollowedUserDao table. A row with the current user's id and the author's id gives isFans 1;
     * no row gives 0. With no user, every remark gets 0.
     */
    @Override
    public <T> Collection toCollection(List<T> pageResponseList) {
        List<Remark> remarks = (List<Remark>) pageResponseList;
        if (mode == 100 && items.size() > 0) {
            items.clear();
        }
        List<Remark> temp = new ArrayList<>();
        for (Remark remark :
                remarks) {
            if (user == null) {
                remark.setIsFans(0);
            } else {
                // A remark without an author is looked up with followed id 0L.
                if (SQLite.select().from(FollowedUserDao.class).where(FollowedUserAdapter.PROPERTY_USER_ID.eq(user == null ? 0L : (long) user.get().getUserId()))
                        .and(FollowedUserAdapter.PROPERTY_FOLLOWED_USER_ID.eq(remark == null || remark.getUser() == null ? 0L : (long) remark.getUser().getUserId())).querySingle() != null) {
                    remark.setIsFans(1);
                } else {
                    remark.setIsFans(0);
                }
            }
            temp.add(remark);
        }
        return temp;
    }


    public void loadRemarks() {
        // Uses the page value at call time, so resetPaging and setLoadMoreMode must adjust paging
        // before this runs, as their super calls do.
        repository.listAppCommentBeans(gameId, page.get(), createPageCallback());
    }
}
