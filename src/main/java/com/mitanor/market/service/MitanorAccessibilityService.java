package com.mitanor.market.service;

/**
 * The action the market's accessibility helper should carry out on the next system install or
 * uninstall screen. Callers set 3 before they open the system uninstall screen. No accessibility
 * service is declared, so nothing reads the value yet.
 */
public class MitanorAccessibilityService {
    public static int actionType;
}
