/*
 * Binds one featured app entry to a list row. convert reads the AppJsonOfficial held in
 * officialInfo and fills the title label. It then either sets up a rounded video player that uses
 * the cover as its poster, or, when there is no video address, loads the cover into a plain image.
 * The remark line is built from a format placeholder whose inserted value is styled at 13sp in a
 * darker color, and it falls back to the plain remark when there is no placeholder. After layout,
 * adjustTitleWidth caps the name view from measured widths, and a debounced tap on the root opens
 * the app detail screen.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.content.Context;
import android.graphics.Outline;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import binding.CommonBindingAdapter;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemVideoStyleBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

/**
 * 精选视频样式
 */
public class ItemVideoStyle extends ItemBase {

    /**
     * Holds the entry that convert renders; convert dereferences it without a null check, so it
     * must be set before the row is bound.
     */
    public ObservableField<AppJsonOfficial> officialInfo = new ObservableField<>();

    public ItemVideoStyle() {
    }

    public ItemVideoStyle(AppJsonOfficial officialInfo) {
        this.officialInfo.set(officialInfo);
    }

    public ObservableField<AppJsonOfficial> getOfficialInfo() {
        return officialInfo;
    }

    public void setOfficialInfo(AppJsonOfficial officialInfo) {
        this.officialInfo.set(officialInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_video_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // 获取数据
        AppJsonOfficial appJsonOfficial = officialInfo.get();
        // 绑定View
        ItemVideoStyleBinding binding = (ItemVideoStyleBinding) holder.getBinding();
        // 获取上下文
        Context context = holder.itemView.getContext();

        ViewUtils.setLabel(binding.gameTitle, appJsonOfficial.getTitle(), appJsonOfficial.getTitleColor());
        // Posted so the width adjustment runs after the row has been measured; measured widths
        // read during binding can still be zero.
        binding.gameRemark.post(() -> adjustTitleWidth(binding, appJsonOfficial));

        if (!TextUtils.isEmpty(appJsonOfficial.getVideo())) {
            // 圆角裁剪
            binding.gameVideo.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is rebuilt from the view's current size, with 8dp corners. Its
                    // height is extended by one radius below the view, so the lower rounded
                    // corners fall outside the visible area and only the top corners appear
                    // rounded.
                    float radius = ConvertUtils.dp2px(8.0F);
                    int width = view.getWidth();
                    int height = (int) (view.getHeight() + radius);
                    //left, top, right, bottom, cornerRadius
                    outline.setRoundRect(0, 0, (int) (width + radius), height, radius);
                    outline.setRoundRect(0, 0, width, height, radius);
                }
            });
            // Without clipping, the outline only shapes shadows; enabling it makes the player's
            // content follow the rounded shape.
            binding.gameVideo.setClipToOutline(true);
            CommonBindingAdapter.loadImage(binding.gameVideo.posterImageView, appJsonOfficial.getCover(),
                    ContextCompat.getDrawable(context, R.drawable.icon_default_third));
            // The raw video address goes through the image loader's getProxyUrl before it is
            // handed to the player.
            binding.gameVideo.setUp(MyApp.getImageLoader().getProxyUrl(appJsonOfficial.getVideo()), "", 0);
            binding.gameVideo.setVisibility(View.VISIBLE);
        } else {
            CommonBindingAdapter.loadImage(binding.gameCover, appJsonOfficial.getCover(),
                    ContextCompat.getDrawable(context, R.drawable.icon_default_third));
            // With no video, only gameCover receives the cover image and the player is taken out
            // of layout.
            binding.gameVideo.setVisibility(View.GONE);
        }

        String userCatPlaceholder = appJsonOfficial.getUserCatPlaceholder();
        if (!TextUtils.isEmpty(userCatPlaceholder)) {
            String userCatData = appJsonOfficial.getUserCatData();
            // format leaves any text before %s unchanged, so this index is where userCatData
            // starts in the result. For example, "Played by %s" with "120" gives index 10, so the
            // spans cover characters 10 to 13.
            int index = userCatPlaceholder.indexOf("%s");
            SpannableString spannableString = new SpannableString(String.format(userCatPlaceholder, userCatData));
            // With no %s in the placeholder, the formatted text is shown without styling.
            if (index >= 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13.0F)), index, index + userCatData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.gameRemark.getContext(), R.color.black_3)), index, index + userCatData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.gameRemark.setText(spannableString);
        } else {
            binding.gameRemark.setText(appJsonOfficial.getRemark());
        }
        // Single debouncing ignores quick repeated taps on this root, so one tap launches one
        // detail screen.
        ClickUtils.applySingleDebouncing(binding.rootLayout, view -> openDetail(appJsonOfficial, view));
    }

    /**
     * Gives gameName the width of the remark row minus the title label and a 6px gap. For example,
     * a remark width of 300 and a title width of 80 give a maximum of 214. When the title text is
     * empty, the label's measured width is ignored.
     */
    public static void adjustTitleWidth(ItemVideoStyleBinding binding, AppJsonOfficial appJsonOfficial) {
        int titleWidth = binding.gameTitle.getMeasuredWidth();
        if (titleWidth > 0 && TextUtils.isEmpty(appJsonOfficial.getTitle())) titleWidth = 0;
        int remarkWidth = binding.gameRemark.getMeasuredWidth();
        int maxWidth = remarkWidth - titleWidth - 6;
        binding.gameName.setMaxWidth(maxWidth);
    }

    /**
     * Opens the detail screen keyed only by the entry's id and type.
     */
    public static void openDetail(AppJsonOfficial officialInfo, View view) {
        NewAppDetailActivity.launch(officialInfo.getId(), officialInfo.getType());
    }
}
