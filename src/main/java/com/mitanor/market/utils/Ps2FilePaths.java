/*
 * Builds file paths for PS2 ROM and cheat files under the app's external files directory, and maps
 * emulator core ids to short platform labels. Both path methods share the layout <external
 * dir>/<roms or cheats>/ps2/<short path>. They return null when Android reports no external files
 * directory.
 */
package com.mitanor.market.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Locale;

public final class Ps2FilePaths {

    public static final String romsDir = "roms";
    public static final String cheatsDir = "cheats";
    public static final String ps2Dir = "ps2";

    @Nullable
    public static File getRomFile(
            @NonNull
            Context context,
            @NonNull String romFileShortPath
    ) {
        // The local name shadows the constant, which is why the constant is qualified with the
        // class name. For a short path "a/b.iso" the result is <roms dir>/ps2/a/b.iso.
        File romsDir = context.getExternalFilesDir(Ps2FilePaths.romsDir);
        if (romsDir == null) return null;
        return new File(
                romsDir.getAbsolutePath() +
                        File.separator +
                        ps2Dir +
                        File.separator +
                        romFileShortPath
        );
    }

    @Nullable
    public static File getCheatFile(@NonNull
                                    Context context,
                                    @NonNull String cheatFileShortPath
    ) {
        // Same layout as getRomFile, but rooted at the cheats directory.
        File cheatsDir = context.getExternalFilesDir(Ps2FilePaths.cheatsDir);
        if (cheatsDir == null) return null;
        return new File(
                cheatsDir.getAbsolutePath() +
                        File.separator +
                        ps2Dir +
                        File.separator +
                        cheatFileShortPath
        );
    }

    @NonNull
    public static String coreToPlatform(
            @Nullable
            String coreId
    ) {
        // Null, empty or whitespace-only ids map to an empty string rather than null, keeping the
        // return value non-null.
        if (coreId == null || coreId.trim().isEmpty()) {
            return "";
        }

        // Matching ignores case and surrounding spaces, and Locale.ROOT keeps the lower-casing the
        // same on every device locale. For example, " Snes9x " becomes "snes9x" and returns SFC.
        String normalized = coreId.trim().toLowerCase(Locale.ROOT);
        switch (normalized) {
            case "snes":
            case "snes9x":
            case "sfc":
                return "SFC";
            case "nes":
            case "fc":
            case "fceumm":
                return "FC";
            case "mgba":
            case "gba":
                return "GBA";
            case "mame":
            case "fba":
            case "fb":
            case "fbneo":
            case "fbneo_plus":
                return "街机";
            case "gb":
                return "GB";
            case "gambatte":
            case "gbc":
                return "GBC";
            case "genesis_plus_gx":
            case "md":
                return "MD";
            case "ps1":
            case "pcsx_rearmed":
                return "PS1";
            case "ppsspp":
            case "psp":
                return "PSP";
            case "ps2":
            case "bysx2":
                return "PS2";
            case "j2me":
            case "java":
                return "JAVA";
            default:
                // Unknown cores pass through trimmed and upper-cased, so "n64" yields "N64".
                return coreId.trim().toUpperCase(Locale.ROOT);
        }
    }

}
