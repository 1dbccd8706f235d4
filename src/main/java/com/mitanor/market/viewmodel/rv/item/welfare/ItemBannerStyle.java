/*
 * Binds a top banner in one of two modes chosen by type. Mode 1 shows a single welfare banner
 * picked through ConfigStore, with auto loop off. Any other value runs the home gallery banner,
 * whose background follows the muted color of the current page. The binding is kept after convert
 * so setBannerStopped can start or stop the carousel later. On the home path the color is also
 * reported to the owning fragment when it is a HomeChoicenessFragment, reached through a weak
 * reference so this item does not keep the fragment alive.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import adapter.item.ItemBase;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemHomeBannerBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.ColorInfo;
import com.mitanor.market.ui.adapter.HomeBannerAdapter;
import com.mitanor.market.ui.adapter.WelfareBannerAdapter;
import com.mitanor.market.ui.fragment.home.HomeChoicenessFragment;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import util.ConfigStore;

/**
 * @ClassName ItemBannerStyle.java
 */
public class ItemBannerStyle extends ItemBase {
    public ItemHomeBannerBinding binding;
    public WeakReference<BaseFragment> fragmentRef;
    public List<AppJsonOfficial> banners;
    /**
     * 1 selects the welfare-center mode; the two-argument constructor leaves it at 0, which takes
     * the home mode.
     */
    public int type;
    /**
     * Set to false on the first onPageSelected and never reset, so only the first selection paints
     * the initial color.
     */
    public boolean initialSelect = true;
    public List<ColorInfo> colors;
    public int pageIndex;

    /**
     * Leaves banners unset, so setBanners must be called before convert, since both modes read the
     * list.
     */
    public ItemBannerStyle(int type) {
        this.type = type;
    }

    public ItemBannerStyle(List<AppJsonOfficial> banners, BaseFragment fragment) {
        this.banners = banners;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public List<ColorInfo> getColors() {
        return colors;
    }

    public void setBanners(List<AppJsonOfficial> banners) {
        this.banners = banners;
    }

    public List<AppJsonOfficial> getBanners() {
        return banners;
    }

    /**
     * Does nothing until convert has stored a binding.
     */
    public void setBannerStopped(boolean isStoped) {
        if (binding == null) {
            return;
        }
        if (isStoped) {
            binding.imageBanner.stop();
        } else {
            binding.imageBanner.start();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemHomeBannerBinding) holder.getBinding();

        // 福利中心
        if (type == 1) {
            // The cast requires the banner to be laid out directly inside a RecyclerView; layout
            // params from any other parent would throw ClassCastException.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) binding.imageBanner.getLayoutParams();
            params.leftMargin = params.rightMargin = SizeUtils.dp2px(10.0F);
            binding.imageBanner.isAutoLoop(false);
            List<AppJson> data = new ArrayList<>();
            // Only one banner is shown: the one at the index ConfigStore.pickIndex returns for the
            // list size.
            int index = ConfigStore.pickIndex(banners.size());
            data.add(banners.get(index));
            binding.imageBanner.setAdapter(new WelfareBannerAdapter(data));
        } else { // 首页
            HomeBannerAdapter adapter = new HomeBannerAdapter(banners);
            binding.imageBanner.setAdapter(adapter);
            binding.imageBanner.setBannerGalleryEffect(10, 10);
            binding.imageBanner.addPageTransformer(new AlphaPageTransformer());
            binding.imageBanner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (positionOffset > 1) return;
                    if (adapter.getColorInfos().size() > 0) {
                        // Worked example with four color entries: page 0 maps to index 4, left
                        // stays 4 and right is (4+1) % 4 = 1, so the blend runs from entry 1
                        // toward entry 2. Page 1 gives left 1 and right 2, blending entry 2 toward
                        // entry 3.
                        int index = position == 0 ? adapter.getColorInfos().size() : position;
                        int left = index > adapter.getColorInfos().size() ? 1 : index;
                        int right = (left + 1) % adapter.getColorInfos().size();
                        int leftColor = adapter.getColorInfos().get(right).getMutedColor();
                        int rightColor = adapter.getColorInfos().get(right + 1).getMutedColor();
                        // positionOffset is the fraction scrolled toward the next page; at 0.5
                        // each channel lands halfway between the two colors.
                        int color = ColorUtils.blendARGB(leftColor, rightColor, positionOffset);
                        // The gradient fades from the blended color at the top to fully
                        // transparent white at the bottom.
                        int[] colors = {color, 0x00FFFFFF};
                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        binding.imageBanner.setBackground(gd);
                        // instanceof is false once the weak reference has been cleared, so no
                        // notification is sent after the fragment is collected.
                        if (fragmentRef.get() instanceof HomeChoicenessFragment) {
                            ((HomeChoicenessFragment)fragmentRef.get()).onTopColorChanged(color);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (initialSelect) {
                        initialSelect = false;
                        if (adapter.getColorInfos().size() > 0) {
                            // Starts from entry 1's muted color, the same color page 0 shows at
                            // offset 0 in onPageScrolled.
                            int topColor = adapter.getColorInfos().get(1).getMutedColor();
                            int[] colors = {topColor, 0x00FFFFFF};
                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                            binding.imageBanner.setBackground(gd);
                            if (fragmentRef.get() instanceof HomeChoicenessFragment) {
                                ((HomeChoicenessFragment)fragmentRef.get()).onTopColorChanged(topColor);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
