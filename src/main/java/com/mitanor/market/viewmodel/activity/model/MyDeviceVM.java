/*
 * Loads the current user's device records and appends them to the inherited items list, showing
 * the server message on response.
 */
package com.mitanor.market.viewmodel.activity.model;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.DeviceRecord;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceVM extends SrlCommonVM<CommunityRepo> {
    public void loadDevices() {
        repository.getDeviceLog(new ApiSubscriber<List<DeviceRecord>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Errors clear the message and leave items untouched.
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<List<DeviceRecord>> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    List<DeviceRecord> devices = response.getData();
                    // Null data is treated as empty, and records are appended without clearing, so
                    // repeated loads add duplicates.
                    if (devices == null) devices = new ArrayList<>();
                    if (devices.size() > 0) items.addAll(devices);
                }
            }
        });
    }
}
