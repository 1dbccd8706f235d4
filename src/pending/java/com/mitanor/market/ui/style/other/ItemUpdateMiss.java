/*
 * Row for an app whose update was set aside, shown through the data-binding layout with the app
 * detail. Its restore button moves the package back into the update flow, and its app area opens
 * the detail page. setVisibility shows or collapses the row from the model's isVisibility flag.
 */
package com.mitanor.market.ui.style.other;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.data.Sp;
import com.mitanor.market.data.event.EventApp;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Update;
import com.mitanor.market.data.json.MissAppDetailJson;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import unnamed.ItemUpdateMissBinding;
import unnamed.LoginNavigator;
import unnamed.DensityUtils;

public class ItemUpdateMiss extends BaseItem<MissAppDetailJson> {

    ItemUpdateMissBinding binding;

    public ItemUpdateMiss(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
        binding = (ItemUpdateMissBinding) viewDataBinding;
    }

    @Override
    public void bindItem(MissAppDetailJson data) {
        super.bindItem(data);
        binding.setDetail(data.detail);

        // Restore announces the app to the update list, drops its package from the stored
        // set-aside list, recomputes updates from local state, and then asks listeners to refresh.
        binding.restoreButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            EventBus.getDefault().post(new EventAty.UpdateAddEvent(data));
            Sp.removeMiss(data.detail.packge);
            Update.getInstance().filterUpdateFromLocal(v.getContext());
            EventBus.getDefault().post(new EventApp.RefreshUpdate());
        });

        binding.appLayout.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            LoginNavigator.openAppDetail(v.getContext(), data.detail);
        });

        setVisibility(data.isVisibility);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    /**
     * Hiding also forces zero width and height, so the RecyclerView gives the row no space;
     * showing restores a fixed 96 dp height at full width. The cast assumes the view sits in a
     * RecyclerView.
     */
    public void setVisibility(boolean visibility) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visibility) {
            params.height = DensityUtils.dpToPx(96);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }
}
