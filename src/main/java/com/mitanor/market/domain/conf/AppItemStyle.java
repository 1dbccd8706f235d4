/*
 * Two display styles for an app list item: plain or with a date.
 */
package com.mitanor.market.domain.conf;

public enum AppItemStyle {
	Normal, Date
}
