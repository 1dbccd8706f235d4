/*
 * Declares a view model that reuses SrlCommonVM unchanged, adding nothing.
 */
package com.mitanor.market.viewmodel.fragment.guide;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class GuidelineVM extends SrlCommonVM {
}
