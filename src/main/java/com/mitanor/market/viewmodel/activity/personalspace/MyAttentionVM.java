/*
 * Tab view model for the attention screen, adding nothing to BaseTabVM.
 */
package com.mitanor.market.viewmodel.activity.personalspace;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class MyAttentionVM extends BaseTabVM {
}
