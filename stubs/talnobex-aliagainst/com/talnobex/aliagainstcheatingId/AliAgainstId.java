// Stand-in for the ad SDK's native anti-cheat id library (not served): the boot id is read from the kernel; there is no update id.
package com.talnobex.aliagainstcheatingId;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Stand-in for the anti-cheating device-id library (native, not served): the boot mark is the
 * kernel's boot id; this stand-in has no update mark and answers "".
 */
public class AliAgainstId {

    public static String getBoot() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/sys/kernel/random/boot_id"))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getUpdateV2() {
        return "";
    }
}
