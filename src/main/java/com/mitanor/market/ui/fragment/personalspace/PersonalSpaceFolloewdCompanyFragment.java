/*
 * Lists the companies a user follows in a pull-to-refresh list and lets each row toggle the follow
 * state. onCreate2 stores the space owner's id in the view model; initView builds the
 * SrlCommonPart, whose callbacks swap a white spacing decoration; onLazyLoad sets the empty state
 * and adapter, attaches the part and starts loading. After a successful follow call, or a
 * "company_item_refresh_tag" bus event handled on the main thread, the row is removed when the
 * logged-in user owns the space and updated in place otherwise. Both paths change the view model's
 * item list and the shared companyAdapter.
 */
package com.mitanor.market.ui.fragment.personalspace;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.http.callback.ApiSubscriber;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvPersonalSpaceFolloewdCompanyBinding;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceFolloewdCompanyVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import kotlin.Triple;

import viewmodel.BaseVM;

public class PersonalSpaceFolloewdCompanyFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, PersonalSpaceFolloewdCompanyVM> {
    public SrlCommonPart srlCommonPart;
    /**
     * Kept as a field because the follow callback and refreshCompanyItem notify it of row changes;
     * it is null until onLazyLoad assigns it.
     */
    public BaseRecylerViewBindingAdapter companyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_remark;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // Without the key the view model keeps its existing user id; a non-int value under the key
        // reads as 0.
        if (bundle != null && bundle.containsKey("personal_space_user_id")) {
            int userId = bundle.getInt("personal_space_user_id", 0);
            viewModel.setUserId(userId);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Shows the loading page and then resets paging; unlike the collection lists, no
        // profile-refresh event is posted here.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        srlCommonPart = new SrlCommonPart(context, activity, viewModel) {
            @Override
            public void onRefreshingChanged(boolean refreshing) {
                super.onRefreshingChanged(refreshing);
                if (refreshing) {
                    IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                    // The count check lets this run safely when no decoration has been added yet,
                    // since onLazyLoad adds none for this list.
                    if (includeSrlCommonBinding.rvList.getItemDecorationCount() > 0) {
                        includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                    }
                    // The first spacing decoration for this list appears here or in onAllLoaded,
                    // drawn in white at 15 dp.
                    includeSrlCommonBinding.rvList.
                            addItemDecoration(new WonderfulSetDecoration(null,
                                    SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.white), 0));
                }
            }

            @Override
            public void onAllLoaded() {
                super.onAllLoaded();
                IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                if (includeSrlCommonBinding.rvList.getItemDecorationCount() > 0) {
                    includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                }
                includeSrlCommonBinding.rvList.
                        addItemDecoration(new WonderfulSetDecoration(null,
                                SizeUtils.dp2px(15.0F), ContextCompat.getColor(context, R.color.white), 0));
            }
        };
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // No layout manager or decoration is set here, so the list keeps the layout manager it
        // already has and gets its spacing only from the callbacks above.
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无收藏的厂商");
        // The adapter reads the view model's item list directly, so removals and set calls on that
        // list are what the rows reflect.
        companyAdapter = new BaseRecylerViewBindingAdapter<ItemRvPersonalSpaceFolloewdCompanyBinding, BaseVM, BrandRankDetail>(R.layout.item_rv_personal_space_folloewd_company, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvPersonalSpaceFolloewdCompanyBinding> holder, BrandRankDetail brandRankDetail, int position) {
                super.onBindItemView(holder, brandRankDetail, position);
                ItemRvPersonalSpaceFolloewdCompanyBinding brandRankBinding = holder.getBinding();
                // One debounced listener serves both views and the switch tells them apart by id,
                // so the case ids must be the ids of rootLayout and evaluateText in the item
                // layout.
                ClickUtils.applySingleDebouncing(new View[]{
                                brandRankBinding.rootLayout,
                                brandRankBinding.evaluateText},
                        view -> {
                            switch (view.getId()) {
                                case R.id.idClRoot:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("company_detail_name", brandRankDetail.getName());
                                    bundle.putInt("remark_type", 0);
                                    // position is the adapter position at bind time, so if earlier
                                    // rows are removed without a rebind it can be stale.
                                    bundle.putInt("company_rank_position", position);
                                    ActivityNavigator.startActivity(bundle, CompanyDetailActivity.class);
                                    break;
                                case R.id.idTvEvaluate:
                                    // Sends the follow state as read at click time; failures go to
                                    // the empty onError and leave the row unchanged.
                                    PersonalSpaceFolloewdCompanyFragment.this.viewModel.followCompany(brandRankDetail.isFollowed(), brandRankDetail.getName(), new ApiSubscriber<Object>() {
                                        @Override
                                        public void onData(BaseResponse<Object> response) {
                                            super.onData(response);
                                            if (response.isSuccess()) {
                                                // Looked up before anything changes; -1 means the
                                                // item has left the list, for example after a
                                                // refresh, and the update path below then does
                                                // nothing.
                                                int current = PersonalSpaceFolloewdCompanyFragment.this.viewModel.getItems().indexOf(brandRankDetail);
                                                // Compares the logged-in user's id with the owner of
                                                // this space to pick between removing the row and
                                                // flipping its flag.
                                                if (PersonalSpaceFolloewdCompanyFragment.this.viewModel.getUser().get().getUserId() == PersonalSpaceFolloewdCompanyFragment.this.viewModel.getUserId()) {
                                                    // On one's own space the row is dropped on any
                                                    // successful toggle, whatever the prior state.
                                                    PersonalSpaceFolloewdCompanyFragment.this.viewModel.getItems().remove(brandRankDetail);
                                                } else {
                                                    Object object = current >= 0 ? PersonalSpaceFolloewdCompanyFragment.this.viewModel.getItems().get(current) : null;
                                                    if (object instanceof BrandRankDetail) {
                                                        BrandRankDetail detail = (BrandRankDetail) object;
                                                        // Flips from the flag captured at click time, e.g.
                                                        // true becomes false, so the row shows the state the
                                                        // server just accepted.
                                                        detail.setFollowed(!brandRankDetail.isFollowed());
                                                        PersonalSpaceFolloewdCompanyFragment.this.viewModel.getItems().set(current, detail);
                                                        // Redraws just that one row instead of the whole
                                                        // list.
                                                        companyAdapter.notifyItemRangeChanged(current, 1);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        });
            }
        };

        srlCommonPart
                .setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(companyAdapter)
                .attachBinding(binding.includeSrlCommon);
        showLoadingPage();
        viewModel.loadData();
    }

    @BusUtils.Bus(tag = "company_item_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshCompanyItem(Triple<Integer, Boolean, Boolean> position) {
        int realPosition = position.getFirst();
        if (position.getSecond()) {
            if (viewModel.getUser().get().getUserId() != viewModel.getUserId()) {
                // realPosition must be a valid index into the item list; get would throw for any
                // other value.
                Object object = viewModel.getItems().get(realPosition);
                if (object instanceof BrandRankDetail) {
                    BrandRankDetail brandRankDetail = (BrandRankDetail) object;
                    brandRankDetail.setFollowed(position.getThird());
                    viewModel.getItems().set(realPosition, brandRankDetail);
                    companyAdapter.notifyItemRangeChanged(realPosition, 1);
                }
            } else {
                // On one's own space only an unfollow removes the row; a follow event leaves the
                // list unchanged.
                if (!position.getThird()) {
                    viewModel.getItems().remove(realPosition);
                }
            }
        }
    }
}
