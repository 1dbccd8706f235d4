/*
 * Adds no members; extends BaseTabVM raw, without a repository type argument.
 */
package com.mitanor.market.viewmodel.activity.onlinegame;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class OnlineRecommendAppListVM extends BaseTabVM {
}
