/*
 * Shows the banners list in a banner widget whose height is set to half the screen width, with a
 * circle indicator attached. setBanners stores the list reference, which is read only when the
 * item is bound and handed to a new HomeBannerAdapter.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import android.content.Context;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemHomeBannerBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.adapter.HomeBannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import d.g.a.d.a.a_2;

import java.util.List;

/**
 * @ClassName ItemBannerStyle
 * @Description Banner
 */
public class ItemBannerStyle extends a_2 {

    private List<AppJson> banners;

    public List<AppJson> getBanners() {
        return banners;
    }

    public void setBanners(List<AppJson> banners) {
        this.banners = banners;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemHomeBannerBinding binding = (ItemHomeBannerBinding) holder.getBinding();

        WindowManager windowManager = (WindowManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Width comes from the default display of the application context, not from the parent
        // view, so the banner follows the full screen width.
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.banner.getLayoutParams();
        // Layout params are written only when the height differs, e.g. a 1080 px wide screen gives
        // 540 px, avoiding a layout request on every rebind.
        if ((lp.height) == screenWidth / 2) {
        } else {
            lp.height = screenWidth / 2;
            binding.banner.setLayoutParams(lp);
        }

        binding.banner.D(new CircleIndicator(holder.itemView.getContext()));
        binding.banner.y(10.0F);
        binding.banner.t(new HomeBannerAdapter(banners));
    }
}
