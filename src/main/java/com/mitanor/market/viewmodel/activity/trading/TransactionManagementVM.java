/*
 * Adds no members of its own, and all its behaviour comes from SrlCommonVM.
 */
package com.mitanor.market.viewmodel.activity.trading;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class TransactionManagementVM extends SrlCommonVM {
}
