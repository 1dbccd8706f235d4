/*
 * Concrete, raw SrlCommonVM that adds nothing to the inherited paging behavior.
 */
package com.mitanor.market.viewmodel.part;

public class GameDownloadVM extends SrlCommonVM {
}
