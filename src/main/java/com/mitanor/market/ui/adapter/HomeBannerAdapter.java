/*
 * Binds home-page banner pages from `AppJsonOfficial` items and derives background colours from
 * each cover image. The constructor builds a `ColorInfo` list with one extra entry at each end
 * that wraps around. `onBindView` loads the cover through Glide, and when the bitmap is ready,
 * `applyPaletteColors` stores Palette swatch colours on every `ColorInfo` with that image URL;
 * callers read them back through `getColorInfos`. The style field chooses both which views are
 * visible and which screen a click opens. Each click is also reported to the repository and logged
 * as an analytics event.
 */
package com.mitanor.market.ui.adapter;

import app.push.UmengManager;
import app.http.callback.ApiSubscriber;
import annotation.NotNull;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.ColorInfo;
import com.mitanor.market.repository.source.home.HomeChoicenessRePo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.minigame.HotMiniGameListActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.youth.banner.adapter.BannerAdapter;

import binding.CommonBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<AppJsonOfficial, HomeBannerAdapter.BannerViewHolder> {

   public static final String TAG = "HomeBannerAdapter";
   /**
    * Holds only the palette from the most recent bitmap; each call to `applyPaletteColors`
    * replaces it.
    */
   public Palette palette;//通过bitmap调色板获取调色板
   /**
    * Has `appJsonList.size()` + 2 entries, indexed like a wrapped list. Only image URLs are set at
    * construction; colours are filled in later as covers load.
    */
   public List<ColorInfo> colorInfos;
   public HomeChoicenessRePo choicenessRepo;

   public HomeBannerAdapter(List<AppJsonOfficial> appJsonList) {
      super(appJsonList);
      if (colorInfos == null) {
         colorInfos = new ArrayList<>();
      }
      colorInfos.clear();
      // The inclusive bound gives size + 2 iterations: for covers A, B, C the URLs become C, A, B,
      // C, A. An empty list throws at `get(-1)` on the first iteration, so at least one item is
      // required.
      for (int i = 0; i <= appJsonList.size() + 1; i++) {
         ColorInfo colorInfo = new ColorInfo();
         if (i == 0) {//头部添加一个背景色
            colorInfo.setImgUrl(appJsonList.get(appJsonList.size() - 1).getCover());
         } else if (i == appJsonList.size() + 1) {//尾部添加一个背景色
            colorInfo.setImgUrl(appJsonList.get(0).getCover());
         } else {
            colorInfo.setImgUrl(appJsonList.get(i - 1).getCover());
         }
         colorInfos.add(colorInfo);
      }
      choicenessRepo = new HomeChoicenessRePo();
   }

   @Override
   public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.item_rv_online_game_banner, parent, false);
      return new BannerViewHolder(v);
   }

   @Override
   public void onBindView(BannerViewHolder holder, AppJsonOfficial appJson, int position, int size) {
      try {
         // Glide is only started while the view's activity is alive, since Glide rejects loads for
         // a destroyed activity. Any exception while setting up the load is printed and binding
         // carries on.
         if (CommonBindingAdapter.isActivityAlive(holder.coverImage.getContext())) {
            Glide.with(holder.coverImage.getContext()).asBitmap().load(appJson.getCover()).skipMemoryCache(true).listener(new RequestListener<Bitmap>() {
               @Override
               public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                  return false;
               }

               @Override
               public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                  updatePalette(HomeBannerAdapter.this, bitmap, appJson.getCover());
                  return false;
               }
            }).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.icon_default_third).into(holder.coverImage);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Style 1 shows the icon, name, title, attribute and description views; styles 2 and 3 show
      // only the special text with the item's name. Any other style keeps the visibility left by
      // the holder's previous binding.
      if (appJson.getStyle() == 1) {
         holder.iconImage.setVisibility(View.VISIBLE);
         holder.nameText.setVisibility(View.VISIBLE);
         holder.appTitleText.setVisibility(View.VISIBLE);
         holder.attr1Text.setVisibility(View.VISIBLE);
         holder.attr2Text.setVisibility(View.VISIBLE);
         holder.descText.setVisibility(View.VISIBLE);
         holder.specialText.setVisibility(View.GONE);
      } else if (appJson.getStyle() == 2) {
         holder.specialText.setVisibility(View.VISIBLE);
         holder.specialText.setText(appJson.getName());
         holder.iconImage.setVisibility(View.GONE);
         holder.nameText.setVisibility(View.GONE);
         holder.appTitleText.setVisibility(View.GONE);
         holder.attr1Text.setVisibility(View.GONE);
         holder.attr2Text.setVisibility(View.GONE);
         holder.descText.setVisibility(View.GONE);
      } else if (appJson.getStyle() == 3) {
         holder.specialText.setVisibility(View.VISIBLE);
         holder.specialText.setText(appJson.getName());
         holder.iconImage.setVisibility(View.GONE);
         holder.nameText.setVisibility(View.GONE);
         holder.appTitleText.setVisibility(View.GONE);
         holder.attr1Text.setVisibility(View.GONE);
         holder.attr2Text.setVisibility(View.GONE);
         holder.descText.setVisibility(View.GONE);
      }

      CommonBindingAdapter.loadImage(holder.iconImage, appJson.getLogo(), ContextCompat.getDrawable(holder.coverImage.getContext(), R.drawable.icon_default));
      // Only the first tip is shown. The tip text and its top background
      // are always shown or hidden together.
      if (appJson.getTips() != null && appJson.getTips().size() > 0) {
         String tipText = appJson.getTips().get(0);
         if (!TextUtils.isEmpty(tipText)) {
            holder.tipText.setText(tipText);
            holder.topBg.setVisibility(View.VISIBLE);
            holder.tipText.setVisibility(View.VISIBLE);
         } else {
            holder.tipText.setVisibility(View.GONE);
            holder.topBg.setVisibility(View.GONE);
         }
      } else {
         holder.tipText.setVisibility(View.GONE);
         holder.topBg.setVisibility(View.GONE);
      }
      holder.nameText.setText(appJson.getName());
      ViewUtils.setLabelText(holder.appTitleText, appJson.getTitle(), appJson.getTitleColor(), 12, 12, R.color.white);
      // Runs after the style block, so its choices for the description and attribute views
      // override those made there, also for styles 2 and 3. Two or more properties fill both
      // attribute views and any extras are ignored; one property fills only the first; none shows
      // the remark instead.
      List<String> properties = appJson.getProperties();
      if (properties != null && properties.size() != 0) {
         if (properties.size() > 1) {
            holder.descText.setVisibility(View.GONE);
            holder.attr1Text.setText(properties.get(0));
            holder.attr2Text.setText(properties.get(1));
            holder.attr1Text.setVisibility(View.VISIBLE);
            holder.attr2Text.setVisibility(View.VISIBLE);
         } else {
            holder.descText.setVisibility(View.GONE);
            holder.attr2Text.setVisibility(View.GONE);
            holder.attr1Text.setText(properties.get(0));
            holder.attr1Text.setVisibility(View.VISIBLE);
         }
      } else {
         holder.descText.setVisibility(View.VISIBLE);
         holder.descText.setText(appJson.getRemark());
         holder.attr1Text.setVisibility(View.GONE);
         holder.attr2Text.setVisibility(View.GONE);
      }
      // `ClickUtils` global debouncing drops taps that follow too quickly after another. The
      // lambda captures this item's data, so rebinding a recycled holder replaces the click
      // target.
      ClickUtils.applyGlobalDebouncing(holder.contentLayout, v -> onBannerClick(appJson, v));
   }

   private void onBannerClick(AppJsonOfficial bannerData, View v) {
      if (choicenessRepo == null) {
         choicenessRepo = new HomeChoicenessRePo();
      }
      // Reports the click by item id; the subscriber's `onError` is empty, so a failed report is
      // ignored and does not affect the navigation below.
      choicenessRepo.logTurnAppClick(String.valueOf(bannerData.getId()), new ApiSubscriber<Object>() {
         @Override
         public void onError(Throwable e) {

         }
      });
      UmengManager.logEvent("event_home_choiceness_banner");
      // Style 1 opens the app detail by id and type, and style 2 opens the collection detail with
      // the id as `collection_id`. Style 3 opens the hot mini-game list on tab 1 with a fixed
      // title. Other styles only log.
      if (bannerData.getStyle() == 1) {
         NewAppDetailActivity.launch(bannerData.getId(), bannerData.getType());
      } else if (bannerData.getStyle() == 2) {
         Bundle bundle = new Bundle();
         bundle.putInt("collection_id", bannerData.getId());
         ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
      } else if (bannerData.getStyle() == 3) {
         Bundle bundle = new Bundle();
         bundle.putInt("tab_index", 1);
         bundle.putString("TITLE", "爆火推荐");
         ActivityNavigator.startActivity(bundle, HotMiniGameListActivity.class);
      }
   }

   public List<ColorInfo> getColorInfos() {
      return colorInfos;
   }

   @Override
   public void onViewRecycled(@NonNull @NotNull BannerViewHolder holder) {
      super.onViewRecycled(holder);
      // The repository is one instance shared by all pages, so this call is made on that shared
      // instance whenever any page is recycled.
      if (choicenessRepo != null)
         choicenessRepo.unDisposable();
   }

   /**
    * 设置调色板上color值
    *
    * @param bitmap
    */
   public final void applyPaletteColors(Bitmap bitmap, String imgUrl) {
      if (colorInfos == null) {
         return;
      }
      // `generate()` computes all swatches synchronously, before the loop reads them.
      palette = Palette.from(bitmap).generate();

      // Every entry with a matching URL is updated, so the wrapped copies at both ends get the
      // same colours: with covers A, B, C, loading C sets indices 0 and 3. A swatch Palette could
      // not find leaves that colour unchanged.
      for (int i = 0; i < colorInfos.size(); i++) {
         if (colorInfos.get(i).getImgUrl().equals(imgUrl)) {
            if (palette.getVibrantSwatch() != null) {
               colorInfos.get(i).setVibrantColor(palette.getVibrantSwatch().getRgb());
            }

            if (palette.getDarkVibrantSwatch() != null) {
               colorInfos.get(i).setVibrantDarkColor(palette.getDarkVibrantSwatch().getRgb());
            }

            if (palette.getLightVibrantSwatch() != null) {
               colorInfos.get(i).setVibrantLightColor(palette.getLightVibrantSwatch().getRgb());
            }

            if (palette.getMutedSwatch() != null) {
               colorInfos.get(i).setMutedColor(palette.getMutedSwatch().getRgb());
            }

            if (palette.getDarkMutedSwatch() != null) {
               colorInfos.get(i).setMutedDarkColor(palette.getDarkMutedSwatch().getRgb());
            }

            if (palette.getLightMutedSwatch() != null) {
               colorInfos.get(i).setMutedLightColor(palette.getLightMutedSwatch().getRgb());
            }
         }
      }
   }

   /**
    * Static entry point used from the Glide listener, which passes the enclosing adapter
    * explicitly.
    */
   public static void updatePalette(HomeBannerAdapter bannerAdapter, Bitmap bitmap, String imgUrl) {
      bannerAdapter.applyPaletteColors(bitmap, imgUrl);
   }

   /**
    * Finds every child view once per inflated page, so `onBindView` can set them without further
    * lookups.
    */
   public static class BannerViewHolder extends RecyclerView.ViewHolder {
      public ImageView coverImage;
      public View topBg;
      public ImageView iconImage;
      public TextView tipText;
      public TextView nameText;

      public TextView appTitleText;
      public TextView descText;
      public TextView attr1Text;
      public TextView attr2Text;
      public ConstraintLayout contentLayout;
      public TextView specialText;

      public BannerViewHolder(@NonNull View itemView) {
         super(itemView);
         coverImage = itemView.findViewById(R.id.game_cover);
         topBg = itemView.findViewById(R.id.idVTopBg);
         iconImage = itemView.findViewById(R.id.game_icon);
         tipText = itemView.findViewById(R.id.idTvTip);

         nameText = itemView.findViewById(R.id.game_name);

         appTitleText = itemView.findViewById(R.id.idTvAppTitle);
         descText = itemView.findViewById(R.id.game_des);
         attr1Text = itemView.findViewById(R.id.idTvAttribute1);
         attr2Text = itemView.findViewById(R.id.idTvAttribute2);

         contentLayout = itemView.findViewById(R.id.content_rl);
         specialText = itemView.findViewById(R.id.idTvSpecial);
      }
   }
}
