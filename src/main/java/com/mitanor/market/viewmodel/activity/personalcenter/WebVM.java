/*
 * A view model that declares nothing beyond its BaseVM base.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import viewmodel.BaseVM;
public class WebVM extends BaseVM {
}
