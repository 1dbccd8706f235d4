/*
 * Shows one row per gamepad function and lets the user add, replace or delete the keys or joystick
 * axes bound to it. The adapter built in onViewReady draws each row through bindItem and
 * bindKeyViews, one line per bound key. A click opens GamePadKeyCaptureDialog, and onKeyCaptured
 * turns the captured input into a key name. If another function already holds that name, the user
 * must confirm before it is taken from that function. Each change is written back into the shared
 * eventInfos entries, then refreshItem or refreshAll redraws the rows and passes a copy of the
 * list to the registered OnMappingChangedListener.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGamepadMappingBinding;
import com.mitanor.market.databinding.ItemRvGamePadBinding;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.utils.GamePadKeyUtils;

import java.util.ArrayList;
import java.util.List;

import dialog.GamePadKeyCaptureDialog;
import viewmodel.BaseVM;
public class SimulatorGamePadMappingFragment extends BaseFragment<FragmentSimulatorGamepadMappingBinding, BaseVM> {
    public interface OnMappingChangedListener {
        void onMappingChanged(List<GamePadEventInfo> eventInfos);
    }

    /**
     * Passed as replaceIndex when a captured key should be appended without replacing an existing
     * one; assignKey skips removal for any negative index.
     */
    public static final int NO_INDEX = -1;
    /**
     * Receives the snapshot from notifyMappingChanged after every change made in this fragment; it
     * stays null until setOnMappingChangedListener is called.
     */
    public OnMappingChangedListener retroView;

    /**
     * Backs the adapter directly and holds the same GamePadEventInfo objects that the key edits
     * modify in place.
     */
    public final ObservableList<GamePadEventInfo> eventInfos = new ObservableArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_gamepad_mapping;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The adapter is created here, so the binding and adapter checks in the refresh methods
        // fail and skip redrawing until this has run.
        binding.basicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.basicRecyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvGamePadBinding, BaseVM,
                GamePadEventInfo>(R.layout.item_rv_game_pad, eventInfos, true) {
            @Override
            public void onBindItemView(
                    BaseBindingViewHolder<ItemRvGamePadBinding> holder,
                    GamePadEventInfo gamePadEventInfo,
                    int position) {
                super.onBindItemView(holder, gamePadEventInfo, position);
                bindItem(SimulatorGamePadMappingFragment.this, holder.getBinding(), gamePadEventInfo, position);
            }
        });
    }

    /**
     * Replaces the whole list, and a null argument just empties it. Unlike refreshAll, it does not
     * call notifyMappingChanged, so loading mappings does not report a change back to the
     * listener.
     */
    public void setMappings(List<GamePadEventInfo> mappings) {
        eventInfos.clear();
        if (mappings != null) {
            eventInfos.addAll(mappings);
        }
        if (binding != null && binding.basicRecyclerView.getAdapter() != null) {
            binding.basicRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public final void refreshAll() {
        if (binding != null && binding.basicRecyclerView.getAdapter() != null) {
            binding.basicRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // Notifies after the redraw request so the listener sees the already modified entries.
        notifyMappingChanged();
    }

    /**
     * Used when only one row's keys changed; the position comes from the row's bind time, not from
     * a fresh lookup.
     */
    public final void refreshItem(int position) {
        if (binding != null && binding.basicRecyclerView.getAdapter() != null) {
            binding.basicRecyclerView.getAdapter().notifyItemChanged(position);
        }
        notifyMappingChanged();
    }

    /** Builds the key name of a joystick axis, with its direction sign. */
    public final String getAxisName(int axis, float axisValue) {
        // Only a clear negative deflection counts as "-": AXIS_X at -0.8 gives "AXIS_X-", while
        // -0.3 or +0.9 gives "AXIS_X+".
        String sign = axisValue < -0.5f ? "-" : "+";
        if (axis == MotionEvent.AXIS_X) return "AXIS_X" + sign;
        if (axis == MotionEvent.AXIS_Y) return "AXIS_Y" + sign;
        if (axis == MotionEvent.AXIS_Z) return "AXIS_Z" + sign;
        if (axis == MotionEvent.AXIS_RZ) return "AXIS_RZ" + sign;
        if (axis == MotionEvent.AXIS_HAT_X) return "AXIS_HAT_X" + sign;
        if (axis == MotionEvent.AXIS_HAT_Y) return "AXIS_HAT_Y" + sign;
        // Trigger, gas and brake axes are always named with "+" whatever the value, so these names
        // ignore the computed sign.
        if (axis == MotionEvent.AXIS_LTRIGGER) return "AXIS_LTRIGGER+";
        if (axis == MotionEvent.AXIS_RTRIGGER) return "AXIS_RTRIGGER+";
        if (axis == MotionEvent.AXIS_GAS) return "AXIS_GAS+";
        if (axis == MotionEvent.AXIS_BRAKE) return "AXIS_BRAKE+";
        return "AXIS_UNKNOWN" + sign;
    }

    public final void removeKeyAt(GamePadEventInfo info, int position, int replaceIndex) {
        List<String> keys = GamePadKeyUtils.splitKeys(info.getKey());
        // An index outside the current key list does nothing: there is no redraw and the listener
        // is not notified.
        if (replaceIndex >= 0 && replaceIndex < keys.size()) {
            // Removes the key by its string value, as read from the split list at that index.
            info.setKey(GamePadKeyUtils.removeKey(info.getKey(), keys.get(replaceIndex)));
            refreshItem(position);
        }
    }

    private void onAddKeyClick(GamePadEventInfo info, int position, View view) {
        showKeyCaptureDialog(info, position, NO_INDEX);
    }

    private void onReplaceKeyClick(GamePadEventInfo info, int position, int replaceIndex, View view) {
        showKeyCaptureDialog(info, position, replaceIndex);
    }

    private void onDeleteKeyClick(GamePadEventInfo info, int position, int replaceIndex, View view) {
        removeKeyAt(info, position, replaceIndex);
    }

    /**
     * Returns the first entry in list order whose key string contains the name, or null if none
     * does.
     */
    public final GamePadEventInfo findInfoByKey(String key) {
        for (GamePadEventInfo info : eventInfos) {
            if (GamePadKeyUtils.containsKey(info.getKey(), key)) {
                return info;
            }
        }
        return null;
    }

    public final void showKeyCaptureDialog(GamePadEventInfo info, int position, int replaceIndex) {
        // Returns silently when the fragment is detached, so a click after detach opens nothing.
        if (getContext() == null) {
            return;
        }
        // When the axis flag is true, keyCode carries the MotionEvent axis id rather than a
        // KeyEvent code.
        new GamePadKeyCaptureDialog(getContext(), (keyCode, axis, axisValue) -> onKeyCaptured(info, replaceIndex, position, keyCode, axis, axisValue)).show();
    }

    private void onKeyCaptured(GamePadEventInfo info, int replaceIndex, int position, int keyCode, boolean axis, float axisValue) {
        String key = axis ? getAxisName(keyCode, axisValue) : KeyEvent.keyCodeToString(keyCode);
        GamePadEventInfo existedInfo = findInfoByKey(key);
        // Rebinding a key that the same entry already holds skips the confirmation.
        if (existedInfo == null || existedInfo == info) {
            assignKey(info, replaceIndex, key);
            refreshItem(position);
            return;
        }
        // The key is already mapped to another function: ask before taking it over
        new AlertDialog.Builder(getContext())
                .setMessage("该功能已被占用，覆盖后将清空原映射")
                .setPositiveButton("覆盖", (dialog, which) -> {
                    // The key is taken from the other entry before it is given to this one, and
                    // refreshAll redraws every row because two rows changed.
                    existedInfo.setKey(GamePadKeyUtils.removeKey(existedInfo.getKey(), key));
                    assignKey(info, replaceIndex, key);
                    refreshAll();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public final void bindKeyViews(ItemRvGamePadBinding binding, GamePadEventInfo info, int position) {
        // Rows are rebuilt from scratch on each bind, so a recycled view keeps no key lines or
        // click handlers from its earlier item.
        binding.keysLayout.removeAllViews();
        if (getContext() == null) {
            return;
        }
        List<String> keys = GamePadKeyUtils.splitKeys(info.getKey());
        // At least one line is drawn, so an entry with no keys still shows its name, the add
        // button and an unbound placeholder. For example, three keys give three lines, and only
        // the first shows the name and add button.
        int rowCount = Math.max(keys.size(), 1);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int margin = getResources().getDimensionPixelSize(R.dimen.dp_1);

        for (int index = 0; index < rowCount; ++index) {
            boolean firstRow = index == 0;
            boolean bound = index < keys.size();
            View keyView = inflater.inflate(R.layout.item_rv_game_pad_key, binding.keysLayout, false);
            if (!firstRow) {
                // Only the lines after the first get a top gap, which spaces them without adding
                // space above the row.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) keyView.getLayoutParams();
                params.topMargin = margin;
            }

            TextView nameView = keyView.findViewById(R.id.idTvName);
            ImageView addView = keyView.findViewById(R.id.idIvAdd);
            TextView keyNameView = keyView.findViewById(R.id.idTvKeyName);
            ImageView deleteView = keyView.findViewById(R.id.idIvDelete);

            nameView.setText(firstRow ? info.getName() : "");
            // INVISIBLE rather than GONE keeps the space, so key names on later lines stay aligned
            // with the first line.
            nameView.setVisibility(firstRow ? View.VISIBLE : View.INVISIBLE);
            addView.setVisibility(firstRow ? View.VISIBLE : View.INVISIBLE);
            ClickUtils.applyGlobalDebouncing(addView, view -> onAddKeyClick(info, position, view));

            if (bound) {
                // Copies the loop index so each click lambda keeps its own line's index.
                int currentIndex = index;
                keyNameView.setText(keys.get(index));
                keyNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_F1F7FF));
                // Tapping a bound key name starts a capture that replaces that key; the delete
                // icon removes it.
                ClickUtils.applyGlobalDebouncing(keyNameView, view -> onReplaceKeyClick(info, position, currentIndex, view));
                deleteView.setVisibility(View.VISIBLE);
                ClickUtils.applyGlobalDebouncing(deleteView, view -> onDeleteKeyClick(info, position, currentIndex, view));
            } else {
                keyNameView.setText("未绑定");
                keyNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_transparent_50));
                ClickUtils.applyGlobalDebouncing(keyNameView, view -> onBindKeyClick(info, position, view));
                deleteView.setVisibility(View.INVISIBLE);
                // An unbound placeholder line has no key to delete, so its delete icon is hidden
                // and has no click action.
                deleteView.setOnClickListener(null);
            }

            binding.keysLayout.addView(keyView);
        }
    }

    private void onBindKeyClick(GamePadEventInfo info, int position, View view) {
        showKeyCaptureDialog(info, position, NO_INDEX);
    }

    /**
     * With replaceIndex 1 and keys "A" and "B", "B" is removed and the new key is appended. A
     * negative or out-of-range index just appends.
     */
    public final void assignKey(GamePadEventInfo info, int replaceIndex, String key) {
        String currentKey = info.getKey();
        if (replaceIndex >= 0) {
            List<String> keys = GamePadKeyUtils.splitKeys(currentKey);
            if (replaceIndex < keys.size()) {
                currentKey = GamePadKeyUtils.removeKey(currentKey, keys.get(replaceIndex));
            }
        }
        info.setKey(GamePadKeyUtils.appendKey(currentKey, key));
    }

    public final void notifyMappingChanged() {
        // Reads the field into a local once, so the null check and the call use the same listener.
        OnMappingChangedListener listener = retroView;
        if (listener != null) {
            listener.onMappingChanged(getMappings());
        }
    }

    public void setOnMappingChangedListener(OnMappingChangedListener listener) {
        retroView = listener;
    }

    /**
     * Lets the anonymous adapter reach the instance binding logic through an explicit fragment
     * reference.
     */
    public static void bindItem(SimulatorGamePadMappingFragment fragment, ItemRvGamePadBinding binding, GamePadEventInfo gamePadEventInfo, int position) {
        fragment.bindKeyViews(binding, gamePadEventInfo, position);
    }

    public List<GamePadEventInfo> getMappings() {
        // A new list, so the listener cannot change eventInfos through it, though the entries
        // inside are still the shared objects.
        return new ArrayList<>(eventInfos);
    }
}
