/*
 * Shows information for one topic as a single list of mixed item types, with pull-to-refresh and
 * load-more turned off. onCreate2 reads the topic id from the arguments. onLazyLoad sets up
 * spacing and a multi-type adapter over the view model's items, then requests the data for that
 * id. onRetry restarts the request through resetPaging.
 */
package com.mitanor.market.ui.fragment.community;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMobileBinding;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.community.MobileVM;

public class MobileFragment extends BaseFragment<FragmentMobileBinding, MobileVM> {

    /**
     * Stays 0 when the arguments lack topic_id. The -1 fallback in onCreate2 applies only when the
     * key exists but does not hold an int.
     */
    public int topicId;

    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            // The first item gets 10dp above and below, and later items only 10dp below. So the
            // list opens with a 10dp gap and every item is followed by one; for example, three
            // items give 10dp on top plus 10dp under each.
            if (itemPosition == 0)
                outRect.set(0, SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F));
            else
                outRect.set(0, 0, 0, SizeUtils.dp2px(10.0F));
        }
    };

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("topic_id")) {
            topicId = bundle.getInt("topic_id", -1);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.addItemDecoration(itemDecoration);
        new SrlCommonPart(context, activity, viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setMultAdapter(new BaseMultItemRvBindingAdapter(viewModel.getItems(), true))
                .attachBinding(binding.includeSrlCommon);

        showLoadingPage();
        // With refresh and load-more disabled, this single call is what fills the list.
        viewModel.loadMobileInfo(topicId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile;
    }

    @Override
    public int getTitleId() {
        return 185;
    }


}
