/*
 * Menu action provider whose action view is an icon with a badge image, inflated through data
 * binding. onCreateActionView builds the view and routes debounced clicks on the root or the icon
 * to the listener from setOnClickListener. It always passes the root view to that listener.
 * getBadgeView and setBadgeVisible read mBinding, so they need onCreateActionView to have run
 * first.
 */
package com.mitanor.market.widget.actionprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ActionProvider;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActionMsgBadgeBinding;

/*
 * 具有消息提醒 Action Provider
 */
public class BadgeActionProvider extends ActionProvider {
    private ActionMsgBadgeBinding mBinding;
    private View.OnClickListener mOnClickListener;

    public BadgeActionProvider(Context context) {
        super(context);
    }

    public ImageView getBadgeView() {
        return mBinding.msgState;
    }

    @Override
    public View onCreateActionView() {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.action_msg_badge,
                null,
                false);
        // Both views share one debouncing group, so repeat clicks on either within the interval
        // are dropped.
        ClickUtils.applySingleDebouncing(new View[]{mBinding.layoutRoot, mBinding.msgIcon}, v -> {
            int id = v.getId();
            // A click counts only if the clicked view's id is idCl or idIvMsgIcon.
            if (id == R.id.idCl || id == R.id.idIvMsgIcon) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(mBinding.layoutRoot);
                }
            }
        });
        return mBinding.getRoot();
    }

    public void setBadgeVisible(int visibility) {
        mBinding.msgState.setVisibility(visibility);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The listener is read at click time, so it may be set before or after the action view is
        // created.
        mOnClickListener = onClickListener;
    }
}
