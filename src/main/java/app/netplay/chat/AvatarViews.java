package app.netplay.chat;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.mitanor.market.R;

public final class AvatarViews {
    public static void setAvatar(ImageView view, String avatar) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(avatar)) {
            // 清除复用的 ImageView 上残留的旧头像
            Glide.with(view).clear(view);
            view.setImageResource(R.drawable.ic_simulator_player_head_default);
            return;
        }
        CommonBindingAdapter.loadCircleUrlWithBorder(
                view,
                avatar,
                ContextCompat.getDrawable(view.getContext(), R.drawable.ic_simulator_player_head_default),
                0,
                0.0f
        );
    }
}
