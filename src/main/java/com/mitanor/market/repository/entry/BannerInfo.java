package com.mitanor.market.repository.entry;

/**
 * A home banner (HomeInfo.banner). No caller reads its fields yet, so it declares none.
 */
public class BannerInfo {
}
