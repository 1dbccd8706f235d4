/*
 * Abstract, empty BaseVM subclass bound to a CommonParamsRepository, with a second type parameter
 * T.
 */
package com.mitanor.market.viewmodel.part;

import app.repository.CommonParamsRepository;

import viewmodel.BaseVM;

public abstract class BaseSrlVM<R extends CommonParamsRepository,T> extends BaseVM<R> {




}
