/*
 * Sends a message-settings status to the repository and tears the view model down on destroy,
 * marking load state, releasing the repository and unregistering itself.
 */
package com.mitanor.market.viewmodel.activity.message;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.personal.MsgSettringsRePo;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

public class MessageSettingsVM extends BaseVM<MsgSettringsRePo> {
    public MessageSettingsVM() {

    }

    // 更新消息设置
    public void updateSettings(String status) {
        // Both callbacks only defer to ApiSubscriber's defaults, so nothing is exposed to the
        // view.
        repository.updateSettings(status, new ApiSubscriber<Object>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                super.onNext(response);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void onDestroy() {
        loadState.set(-1);
        // From here on, updateSettings would throw NullPointerException, so it must not run after
        // destruction.
        repository = null;
        if (childViewModels != null) {
            // The entry is keyed by this class's simple name.
            childViewModels.remove(getClass().getSimpleName());
        }
    }
}
