/*
 * Builds the shader preset lists for three kinds of filter from two zip archives in the app
 * assets. loadShaderItems first extracts both archives into the configured shaders directory,
 * skipping any archive whose completion flag file exists. Entry names are then read straight from
 * the asset zip and filtered by extension and, for GLSL types, by a whitelist. Each passing entry
 * becomes a ShaderItem, and a no-filter item always comes first. toShaderInfo points an item at
 * the extracted files, and findPresetType maps a ShaderInfo back to its type by rebuilding each
 * list and comparing file names.
 */
package com.mitanor.market.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.app.MyApp;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import ru.playsoftware.j2meloader.config.ShaderInfo;

public final class ShaderUtils {

    public static final String GLSL_ARCHIVE_PATH = "shaders/GLSL_archive.zip";
    public static final String LUT_ARCHIVE_PATH = "shaders/LUT_archive.zip";
    public static final String DEFAULT_SCALER_NAME = "5xbr";

    /**
     * TYPE_SCALER and TYPE_FILTER both read GLSL_ARCHIVE_PATH and differ only in the
     * isPresetSupported whitelist; TYPE_LUT reads LUT_ARCHIVE_PATH.
     */
    public static final int TYPE_SCALER = 0;
    public static final int TYPE_FILTER = 1;
    public static final int TYPE_LUT = 2;

    // ==================== 数据模型 ====================

    public static final class ShaderItem {

        /**
         * True only for the createNoFilter placeholder, whose shader names are empty; toShaderInfo
         * maps it to null.
         */
        public final boolean isNone;
        public final String displayName;
        /**
         * Shader fields hold file names relative to the shaders directory.
         */
        public final String vertexShader;
        public final String fragmentShader;
        public final String remark;

        public ShaderItem(boolean isNone, String displayName,
                          String vertexShader, String fragmentShader, String remark) {
            this.isNone = isNone;
            this.displayName = displayName;
            this.vertexShader = vertexShader;
            this.fragmentShader = fragmentShader;
            this.remark = remark;
        }

        public static ShaderItem createNoFilter() {
            return new ShaderItem(true, "无滤镜", "", "", "使用原始画面");
        }

        public static ShaderItem createGlslItem(String displayName, String vertexShader) {
            // The fragment file is the display name plus ".fsh", e.g. "crt" gives "crt.fsh".
            return new ShaderItem(false, displayName, vertexShader,
                    displayName + ".fsh", glslDescription(displayName));
        }

        public static ShaderItem createLutItem(String archiveName) {
            // Example: entry "lutdefault_green.lut" gives display name "green", fragment
            // "lutdefault_green.lut" and vertex "default.vsh".
            String baseName = baseName(archiveName).replace("lutdefault_", "");
            return new ShaderItem(false, baseName, "default.vsh",
                    archiveName, lutDescription(baseName));
        }

        @NonNull
        public static String lutDescription(String name) {
            // Lookup lower-cases with Locale.US; null and unknown names get the generic text, as
            // in glslDescription below.
            if (name == null) return "高清像素 + 色彩分级";
            switch (name.toLowerCase(Locale.US)) {
                case "green":
                    return "绿色调，增强自然和怀旧氛围";
                case "mysterious":
                    return "神秘冷暗色调，营造低调氛围";
                case "sweet":
                    return "甜美明亮色调，提升色彩鲜亮感";
                case "freedom":
                    return "明亮通透色调，提升画面清爽感";
                case "ladygrey":
                    return "柔和灰蓝色调，降低色彩冲击";
                case "romantic":
                    return "浪漫暖粉色调，画面更柔和";
                case "blueberries":
                    return "蓝莓冷色调，增强蓝紫氛围";
                case "cranberry":
                    return "蔓越莓红色调，增强暖红氛围";
                case "old":
                    return "复古旧照片色调，模拟老胶片观感";
                case "judge":
                    return "高对比色调，强化画面层次";
                case "black":
                    return "黑白暗调色彩，突出明暗对比";
                default:
                    return "高清像素 + 色彩分级";
            }
        }

        @NonNull
        public static String glslDescription(String name) {
            if (name == null) return "GLSL 滤镜";
            switch (name.toLowerCase(Locale.US)) {
                case "crt":
                    return "模拟老式 CRT 显示器的扫描线和荧光点效果";
                case "scanlinesd":
                    return "在画面叠加暗色扫描线";
                case "scanlinesdx":
                    return "叠加交叉网格状的扫描线（水平+垂直方向）";
                case "dothq":
                    return "高清版点阵效果，采样范围更大更细腻";
                case "dot":
                    return "模拟印刷品或老旧显示器的点阵网格";
                case "halftonedots":
                    return "模拟漫画/报纸印刷的半色调网点效果";
                case "fxaa":
                    return "检测并平滑锯齿边缘，性能开销低";
                case "lcd3x":
                    return "3倍 LCD 屏幕模拟，每个像素模拟 3 个 RGB 子像素";
                case "lcd":
                    return "模拟 LCD 液晶屏的像素网格效果";
                case "sharp":
                    return "在双线性过滤后的模糊纹理上恢复锐利边缘";
                case "2xbr":
                    return "2倍像素艺术放大，平滑像素块边缘的锯齿";
                case "4xbr":
                    return "4倍像素艺术放大，将每个原始像素扩展为 4×4 子像素块";
                case "5xbr":
                    return "5倍像素艺术放大，xBR 系列的顶级缩放";
                case "hq2x":
                    return "2倍高质量放大，通过加权邻域插值消除锯齿";
                case "hq4x":
                    return "4倍高质量放大，HQ 系列的高倍率版本";
                case "default":
                    return "原样输出纹理，不做任何处理";
                default:
                    return "GLSL 滤镜";
            }
        }
    }

