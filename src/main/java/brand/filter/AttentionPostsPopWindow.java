/*
 * A second dropdown PopupWindow with the same build, animation and dismiss flow as the
 * attention-type window, but it lists the posts titles from its own string array. The highlighted
 * row is the type index passed to the constructor, not a stored preference. Each tap passes the
 * row position to OnPostsItemClickListener and then runs the animated dismiss. It inflates the
 * same container layout, so it relies on the same idRvContent and idPopCl views.
 */
package brand.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAttentionPostsPopwindowBinding;
import com.mitanor.market.utils.AnimationUtils2;
import com.mitanor.market.utils.ViewRotateUtils;

import viewmodel.BaseVM;

import java.util.Arrays;
import java.util.List;

public class AttentionPostsPopWindow extends PopupWindow {
    public Context context;
    public View contentView;
    public int screenHeight;
    public RecyclerView recyclerView;
    public OnPostsItemClickListener itemClickListener;
    public View popHitView;
    /**
     * The index of the row drawn as selected; a value outside the list range leaves every row
     * unselected.
     */
    public int type;

    public AttentionPostsPopWindow(Context context, View hitView, int screenHeight, int type) {
        super(context);
        this.context = context;
        this.screenHeight = screenHeight;
        this.popHitView = hitView;
        this.type = type;
        // initView assigns recyclerView, so it has to run before setupRecycler.
        initView();
        setupRecycler();
    }

    public final void setupRecycler() {
        // Positions in this array are the values handed to OnPostsItemClickListener and compared
        // with type.
        List<String> titles = Arrays.asList(context.getResources().getStringArray(R.array.attention_posts_title));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Titles scroll as a single horizontal row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ObservableArrayList<String> titlesA = new ObservableArrayList<>();
        titlesA.addAll(titles);

        BaseRecylerViewBindingAdapter<ItemRvAttentionPostsPopwindowBinding, BaseVM, String> singleBindingAdapter
                = new BaseRecylerViewBindingAdapter<ItemRvAttentionPostsPopwindowBinding, BaseVM, String>(R.layout.item_rv_attention_posts_popwindow, titlesA, true) {

            @Override
            public void onBindItemView(final BaseBindingViewHolder<ItemRvAttentionPostsPopwindowBinding> holder, String wfPostBean, final int position) {
                super.onBindItemView(holder, wfPostBean, position);
                final ItemRvAttentionPostsPopwindowBinding binding = holder.getBinding();
                // The selected and normal styles are both set explicitly, because holders are
                // reused and would otherwise keep the previous item's look.
                if (type == position) {
                    binding.attentionType.setBackground(context.getDrawable(R.drawable.shape_answer_praise_selected));
                    binding.attentionType.setTextColor(context.getResources().getColor(com.mitanor.base.R.color.green_31BC63));
                } else {
                    binding.attentionType.setBackground(context.getDrawable(R.drawable.app_detail_open_server_item_bg));
                    binding.attentionType.setTextColor(context.getResources().getColor(com.mitanor.base.R.color.black_3));
                }

                // The debounce drops rapid repeat taps, so the listener and dismiss fire once for
                // each tap.
                ClickUtils.applySingleDebouncing(binding.attentionType,
                        (view) -> {
                            onItemClicked(position, view);
                        });
            }

            private void onItemClicked(int position, View view) {
                // When no listener has been set, a tap still closes the window.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                AttentionPostsPopWindow.this.dismiss();

            }
        };

        recyclerView.setAdapter(singleBindingAdapter);

    }

    public final void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Below API N the window fills its parent; otherwise its height is the passed value less
        // 12dp, which is also written back into screenHeight.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            screenHeight = screenHeight - SizeUtils.dp2px(12);
            setHeight(screenHeight);
        }
        // This is the same container layout the attention-type window uses, so both look up the
        // same view ids.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_attention_popwindow, null);
        setContentView(contentView);
        setAnimationStyle(0);
        // The transparent background also lets setOutsideTouchable close the window on older
        // platform versions.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        recyclerView = contentView.findViewById(R.id.idRvContent);

        setOutsideTouchable(true);
        setFocusable(true);
        View popView = contentView.findViewById(R.id.idPopCl);

        popView.setOnClickListener((view) -> {
            onCloseClick(view);
        });
    }

    /**
     * Closing from the idPopCl view goes through the animated dismiss, like every other close path
     * here.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Outside touches and back presses reach this override as well; the real close happens only in
     * the finish callback of the slide-and-fade animation.
     */
    @Override
    public void dismiss() {
        //图标动画
        ViewRotateUtils.rotateView(popHitView, 180, 0);
        //下拉列表动画
        AnimationUtils2.animateSlideWithFade(false, contentView, recyclerView, new AnimationUtils2.AnimationEndListener() {
            @Override
            public void onFinished() {
                dismissPopup();// 真实消失
            }
        });
    }

    /**
     * Bypasses the animation and closes the window at once.
     */
    public void dismissPopup() {
        super.dismiss();
    }


    /**
     * Opens below the given anchor and starts the opening animations, or runs the animated close
     * if the window is already showing.
     */
    public void toggle(View view) {
        if (!isShowing()) {
            showAsDropDown(view, 0, 0);
            //图标动画
            ViewRotateUtils.rotateView(popHitView, 0, 180);
            //下拉列表动画
            AnimationUtils2.animateSlideWithFade(true, contentView, recyclerView, null);
        } else {
            dismiss();
        }
    }


    public void setItemOnClickListener(OnPostsItemClickListener itemOnClickListener) {
        this.itemClickListener = itemOnClickListener;
    }

    public interface OnPostsItemClickListener {
        void onItemClick(int pos);
    }

}
