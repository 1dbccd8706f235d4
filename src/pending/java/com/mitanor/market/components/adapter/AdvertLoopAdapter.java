/*
 * Builds the pages of a looping banner from a list of advert images. Each page is a new image view
 * whose picture Picasso loads through a rounded transform, and a tap opens the app page for that
 * advert's id. setData stores the list, and getRealCount reports its size, or 0 before any data is
 * set.
 */
package com.mitanor.market.components.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.mvp.impl.view.aty.AppActivity;
import com.mitanor.market.util.glide.RoundTransform;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 广告轮播图片适配器
 */
public class AdvertLoopAdapter extends LoopPagerAdapter {
    private RoundTransform transform;
    private List<InfoJson.Config.AdvertLoopImage> imageList;
    private ViewGroup.LayoutParams layoutParams;

    public AdvertLoopAdapter(RollPagerView viewPager) {
        super(viewPager);
    }

    public void setData(List<InfoJson.Config.AdvertLoopImage> advertImageModelList) {
        this.imageList = advertImageModelList;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        final InfoJson.Config.AdvertLoopImage json = imageList.get(position);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The layout params and the transform are created once on first use and then shared by
        // every page.
        if (layoutParams == null){
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        imageView.setLayoutParams(layoutParams);
        if (transform == null) {
            transform = new RoundTransform(container.getContext());
        }
        Picasso.with(container.getContext())
                .load(json.imagePath)
                .transform(transform)
                .into(imageView);
        // The id is read from imageList again at tap time, so it follows whatever list setData
        // last stored.
        imageView.setOnClickListener(v -> { AppActivity.start(container.getContext(), Integer.valueOf(imageList.get(position).id)); });

        return imageView;
    }

    @Override
    protected int getRealCount() {
        return imageList == null ? 0 : imageList.size();
    }

}
