package com.mitanor.market.mallstyle;

/**
 * Binding variable ids of this module, numbered as in DataBinderMapperImpl.InnerBrLookup; the
 * module's bindings compare them in setVariable.
 */
public class BR {
  public static final int _all = 0;
  public static final int hasNextPage = 1;
  public static final int viewModel = 2;
  public static final int nullData = 3;
  public static final int task = 4;
  public static final int coupon = 5;
  public static final int log = 6;
  public static final int goods = 7;
  public static final int taskImage = 8;
  public static final int title = 9;
}
