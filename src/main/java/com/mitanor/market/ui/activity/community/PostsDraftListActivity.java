package com.mitanor.market.ui.activity.community;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPostsDraftListBinding;
import com.mitanor.market.ui.fragment.community.PostsDraftListFragment;
import com.mitanor.market.viewmodel.activity.community.PostsDraftListVM;

import kotlin.Unit;

/**
 * Shows the post draft list with a "remove all" button that first asks for confirmation in a
 * dialog. Confirming looks up the fragment tagged "posts_draft" and calls its reloadDrafts, while
 * cancelling only dismisses the dialog.
 */
public class PostsDraftListActivity extends BaseActivity<ActivityPostsDraftListBinding, PostsDraftListVM> {
    private void showClearDialog(View v) {
        // cancelable(false) means the dialog closes only through its buttons, not by tapping
        // outside it or pressing back.
        new MaterialDialog(this.appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .title(null, "警告").cancelable(false)
                .message(null, "是否确定清除动态草稿箱的全部内容？", null)
                .positiveButton(null, "确定", dialog -> confirmClear(dialog))
                .negativeButton(null, "取消", dialog -> dismissDialog(dialog))
                .show();
    }

    /**
     * The Kotlin dialog callbacks must return Unit, so null is returned here. If no fragment
     * carries the "posts_draft" tag, confirming does nothing.
     */
    private Unit confirmClear(MaterialDialog dialog) {
        PostsDraftListFragment fragment = (PostsDraftListFragment) this.hostActivity.getSupportFragmentManager().findFragmentByTag("posts_draft");
        if (fragment != null) {
            fragment.reloadDrafts();
        }
        return null;
    }

    public static Unit dismissDialog(MaterialDialog d) {
        d.dismiss();
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_draft_list;
    }

    @Override
    public int getTitleId() {
        return 65;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(this.binding.mTlToolbar, "我的草稿箱", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        ClickUtils.applySingleDebouncing(this.binding.mTvRemoveAll, view -> showClearDialog(view));
    }
}
