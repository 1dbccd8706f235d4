/*
 * Maps string setting keys onto ProfileModel fields and back, so setting screens can show and save
 * a per-game emulator profile kept in a config directory. Reading goes loadProfile, then
 * getConfigValue or getConfigBoolean, then bindSetting, which selects boolean items or the
 * matching multiple-choice option. Writing goes loadProfile, applyConfigValue, then
 * ProfilesManager.saveConfig, and applyCanvasSetting pushes some keys to the live Canvas. System
 * properties are a "key: value" text block that parseProperties and putProperty rewrite, and
 * shader helpers call ensureShadersLoaded before touching per-type slots.
 */
package com.mitanor.market.utils;

import android.text.TextUtils;
import android.util.Log;

import com.mitanor.market.emulation.setting.EmulationSetting;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.emulation.setting.SettingItemType;
import com.mitanor.market.simulator.bean.CheatItem;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.lcdui.Canvas;

import ru.playsoftware.j2meloader.config.ProfileModel;
import ru.playsoftware.j2meloader.config.Config;
import ru.playsoftware.j2meloader.config.ProfilesManager;
import ru.playsoftware.j2meloader.config.ShaderInfo;

/**
 * All members are static and the class holds no state; the *_KEY constants, plus the two literal
 * encoding and system-property keys, are the keys getConfigValue and applyConfigValue recognise.
 */
public final class ConfigHelper {
    /**
     * Used as the tag for the warning ensureConfigDir logs when a directory can't be created.
     */
    public static final String LOG_TAG = "J2meProfileSetting";

    public static final String SCREEN_WIDTH_KEY = "emu_java_screen_width";
    public static final String SCREEN_HEIGHT_KEY = "emu_java_screen_height";
    public static final String SCREEN_FILTER_KEY = "emu_java_screen_filter";
    public static final String IMMEDIATE_MODE_KEY = "emu_java_immediate_mode";
    public static final String FORCE_FULLSCREEN_KEY = "emu_java_force_fullscreen";
    public static final String FONT_SIZE_SMALL_KEY = "emu_java_font_size_small";
    public static final String FONT_SIZE_MEDIUM_KEY = "emu_java_font_size_medium";
    public static final String FONT_SIZE_LARGE_KEY = "emu_java_font_size_large";
    public static final String FONT_SCALED_PIXELS_KEY = "emu_java_font_sizes_in_scaled_pixels_toggle";
    public static final String FONT_ANTI_ALIASING_KEY = "emu_java_font_anti_aliasing";
    public static final String SCALE_RATIO_KEY = "emu_java_scale_ratio";
    public static final String SCALE_TYPE_KEY = "emu_java_scale_type";
    public static final String SCREEN_GRAVITY_KEY = "emu_java_screen_gravity";
    public static final String SCREEN_ORIENTATION_KEY = "emu_java_screen_orientation";
    public static final String GRAPHICS_MODE_KEY = "emu_java_graphics_mode";
    public static final String LIMIT_FPS_KEY = "emu_java_limit_fps";
    public static final String SCREEN_RATIO_KEY = "emu_java_screen_ratio";
    public static final String KEEP_ASPECT_RATIO_KEY = "emu_java_keep_aspect_ratio";
    public static final String FONT_PRESET_KEY = "emu_java_font_preset";
    public static final String CLEAR_PREF_KEY = "emu_java_clear_pref";
    public static final String RESET_GAME_CONFIG_KEY = "emu_java_reset_game_config";

