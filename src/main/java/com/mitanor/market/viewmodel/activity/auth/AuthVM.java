/*
 * Holds the saved login records for the authorization screen, read once from the local database
 * when the view model is built.
 */
package com.mitanor.market.viewmodel.activity.auth;

import app.repository.SdkBindRepository;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.market.dao.LoginRecordDao;
import com.mitanor.market.dao.LoginRecordAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import viewmodel.BaseVM;
/**
 * @file AuthVM.java
 * @descrip 登录授权viewModel
 */
public class AuthVM extends BaseVM<SdkBindRepository> {

    public ObservableList<LoginRecordDao> loginRecords = new ObservableArrayList<>();

    public AuthVM() {
        // Synchronous query of every stored record, newest update first (false means descending).
        // An empty table leaves the list empty.
        List<LoginRecordDao> tmpLoginRecords = SQLite.select().from(LoginRecordDao.class)
                .orderBy(LoginRecordAdapter.updateTimeProperty, false)
                .queryList();
        if (tmpLoginRecords.size() > 0) {
            loginRecords.addAll(tmpLoginRecords);
        }
    }


    public ObservableList<LoginRecordDao> getLoginRecords() {
        return loginRecords;
    }
}
