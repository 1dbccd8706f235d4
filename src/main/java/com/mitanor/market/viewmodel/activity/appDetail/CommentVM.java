/*
 * Binds the base view model to the comment repository and adds nothing else.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import com.mitanor.market.repository.source.appDetail.CommentRePo;

import viewmodel.BaseVM;
public class CommentVM extends BaseVM<CommentRePo> {
}
