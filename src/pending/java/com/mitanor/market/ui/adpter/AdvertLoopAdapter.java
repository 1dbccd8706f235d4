package com.mitanor.market.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.AdvertLoopJson;
import com.mitanor.market.ui.aty.AppDetailActivity;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.ClickGuard2;
import unnamed.LoginNavigator;

/**
 * Feeds the looping banner. getRealCount stays 0 until setData is called with a list.
 */
public class AdvertLoopAdapter extends LoopPagerAdapter {

  private List<AdvertLoopJson> adverts;
  private ViewGroup.LayoutParams layoutParams;

  public AdvertLoopAdapter(RollPagerView viewPager) {
    super(viewPager);
  }

  public void setData(List<AdvertLoopJson> advertLoopJsonList) {
    this.adverts = advertLoopJsonList;
  }

  /**
   * position indexes adverts directly, so it must be below getRealCount().
   */
  @Override public View getView(ViewGroup container, int position) {
    ImageView imageView = new ImageView(container.getContext());

    final AdvertLoopJson data = adverts.get(position);

    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

    // A single LayoutParams instance is shared by every page view.
    if (layoutParams == null) {
      layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    imageView.setLayoutParams(layoutParams);

    // Images from the own hosts are requested in a resized variant.
    String image = data.image;
    if(image.contains("market-cdn.example")|image.contains("image-host.example")) {
      // For example, "a.jpg" becomes "a.jpg_-360.png".
      image += "_-360.png";
    }
    Http.getPicasso(imageView.getContext())
        .load(image)
        .placeholder(R.drawable.icon_default_third)
         .into(imageView);

    imageView.setOnClickListener(v -> {
      if (ClickGuard2.isFastClick()) return;

      // The label is 1-based, so the first banner logs "index_turn_image 1".
      MobclickAgent.onEvent(v.getContext(), "advert", "index_turn_image " + (position + 1));

      if (TextUtils.equals(data.schema.type, "app")) {
        // For "app" schemas the id must be a decimal integer, or Integer.valueOf throws.
        AppDetailActivity.startWithAppId(v.getContext(), Integer.valueOf(data.schema.id), false);
      } else {
        LoginNavigator.openSchema(v.getContext(), data.schema.type, data.schema.id, data.schema.title);
      }
    });

    return imageView;
  }

  @Override public int getRealCount() {
    return adverts == null ? 0 : adverts.size();
  }
}
