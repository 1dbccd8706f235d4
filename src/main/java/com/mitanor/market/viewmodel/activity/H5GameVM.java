/*
 * An empty view model that adds nothing to BaseVM beyond fixing its repository type to
 * AccountRepository.
 */
package com.mitanor.market.viewmodel.activity;

import app.repository.AccountRepository;

import viewmodel.BaseVM;
public class H5GameVM extends BaseVM<AccountRepository> {

}
