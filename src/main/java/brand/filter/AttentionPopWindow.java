/*
 * A dropdown PopupWindow that lists the attention types from a string array as a horizontal row
 * and reports which index the user taps. The constructor builds the window in initView and then
 * fills the list in setupRecycler. The row whose index matches the stored "user_attention_type"
 * value is styled as selected. toggle shows the window under an anchor view and plays opening
 * animations. The overridden dismiss plays the reverse animations and only closes the window once
 * the closing animation reports it has finished.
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
import com.mitanor.market.databinding.ItemRvAttentionPopwindowBinding;
import com.mitanor.market.utils.AnimationUtils2;
import com.mitanor.market.utils.ViewRotateUtils;

import app.storage2.SpUtils;

import viewmodel.BaseVM;

import java.util.Arrays;
import java.util.List;

public class AttentionPopWindow extends PopupWindow {
    public Context context;
    public View contentView;
    /**
     * Holds the height passed in; on API N and newer, initView overwrites it with the reduced
     * height it gives the window.
     */
    public int screenHeight;
    public RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;
    /**
     * The view that is rotated with the window's open and close state; it need not be the anchor
     * passed to toggle.
     */
    public View popHitView;

    public AttentionPopWindow(Context context, View hitView, int screenHeight) {
        super(context);
        this.context = context;
        this.screenHeight = screenHeight;
        this.popHitView = hitView;
        // initView must run first because it assigns recyclerView, which setupRecycler uses
        // straight away.
        initView();
        setupRecycler();
    }

    public final void setupRecycler() {
        // The order of entries in the string array sets the positions that are handed to
        // OnItemClickListener.
        List<String> titles = Arrays.asList(context.getResources().getStringArray(R.array.attenttion_type));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ObservableArrayList<String> titlesA = new ObservableArrayList<>();
        titlesA.addAll(titles);

        // Read once when the adapter is built, so the highlight reflects the stored value at
        // construction and falls back to index 0 if nothing is stored.
        int selectIndex = SpUtils.getInstance().getIntOr("user_attention_type", 0);

        BaseRecylerViewBindingAdapter<ItemRvAttentionPopwindowBinding, BaseVM, String> singleBindingAdapter
                = new BaseRecylerViewBindingAdapter<ItemRvAttentionPopwindowBinding, BaseVM, String>(R.layout.item_rv_attention_popwindow, titlesA, true) {

            @Override
            public void onBindItemView(final BaseBindingViewHolder<ItemRvAttentionPopwindowBinding> holder, String wfPostBean, final int position) {
                super.onBindItemView(holder, wfPostBean, position);
                final ItemRvAttentionPopwindowBinding binding = holder.getBinding();
                // Both branches set the background and the text colour because a recycled holder
                // may still carry the selected style from an earlier item.
                if (selectIndex == position) {
                    binding.attentionTypeView.setBackground(context.getDrawable(R.drawable.app_detail_welfare_btn_click_bg));
                    binding.attentionTypeView.setTextColor(context.getResources().getColor(com.mitanor.base.R.color.app_detail_score_text_color));
                } else {
                    binding.attentionTypeView.setBackground(context.getDrawable(R.drawable.app_detail_welfare_btn_bg));
                    binding.attentionTypeView.setTextColor(context.getResources().getColor(com.mitanor.base.R.color.black_9));
                }

                // Repeated taps within the debounce interval are ignored, so one tap reports one
                // index and triggers one dismiss.
                ClickUtils.applySingleDebouncing(binding.attentionTypeView,
                        (view) -> {
                            onItemClicked(position, view);
                        });
            }

            private void onItemClicked(int position, View view) {
                // The listener is optional; with none set, a tap only closes the window.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                // Goes through the animated dismiss override rather than closing at once.
                AttentionPopWindow.this.dismiss();

            }
        };

        recyclerView.setAdapter(singleBindingAdapter);

    }

    public final void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Below API N the window fills its parent; from N on it uses the passed height minus 12dp,
        // for example 2000 - 36 = 1964 px at a density of 3.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            screenHeight = screenHeight - SizeUtils.dp2px(12);
            setHeight(screenHeight);
        }
        // Inflated with no parent, so the window's own width and height decide the content size.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_attention_popwindow,null);
        setContentView(contentView);
        setAnimationStyle(0);
        // Colour 0 is fully transparent; a non-null background is what lets outside touches
        // dismiss the window on older platform versions.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        recyclerView = contentView.findViewById(R.id.idRvContent);

        setOutsideTouchable(true);
        setFocusable(true);
        View popView = contentView.findViewById(R.id.idPopCl);

        // A click on the idPopCl view closes the window through the animated dismiss.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * PopupWindow also calls this on outside touches and back presses, so those paths get the
     * animation too; super.dismiss runs only from the animation's finish callback.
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
     * Closes the window immediately with no animation; the closing animation's callback uses this
     * to finish the dismiss.
     */
    public void dismissPopup() {
        super.dismiss();
    }


    /**
     * Shows the window when it is hidden and runs the animated dismiss when it is showing; the
     * rotation values 0 to 180 here mirror the 180 to 0 used on dismiss.
     */
    public void toggle(View view) {
        if (!isShowing()) {
            // Anchored directly below the given view with no offset.
            showAsDropDown(view, 0, 0);
            //图标动画
            ViewRotateUtils.rotateView(popHitView, 0, 180);
            //下拉列表动画
            AnimationUtils2.animateSlideWithFade(true, contentView, recyclerView, null);
        } else {
            dismiss();
        }
    }


    public void setItemOnClickListener(OnItemClickListener itemOnClickListener) {
        this.itemClickListener = itemOnClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
