/*
 * Presenter contract for IUserInfoView that declares no methods beyond those of MvpPresenter.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.mvp.iface.view.IUserInfoView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface IUserInfoPresenter extends MvpPresenter<IUserInfoView> {
}
