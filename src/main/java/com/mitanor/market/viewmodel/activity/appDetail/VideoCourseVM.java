/*
 * Adds nothing to BaseVM and is declared with BaseVM's raw, untyped form.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import viewmodel.BaseVM;
public class VideoCourseVM extends BaseVM {
}
