/*
 * Fetches one official notice by id and hands the repository's response straight to the caller's
 * callback, keeping no state of its own.
 */
package com.mitanor.market.viewmodel.activity.message;

import com.mitanor.market.repository.entry.OfficialNoticeInfo;
import com.mitanor.market.repository.source.personal.MsgRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import callback.ResponseCallback;

public class OfficialMessageDetailsVM extends SrlCommonVM<MsgRepo> {

    public void loadNotices(int id, ResponseCallback<OfficialNoticeInfo> callback) {
        repository.getOfficialMessageDetail(id, callback);
    }
}
