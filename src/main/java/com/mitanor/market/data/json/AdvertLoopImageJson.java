/*
 * Gson model of a rotating set of images with a step value.
 */
package com.mitanor.market.data.json;

import java.util.List;

public class AdvertLoopImageJson {
    public int step;
    public List<AdvertLoopJson> images;
}
