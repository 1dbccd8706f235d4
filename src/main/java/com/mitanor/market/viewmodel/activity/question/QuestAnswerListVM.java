/*
 * List state reusing SrlCommonVM unchanged, with no members of its own.
 */
package com.mitanor.market.viewmodel.activity.question;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class QuestAnswerListVM extends SrlCommonVM {
}
