/*
 * Declares nothing of its own, so all behaviour comes from BaseTabVM.
 */
package com.mitanor.market.viewmodel.activity.trading;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class RecycleRecordVM extends BaseTabVM {
}
