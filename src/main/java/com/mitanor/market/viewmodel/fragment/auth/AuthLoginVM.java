/*
 * Empty view model that only binds the base view model to SdkBindRepository.
 */
package com.mitanor.market.viewmodel.fragment.auth;

import app.repository.SdkBindRepository;

import viewmodel.BaseVM;

public class AuthLoginVM extends BaseVM<SdkBindRepository> {

}
