/*
 * Binds a list row that edits a Java-emulator profile's screen width and height through two text
 * fields, a swap button and a preset-size picker dialog. The profile is loaded lazily from the
 * game config directory and cached. Size changes from the picker, the swap button and focus loss
 * end in applySize, which writes the size through ConfigHelper and posts a bus event, or reloads
 * the fields from the profile when the input is invalid or the write fails. AspectRatioWatcher
 * instances are attached as focus listeners, and as text watchers only while their field is
 * focused, so typing into one field can rescale the other when keep-ratio is on. The
 * isUpdatingText flag marks programmatic writes so the watchers ignore them.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvEmuJavaScreenRatioSettingBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.emulation.setting.SettingItemType;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.ui.dialog.EmulationGameSettingChildListDialogFragment;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.playsoftware.j2meloader.config.ProfileModel;

public class ItemEmuJavaScreenRatioSetting extends BaseItemMineMultItem {
    public static final String SIZE_SEPARATOR = " x ";
    public static final String SCREEN_SIZE_LIST_TAG = "java_screen_size_list";
    /**
     * Width-height pairs always offered in the picker; they are merged with sizes derived from the
     * device screen and with the current size, then deduplicated and sorted.
     */
    public static final int[][] PRESET_SIZES = {
        {128, 128},
        {128, 160},
        {132, 176},
        {176, 220},
        {240, 320},
        {352, 416},
        {640, 360},
        {800, 480},
    };

    public SettingInfo settingInfo;
    public String gameConfigDir;
    public ProfileModel config;
    /**
     * Held weakly so the row does not keep the fragment alive; showSizeList does nothing once it
     * is cleared or the fragment is detached.
     */
    public WeakReference<Fragment> fragmentRef;
    /**
     * True while code writes the edit fields, so AspectRatioWatcher.afterTextChanged skips those
     * writes instead of rescaling the other field.
     */
    public boolean isUpdatingText;

    public ItemEmuJavaScreenRatioSetting(Fragment fragment, SettingInfo settingInfo, String gameConfigDir) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.settingInfo = settingInfo;
        this.gameConfigDir = gameConfigDir;
    }

    public final ProfileModel getConfig() {
        // A null result is not cached, so the load is retried on each call until it returns a
        // profile.
        if (config == null) {
            config = ConfigHelper.loadProfile(gameConfigDir);
        }
        return config;
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_emu_java_screen_ratio_setting;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvEmuJavaScreenRatioSettingBinding binding = (ItemRvEmuJavaScreenRatioSettingBinding) holder.getBinding();
        ProfileModel javaConfig = getConfig();
        if (javaConfig != null) {
            // Fills the fields from the profile and rebuilds both watchers with ratios from that
            // size; with no profile the fields keep whatever text they had.
            writeSizeFields(binding, javaConfig.screenWidth, javaConfig.screenHeight);
            bindWatchers(binding, javaConfig.screenWidth, javaConfig.screenHeight);
        }

        binding.screenWidthEdit.setSelectAllOnFocus(true);
        binding.screenHeightEdit.setSelectAllOnFocus(true);
        // Pressing Done only drops focus; the field's AspectRatioWatcher then sees focus loss and
        // applies the typed size.
        binding.screenWidthEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus();
                return true;
            }
            return false;
        });
        binding.screenHeightEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus();
                return true;
            }
            return false;
        });

        // Both buttons share one debounced listener that dispatches by view id in onRatioAction.
        ClickUtils.applySingleDebouncing(new View[]{binding.switchImage, binding.selectImage}, (v) -> {
            onRatioAction(binding, v);
        });
    }

    public final void bindWatchers(ItemRvEmuJavaScreenRatioSettingBinding binding, int width, int height) {
        // The width field uses height/width and the height field uses width/height, e.g. 240 x 320
        // gives 1.333, so typing width 180 sets height to round(180 * 1.333) = 240; a non-positive
        // size gives 0, which disables rescaling.
        float v = width > 0 && height > 0 ? (float) height / (float) width : 0f;
        float r = width > 0 && height > 0 ? (float) width / (float) height : 0f;
        // An old watcher stays registered as a text listener while its field is focused, so it is
        // removed first to keep two watchers from driving the same field.
        detachWatcher(binding.screenWidthEdit);
        detachWatcher(binding.screenHeightEdit);
        binding.screenWidthEdit.setOnFocusChangeListener(new AspectRatioWatcher(binding, binding.screenWidthEdit, binding.screenHeightEdit, v));
        binding.screenHeightEdit.setOnFocusChangeListener(new AspectRatioWatcher(binding, binding.screenHeightEdit, binding.screenWidthEdit, r));
    }

    private void detachWatcher(EditText editText) {
        View.OnFocusChangeListener old = editText.getOnFocusChangeListener();
        // Only a watcher still registered as a text listener needs removing; one whose field lost
        // focus has already removed itself.
        if (old instanceof AspectRatioWatcher && ((AspectRatioWatcher) old).watching) {
            editText.removeTextChangedListener((AspectRatioWatcher) old);
            ((AspectRatioWatcher) old).watching = false;
        }
    }

    private void onRatioAction(ItemRvEmuJavaScreenRatioSettingBinding binding, View view) {
        int id = view.getId();
        // idIvSwitch swaps width and height; idIvSelect opens the preset list.
        if (id == R.id.idIvSwitch) {
            applyManualSize(binding);
        } else if (id == R.id.idIvSelect) {
            showSizeList(binding);
        }
    }

    public final void showSizeList(ItemRvEmuJavaScreenRatioSettingBinding binding) {
        // Clearing focus lets each field's watcher apply a pending edit before the list is built.
        binding.screenWidthEdit.clearFocus();
        binding.screenHeightEdit.clearFocus();

        Fragment fragment = fragmentRef == null ? null : fragmentRef.get();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        int w = parseEditText(binding.screenWidthEdit);
        int h = parseEditText(binding.screenHeightEdit);
        ProfileModel javaConfig = getConfig();
        // Blank or invalid field text parses to 0, so the stored profile size is used instead;
        // with neither, no dialog is shown.
        if (w <= 0 && javaConfig != null) {
            w = javaConfig.screenWidth;
        }
        if (h <= 0 && javaConfig != null) {
            h = javaConfig.screenHeight;
        }
        if (w <= 0 || h <= 0) {
            return;
        }

        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Fragment oldFragment = fragmentManager.findFragmentByTag(SCREEN_SIZE_LIST_TAG);
        // A previous list dialog is removed and the removal is executed at once, so only one
        // dialog with this tag exists when the new one is shown.
        if (oldFragment != null) {
            fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        EmulationGameSettingChildListDialogFragment dialogFragment = new EmulationGameSettingChildListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("emulation_game_setting_info", buildSettingInfo(w, h));
        dialogFragment.setArguments(bundle);
        dialogFragment.setSettingCallback((selectedSettingInfo) -> applySetting(binding, selectedSettingInfo));
        dialogFragment.show(fragmentManager, SCREEN_SIZE_LIST_TAG);
        // Running the show transaction immediately lets getDialog return the created dialog, so
        // outside-touch cancelling can be turned off.
        fragmentManager.executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) dialogFragment.getDialog();
        if (dialog != null) {
            dialog.cancelOnTouchOutside(false);
        }
    }

    public final SettingInfo buildSettingInfo(int width, int height) {
        String selectedValue = formatSize(width, height);
        List<String> options = buildSizeOptions(width, height);
        int selectedIndex = 0;
        ArrayList<CheatItem> items = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            // When called from showSizeList the current size is always among the options because
            // buildSizeOptions adds it; otherwise index 0 stays selected.
            boolean selected = TextUtils.equals(option, selectedValue);
            if (selected) {
                selectedIndex = i;
            }
            // Each option string serves as both label and data; applySetting later parses the data
            // back into a size.
            items.add(new CheatItem(i, option, option, selected));
        }
        return new SettingInfo.StringSetting(
            settingInfo.getCoreName(),
            SettingItemType.MULTIPLE_CHOICE,
            settingInfo.getParentKey(),
            "emu_java_screen_ratio",
            settingInfo.getTitle(),
            settingInfo.getSummary(),
            selectedIndex,
            selectedValue,
            false,
            items);
    }

    private void applySetting(ItemRvEmuJavaScreenRatioSettingBinding binding, SettingInfo selectedSettingInfo) {
        // The chosen entry is looked up by the returned index; an entry that does not parse leaves
        // the fields and the profile unchanged.
        CheatItem item = selectedSettingInfo.getChildSettings().get(selectedSettingInfo.getIndex());
        int[] size = parseSize(item.getCheatData());
        if (size == null) {
            return;
        }
        writeSizeFields(binding, size[0], size[1]);
        applySize(binding, size[0], size[1]);
    }

    public final void applyManualSize(ItemRvEmuJavaScreenRatioSettingBinding binding) {
        int w = parseEditText(binding.screenWidthEdit);
        int h = parseEditText(binding.screenHeightEdit);
        if (w <= 0 || h <= 0) {
            refreshFromConfig(binding);
            return;
        }
        // Width and height are passed swapped, so 240 x 320 becomes 320 x 240 in both the fields
        // and the profile.
        writeSizeFields(binding, h, w);
        applySize(binding, h, w);
    }

    public final boolean applyInputSize(ItemRvEmuJavaScreenRatioSettingBinding binding) {
        // Called on focus loss; blank fields parse to 0, which makes applySize restore the stored
        // size.
        return applySize(binding, parseEditText(binding.screenWidthEdit), parseEditText(binding.screenHeightEdit));
    }

    public final boolean applySize(ItemRvEmuJavaScreenRatioSettingBinding binding, int width, int height) {
        if (width <= 0 || height <= 0) {
            refreshFromConfig(binding);
            return false;
        }

        ProfileModel javaConfig = getConfig();
        // An unchanged size skips the write and the bus event, but the watchers are still rebuilt
        // so their ratios match the size.
        if (javaConfig != null && javaConfig.screenWidth == width && javaConfig.screenHeight == height) {
            bindWatchers(binding, width, height);
            return true;
        }
        // Without a loaded profile the size is written by directory instead; a false result means
        // nothing was stored, so the fields fall back to the profile.
        boolean changed = javaConfig != null
            ? ConfigHelper.setScreenSize(javaConfig, width, height)
            : ConfigHelper.setScreenSizeForDir(gameConfigDir, width, height);
        if (!changed) {
            refreshFromConfig(binding);
            return false;
        }
        bindWatchers(binding, width, height);
        // Listeners on this tag receive the new size as a string in the same "W x H" form the
        // picker uses.
        BusUtils.post("java_general_setting_change_tag",
            new CoreVariable("emu_java_screen_ratio", "", "emu_java_screen_ratio",
                formatSize(width, height), 0, "", "", new ArrayList<>()));
        return true;
    }

    public final void refreshFromConfig(ItemRvEmuJavaScreenRatioSettingBinding binding) {
        ProfileModel javaConfig = getConfig();
        if (javaConfig != null) {
            writeSizeFields(binding, javaConfig.screenWidth, javaConfig.screenHeight);
            bindWatchers(binding, javaConfig.screenWidth, javaConfig.screenHeight);
        }
    }

    public final int[] parseSize(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Splits on either case of x; parseInt trims the spaces left by the " x " separator, so
        // "240 x 320" gives {240, 320}.
        String[] parts = value.split("[xX]");
        if (parts.length != 2) {
            return null;
        }
        int width = parseInt(parts[0]);
        int height = parseInt(parts[1]);
        // Zero or negative parts, including those from text that does not parse, yield null.
        return width > 0 && height > 0 ? new int[]{width, height} : null;
    }

    public final List<String> buildSizeOptions(int width, int height) {
        // An insertion-ordered set drops duplicates, such as a screen-derived size equal to a
        // preset.
        LinkedHashSet<String> values = new LinkedHashSet<>();
        for (int[] size : PRESET_SIZES) {
            addPreset(values, size[0], size[1]);
        }

        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        if (screenWidth > 0 && screenHeight > 0) {
            // Screen-derived options keep the shorter side fixed: a 1080 x 2340 portrait screen
            // gives 1080 x 1440 and 1080 x 810, a 2340 x 1080 landscape screen gives 810 x 1080
            // and 1440 x 1080, plus the full screen size in both cases.
            if (screenWidth > screenHeight) {
                addPreset(values, screenHeight * 3 / 4, screenHeight);
                addPreset(values, screenHeight * 4 / 3, screenHeight);
            } else {
                addPreset(values, screenWidth, screenWidth * 4 / 3);
                addPreset(values, screenWidth, screenWidth * 3 / 4);
            }
            addPreset(values, screenWidth, screenHeight);
        }
        addPreset(values, width, height);

        List<String> result = new ArrayList<>(values);
        // Sorted by width, then by height, so 128 x 160 comes before 132 x 176 and 640 x 360.
        Collections.sort(result, this::compareSizes);
        return result;
    }

    public final void addPreset(Set<String> values, int width, int height) {
        if (width > 0 && height > 0) {
            values.add(formatSize(width, height));
        }
    }

    private int compareSizes(String size1, String size2) {
        int[] s1 = parseSize(size1);
        int[] s2 = parseSize(size2);
        // Strings that do not parse sort before valid sizes; every string built by addPreset
        // parses.
        if (s1 == null && s2 == null) {
            return 0;
        }
        if (s1 == null) {
            return -1;
        }
        if (s2 == null) {
            return 1;
        }
        int compare = Integer.compare(s1[0], s2[0]);
        return compare != 0 ? compare : Integer.compare(s1[1], s2[1]);
    }

    public final boolean isKeepRatio() {
        ProfileModel javaConfig = getConfig();
        return javaConfig != null && javaConfig.screenKeepAspectRatio;
    }

    public final int parseEditText(EditText editText) {
        return parseInt(editText.getText().toString());
    }

    public final int parseInt(String value) {
        try {
            // Any exception, including empty text or a number beyond int range, yields 0, which
            // every caller treats as invalid.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public final String formatSize(int width, int height) {
        return width + SIZE_SEPARATOR + height;
    }

    public final void writeSizeFields(ItemRvEmuJavaScreenRatioSettingBinding binding, int width, int height) {
        isUpdatingText = true;
        setEditText(binding.screenWidthEdit, width);
        setEditText(binding.screenHeightEdit, height);
        isUpdatingText = false;
    }

    public final void setEditText(EditText editText, int value) {
        String text = String.valueOf(value);
        // Text is replaced only when it differs, so an unchanged field fires no text-change
        // callbacks; the cursor is then moved to the end.
        if (!TextUtils.equals(editText.getText().toString(), text)) {
            editText.setText(text);
        }
        editText.setSelection(editText.getText().length());
    }

    /** While the source field has focus, keeps the target field at the given ratio; applies the size on focus loss. */
    public class AspectRatioWatcher implements TextWatcher, View.OnFocusChangeListener {
        public final ItemRvEmuJavaScreenRatioSettingBinding binding;
        public final EditText sourceText;
        public final EditText targetText;
        public final float aspectRatio;
        /**
         * True while this instance is registered as a text listener on sourceText; it keeps add
         * and remove calls paired.
         */
        public boolean watching;

        public AspectRatioWatcher(ItemRvEmuJavaScreenRatioSettingBinding binding, EditText sourceText,
                                  EditText targetText, float aspectRatio) {
            this.binding = binding;
            this.sourceText = sourceText;
            this.targetText = targetText;
            this.aspectRatio = aspectRatio;
            // A watcher built while its field already has focus gets no focus-gain callback, so it
            // starts listening here.
            if (sourceText.hasFocus()) {
                sourceText.addTextChangedListener(this);
                watching = true;
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (!watching) {
                    sourceText.addTextChangedListener(this);
                    watching = true;
                }
                return;
            }
            if (watching) {
                sourceText.removeTextChangedListener(this);
                watching = false;
            }
            // Focus loss commits the values of both fields, not just this one.
            applyInputSize(binding);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips programmatic writes, a zero ratio, and profiles that do not keep the aspect
            // ratio.
            if (isUpdatingText || aspectRatio <= 0f || !isKeepRatio()) {
                return;
            }
            int sourceValue = parseEditText(sourceText);
            if (sourceValue <= 0) {
                return;
            }
            int targetValue = Math.round(sourceValue * aspectRatio);
            if (targetValue <= 0) {
                return;
            }
            // The write to the target is flagged so it is not treated as user input.
            isUpdatingText = true;
            setEditText(targetText, targetValue);
            isUpdatingText = false;
        }
    }
}
