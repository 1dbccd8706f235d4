package com.mitanor.market.simulator.bean

import com.mitanor.market.R

/**
 * footer结构体
 * @param text footer文本内容
 * @param textColor footer文本颜色
 * @param textSize footer文本大小
 */
data class FooterInfo(
    val text: String,
    val textColor: Int = R.color.black_3,
    val textSize: Float = 14f,
)
