package com.mitanor.market.viewmodel.activity.appDetail;

import base.BaseVM;

/**
 * Adds nothing to BaseVM and gives it no repository type argument.
 */
public class VideoCourseVM extends BaseVM {
}
