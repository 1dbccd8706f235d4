/*
 * The "my appointments" page lists the games the user has booked, in a single-type pull-to-refresh
 * list. initView creates the shared refresh part. onViewReady sets up the list styling, the
 * empty-state image and text, and the adapter. It then shows loading and asks the view model for
 * appointments, whose items the adapter displays. Tapping a row or its icon opens that game's
 * detail page.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyAppointmentsBinding;
import com.mitanor.market.databinding.ItemRvMyAppointmentGameBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyAppointmentsVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
/**
 * 我的预约 页面
 */
public class MyAppointmentsFragment extends BaseFragment<FragmentMyAppointmentsBinding, MyAppointmentsVM> {
    /**
     * Created in initView and used in onViewReady, so the order of those two calls matters.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public void initView() {
        super.initView();
        srlCommonPart = new SrlCommonPart<>(context, activity, viewModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_appointments;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.srlBinding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F5));
        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Image and text shown by the shared empty state when the list has no items.
        binding.srlBinding.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlBinding.tvNoData.setText("暂无预约的游戏信息");
        srlCommonPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvMyAppointmentGameBinding, BaseVM, AppJson>(R.layout.item_rv_my_appointment_game, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvMyAppointmentGameBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvMyAppointmentGameBinding binding = holder.getBinding();

                        // The row and the icon share one debounced handler, so either opens the
                        // detail page.
                        ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.sivGameIcon},
                                view -> openAppDetail(appJson, view));
                    }
                })
                .attachBinding(binding.srlBinding);

        // Adds a half-dp divider between rows in the given colour.
        binding.srlBinding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, R.color.white_dd)));
        // The loading view is shown first; loadData fills viewModel.getItems(), which the adapter
        // displays.
        showLoading();
        viewModel.loadAppointments();
    }

    public static void openAppDetail(AppJson appJson, View view) {
        // Only the app's id and type are passed on; the clicked view is not used.
        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
    }
}
