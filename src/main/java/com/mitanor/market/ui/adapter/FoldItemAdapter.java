/*
 * RecyclerView adapter that shows a list of CombinationkeyInfo as foldable rows, with at most one
 * row expanded at a time. The expanded row is tracked by selectedPosition. Binding wires every
 * edit straight back into the item: typed time, the enable switch, and key buttons that append to
 * skillset and skillkey. Expanding and collapsing animate the content height with a ValueAnimator,
 * and measured heights are cached per position in heightCache. Switch changes are also reported to
 * an optional OnSwitchChangeListener.
 */
package com.mitanor.market.ui.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CombinationkeyInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class FoldItemAdapter extends RecyclerView.Adapter<FoldItemAdapter.FoldViewHolder> {
    /**
     * Shared with the caller; the row views write their edits directly into these elements rather
     * than into copies.
     */
    public final List<CombinationkeyInfo> items;
    // 当前展开的item位置，-1表示全部折叠
    public int selectedPosition = -1;

    public OnSwitchChangeListener switchChangeListener;
    /**
     * Only changes the visible text on the A to D keys; the tags appended to skillkey come from
     * the views and do not depend on this flag.
     */
    public boolean useSymbolLabels;

    /**
     * 折叠动画时长（单位：ms）
     */
    public static final int ANIMATION_DURATION = 280;
    /**
     * 缓存折叠内容高度（避免重复测量），key=position（列表下标），value=展开高度（px）
     */
    public final SparseArray<Integer> heightCache = new SparseArray<>();

    public FoldItemAdapter(List<CombinationkeyInfo> items, boolean useSymbolLabels) {
        this.items = items;
        this.useSymbolLabels = useSymbolLabels;
    }


    @NonNull
    @Override
    public FoldViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simulator_combination_key, parent, false);
        return new FoldViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    public List<CombinationkeyInfo> getItems() {
        return items;
    }

    /**
     * Returns null for a null list or any out-of-range index instead of throwing.
     */
    public CombinationkeyInfo getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.switchChangeListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull FoldViewHolder holder, int position) {
        CombinationkeyInfo item = items.get(position);
        holder.keyText.setText(item.getLabel() == null ? "" : item.getLabel());
        holder.skillText.setText(item.getSkillset() == null ? "" : item.getSkillset().trim());
        // 移除复用时上一次绑定的监听，避免改写其它item
        if (holder.timeWatcher != null) {
            holder.timeText.removeTextChangedListener(holder.timeWatcher);
        }
        // The old watcher is already detached here, so this setText cannot write the new item's
        // time into the item this holder showed before.
        holder.timeText.setText(item.getTime() + "");
        // Clearing the listener first stops setChecked from firing the previous item's callback
        // and changing its enable flag.
        holder.hideSwitch.setOnCheckedChangeListener(null);
        holder.hideSwitch.setChecked(item.isEnable());
        // For example, with symbol labels a press on textA appends "×" to skillset, while skillkey
        // still gets that view's tag.
        if (useSymbolLabels) {
            holder.textA.setText("×");
            holder.textB.setText("○");
            holder.textC.setText("△");
            holder.textD.setText("□");
        } else {
            holder.textA.setText("A");
            holder.textB.setText("B");
            holder.textC.setText("C");
            holder.textD.setText("D");
        }
        // The watcher is kept on the holder so the next bind can remove it.
        holder.timeText.addTextChangedListener(holder.timeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the stored time unchanged, so clearing the field does not
                // reset it to zero.
                if (!TextUtils.isEmpty(s)) {
                    item.setTime(Integer.parseInt(s.toString()));
                }
            }
        });
        holder.hideSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSwitchChecked(item, position, buttonView, isChecked);
        });
        // ClickUtils global debouncing drops a click that comes within 300 ms of an earlier
        // debounced click. All thirteen key views share the one handler.
        ClickUtils.applyGlobalDebouncing(new View[]
                        {holder.text8, holder.text1, holder.text2, holder.text3, holder.text4, holder.text5, holder.text6, holder.text7, holder.textA, holder.textB, holder.textC, holder.textD, holder.deleteButton},
                300L, v -> {
                    onKeyButtonClicked(item, holder, v);
                });
        // 初始化展开/关闭状态
        boolean isExpanded = selectedPosition == position;
        holder.applyFoldState(isExpanded, position);
        // 点击监听：切换展开状态（带动画）
        holder.titleLayout.setOnClickListener(v -> {
            // isExpanded and position are captured at bind time; notifyItemChanged causes a
            // rebind, which refreshes the captured values.
            onFoldClicked(isExpanded, position, holder, v);
        });
    }

    /**
     * For example, with row 2 open, a tap on row 5 stores 5 and notifies rows 2 and 5. A second
     * tap on row 5 stores -1 and notifies only row 5. The direct applyFoldState call at the end
     * starts the animation on this holder at once, because notifyItemChanged only schedules a
     * rebind.
     */
    private void onFoldClicked(boolean isExpanded, int position, FoldViewHolder holder, View v) {
        int oldSelected = selectedPosition;
        // 切换状态：关闭当前展开，否则展开当前的
        selectedPosition = isExpanded ? -1 : position;
        // 仅刷新需要更新的item
        if (isExpanded) {
            // 关闭状态：仅刷新当前项
            notifyItemChanged(position);
        } else {
            // 展开状态：刷新旧折叠项（如有）+ 当前新展开项
            if (oldSelected != -1) {
                notifyItemChanged(oldSelected);
            }
            notifyItemChanged(position);
        }
        // 手动触发动画
        holder.applyFoldState(selectedPosition == position, position);
    }

    /**
     * 按键点击：追加按键文字与Tag；删除键则各去掉最后一个字符
     */
    public static void onKeyButtonClicked(CombinationkeyInfo item, FoldViewHolder holder, View v) {
        // skillset is trimmed but skillkey is not. Each press removes exactly one character from
        // each, so the two strings stay aligned only while every button text and tag is a single
        // character.
        String skillsetStr = item.getSkillset() == null ? "" : item.getSkillset().trim();
        String skillkeyStr = item.getSkillkey() == null ? "" : item.getSkillkey();
        if (v.getId() == R.id.idTvDelete) {
            if (skillsetStr.length() > 0) {
                // Example: skillset "AB" and skillkey "xy" become "A" and "x"; an empty string is
                // left as it is.
                skillsetStr = skillsetStr.substring(0, skillsetStr.length() - 1);
            }
            if (skillkeyStr.length() > 0) {
                skillkeyStr = skillkeyStr.substring(0, skillkeyStr.length() - 1);
            }
        } else {
            TextView tv = (TextView) v;
            String buttonText = tv.getText().toString().trim(); // 按钮显示的文字
            // Every key view except the delete button needs a tag, since toString is called on the
            // result of getTag.
            String buttonTag = tv.getTag().toString().trim(); // 按钮Tag（对应skillkey）
            skillsetStr += buttonText;
            skillkeyStr += buttonTag;
        }
        // The visible text and the item are both updated here, so no rebind is needed to show the
        // change.
        holder.skillText.setText(skillsetStr);
        item.setSkillset(skillsetStr);
        item.setSkillkey(skillkeyStr);
    }

    /**
     * The model is updated before the listener runs, so the callback already sees the new enable
     * value.
     */
    private void onSwitchChecked(CombinationkeyInfo item, int position, @NonNull CompoundButton buttonView, boolean isChecked) {
        item.setEnable(isChecked);
        if (switchChangeListener != null) {
            switchChangeListener.onSwitchChanged(item, isChecked, position);
        }
    }

    // 开关状态变更回调
    public interface OnSwitchChangeListener {
        /**
         * Receives the item after its enable flag has been set, together with the adapter position
         * captured at bind time.
         */
        void onSwitchChanged(CombinationkeyInfo item, boolean isChecked, int position);
    }

    /**
     * Declared as an inner class so it can reach the adapter's heightCache and dipToPx.
     */
    public class FoldViewHolder extends RecyclerView.ViewHolder {
        public TextView keyText, skillText, timeText;
        public Switch hideSwitch;
        public ConstraintLayout titleLayout;
        public LinearLayout foldContent;
        public TextView textA, textB, textC, textD,
                text1, text2, text3, text4, text5, text6, text7, text8, deleteButton;
        public TextWatcher timeWatcher;
        /**
         * Refers to the animator currently running for this row, so a new fold request can cancel
         * it first.
         */
        private ValueAnimator foldAnimator;

        public FoldViewHolder(@NonNull View itemView) {
            super(itemView);
            keyText = itemView.findViewById(R.id.idTvKey);
            skillText = itemView.findViewById(R.id.idTvSkill);
            timeText = itemView.findViewById(R.id.idTvSkillTime);
            titleLayout = itemView.findViewById(R.id.idClTitleLayout);
            foldContent = itemView.findViewById(R.id.idLlFoldContent);
            hideSwitch = itemView.findViewById(R.id.idSF1KeyHide);
            text1 = itemView.findViewById(R.id.idTv1);
            text2 = itemView.findViewById(R.id.idTv2);
            text3 = itemView.findViewById(R.id.idTv3);
            text4 = itemView.findViewById(R.id.idTv4);
            text5 = itemView.findViewById(R.id.idTv5);
            text6 = itemView.findViewById(R.id.idTv6);
            text7 = itemView.findViewById(R.id.idTv7);
            text8 = itemView.findViewById(R.id.idTv8);
            textA = itemView.findViewById(R.id.idTvA);
            textB = itemView.findViewById(R.id.idTvB);
            textC = itemView.findViewById(R.id.idTvC);
            textD = itemView.findViewById(R.id.idTvD);
            deleteButton = itemView.findViewById(R.id.idTvDelete);
        }

        // 应用折叠状态（展开/关闭，带动画）
        public void applyFoldState(boolean isExpanded, int position) {
            // The same LayoutParams object is mutated on every frame and passed to the end
            // listener, so all writes land on one instance.
            ViewGroup.LayoutParams params = foldContent.getLayoutParams();
            // 1. 取消当前可能正在执行的动画
            foldContent.clearAnimation();
            if (foldContent.getAnimation() != null) {
                foldContent.getAnimation().cancel();
            }
            // Listeners are removed before cancel because cancelling an Animator also calls
            // onAnimationEnd. Without this, a collapse's HeightResetListener would hide content
            // that is just starting to expand.
            if (foldAnimator != null) {
                foldAnimator.removeAllListeners();
                foldAnimator.cancel();
                foldAnimator = null;
            }
            if (isExpanded) {
                // 展开：测量真实高度 → 从0动画到目标高度
                foldContent.setVisibility(View.VISIBLE);
                // 1. 优先使用缓存高度，无则重新测量
                int targetHeight = heightCache.get(position, 0);
                // The cache is keyed by list position, so a row is measured only on its first
                // expansion at that position.
                if (targetHeight <= 0) {
                    // 测量真实高度（避免硬编码，适配不同屏幕/内容）
                    ViewGroup recyclerView = (ViewGroup) foldContent.getParent();
                    // Uses the direct parent of foldContent as the width reference, minus its
                    // horizontal padding, in EXACTLY mode.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(
                            recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight(),
                            View.MeasureSpec.EXACTLY
                    );
                    // UNSPECIFIED lets the content report its natural full height.
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(
                            0, View.MeasureSpec.UNSPECIFIED
                    );
                    // 若父容器可用宽度<=0，使用屏幕宽度
                    if (recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight() <= 0) {
                        // The parent may not be measured yet, for example before the first layout,
                        // which gives a width of zero or less; the screen width is used instead.
                        DisplayMetrics dm = itemView.getContext().getResources().getDisplayMetrics();
                        widthSpec = View.MeasureSpec.makeMeasureSpec(dm.widthPixels,
                                View.MeasureSpec.EXACTLY);
                    }
                    // 测量真实高度（无需写死，自适应内容）
                    foldContent.measure(widthSpec, heightSpec);
                    targetHeight = foldContent.getMeasuredHeight();
                    // 2. 兜底：测量失败时用固定高度（280dp转px）
                    if (targetHeight <= 0) {
                        // Example: at density 2.75 this gives 280 × 2.75 + 0.5 = 770.5, which is
                        // cast to 770 px.
                        targetHeight = dipToPx(itemView.getContext(), 280);
                    }
                    // 缓存测量结果，避免重复测量
                    heightCache.put(position, targetHeight);
                }
                // 3. 初始化动画高度为0（展开起点）
                params.height = 0;
                // Height is reset to 0 before start so the row opens from fully closed, even if a
                // collapse was cancelled midway.
                foldContent.setLayoutParams(params);
                // 4. 减速插值器
                ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new DecelerateInterpolator(1.2f));
                // 5. 动画更新监听（仅更新高度，不修改其他属性）
                animator.addUpdateListener(animation -> applyExpandHeight(params, animation));
                foldAnimator = animator;
                // 6. 启动动画
                animator.start();
            } else {
                // 关闭：从当前高度动画到0后隐藏
                if (foldContent.getVisibility() == View.VISIBLE && params.height > 0) {
                    // Starts from the current height, which may be partway through an expansion,
                    // so reversing direction does not jump.
                    ValueAnimator animator = ValueAnimator.ofInt(params.height, 0);
                    animator.setDuration(ANIMATION_DURATION);
                    animator.setInterpolator(new DecelerateInterpolator(1.2f));
                    animator.addUpdateListener(animation -> applyCollapseHeight(params, animation));
                    // 动画结束后隐藏
                    animator.addListener(new HeightResetListener(this, params));
                    foldAnimator = animator;
                    animator.start();
                } else {
                    // 已无高度，直接重置隐藏
                    params.height = 0;
                    // This branch also covers heights of zero or below, such as layout constants
                    // like WRAP_CONTENT, which cannot be animated from.
                    foldContent.setLayoutParams(params);
                    foldContent.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Each frame writes the animated int into the params, and setLayoutParams then requests a
         * new layout pass.
         */
        private void applyExpandHeight(ViewGroup.LayoutParams params, ValueAnimator animation) {
            params.height = (int) animation.getAnimatedValue();
            foldContent.setLayoutParams(params);
        }

        /**
         * Same as applyExpandHeight, but registered on the collapse animator.
         */
        private void applyCollapseHeight(ViewGroup.LayoutParams params, ValueAnimator animation) {
            params.height = (int) animation.getAnimatedValue();
            foldContent.setLayoutParams(params);
        }
    }

    /**
     * 辅助工具：dp转px（用于兜底高度/适配）
     */
    public final int dipToPx(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Static and holding only a weak reference, so a running animator does not keep the ViewHolder
     * from being collected. Only the end callback does any work.
     */
    public static class HeightResetListener implements Animator.AnimatorListener {
        public final WeakReference<FoldViewHolder> holderRef;
        public final ViewGroup.LayoutParams layoutParams;

        public HeightResetListener(FoldViewHolder holder, ViewGroup.LayoutParams layoutParams) {
            this.holderRef = new WeakReference<>(holder);
            this.layoutParams = layoutParams;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // If the holder has already been collected, the layout reset is skipped.
            FoldViewHolder holder = holderRef.get();
            if (holder != null) {
                layoutParams.height = 0;
                holder.foldContent.setLayoutParams(layoutParams);
                holder.foldContent.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
