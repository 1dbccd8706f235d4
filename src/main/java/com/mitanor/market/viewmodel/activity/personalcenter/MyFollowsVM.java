/*
 * Declares a view model that takes all of its behaviour from BaseTabVM and adds nothing.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class MyFollowsVM extends BaseTabVM {
}
