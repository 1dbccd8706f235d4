/*
 * Declares a tab view model on BaseTabVM without a repository type or added behavior.
 */
package com.mitanor.market.viewmodel.activity.model;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class MobileTagVM extends BaseTabVM {
}
