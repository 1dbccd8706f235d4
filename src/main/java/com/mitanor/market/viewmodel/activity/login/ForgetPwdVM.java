/*
 * Login-package view model that adds nothing to BaseVM.
 */
package com.mitanor.market.viewmodel.activity.login;

import viewmodel.BaseVM;
public class ForgetPwdVM extends BaseVM {
}
