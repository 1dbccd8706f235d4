/*
 * Paged view of feedback entries that is also told whether posting a new entry succeeded or
 * failed.
 */
package com.mitanor.market.mvp.iface.view.app;

import com.mitanor.market.domain.json.FeedbackJson;
import com.mitanor.market.mvp.iface.view.applist.IPageView;

import java.util.List;

/**
 * 留言
 */
public interface IFeedbackView extends IPageView<List<FeedbackJson>> {
    void feedbackSuccess(FeedbackJson result);

    void feedbackFail(int code);
}
