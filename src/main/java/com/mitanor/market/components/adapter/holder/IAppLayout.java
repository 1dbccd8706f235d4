/*
 * The contract a row view meets so that AppHolder can bind apps to it and reset it.
 */
package com.mitanor.market.components.adapter.holder;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;

public interface IAppLayout {

    void setApp(App app, SubscribeManage.UIList type);

    void onViewRecycled();
}
