/*
 * Comment center screen that supplies only its layout and data-binding variable id, with all other
 * behavior inherited from BaseActivity and CommentVM as its view model.
 */
package com.mitanor.market.ui.activity.appDetail;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityCommentBinding;
import com.mitanor.market.viewmodel.activity.appDetail.CommentVM;

/**
 * describe:评论中心
 **/
public class CommentActivity extends BaseActivity<ActivityCommentBinding, CommentVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    // data-binding variable id of the view model
    @Override
    public int getTitleId() {
        return 47;
    }

}