    // ==================== 公开 API ====================

    @NonNull
    public static List<ShaderItem> loadShaderItems(int filterType) {
        // Runs on every call; after a complete extraction only the flag checks remain.
        extractAllShaders();

        List<ShaderItem> items = new ArrayList<>();
        // Stays first because the sort below starts at index 1.
        items.add(ShaderItem.createNoFilter());

        String archivePath = filterType == TYPE_LUT ? LUT_ARCHIVE_PATH : GLSL_ARCHIVE_PATH;
        List<String> entries = listArchiveEntries(archivePath);

        // The set gives one item per GLSL name even if it appears twice; LUT entries are added
        // directly without it.
        Set<String> seenNames = new HashSet<>();
        for (String entry : entries) {
            String cleanEntry = sanitizeEntryName(entry);
            if (TextUtils.isEmpty(cleanEntry)) continue;

            if (filterType == TYPE_LUT) {
                if (cleanEntry.toLowerCase(Locale.US).endsWith(".lut")) {
                    items.add(ShaderItem.createLutItem(cleanEntry));
                }
            } else {
                if (!cleanEntry.toLowerCase(Locale.US).endsWith(".fsh")) continue;
                String name = baseName(cleanEntry);
                seenNames.add(name);
            }
        }

        if (filterType != TYPE_LUT) {
            // Example for TYPE_SCALER with entries "crt.fsh", "5xbr.fsh" and "crt.vsh": crt fails
            // the scaler whitelist, and 5xbr gets "default.vsh" because "5xbr.vsh" is absent. The
            // result is [no filter, 5xbr]. The set's order does not matter because of the later
            // sort.
            for (String name : seenNames) {
                if (isPresetSupported(filterType, name)) {
                    String vsh = findVertexShader(entries, name);
                    items.add(ShaderItem.createGlslItem(name, vsh));
                }
            }
        }

        // 第一项固定为“无滤镜”，其余按名称排序
        items.subList(1, items.size()).sort((first, second) -> compareByDisplayName(first, second));
        return items;
    }

    public static int compareByDisplayName(ShaderItem first, ShaderItem second) {
        return first.displayName.compareToIgnoreCase(second.displayName);
    }

    @Nullable
    public static ShaderInfo toShaderInfo(@Nullable ShaderItem item) {
        if (item == null || item.isNone) return null;
        ShaderInfo info = new ShaderInfo(item.displayName, "Examplesoft");
        info.vertex = item.vertexShader;
        info.fragment = item.fragmentShader;
        // Same directory extractAllShaders writes into, so the file names resolve to extracted
        // files.
        info.dir = ru.playsoftware.j2meloader.config.Config.getShadersDir();
        return info;
    }

    @Nullable
    public static ShaderInfo findShaderInfo(int filterType, @Nullable String name) {
        // Rebuilds the full list per call and compares display names case-sensitively.
        if (TextUtils.isEmpty(name)) return null;
        for (ShaderItem item : loadShaderItems(filterType)) {
            if (TextUtils.equals(item.displayName, name)) return toShaderInfo(item);
        }
        return null;
    }

    public static int findPresetType(@Nullable ShaderInfo info) {
        if (info == null) return TYPE_SCALER;
        // Types are tried in order scaler, filter, LUT, and the first item with matching vertex
        // and fragment names decides. Null input or no match gives TYPE_SCALER.
        for (int type = TYPE_SCALER; type <= TYPE_LUT; type++) {
            for (ShaderItem item : loadShaderItems(type)) {
                if (!item.isNone && matchesItem(info, item)) {
                    return type;
                }
            }
        }
        return TYPE_SCALER;
    }

    // ==================== 解压 ====================

    /**
     * 解压所有 shader 压缩包，已解压过的压缩包会跳过
     */
    public static void extractAllShaders() {
        File outputDir = new File(ru.playsoftware.j2meloader.config.Config.getShadersDir());
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        extractArchive(GLSL_ARCHIVE_PATH, outputDir);
        extractArchive(LUT_ARCHIVE_PATH, outputDir);
    }

