/*
 * Holds one NoticeJson in an observable field; setNotice writes it and getNotice returns the field
 * itself for binding.
 */
package com.mitanor.market.viewmodel.dialog;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.NoticeJson;

import viewmodel.BaseVM;
public class CustomizeNoticeDialogVM extends BaseVM {
    public ObservableField<NoticeJson> noticeField = new ObservableField<>();

    public ObservableField<NoticeJson> getNotice(){
        return noticeField;
    }

    public void setNotice(NoticeJson notice){
        noticeField.set(notice);
    }
}
