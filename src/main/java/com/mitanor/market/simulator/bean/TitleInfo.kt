/*
 * Gson model for a titled component entry: SerializedName maps the snake_case JSON keys onto
 * properties, and catId and collectionId are nullable Ints so absent keys can come back as null.
 */
package com.mitanor.market.simulator.bean

import com.google.gson.annotations.SerializedName

data class TitleInfo(
    @SerializedName("component_name")
    val componentName: String,
    @SerializedName("component_style_id")
    val componentStyleId: Int,
    @SerializedName("has_more")
    val isHasMore: Boolean,
    val title: String,
    @SerializedName("cat_id")
    val catId: Int?,
    @SerializedName("series_key")
    val collectionId: Int?
)
