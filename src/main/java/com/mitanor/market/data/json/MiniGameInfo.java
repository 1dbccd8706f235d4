package com.mitanor.market.data.json;

/**
 * A recommended mini game of the older HttpApi (only its signature names it, so it holds no member).
 */
public class MiniGameInfo {
}
