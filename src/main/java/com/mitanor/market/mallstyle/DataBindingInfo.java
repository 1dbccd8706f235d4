/*
 * Declares an empty public class with no fields or methods.
 */
package com.mitanor.market.mallstyle;

public class DataBindingInfo {
}