    public static void extractArchive(String archivePath, File outputDir) {
        // 标记文件存在表示该压缩包已解压完成
        File flagFile = new File(outputDir, "." + new File(archivePath).getName() + ".ok");
        // The flag name comes from the archive, e.g. ".GLSL_archive.zip.ok". It is created only
        // after every entry is written, so an IOException part-way leaves no flag and the next
        // call re-extracts everything.
        if (flagFile.exists()) return;

        try (ZipInputStream zis = openAssetZip(archivePath)) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                String name = sanitizeEntryName(entry.getName());
                // Directory entries are skipped; folders are created from each file's parent path
                // instead.
                if (TextUtils.isEmpty(name) || entry.isDirectory()) {
                    zis.closeEntry();
                    continue;
                }

                File outFile = new File(outputDir, name);
                File parent = outFile.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                try (FileOutputStream fos = new FileOutputStream(outFile)) {
                    // copyStream stops at the end of the current entry because ZipInputStream
                    // signals end of stream per entry.
                    copyStream(zis, fos);
                }
                zis.closeEntry();
            }
            flagFile.createNewFile();
        } catch (IOException ignored) {
        }
    }

    // ==================== 工具方法 ====================

    @NonNull
    public static List<String> listArchiveEntries(String archivePath) {
        // Collects raw names, directories included, and callers sanitize them. After an
        // IOException the names read so far are returned, possibly none.
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zis = openAssetZip(archivePath)) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                entries.add(entry.getName());
                zis.closeEntry();
            }
        } catch (IOException ignored) {
        }
        return entries;
    }

    public static boolean isPresetSupported(int filterType, String name) {
        // Case-insensitive. Any type other than TYPE_SCALER, TYPE_LUT included, uses the filter
        // whitelist. The two whitelists share no name, so findPresetType can tell scaler from
        // filter by file name.
        String n = name.toLowerCase(Locale.US);
        if (filterType == TYPE_SCALER) {
            return n.equals("2xbr") || n.equals("4xbr") || n.equals(DEFAULT_SCALER_NAME)
                    || n.equals("hq2x") || n.equals("hq4x") || n.equals("fxaa");
        }
        return n.equals("crt") || n.equals("scanlinesd") || n.equals("scanlinesdx")
                || n.equals("dothq") || n.equals("dot") || n.equals("halftonedots")
                || n.equals("lcd") || n.equals("lcd3x") || n.equals("sharp")
                || n.equals("default");
    }

    public static boolean matchesItem(@Nullable ShaderInfo info, @Nullable ShaderItem item) {
        if (info == null || item == null) {
            // A null info matches only the no-filter placeholder; a null item never matches.
            return item != null && item.isNone;
        }
        return TextUtils.equals(info.fragment, item.fragmentShader)
                && TextUtils.equals(info.vertex, item.vertexShader);
    }

    public static String findVertexShader(List<String> entries, String baseName) {
        // Tries the preset's own vertex shader first, then the dot one for dothq, then
        // "default.vsh". Entries are sanitized, so "./crt.vsh" still matches.
        String candidate = baseName + ".vsh";
        for (String entry : entries) {
            if (TextUtils.equals(sanitizeEntryName(entry), candidate)) return candidate;
        }
        if (TextUtils.equals(baseName.toLowerCase(), "dothq")) {
            for (String entry : entries) {
                if (TextUtils.equals(sanitizeEntryName(entry), "dot.vsh")) return "dot.vsh";
            }
        }
        return "default.vsh";
    }

    public static String baseName(String fileName) {
        return stripExtension(fileName);
    }

    public static String stripExtension(String fileName) {
        int idx = fileName.lastIndexOf('.');
        // idx > 0 keeps a leading-dot name whole, and only the last extension is removed, e.g.
        // "a.b.fsh" gives "a.b".
        return idx > 0 ? fileName.substring(0, idx) : fileName;
    }

    // 含 ".." 或以 "/" 开头的条目名视为非法，返回空串
    public static String sanitizeEntryName(String name) {
        if (name == null) return "";
        // Backslashes become slashes first so the checks apply to both separators, e.g.
        // .\x\crt.fsh becomes ./x/crt.fsh and then x/crt.fsh.
        String cleaned = name.replace('\\', '/');
        while (cleaned.startsWith("./")) cleaned = cleaned.substring(2);
        if (cleaned.contains("..") || cleaned.startsWith("/")) return "";
        return cleaned;
    }

    public static void copyStream(InputStream in, FileOutputStream out) throws IOException {
        // Copies in 8 KB chunks until read reports end of stream. Neither stream is closed here.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) >= 0) {
            out.write(buffer, 0, len);
        }
    }

    public static ZipInputStream openAssetZip(String path) throws IOException {
        // The caller must close the returned stream. A missing asset raises IOException, which
        // both callers swallow.
        AssetManager am = MyApp.getInstance2().getAssets();
        return new ZipInputStream(new BufferedInputStream(am.open(path)));
    }
}
