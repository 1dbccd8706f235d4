/*
 * Declares a fragment view model with no members beyond BaseVM's.
 */
package com.mitanor.market.viewmodel.fragment;

import viewmodel.BaseVM;
public class FindVM extends BaseVM {
}
