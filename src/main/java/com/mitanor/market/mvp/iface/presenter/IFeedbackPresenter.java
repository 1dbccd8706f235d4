/*
 * Paged presenter for IFeedbackView that also accepts new feedback text through addFeedback.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.app.IFeedbackView;

public interface IFeedbackPresenter extends IPagePresenter<IFeedbackView> {
    void addFeedback(String content);
}
