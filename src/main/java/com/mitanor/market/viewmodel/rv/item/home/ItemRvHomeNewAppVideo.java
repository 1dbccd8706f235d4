/*
 * Binds a home feed card that shows an app's video player with a cover poster. convert reads the
 * AppJson held in the observable field, loads the cover as the player's poster, and hands the
 * player a proxied video URL. A debounced tap on the cover opens the app detail screen, and that
 * listener is attached only when the app has no video URL.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvNewAppVideoBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeNewAppVideo extends BaseItemMineMultItem {

    /**
     * Non-null after either constructor; only its content may be null.
     */
    public ObservableField<AppJson> appInfo;

    public ObservableField<AppJson> getAppInfo() {
        return appInfo;
    }

    /**
     * Replaces the content rather than the field, so bindings observing appInfo see the change.
     */
    public void setAppInfo(AppJson app) {
        this.appInfo.set(app);
    }

    public ItemRvHomeNewAppVideo(AppJson appInfo) {
        this.appInfo = new ObservableField<>(appInfo);
    }

    /**
     * Leaves the content null; setAppInfo must be called before convert, which dereferences it.
     */
    public ItemRvHomeNewAppVideo() {
        this.appInfo = new ObservableField<>();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_video;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppVideoBinding binding = (ItemRvNewAppVideoBinding) holder.getBinding();

        AppJson appInfo = this.appInfo.get();
        // The drawable icon_default_third is passed to loadImage along with the cover URL.
        CommonBindingAdapter.loadImage(
                binding.jsvAppVideo.posterImageView,
                appInfo.getCover(),
                ContextCompat.getDrawable(
                        holder.itemView.getContext(),
                        R.drawable.icon_default_third
                )
        );

        // The raw video URL goes through getProxyUrl on MyApp's image loader, so the player is
        // given the proxy address.
        binding.jsvAppVideo.setUp(
                MyApp.getImageLoader().getProxyUrl(appInfo.getVideo()),
                "",
                0
        );
        // When getVideo() is empty the cover becomes the tap target for opening details; when a
        // video is present, no listener is set here.
        if (TextUtils.isEmpty(appInfo.getVideo()))
            ClickUtils.applySingleDebouncing(binding.ivAppCover, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(appInfo, view);
                }
            });
    }

    /**
     * Opens the detail screen using the app's id and type.
     */
    public static void onItemClick(AppJson appInfo, View view) {
        NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
    }
}
