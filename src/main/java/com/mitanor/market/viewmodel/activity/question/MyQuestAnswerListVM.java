/*
 * Screen state that reuses BaseTabVM unchanged, adding no fields or methods.
 */
package com.mitanor.market.viewmodel.activity.question;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class MyQuestAnswerListVM extends BaseTabVM {
}
