/*
 * Shows a paged, pull-to-refresh list of remarks and keeps it in step with main-thread BusUtils
 * events. onCreate2 copies the optional arguments (remark detail, source type, background colour)
 * into the view model and bgColor, initView creates the refresh part, and onLazyLoad builds the
 * list, adapter and decoration before resetPaging starts loading. The bus handlers delete a
 * remark, reload the list, toggle a like on one row, open the reply screen, reload after
 * publishing, or auto-refresh after login. The row-level handler indexes adapter.getItems() by the
 * event's position, so it depends on onLazyLoad having created adapter.
 */
package com.mitanor.market.ui.fragment.remark;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRemarkBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.remark.RemarkFgtVM;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkListItem;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import com.mitanor.market.utils.ActivityNavigator;

import kotlin.Triple;

public class RemarkFragment extends BaseFragment<FragmentRemarkBinding, RemarkFgtVM> {

    /**
     * Created in initView but configured and attached to the list only in onLazyLoad.
     */
    public SrlCommonPart srlPart;
    public BaseMultItemRvBindingAdapter adapter;
    /**
     * Resolved in onCreate2 and applied to both the root layout and the list in onLazyLoad.
     */
    public int bgColor;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remark;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        // Bound first so the view model already has its host when the arguments below are applied.
        viewModel.bindContext(activity, hostFragment);
        Bundle bundle1 = getArguments();
        // Grey is the fallback when the arguments carry no remark_bg_color.
        bgColor = ContextCompat.getColor(context, R.color.grey_F8);
        if (bundle1 != null) {
            if (bundle1.containsKey("remark_detail")) {
                viewModel.getData().set(bundle1.getParcelable("remark_detail"));
            }
            if (bundle1.containsKey("remark_type")) {
                // The fallback 100 is used only if the stored value is not an int, since
                // containsKey has already confirmed the key exists.
                viewModel.setSourceType(bundle1.getInt("remark_type", 100));
            }
            if (bundle1.containsKey("remark_bg_color")) {
                // A value stored under this key as another type reads back as 0 here.
                bgColor = bundle1.getInt("remark_bg_color");
            }
        }
    }


    @Override
    public void initView() {
        super.initView();
        // Built here while binding views are not yet used; onLazyLoad supplies the adapter and
        // binding later.
        srlPart = new SrlCommonPart<>(context, activity, viewModel);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Colours are applied here, when the first lazy load runs.
        binding.clRoot.setBackgroundColor(bgColor);
        binding.srl.rvList.setBackgroundColor(bgColor);
        // recycleView
        binding.srl.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps the view model's own items list, so items added by the view model are
        // what the list shows.
        adapter = new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true);
        // 10 dp is converted to pixels for the decoration.
        binding.srl.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0F)));
        // part
        srlPart.setMult(true).setEnableLoadMore(true)
                .setMultAdapter(adapter)
                .attachBinding(binding.srl);
        // Starts the first page load; refreshRemark and remarkPublish reuse the same call to
        // reload.
        viewModel.resetPaging();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delRemark(int remarkId) {
        // The id comes straight from the bus event and is handed to the view model for deletion.
        viewModel.deleteComment(remarkId);
    }

    /**
     * 用于刷新评论
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkRefreshReplyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshRemark() {
        viewModel.resetPaging();
    }

    /**
     * 在当前页面操作后刷新状态
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkItemRefresh(Triple<Integer, Integer, Remark> triple) {
        // The triple carries an action code, the row position in the adapter, and the remark; all
        // three must be present.
        if (triple == null || triple.getFirst() == null || triple.getSecond() == null || triple.getThird() == null) {
            return;
        }
        Remark remark = triple.getThird();
        // Actions 2 and 3 only rebind the row below; any other code toggles the like, for example
        // 0 on a liked remark calls removeRemark.
        switch (triple.getFirst()) {
            case 2:
                remark.setReplysCount(remark.getReplysCount());
                break;
            case 3:
                break;
            default:
                //点赞或取消点赞
                if (remark.isIsDing()) {
                    // The callback runs after the view model's request returns, then updates the
                    // count and like flag locally and redraws the same row.
                    viewModel.removeRemark(remark.getId(), aBoolean -> {
                        remark.setIsDing(false);
                        remark.setDingNum(remark.getDingNum() - 1);
                        ((ItemRvRemarkListItem) adapter.getItems().get(triple.getSecond())).setRemark(remark);
                        adapter.notifyItemChanged(triple.getSecond());
                    });
                } else {
                    viewModel.supportRemark(remark.getId(), aBoolean -> {
                        remark.setIsDing(true);
                        remark.setDingNum(remark.getDingNum() + 1);
                        ((ItemRvRemarkListItem) adapter.getItems().get(triple.getSecond())).setRemark(remark);
                        adapter.notifyItemChanged(triple.getSecond());
                    });
                }
                break;
        }
        ((ItemRvRemarkListItem) adapter.getItems().get(triple.getSecond())).setRemark(remark);
        adapter.notifyItemChanged(triple.getSecond());
    }

    /**
     * 跳转到评论回复
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkItemToReplyTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkItemReply(Pair<Integer, Integer> myPair) {
        // first is the list position and second the remark id; both are forwarded with the source
        // type to RemarkReplyActivity.
        if (myPair == null || myPair.first == null || myPair.second == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("remark_type", viewModel.getSourceType());
        bundle.putInt("remark_position", myPair.first);
        bundle.putInt("remark_id", myPair.second);
        ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
    }

    /**
     * 发表评论后刷新列表并滚动到对应位置
     */
    @BusUtils.Bus(tag = "companySpecialRemarkTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkPublish(Remark remark) {
        if (remark == null) {
            return;
        }
        showLoading();
        // Source type 101 scrolls to position 1, any other source type to position 2.
        int position = viewModel.getSourceType() != 101 ? 2 : 1;
        viewModel.resetPaging();
        // The scroll is requested in the same call as the reset, right after it.
        binding.srl.rvList.smoothScrollToPosition(position);
    }

    @Override
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User value) {
        super.userIsLogined(value);
        // Only a user with a positive id triggers autoRefresh, and the viewModel check avoids
        // touching it before it exists.
        if (value != null && value.getUserId() > 0 && viewModel != null) {
            binding.srl.srlRefresh.autoRefresh();
        }
    }
}
