/*
 * Empty view model that takes all its behaviour unchanged from BaseVM.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import viewmodel.BaseVM;
public class DailyTaskVM extends BaseVM {
}