    /**
     * Splits on runs of CR and LF, so blank lines drop out, then splits each line once at the
     * first ':' or '=' and the spaces after it; key and value are trimmed. Lines with no separator
     * or an empty key are skipped. For example "a= 1\nb:c=d" gives {a=1, b=c=d}. A repeated key
     * overwrites the value but keeps the first key's position in the LinkedHashMap.
     */
    public static LinkedHashMap<String, String> parseProperties(String text) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        for (String line : text.split("[\\n\\r]+")) {
            if (!TextUtils.isEmpty(line)) {
                String[] entry = line.split("[:=][ ]*", 2);
                if (entry.length == 2 && !TextUtils.isEmpty(entry[0])) {
                    result.put(entry[0].trim(), entry[1].trim());
                }
            }
        }
        return result;
    }

    /**
     * Catching Exception covers null and non-numeric text alike, so "12" gives 12 while "abc", "
     * 12" or null give defaultValue.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Only null or empty text falls back; anything else goes to Boolean.parseBoolean, which is
     * true only for "true" in any case, so "yes" gives false rather than defaultValue.
     */
    public static boolean parseBooleanOrDefault(String value, boolean defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value);
    }

    /**
     * Reads the "W x H" form that getConfigValue writes for SCREEN_RATIO_KEY, splitting on x or X.
     * "240 x 320" gives {240, 320}; "240x" splits into one part and gives null, as do non-numbers
     * and any width or height that is zero or negative.
     */
    public static int[] parseScreenRatio(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] split = value.split("[xX]");
        if (split.length != 2) {
            return null;
        }
        int width = parseIntOrDefault(split[0].trim(), 0);
        int height = parseIntOrDefault(split[1].trim(), 0);
        if (width > 0 && height > 0) {
            return new int[]{width, height};
        }
        return null;
    }

    /**
     * Returns the directory when it already exists or mkdirs succeeds; an empty path returns null
     * with no log, a failed create logs a warning and returns null.
     */
    public static File ensureConfigDir(String configPath) {
        if (TextUtils.isEmpty(configPath)) {
            return null;
        }
        File dir = new File(configPath);
        if (dir.exists() || dir.mkdirs()) {
            return dir;
        }
        Log.w(LOG_TAG, "create config dir failed: " + configPath);
        return null;
    }

    /**
     * Every path-based helper below goes through this, so loading a profile creates its config
     * directory as a side effect.
     */
    public static ProfileModel loadProfile(String configPath) {
        File dir = ensureConfigDir(configPath);
        if (dir == null) {
            return null;
        }
        ProfileModel profile = ProfilesManager.loadConfig(dir);
        // When ProfilesManager yields nothing, a new ProfileModel for the directory is used, so
        // null comes only from a directory that can't be had.
        return profile != null ? profile : new ProfileModel(dir);
    }

    /**
     * Deletes depth-first; a null or missing file counts as success. The first child that fails to
     * delete stops the walk and returns false, leaving later children in place. If listFiles
     * returns null the directory is treated as having no children and deleting it is still
     * attempted.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!deleteRecursively(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    /**
     * Returns the matching field as text for each known key, and defValue for a null profile or an
     * unknown key. Boolean fields give "true" or "false", so getConfigInt on them falls back to
     * its default.
     */
    public static String getConfigValue(ProfileModel profile, String key, String defValue) {
        if (profile == null) {
            return defValue;
        }
        if (TextUtils.equals(SCREEN_WIDTH_KEY, key)) {
            return String.valueOf(profile.screenWidth);
        } else if (TextUtils.equals(SCREEN_HEIGHT_KEY, key)) {
            return String.valueOf(profile.screenHeight);
        } else if (TextUtils.equals(SCREEN_RATIO_KEY, key)) {
            return profile.screenWidth + " x " + profile.screenHeight;
        } else if (TextUtils.equals(KEEP_ASPECT_RATIO_KEY, key)) {
            return String.valueOf(profile.screenKeepAspectRatio);
        } else if (TextUtils.equals(SCREEN_FILTER_KEY, key)) {
            return String.valueOf(profile.screenFilter);
        } else if (TextUtils.equals(IMMEDIATE_MODE_KEY, key)) {
            return String.valueOf(profile.immediateMode);
        } else if (TextUtils.equals(GRAPHICS_MODE_KEY, key)) {
            return String.valueOf(profile.graphicsMode);
        } else if (TextUtils.equals(LIMIT_FPS_KEY, key)) {
            return String.valueOf(profile.fpsLimit);
        } else if (TextUtils.equals(FORCE_FULLSCREEN_KEY, key)) {
            return String.valueOf(profile.forceFullscreen);
        } else if (TextUtils.equals(FONT_SIZE_SMALL_KEY, key)) {
            return String.valueOf(profile.fontSizeSmall);
        } else if (TextUtils.equals(FONT_SIZE_MEDIUM_KEY, key)) {
            return String.valueOf(profile.fontSizeMedium);
        } else if (TextUtils.equals(FONT_SIZE_LARGE_KEY, key)) {
            return String.valueOf(profile.fontSizeLarge);
        } else if (TextUtils.equals(FONT_SCALED_PIXELS_KEY, key)) {
            return String.valueOf(profile.fontApplyDimensions);
        } else if (TextUtils.equals(FONT_ANTI_ALIASING_KEY, key)) {
            return String.valueOf(profile.fontAntiAlias);
        } else if (TextUtils.equals(SCALE_RATIO_KEY, key)) {
            return String.valueOf(profile.screenScaleRatio);
        } else if (TextUtils.equals(SCALE_TYPE_KEY, key)) {
            return String.valueOf(profile.screenScaleType);
        } else if (TextUtils.equals(SCREEN_GRAVITY_KEY, key)) {
            return String.valueOf(profile.screenGravity);
        } else if (TextUtils.equals(SCREEN_ORIENTATION_KEY, key)) {
            return String.valueOf(profile.orientation);
        } else if (TextUtils.equals("emu_java_encoding_title", key)) {
            // An encoding entry that is missing or empty in systemProperties also yields defValue.
            return getPropertyValue(profile.systemProperties, "microedition.encoding", defValue);
        } else if (TextUtils.equals("emu_java_system_properties", key)) {
            return profile.systemProperties != null ? profile.systemProperties : defValue;
        }
        return defValue;
    }

    /**
     * The default is passed through as text so an unknown key round-trips to defValue; boolean and
     * ratio keys don't parse as integers and also give defValue.
     */
    public static int getConfigInt(ProfileModel profile, String key, int defValue) {
        return parseIntOrDefault(getConfigValue(profile, key, String.valueOf(defValue)), defValue);
    }

    /**
     * Covers just the six boolean keys, reading fields directly; any other key returns defValue
     * even when its stored text looks like a boolean.
     */
    public static boolean getConfigBoolean(ProfileModel profile, String key, boolean defValue) {
        if (profile == null) {
            return defValue;
        }
        if (TextUtils.equals(KEEP_ASPECT_RATIO_KEY, key)) {
            return profile.screenKeepAspectRatio;
        } else if (TextUtils.equals(SCREEN_FILTER_KEY, key)) {
            return profile.screenFilter;
        } else if (TextUtils.equals(IMMEDIATE_MODE_KEY, key)) {
            return profile.immediateMode;
        } else if (TextUtils.equals(FORCE_FULLSCREEN_KEY, key)) {
            return profile.forceFullscreen;
        } else if (TextUtils.equals(FONT_SCALED_PIXELS_KEY, key)) {
            return profile.fontApplyDimensions;
        } else if (TextUtils.equals(FONT_ANTI_ALIASING_KEY, key)) {
            return profile.fontAntiAlias;
        }
        return defValue;
    }

    // Copies the profile's stored value into the given setting item
    public static void bindSetting(ProfileModel profile, SettingInfo settingInfo) {
        // Reading with "" as the default means an unknown key leaves a multiple-choice item's
        // current choice untouched.
        String value = getConfigValue(profile, settingInfo.getKey(), "");
        if (settingInfo instanceof SettingInfo.BooleanSetting) {
            // The item's own selection is the default, so a boolean key the profile doesn't know
            // keeps its state.
            settingInfo.setSelected(getConfigBoolean(profile, settingInfo.getKey(), settingInfo.isSelected()));
        } else if (settingInfo.getType() == SettingItemType.MULTIPLE_CHOICE && !TextUtils.isEmpty(value)) {
            selectOption(settingInfo, value);
        }
    }

    /**
     * Compares each option's cheat data with value exactly and rewrites every option's selected
     * flag. No match deselects all options but leaves the index as it was; with several matches
     * the last one sets the index.
     */
    public static void selectOption(SettingInfo settingInfo, String value) {
        List<CheatItem> options = settingInfo.getChildSettings();
        for (int i = 0; i < options.size(); i++) {
            CheatItem item = options.get(i);
            boolean selected = TextUtils.equals(item.getCheatData(), value);
            item.setSelected(selected);
            if (selected) {
                settingInfo.setIndex(i);
            }
        }
        settingInfo.setChildSettings(options);
    }

    /**
     * Loads the profile once and binds every SettingInfo of every group; if the directory can't be
     * had, nothing is bound.
     */
    public static void bindSettings(List<EmulationSetting> emulationSettings, String configPath) {
        ProfileModel profile = loadProfile(configPath);
        if (profile == null) {
            return;
        }
        Iterator<EmulationSetting> iterator = emulationSettings.iterator();
        while (iterator.hasNext()) {
            for (SettingInfo info : iterator.next().getSettings()) {
                bindSetting(profile, info);
            }
        }
    }

    /**
     * Parses the whole block on every call; a key present with an empty value gives defValue.
     */
    public static String getPropertyValue(String properties, String key, String defValue) {
        String value = parseProperties(properties).get(key);
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    /**
     * Replaces the key in place or appends it at the end, then writes every entry back as "key:
     * value" on its own line, so separators are normalised, blank lines vanish and the result
     * always ends with '\n'. For example "a=1" with b=2 becomes "a: 1\nb: 2\n".
     */
    public static String putProperty(String properties, String key, String value) {
        LinkedHashMap<String, String> map = parseProperties(properties);
        map.put(key, value);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        return builder.toString();
    }

    /**
     * Both sizes must be positive or nothing is changed; otherwise the result is whatever
     * saveConfig returns.
     */
    public static boolean setScreenSize(ProfileModel profile, int width, int height) {
        if (profile == null || width <= 0 || height <= 0) {
            return false;
        }
        profile.screenWidth = width;
        profile.screenHeight = height;
        return ProfilesManager.saveConfig(profile);
    }

    /**
     * Each known key updates one field in memory only; text that doesn't parse leaves the field at
     * its current value, because that value is the fallback. Unknown keys are ignored, and the
     * profile must be non-null for every recognised key.
     */
    public static void applyConfigValue(ProfileModel profile, String key, String value) {
        if (TextUtils.equals(SCREEN_WIDTH_KEY, key)) {
            profile.screenWidth = parseIntOrDefault(value, profile.screenWidth);
        } else if (TextUtils.equals(SCREEN_HEIGHT_KEY, key)) {
            profile.screenHeight = parseIntOrDefault(value, profile.screenHeight);
        } else if (TextUtils.equals(SCREEN_RATIO_KEY, key)) {
            // Both dimensions change together, and only when both parsed values are positive.
            int[] ratio = parseScreenRatio(value);
            if (ratio != null) {
                profile.screenWidth = ratio[0];
                profile.screenHeight = ratio[1];
            }
        } else if (TextUtils.equals(KEEP_ASPECT_RATIO_KEY, key)) {
            // Only scale types 1 and 2 are switched here: type 1 with keep false becomes 2, type 2
            // with keep true becomes 1; type 0 or any other type stays, and screenScaleToFit is
            // not touched.
            boolean keep = parseBooleanOrDefault(value, profile.screenKeepAspectRatio);
            profile.screenKeepAspectRatio = keep;
            if (!keep && profile.screenScaleType == 1) {
                profile.screenScaleType = 2;
            } else if (keep && profile.screenScaleType == 2) {
                profile.screenScaleType = 1;
            }
        } else if (TextUtils.equals(SCREEN_FILTER_KEY, key)) {
            profile.screenFilter = parseBooleanOrDefault(value, profile.screenFilter);
        } else if (TextUtils.equals(IMMEDIATE_MODE_KEY, key)) {
            profile.immediateMode = parseBooleanOrDefault(value, profile.immediateMode);
        } else if (TextUtils.equals(GRAPHICS_MODE_KEY, key)) {
            profile.graphicsMode = parseIntOrDefault(value, profile.graphicsMode);
        } else if (TextUtils.equals(FORCE_FULLSCREEN_KEY, key)) {
            profile.forceFullscreen = parseBooleanOrDefault(value, profile.forceFullscreen);
        } else if (TextUtils.equals(LIMIT_FPS_KEY, key)) {
            profile.fpsLimit = parseIntOrDefault(value, profile.fpsLimit);
        } else if (TextUtils.equals(FONT_SIZE_SMALL_KEY, key)) {
            profile.fontSizeSmall = parseIntOrDefault(value, profile.fontSizeSmall);
        } else if (TextUtils.equals(FONT_SIZE_MEDIUM_KEY, key)) {
            profile.fontSizeMedium = parseIntOrDefault(value, profile.fontSizeMedium);
        } else if (TextUtils.equals(FONT_SIZE_LARGE_KEY, key)) {
            profile.fontSizeLarge = parseIntOrDefault(value, profile.fontSizeLarge);
        } else if (TextUtils.equals(FONT_SCALED_PIXELS_KEY, key)) {
            profile.fontApplyDimensions = parseBooleanOrDefault(value, profile.fontApplyDimensions);
        } else if (TextUtils.equals(FONT_ANTI_ALIASING_KEY, key)) {
            profile.fontAntiAlias = parseBooleanOrDefault(value, profile.fontAntiAlias);
        } else if (TextUtils.equals(SCALE_RATIO_KEY, key)) {
            profile.screenScaleRatio = parseIntOrDefault(value, profile.screenScaleRatio);
        } else if (TextUtils.equals(SCALE_TYPE_KEY, key)) {
            // Setting the scale type also rewrites the keep-aspect flag, which is true unless type
            // is 2, and screenScaleToFit, which is true unless type is 0. For example, type 2
            // clears keep-aspect, and a later keep-aspect of true turns the type back to 1.
            int type = parseIntOrDefault(value, profile.screenScaleType);
            profile.screenScaleType = type;
            profile.screenScaleToFit = type != 0;
            profile.screenKeepAspectRatio = type != 2;
        } else if (TextUtils.equals(SCREEN_GRAVITY_KEY, key)) {
            profile.screenGravity = parseIntOrDefault(value, profile.screenGravity);
        } else if (TextUtils.equals(SCREEN_ORIENTATION_KEY, key)) {
            profile.orientation = parseIntOrDefault(value, profile.orientation);
        } else if (TextUtils.equals("emu_java_encoding_title", key)) {
            // Goes through putProperty, so the rest of the block is reformatted too; an empty
            // value is stored as "microedition.encoding: " and later reads as the default.
            profile.systemProperties = putProperty(profile.systemProperties, "microedition.encoding", value);
        } else if (TextUtils.equals("emu_java_system_properties", key)) {
            // The raw text is stored unparsed and replaces every property, the encoding included.
            profile.systemProperties = value;
        }
    }

    // Pushes a changed setting to the running canvas
    public static void applyCanvasSetting(String configPath, String key, String value) {
        // The four scale keys ignore value and re-read the profile from disk, so the change
        // reaches the canvas only after it has been saved, for example by saveConfigValue. Filter,
        // fullscreen and fps use value directly, with false or 0 when it doesn't parse; other keys
        // do nothing.
        if (TextUtils.equals(SCALE_RATIO_KEY, key) || TextUtils.equals(SCALE_TYPE_KEY, key)
                || TextUtils.equals(SCREEN_GRAVITY_KEY, key) || TextUtils.equals(KEEP_ASPECT_RATIO_KEY, key)) {
            ProfileModel profile = loadProfile(configPath);
            if (profile != null) {
                Canvas.setScale(profile.screenGravity, profile.screenScaleType, profile.screenScaleRatio);
            }
        } else if (TextUtils.equals(SCREEN_FILTER_KEY, key)) {
            Canvas.setFilterBitmap(parseBooleanOrDefault(value, false));
        } else if (TextUtils.equals(FORCE_FULLSCREEN_KEY, key)) {
            Canvas.setForceFullscreen(parseBooleanOrDefault(value, false));
        } else if (TextUtils.equals(LIMIT_FPS_KEY, key)) {
            Canvas.setLimitFps(parseIntOrDefault(value, 0));
        }
    }

    /**
     * Works on a freshly loaded copy rather than any profile a caller holds; false means the
     * directory couldn't be had, otherwise the save result is returned.
     */
    public static boolean saveConfigValue(String configPath, String key, String value) {
        ProfileModel profile = loadProfile(configPath);
        if (profile == null) {
            return false;
        }
        applyConfigValue(profile, key, value);
        return ProfilesManager.saveConfig(profile);
    }

    /**
     * Deletes the game's saved data, kept beside its config dir under data/ with the same name
     * (configs/Game -> data/Game). A data dir that does not exist counts as cleared.
     */
    public static boolean clearGameData(String configPath) {
        if (TextUtils.isEmpty(configPath)) {
            return false;
        }
        File configDir = new File(configPath);
        File parent = configDir.getParentFile();
        File root = parent == null ? null : parent.getParentFile();
        // A path with fewer than two parent levels returns false instead of deleting anything.
        return root != null && deleteRecursively(new File(new File(root, "data"), configDir.getName()));
    }

    /**
     * Replaces the profile in configPath with a new default one.
     */
    public static boolean saveDefaultProfile(String configPath) {
        File dir = ensureConfigDir(configPath);
        // Does the same as resetConfig: the directory is created if missing and a new ProfileModel
        // for it is saved.
        return dir != null && ProfilesManager.saveConfig(new ProfileModel(dir));
    }

    /**
     * Like saveConfigValue, but the change also stays in the caller's in-memory profile.
     */
    public static boolean saveProfileValue(ProfileModel profile, String key, String value) {
        if (profile == null) {
            return false;
        }
        applyConfigValue(profile, key, value);
        return ProfilesManager.saveConfig(profile);
    }

    /**
     * Loads a fresh profile for the path and delegates; the same pattern is used by the other
     * *ForDir helpers.
     */
    public static boolean setScreenSizeForDir(String configPath, int width, int height) {
        ProfileModel profile = loadProfile(configPath);
        return profile != null && setScreenSize(profile, width, height);
    }

    /**
     * All three sizes must be positive, otherwise none is changed and nothing is saved.
     */
    public static boolean setFontSizes(ProfileModel profile, int small, int medium, int large) {
        if (profile == null || small <= 0 || medium <= 0 || large <= 0) {
            return false;
        }
        profile.fontSizeSmall = small;
        profile.fontSizeMedium = medium;
        profile.fontSizeLarge = large;
        return ProfilesManager.saveConfig(profile);
    }

    public static boolean setFontSizesForDir(String configPath, int small, int medium, int large) {
        ProfileModel profile = loadProfile(configPath);
        return profile != null && setFontSizes(profile, small, medium, large);
    }

    public static boolean saveShader(ProfileModel profile, int type, ShaderInfo info) {
        if (profile == null) {
            return false;
        }
        // The single shader in the shader field is placed into its slot before the slot for type is
        // written.
        ensureShadersLoaded(profile);
        profile.setShader(type, info);
        return ProfilesManager.saveConfig(profile);
    }

    /**
     * Only the stored profile changes; the running canvas is updated separately through
     * applyCanvasSetting.
     */
    public static boolean setScreenFilterForDir(String configPath, boolean enabled) {
        ProfileModel profile = loadProfile(configPath);
        if (profile == null) {
            return false;
        }
        profile.screenFilter = enabled;
        return ProfilesManager.saveConfig(profile);
    }

    public static boolean saveShaderForDir(String configPath, int type, ShaderInfo info) {
        ProfileModel profile = loadProfile(configPath);
        return profile != null && saveShader(profile, type, info);
    }

    /**
     * A null profile gives an empty array rather than null.
     */
    public static ShaderInfo[] getShaders(ProfileModel profile) {
        if (profile == null) {
            return new ShaderInfo[0];
        }
        ensureShadersLoaded(profile);
        return profile.getShaders();
    }

    public static ShaderInfo getShader(ProfileModel profile, int type) {
        if (profile == null) {
            return null;
        }
        ensureShadersLoaded(profile);
        return profile.getShader(type);
    }

    public static boolean setCustomShader(ProfileModel profile, ShaderInfo info) {
        if (profile == null) {
            return false;
        }
        // Clearing shaders makes the next ensureShadersLoaded place this shader in the slot of its
        // preset type.
        profile.shader = info;
        profile.shaders = null;
        return ProfilesManager.saveConfig(profile);
    }

    public static boolean setShaderForDir(String configPath, ShaderInfo info) {
        ProfileModel profile = loadProfile(configPath);
        return profile != null && setCustomShader(profile, info);
    }

    /**
     * A type is refused when hasShader reports it filled. While the slots are unbuilt and the
     * single shader field is set, hasShader is true for types 0 to 2, so each of them is refused.
     * A name ShaderPresets can't find also returns false.
     */
    public static boolean setShaderByName(ProfileModel profile, int type, String shaderName) {
        if (profile == null) {
            return false;
        }
        if (hasShader(profile, type)) {
            return false;
        }
        ShaderInfo info = ShaderPresets.findShaderInfo(type, shaderName);
        if (info == null) {
            return false;
        }
        // This changes only the given profile and does not pass it to ProfilesManager.saveConfig,
        // so callers handle that step themselves.
        profile.setShader(type, info);
        return true;
    }

    /**
     * Points each non-null entry at the shared shaders directory; a null array or null entries are
     * skipped.
     */
    public static void updateShaderDirs(ShaderInfo[] shaders) {
        if (shaders == null) {
            return;
        }
        for (ShaderInfo info : shaders) {
            if (info != null) {
                info.dir = Config.getShadersDir();
            }
        }
    }

    // Moves a single legacy shader into the per-type shader slots
    public static void ensureShadersLoaded(ProfileModel profile) {
        if (profile == null) {
            return;
        }
        // This runs only while shaders is null and shader is set, so repeated calls do nothing
        // once the slots exist.
        if (profile.shaders == null && profile.shader != null) {
            // The preset type found for the shader picks the slot it is stored in.
            int type = ShaderPresets.findPresetType(profile.shader);
            profile.setShader(type, profile.shader);
        }
    }

    public static boolean hasShader(ProfileModel profile, int type) {
        // Valid types are 0 to 2. Without shaders, every valid type reports whether shader is set.
        // Otherwise a type counts only when it is below the array length and its slot is filled.
        if (profile == null || type < 0 || type >= 3) {
            return false;
        }
        if (profile.shaders == null) {
            return profile.shader != null;
        }
        return type < profile.shaders.length && profile.shaders[type] != null;
    }

    public static boolean deleteConfigDir(String configPath) {
        File dir = ensureConfigDir(configPath);
        if (dir == null) {
            return false;
        }
        // Only the last name of configPath is used. The entry of that name under
        // Config.getConfigsDir() is deleted, not configPath itself, and configPath is created first
        // if it was missing.
        File target = new File(Config.getConfigsDir(), dir.getName());
        return deleteRecursively(target);
    }

    public static boolean resetConfig(String configPath) {
        File dir = ensureConfigDir(configPath);
        if (dir == null) {
            return false;
        }
        // A new ProfileModel for the directory is passed on without loading the existing one, so
        // earlier values are not carried over.
        return ProfilesManager.saveConfig(new ProfileModel(dir));
    }
}
