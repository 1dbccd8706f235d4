/*
 * View contract for IUserInfoPresenter that declares no methods beyond those of MvpView.
 */
package com.mitanor.market.mvp.iface.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IUserInfoView extends MvpView {
}
