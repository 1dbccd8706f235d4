/*
 * Binds an IUserInfoView through MvpBasePresenter's attach and detach handling and adds no
 * behaviour of its own.
 */
package com.mitanor.market.mvp.impl.presenter;

import com.mitanor.market.mvp.iface.presenter.IUserInfoPresenter;
import com.mitanor.market.mvp.iface.view.IUserInfoView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class UserInfoPresenter extends MvpBasePresenter<IUserInfoView> implements IUserInfoPresenter {


}
