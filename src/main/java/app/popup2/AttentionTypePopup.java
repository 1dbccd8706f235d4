/*
 * Drop-down PopupWindow that shows the attention types from a string array resource as a
 * horizontal row and highlights the entry whose index is stored in preferences under
 * user_attention_type. Construction runs initPopup, which sizes the window and finds the
 * RecyclerView, before initRecycler, which fills it. toggle opens the popup under a view with the
 * anchor rotated and the content sliding in; dismiss reverses both and leaves the real close to
 * the slide-out callback, which calls dismissPopup. Choosing an item passes its position to the
 * listener and closes the popup; the popup itself never writes the preference.
 */
package app.popup2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAttentionPopwindowBinding;
import com.mitanor.market.utils.ViewRotateUtils;
import com.mitanor.market.utils.ViewSlideAnimator;

import app.util.PreferenceHelper;

import viewmodel.BaseVM;
import java.util.Arrays;
import java.util.List;

public class AttentionTypePopup extends PopupWindow {

    public Context context;
    public View contentView;
    public RecyclerView recyclerView;
    public AttentionTypeListener listener;
    public int popupHeight;
    public View anchorView;

    public AttentionTypePopup(Context context, View view, int popupHeight) {
        super(context);
        this.context = context;
        this.popupHeight = popupHeight;
        this.anchorView = view;
        initPopup();
        initRecycler();
    }


    public final void initRecycler() {
        String[] attentionTypes = context.getResources().getStringArray(R.array.attenttion_type);
        List<String> attenttionTypeList = Arrays.asList(attentionTypes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ObservableArrayList<String> selectedApps = new ObservableArrayList<>();
        selectedApps.addAll(attenttionTypeList);
        // The stored index is read once, when the adapter is built, defaulting to 0, so the first
        // item is highlighted when nothing is stored. A later preference change shows only in a
        // newly built popup, and an index outside the list highlights no row.
        int selectedPosition = PreferenceHelper.getInstance().getIntDefault("user_attention_type", 0);
        BaseRecylerViewBindingAdapter adapter = new BaseRecylerViewBindingAdapter<ItemRvAttentionPopwindowBinding, BaseVM, String>(R.layout.item_rv_attention_popwindow, selectedApps, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAttentionPopwindowBinding> holder, String item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvAttentionPopwindowBinding itemBinding = holder.getBinding();
                // Each bind sets both the selected and the unselected style, so a recycled holder
                // never keeps a stale highlight.
                if (selectedPosition == position) {
                    itemBinding.attentionTypeView.setBackground(context.getDrawable(R.drawable.app_detail_welfare_btn_click_bg));
                    itemBinding.attentionTypeView.setTextColor(context.getResources().getColor(com.mitanor.base.R.color.app_detail_score_text_color));
                } else {
                    itemBinding.attentionTypeView.setBackground(context.getDrawable(R.drawable.app_detail_welfare_btn_bg));
                    itemBinding.attentionTypeView.setTextColor(context.getResources().getColor(com.mitanor.base.R.color.black_9));
                }

                // The handler is reattached on each bind with the position captured then;
                // debouncing drops a rapid second tap.
                ClickUtils.applySingleDebouncing(itemBinding.attentionTypeView, view -> onItemClicked(position));
            }

            private void onItemClicked(int position) {
                // The listener is optional; without one an item click still closes the popup.
                if (AttentionTypePopup.this.listener != null)
                    AttentionTypePopup.this.listener.onItemClick(position);
                dismiss();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public final void initPopup() {
        // -1 is MATCH_PARENT, so the popup spans the full width.
        setWidth(-1);
        // Below API 24 the popup takes the full height (-1 is MATCH_PARENT); otherwise it takes
        // the given height minus SizeUtils.dp2px(12.0F). The subtraction mutates popupHeight, so this must
        // run only once per instance.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            setHeight(-1);
        } else {
            popupHeight -= SizeUtils.dp2px(12.0F);
            setHeight(popupHeight);
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_attention_popwindow, null);
        setContentView(contentView);
        // Style 0 disables the window's own animations; the rotation and slide in toggle and
        // dismiss replace them.
        setAnimationStyle(0);
        // A transparent background, with outside-touchable and focusable set, lets outside taps
        // and the back key reach the overridden, animated dismiss.
        setBackgroundDrawable(new ColorDrawable(0));
        recyclerView = contentView.findViewById(R.id.idRvContent);
        setOutsideTouchable(true);
        setFocusable(true);
        // The idPopCl view closes the popup with the same animated dismiss as an item click.
        contentView.findViewById(R.id.idPopCl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        // Turns anchorView back from 180 to 0 degrees, undoing the rotation from toggle.
        ViewRotateUtils.rotateView(anchorView, 180f, 0f);
        // The window stays open until the slide-out finishes; only then does dismissPopup call
        // super.dismiss.
        ViewSlideAnimator.animateSlideOut(false, contentView, recyclerView, new ViewSlideAnimator.AnimationEndCallback() {
            @Override
            public void onFinished() {
                dismissPopup();
            }
        });
    }

    /**
     * Closes the window immediately without animation; used as the last step of dismiss.
     */
    public void dismissPopup() {
        super.dismiss();
    }


    //在这里显示或隐藏popWindow框
    public void toggle(View view) {
        // A hidden popup opens below view at offset (0, 0); a showing one is closed through the
        // animated dismiss.
        if (!isShowing()) {
            //自定义位置展示PopWindow
            showAsDropDown(view, 0, 0);
            ViewRotateUtils.rotateView(anchorView, 0f, 180f);
            // No end callback is needed when sliding in.
            ViewSlideAnimator.animateSlideOut(true, contentView, recyclerView, null);
        } else {
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener; null turns item callbacks off.
     */
    public void setItemOnClickListener(AttentionTypeListener itemOnClickListener) {
        this.listener = itemOnClickListener;
    }

    //外部定义接口的实现类调用该方法，对Adapter内部的点击事件进行调用
    public interface AttentionTypeListener {
        void onItemClick(int position);
    }
}
