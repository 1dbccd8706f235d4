/*
 * Home-page banner row: binds a gallery-style banner of AppJsonSimulator entries, hides it when
 * the list is empty, and lets the host pause or resume auto-play through the last bound binding.
 * Side pages are scaled and shifted by CenterScalePageTransformer, and the banner height is
 * derived from screen width.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorHomeBannerBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.adapter.SimulatorHomeBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
public class ItemRvSimulatorHomeBanner extends ItemBase<BaseVM<?>> {
    /**
     * In dp; converted to px for the transformer's overlap.
     */
    public static final int DEFAULT_OVERLAP = 25;
    /**
     * Fraction of screen width used for the value passed to setBannerGalleryMZ and for the width
     * taken off each side when sizing.
     */
    public static final float BANNER_HEIGHT_RATIO = 0.264F;
    public static final float SIDE_SCALE = 0.9F;
    public static final float HEIGHT_RATIO = 60F / 40F;
    public final List<AppJsonSimulator> bannerList;
    /**
     * The binding the adapter was last set up on; convert skips setup when bound to it again, and
     * setAutoPlay drives it.
     */
    public ItemRvSimulatorHomeBannerBinding boundBinding;

    /**
     * A null list becomes an empty one, so convert always has a list to check.
     */
    public ItemRvSimulatorHomeBanner(List<AppJsonSimulator> list) {
        if (list == null) {
            bannerList = new ArrayList<>();
        } else {
            bannerList = list;
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_simulator_home_banner;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvSimulatorHomeBannerBinding binding = (ItemRvSimulatorHomeBannerBinding) holder.getBinding();
        if (bannerList.isEmpty()) {
            binding.banner.setVisibility(View.GONE);
            return;
        }

        binding.banner.setVisibility(View.VISIBLE);
        // Binding the same holder again keeps the existing adapter and layout instead of
        // rebuilding them.
        if (boundBinding == binding) {
            return;
        }

        boundBinding = binding;
        setupBannerLayout(binding);
        binding.banner.setAdapter(new SimulatorHomeBannerAdapter(bannerList));
    }

    /**
     * true pauses auto-play, false restarts it; does nothing before the first bind.
     */
    public void setAutoPlay(boolean stop) {
        ItemRvSimulatorHomeBannerBinding binding = boundBinding;
        if (binding == null) return;
        if (stop) {
            binding.banner.stop();
        } else {
            binding.banner.start();
        }
    }

    public final void setupBannerLayout(ItemRvSimulatorHomeBannerBinding binding) {
        float density = binding.getRoot().getResources().getDisplayMetrics().density;
        int bannerWidthPx = ScreenUtils.getAppScreenWidth();
        // Example: 1080 px at density 3 is 360 dp, times 0.264 gives 95 dp (at least 1), which is
        // 285 px.
        int bannerHeightDp = Math.max(1, Math.round(bannerWidthPx / density * BANNER_HEIGHT_RATIO));
        int bannerHeightPx = Math.round(bannerHeightDp * density);

        binding.banner.setBannerGalleryMZ(bannerHeightDp, 1F);
        binding.banner.addPageTransformer(new CenterScalePageTransformer(
                SIDE_SCALE,
                SizeUtils.dp2px(DEFAULT_OVERLAP)
        ));

        // Continuing the example: 1080 - 2 * 285 = 510 px, times 1.5 gives a banner height of 765
        // px.
        int availableWidth = bannerWidthPx - bannerHeightPx * 2;
        int height = Math.round(availableWidth * HEIGHT_RATIO);
        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        layoutParams.height = height;
        binding.banner.setLayoutParams(layoutParams);
    }

    public static final class CenterScalePageTransformer implements ViewPager2.PageTransformer {
        public final float sideScale;
        public final float overlapPx;

        public CenterScalePageTransformer(float sideScale, float overlapPx) {
            this.sideScale = sideScale;
            this.overlapPx = overlapPx;
        }

        @Override
        public void transformPage(@NonNull View page, float position) {
            // position is 0 for the centred page and ±1 for its neighbours; both values are
            // clamped so farther pages look like neighbours.
            float absPos = Math.min(1f, Math.abs(position));
            float direction = Math.max(-1f, Math.min(1f, position));

            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            // Falls back to the width while the height is not yet measured.
            page.setPivotY((pageHeight > 0 ? pageHeight : pageWidth) * 0.5f);
            if (pageWidth > 0) {
                // Pivots on the edge facing the centre: a right page (direction 1) at x 0, a left
                // page (-1) at its full width, the centre page in the middle.
                page.setPivotX(pageWidth * (0.5f - direction * 0.5f));
            }

            // With sideScale 0.9 a neighbour is drawn at 0.9 and a page halfway across at 0.95.
            float scale = 1f - (1f - sideScale) * absPos;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Neighbours are pulled toward the centre by overlapPx, and translationZ of 1 for the
            // centre and 0 for neighbours keeps the centred page on top.
            page.setTranslationX(-direction * overlapPx);
            ViewCompat.setTranslationZ(page, 1f - absPos);
        }
    }
}
