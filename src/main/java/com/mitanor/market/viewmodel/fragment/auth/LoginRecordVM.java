/*
 * Lists past logins, newest first by update time. If the table is empty and a user with a positive
 * id is logged in, that user is saved as a record first and the table is read again. The empty and
 * has-data flags are set from the result.
 */
package com.mitanor.market.viewmodel.fragment.auth;

import app.account.LoginHelper;

import app.repository.SdkBindRepository;

import com.mitanor.market.dao.LoginRecordAdapter;
import com.mitanor.market.dao.LoginRecordDao;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * @Description 历史登录记录ViewModel
 */
public class LoginRecordVM extends SrlCommonVM<SdkBindRepository> {
    public LoginRecordVM() {
        List<LoginRecordDao> loginRecordDaos = queryRecords();
        // A table that already has rows is shown as it is, and the current user is not added.
        if (loginRecordDaos.size() > 0) {
            items.addAll(loginRecordDaos);
        } else {
            if (user.get() != null && user.get().getUserId() > 0) {
                LoginHelper.getInstance().saveLoginRecord(user.get(), 4);
                items.addAll(queryRecords());
            }
        }
        // The two flags always disagree, since they test the same size.
        hasData.set(items.size() > 0);
        showEmpty.set(items.size() == 0);
    }

    /**
     * Passing false to orderBy sorts by update time in descending order, so the most recent login
     * comes first.
     */
    private static List<LoginRecordDao> queryRecords() {
        return SQLite
                .select()
                .from(LoginRecordDao.class)
                .orderBy(LoginRecordAdapter.updateTimeProperty, false)
                .queryList();
    }
}
