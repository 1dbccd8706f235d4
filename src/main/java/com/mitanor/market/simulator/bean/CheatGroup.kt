package com.mitanor.market.simulator.bean

import android.os.Parcelable

import com.mitanor.base.repository.User
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

//作弊组
@Parcelize
data class CheatGroup(
    val id: Int,//组id
    val index: Int,
    @SerializedName(value = "app_id")
    val appId: Int,//应用id
    @SerializedName(value = "user")
    val user: User?,//用户
    @SerializedName(value = "cheat_data")
    var cheatItem: List<CheatItem>,//作弊码
    @SerializedName(value = "core_name")
    val coreName: String,//核心
    var default: Int,//当前是否选中
    val title: String?,//标题
    @SerializedName(value = "use_count")
    val useCount: Int,//使用次数
    @SerializedName(value = "is_ad")
    val isAd: Int,//广告信息
    @SerializedName(value = "feedback_valid_count")
    var validCount: Int = 0,//有效次数
    @SerializedName(value = "feedback_invalid_count")
    var invalidCount: Int = 0,//无效次数
    @SerializedName(value = "feedback")
    var isValid: Int? = null//当前有效性
) : Parcelable
