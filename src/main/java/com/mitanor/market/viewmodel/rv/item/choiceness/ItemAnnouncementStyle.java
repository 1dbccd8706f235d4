/*
 * Shows one view per announcement tab in a flipper and opens a web page for whichever tab is on
 * screen when it is tapped. convert rebuilds the flipper's children from tabs on each bind.
 * setTabs replaces the list, and the new list is used on the next bind and by the click handler.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemAnnouncementStyleBinding;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.List;

public class ItemAnnouncementStyle extends ItemBase {
    public ItemAnnouncementStyle(List<TabInfo> announcementIList) {
        this.tabs = announcementIList;
    }

    public void setTabs(List<TabInfo> tabs) {
        this.tabs = tabs;
    }

    public List<TabInfo> tabs;

    public List<TabInfo> getTabs() {
        return tabs;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_announcement_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAnnouncementStyleBinding binding = (ItemAnnouncementStyleBinding) holder.getBinding();
        // With more than one tab the flipper starts automatically. A single tab, or none, is not
        // flipped.
        if (tabs.size() > 1) {
            binding.announcementFlipper.setAutoStart(true);
        } else {
            binding.announcementFlipper.stopFlipping();
        }
        final int themeTitleColor = ContextCompat.getColor(binding.announcementFlipper.getContext(), R.color.black_3);
        final int themeDescColor = ContextCompat.getColor(binding.announcementFlipper.getContext(), R.color.black_6);

        // Clearing the old children first keeps rebinds from stacking duplicate views.
        binding.announcementFlipper.removeAllViews();
        for (TabInfo tab : tabs) {
            View popupView;
            // Each view is inflated with the application context and no parent. The details text
            // gets a colour but no text here.
            popupView = LayoutInflater.from(MyApp.getInstance().getApplicationContext())
                    .inflate(R.layout.item_vf_announcement, null);
            TextView tvTitle = (TextView) popupView.findViewById(R.id.idTitle);
            TextView tvDetails = (TextView) popupView.findViewById(R.id.idDetails);
            tvTitle.setText(tab.getTitle());
            tvTitle.setTextColor(themeTitleColor);
            tvDetails.setTextColor(themeDescColor);
            binding.announcementFlipper.addView(popupView);
        }
        binding.announcementFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index falls back to 0 when the displayed child is beyond tabs. For example,
                // with 3 children and tabs swapped for a 2-item list, child 2 maps to tab 0.
                int index = binding.announcementFlipper.getDisplayedChild();
                if (index >= tabs.size()) {
                    index = 0;
                }
                TabInfo tabInfo = tabs.get(index);
                Bundle bundle = new Bundle();
                // The tab id is passed in the page address with a read flag of 0, along with a
                // fixed page title.
                bundle.putString("webViewLoadUrl", "https://h5.appmarket.example/apps/notice/official?id=" + tabInfo.getId() + "&isRead=0");
                bundle.putString("webViewTitle", "示例网官方公告");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
            }
        });
    }

}
