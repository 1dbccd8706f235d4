/*
 * Lists users that match a search keyword and lets the viewer open a user's personal space, or
 * follow and unfollow them from the row. onCreate2 reads the keyword from the "search_edit_key"
 * argument. initView sets the layout manager, while onLazyLoad attaches the adapter and starts the
 * first load. Follow changes go through SearchUserVM, and once its callback fires they update the
 * item and redraw only its row. A login and a retry both call resetPaging on the view model.
 */
package com.mitanor.market.ui.fragment.search;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSearchUserBinding;
import com.mitanor.market.databinding.ItemRvSearchUserBinding;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.search.SearchUserVM;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.SpUtils;

import viewmodel.BaseVM;
public class SearchUserFragment extends BaseFragment<FragmentSearchUserBinding, SearchUserVM> {
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes arguments are present, as SearchResultFragment sets them. A missing bundle
        // throws here, and a missing key passes null as the keyword.
        String editKey = bundle.getString("search_edit_key");
        viewModel.setKeyword(editKey);
    }

    @Override
    public void onRetry () {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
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
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Resets paging on login, the same call onRetry makes.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // 列表
        new SrlCommonPart<SearchUserVM, User>(context, activity, hostFragment, viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSearchUserBinding, BaseVM<?>, User>(R.layout.item_rv_search_user, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSearchUserBinding> holder, @SuppressLint("RecyclerView") User item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvSearchUserBinding binding = holder.getBinding();
                        // One listener serves both views. Any view other than tvFollow
                        // opens the personal space.
                        ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.tvFollow}, v -> {
                            if (v != binding.tvFollow) {
                                // 空间
                                Bundle bundle = new Bundle();
                                bundle.putInt("personal_space_user", item.getUserId());
                                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                            } else {
                                // Unfollowing asks for confirmation first and does not check
                                // login. Following skips the dialog but requires a login.
                                if (item.isFav()) { // 取消关注
                                    CommonDialogs.showWarning(context, "是否取消关注该用户？", "暂不取消", "确定取消", () -> {
                                        // 取消关注
                                        SearchUserFragment.this.viewModel.unfollowUser(item.getUserId(), new ResultCallback() {
                                            @Override
                                            public void onResult(Object o) {
                                                // Changes the local state only after the callback,
                                                // then redraws just this row, looked up by its
                                                // current index in the list.
                                                item.setFav(false);
                                                int index = SearchUserFragment.this.viewModel.getItems().indexOf(item);
                                                if (index >= 0) {
                                                    SearchUserFragment.this.viewModel.getItems().set(index, item);
                                                    SearchUserFragment.this.binding.includeSrl.rvList.getAdapter().notifyItemChanged(index);
                                                }
                                            }
                                        });
                                    });
                                } else {
                                    // ensureLoggedIn returns true when the user is not logged in,
                                    // after it opens the login page, so true means stop here.
                                    if (ensureLoggedIn()) {
                                        return;
                                    }
                                    // 添加关注
                                    SearchUserFragment.this.viewModel.followUser(item.getUserId(), new ResultCallback() {
                                        @Override
                                        public void onResult(Object o) {
                                            item.setFav(true);
                                            // indexOf finds the item by equals in the current
                                            // list. If the list changed since binding and the item
                                            // is gone, the index is -1 and no row is redrawn.
                                            int index = SearchUserFragment.this.viewModel.getItems().indexOf(item);
                                            if (index >= 0) {
                                                SearchUserFragment.this.viewModel.getItems().set(index, item);
                                                SearchUserFragment.this.binding.includeSrl.rvList.getAdapter().notifyItemChanged(index);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }).attachBinding(binding.includeSrl);
        showLoadingPage();
        viewModel.loadUsers();
    }

    @Override
    public void initView() {
        super.initView();
        // The list gets its layout manager here; the adapter is attached separately in onLazyLoad.
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    public boolean ensureLoggedIn() {
        // Login is judged only by a non-empty "userInfo" string in SpUtils. TextUtils.isEmpty
        // treats null and "" alike, so either counts as logged out.
        boolean isLogin = !TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"));
        if (!isLogin) {
            LoginHelper.getInstance().initLoginPage();
            // True tells the caller that a login page was opened and the action should not go on.
            return true;
        }
        return false;
    }
}
