/*
 * Wraps advert image JSON records in model objects, one per record, and converts a whole list at
 * once.
 */
package com.mitanor.market.domain.model;

import com.mitanor.market.domain.json.AdvertImageJson;

import java.util.ArrayList;
import java.util.List;

public class AdvertImageModel extends Model {
    public AdvertImageJson json;

    AdvertImageModel(AdvertImageJson json){ this.json = json; }

    /**
     * Returns null, not an empty list, for null or empty input; otherwise a list of the same size
     * and order as the input.
     */
    public static List<AdvertImageModel> json2Model(List<AdvertImageJson> list) {
        List<AdvertImageModel> images = null;
        if(list != null && list.size() != 0) {
            images = new ArrayList<AdvertImageModel>(list.size());
            for (AdvertImageJson json : list) {
                images.add(new AdvertImageModel(json));
            }
        }
        return images;
    }
}
