package com.mitanor.market.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The market's accessibility service, shown in the system settings as the automatic install
 * service (SettingsActivity checks whether it is enabled). actionType is the action it should carry
 * out on the next system install or uninstall screen; callers set 3 before they open the system
 * uninstall screen. The service itself takes no action on events.
 */
public class MitanorAccessibilityService extends AccessibilityService {
    public static int actionType;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
