/*
 * Finds physical game controllers among Android input devices and filters out virtual or
 * pseudo-controllers. listGamepads and hasGamepad both walk the InputManager's device ids, keep
 * devices whose sources carry the joystick or gamepad flags via isGamepadSource, and drop those
 * isExcluded rejects. listGamepads copies the survivors into GamepadInfo records, while hasGamepad
 * stops at the first one. isExcluded consults isProblematicVendor, which inspects Build fields
 * once and caches the answer in a static field, so the leniency it applies to virtual devices and
 * zero ids stays fixed for the process after the first call.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.List;

public class GamepadDetector {

    /**
     * Plain record of one accepted controller as listGamepads fills it; the public fields and the
     * setters write the same values, and toString prints all four.
     */
    public static class GamepadInfo {
        public int deviceId;
        public String name;
        public int vendorId;
        public int productId;

        public int getProductId() {
            return productId;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public String getName() {
            return name;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public int getVendorId() {
            return vendorId;
        }
        public void setVendorId(int vendorId) {
            this.vendorId = vendorId;
        }
        public void setProductId(int productId) {
            this.productId = productId;
        }
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "GamepadInfo{" +
                    "deviceId=" + deviceId +
                    ", name='" + name + '\'' +
                    ", vendorId=" + vendorId +
                    ", productId=" + productId +
                    '}';
        }
    }

    // 已知的虚拟手柄名称
    public static final String[] VIRTUAL_NAMES = {
            "uinput-xiaomi",
            "uinput-fpc",
            "Virtual Gamepad",
            "HyperOS Virtual Input",
            "Game Tool Virtual Stick",
            "Touch Simulation Device",
            "mtk-virtual",
            "mtk input simulator",
            "mediatek virtual gamepad"
    };

    /** 联发科设备关键词 */
    public static final String[] MEDIATEK_KEYWORDS = {
            "mtk", "mediatek"
    };


    /**
     * Tested with a case-sensitive startsWith on the raw device name, so it matches only
     * lower-case names; every other name test in isExcluded lowercases the name first.
     */
    public static final String UINPUT_PREFIX = "uinput-";
    // 标记是否是问题厂商设备
    public static Boolean cachedProblematicVendor = null;

    /**
     * 判断当前设备是否是问题厂商
     */
    public static boolean isProblematicVendor() {
        // Null means not yet computed; once set, later calls return it without reading Build
        // again, and assigning null to the public field forces a recomputation.
        if (cachedProblematicVendor != null) return cachedProblematicVendor;
        // All four Build strings are lowercased so the lower-case keywords match however the
        // platform capitalises them.
        String brand = Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        String hardware = Build.HARDWARE.toLowerCase();

        // 判断是否联发科
        boolean isMtk = false;
        // A keyword hit in any one of brand, manufacturer, model or hardware counts; for example,
        // a hardware string containing the second keyword sets isMtk even when the brand does not.
        for (String keyword : MEDIATEK_KEYWORDS) {
            if (brand.contains(keyword) || manufacturer.contains(keyword)
                    || model.contains(keyword) || hardware.contains(keyword)) {
                isMtk = true;
                break;
            }
        }

        boolean result = isMtk;
        // The manufacturer list is checked only when no keyword matched, and only against the
        // manufacturer string, not brand, model or hardware.
        if (!result) {
            String[] problematicVendors = {"meizu", "vivo", "oppo", "realme", "infinix", "tecno"};
            for (String vendor : problematicVendors) {
                if (manufacturer.contains(vendor)) {
                    result = true;
                    break;
                }
            }
        }
        cachedProblematicVendor = result;
        return result;
    }

    /**
     * 列出所有可用的实体游戏板（已过滤虚拟设备）
     */
    public static List<GamepadInfo> listGamepads(Context context) {
        // An empty list, never null, is returned when the input service or the device ids are
        // unavailable.
        List<GamepadInfo> gamepads = new ArrayList<>();
        InputManager im = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        if (im == null) return gamepads;

        int[] deviceIds = im.getInputDeviceIds();
        if (deviceIds == null || deviceIds.length == 0) return gamepads;

        for (int deviceId : deviceIds) {
            // A device can disconnect between getInputDeviceIds and this lookup, which then yields
            // null, so such ids are skipped.
            InputDevice dev = im.getInputDevice(deviceId);
            if (dev == null) continue;

            // 检查是否是游戏板设备
            if (!isGamepadSource(dev)) continue;

            // 排除虚拟设备
            if (isExcluded(dev)) continue;

            GamepadInfo info = new GamepadInfo();
            info.setDeviceId(deviceId);
            // Falls back to a fixed placeholder label when the device reports no name.
            info.setName(dev.getName() != null ? dev.getName() : "未知手柄");
            info.setVendorId(dev.getVendorId());
            info.setProductId(dev.getProductId());
            gamepads.add(info);
        }

        return gamepads;
    }

    /**
     * 检查输入设备是否是游戏板
     */
    public static boolean isGamepadSource(InputDevice dev) {
        // getSources is a bit mask; each flag is tested with full-mask equality because
        // SOURCE_JOYSTICK and SOURCE_GAMEPAD each combine a class bit with a specific bit, so a
        // plain nonzero AND would also accept devices sharing only the class bit.
        int sources = dev.getSources();

        boolean hasJoystick = (sources & InputDevice.SOURCE_JOYSTICK)
                == InputDevice.SOURCE_JOYSTICK;
        boolean hasGamepad = (sources & InputDevice.SOURCE_GAMEPAD)
                == InputDevice.SOURCE_GAMEPAD;

        // Either flag suffices, so a device reporting only joystick axes, or only gamepad buttons,
        // is accepted.
        return hasJoystick || hasGamepad;
    }

    /**
     * 检查设备是否被排除（虚拟设备或伪手柄）
     */
    public static boolean isExcluded(InputDevice dev) {
        // Cached after the first call, so on later calls this is only a field read.
        boolean isBadVendor = isProblematicVendor();

        // 1. 使用系统标识判断虚拟设备
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && dev.isVirtual()) {
            // 如果是“问题厂商”，只排除包含 "virtual"、"simulator"、"mtk-" 的虚拟设备；
            // 其他则放行（不排除）
            if (isBadVendor) {
                // A missing name becomes empty, so the contains checks fail and the virtual device
                // is kept on a flagged vendor.
                String name = dev.getName() != null ? dev.getName().toLowerCase() : "";
                return name.contains("virtual") || name.contains("simulator") || name.contains("mtk-");
            }
            return true; // 正常厂商的虚拟设备直接排除
        }

        // 2. vendorId 或 productId 为 0 的视为可疑
        if (!isBadVendor) {
            // For ordinary vendors one zero id is enough: vendorId 0 with productId 1234 is
            // rejected here, while on a flagged vendor the same device passes on to the name
            // checks.
            if (dev.getVendorId() == 0 || dev.getProductId() == 0) {
                return true;
            }
        } else {
            // 问题厂商设备更宽容：只有当 vendorId 和 productId 都为 0 时才认为是假设备
            if (dev.getVendorId() == 0 && dev.getProductId() == 0) {
                return true;
            }
        }

        // 3. 基于名称的黑名单匹配
        String name = dev.getName();
        // A null name skips every name rule, so such a device is accepted if it survived the
        // earlier steps.
        if (name != null) {
            String nameLower = name.toLowerCase();
            
            // uinput- 绝对排除
            if (name.startsWith(UINPUT_PREFIX)) {
                return true;
            }
            
            // Entries are lowercased on each comparison, so VIRTUAL_NAMES may keep mixed case.
            for (String virtualName : VIRTUAL_NAMES) {
                if (nameLower.contains(virtualName.toLowerCase())) {
                    return true;
                }
            }
            
            // 常见的虚拟/干扰设备关键词
            if (nameLower.contains("virtual") || nameLower.contains("simulator")
                || nameLower.contains("hyperos") || nameLower.contains("game tool")
                || nameLower.contains("touch simulation") || nameLower.contains("mtk-virtual") 
                || nameLower.contains("fpc")) {
                return true;
            }
        }

        return false;
    }

    /**
     * 快速检查当前是否有实体手柄
     */
    public static boolean hasGamepad(Context context) {
        // Applies the same source and exclusion tests as listGamepads but returns at the first
        // accepted device without building records, so for the same set of devices it tells
        // whether listGamepads would return a non-empty list.
        InputManager im = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        if (im == null) return false;

        int[] deviceIds = im.getInputDeviceIds();
        if (deviceIds == null || deviceIds.length == 0) return false;

        for (int deviceId : deviceIds) {
            InputDevice dev = im.getInputDevice(deviceId);
            if (dev == null) continue;
            if (isGamepadSource(dev) && !isExcluded(dev)) {
                return true;
            }
        }

        return false;
    }
}
