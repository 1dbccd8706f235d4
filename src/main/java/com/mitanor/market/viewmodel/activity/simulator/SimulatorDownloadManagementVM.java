/*
 * Gives a download management tab the current user's simulator install rows; getUserDownloads
 * queries them synchronously on the calling thread, using -100 as the user id when no user or no
 * positive id is available.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import com.mitanor.base.repository.BaseRepository;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class SimulatorDownloadManagementVM extends BaseTabVM<BaseRepository<?>> {

    public List<SimulatorInstallDao> getUserDownloads() {
        long userId = user.get() == null ? -100 : (user.get().getUserId() > 0 ? user.get().getUserId() : -100);
        return SQLite.select().from(SimulatorInstallDao.class).where(SimulatorInstallAdapter.USER_ID.eq(userId)).queryList();
    }
}
