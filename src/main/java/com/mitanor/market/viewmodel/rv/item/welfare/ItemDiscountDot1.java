/*
 * Shows one welfare section as a header with title, summary and a "more" link, above a vertical
 * list of apps whose rows carry download progress. setWelfareInfo must run before convert. It
 * stores the WelfareItemInfo that convert and the "more" handler both read, and moves that info's
 * list, minus its first entry, into appList. Each bind of convert builds a new inner adapter over
 * that same appList. Tapping a row opens the app detail screen, and tapping "more" opens the
 * category screen for this section.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemDiscountDot1Binding;
import com.mitanor.market.databinding.ItemRvWelfareSpeedBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.welfare.WelfareOnlineGameClassifyActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemDiscountDot1 extends BaseItemDownloadMultItem {
    /**
     * Rows of the inner list. This class only ever appends to it and never clears it, so calling
     * setWelfareInfo twice shows both lists one after the other.
     */
    public ObservableList<AppJson> appList = new ObservableArrayList<>();
    public WelfareItemInfo mWelfareItemInfo;

    public ObservableList<AppJson> getAppList() {
        return appList;
    }

    public void addApps(List<AppJson> appJsons) {
        appList.addAll(appJsons);
    }

    public void setWelfareInfo(final WelfareItemInfo mWelfareItemInfo) {
        this.mWelfareItemInfo = mWelfareItemInfo;
        // The list must be non-null and hold at least one entry, because remove(0) throws on an
        // empty list. The removal is made on the list that getList returns, so a list of 5 apps
        // yields 4 rows.
        List<AppJson> list = mWelfareItemInfo.getList();

        // 干掉第一条数据
        list.remove(0);

        addApps(list);
    }

    private void onCategoryClick(View view) {
        Bundle bundle = new Bundle();
        // The category id and display name are carried in the Bundle under these two keys.
        bundle.putInt("online_app_list_type_id", mWelfareItemInfo.getCategoryId());
        bundle.putString("label_title", mWelfareItemInfo.getCategoryName());
        ActivityNavigator.startActivity(bundle, WelfareOnlineGameClassifyActivity.class);
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemDiscountDot1Binding binding = (ItemDiscountDot1Binding) helper.getBinding();
        binding.titleBinding.titleText.setText(mWelfareItemInfo.getTitle());
        binding.titleBinding.summaryText.setText(mWelfareItemInfo.getDesc());
        ClickUtils.applySingleDebouncing(binding.titleBinding.moreText, this::onCategoryClick);
        // The layout manager is made only once per inner RecyclerView. A recycled view keeps the
        // one it got on an earlier bind.
        if (binding.recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.recyclerView.setLayoutManager(layoutManager);
        }
        // A fresh adapter is set on every bind, always over the shared appList. Each row therefore
        // binds from what appList holds at that time.
        binding.recyclerView.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvWelfareSpeedBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_speed, appList, true) {

            public static void onAppClick(AppJson info, View view) {
                NewAppDetailActivity.launch(info.getId(), info.getType());
            }

            public static void adjustMaxWidth(ItemRvWelfareSpeedBinding binding, AppJson info) {
                // Worked case: sTitleEnd measures 300px and tvAppTitle 80px. With a non-empty
                // title the name may be up to 220px wide. With an empty title width0 drops to 0,
                // so the name may use all 300px. A width of 0 stays 0 either way.
                int width0 = binding.tvAppTitle.getMeasuredWidth();
                width0 = width0 > 0 && TextUtils.isEmpty(info.getTitle()) ? 0 : width0;
                binding.tvAppName.setMaxWidth(binding.sTitleEnd.getMeasuredWidth() - width0);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareSpeedBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                // Label, properties and width fitting run in that order. The width step is posted
                // on sTitleEnd so that it runs after layout, once the measured widths are set.
                ItemRvWelfareSpeedBinding binding = holder.getBinding();
                // 游戏标签设置
                ViewUtils.setLabelWithSizes(binding.tvAppTitle, appJson.getTitle(), appJson.getTitleColor(), 12, 12);

                // 使用封装的方法设置游戏属性
                ViewUtils.setupGameProperties(appJson.getProperties(), binding.includeGameProperties);

                // 适配文字最大宽度
                binding.sTitleEnd.post(() -> adjustMaxWidth(binding, appJson));

                // Hides the divider under the last row only. With 5 apps, position 4 gets GONE and
                // positions 0 to 3 keep the divider.
                binding.vLineBottom.setVisibility(appList.size() - 1 == position ? View.GONE : View.VISIBLE);

                // Each row opens the detail screen for its app id and type. Global debouncing
                // shares one window across views, so a quick second tap on any row is dropped. The
                // download helper is then tied to the outer item's holders.
                ClickUtils.applyGlobalDebouncing(binding.clRoot, view -> onAppClick(appJson, view));

                //下载状态监听绑定
                bindDownloadHelper(ItemDiscountDot1.this.holders, holder, binding.dpbGame, appJson);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_discount_dot_1;
    }

    public WelfareItemInfo getWelfareInfo() {
        return mWelfareItemInfo;
    }
}
