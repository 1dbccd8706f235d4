/*
 * Holds one simulator save state as Gson reads it from JSON and as it is passed between Android
 * components as a Parcelable. Server keys map to properties through SerializedName. The last five
 * constructor properties hold local names and paths for the save file and its screenshot, and they
 * have no explicit key. Equality, hashing and printing are written out by hand over the
 * constructor properties, so any new constructor property must be added to both equals and
 * hashCode to keep them consistent.
 */
package com.mitanor.market.simulator.bean

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import android.os.Parcelable

import com.mitanor.base.repository.User
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.google.gson.annotations.SerializedName

/**
 * Parcelize builds the parcel writer and CREATOR from the primary constructor only, so only
 * constructor properties survive a trip through a Parcel.
 */
@Parcelize
data class SimulatorGameState(
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("app")
    var appJson: AppJsonSimulator?,
    @SerializedName("ip_region")
    val ipRegion: String?,
    @SerializedName("core_name")
    var coreName: String,
    @SerializedName("created_at")
    val createdAt: Long,
    var desc: String?,
    @SerializedName("file_name")
    var fileName: String,
    val id: Int,
    @SerializedName("img")
    var imageUrl: String?,
    @SerializedName("is_public")
    var isPublic: Int,
    @SerializedName("like_count")
    var likeNum: Int,
    @SerializedName("is_liked")
    var isLiked: Boolean,
    @SerializedName("save_url")
    var stateUrl: String?,
    var title: String,
    @SerializedName("file_size")
    val fileSize: Long,
    @SerializedName("updated_at")
    var updatedAt: Long,
    @SerializedName("use_count")
    var useCount: Int,
    @SerializedName("user_id")
    val userId: Int,
    var user: User?,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("ips_id")
    var ipsId: Int?,
    @SerializedName("ips")
    var ipsInfo: SimulatorIpsInfo?,
    var fileNameNoExt: String?, //不带拓展名的存档文件名
    var filePath: String?, //存档文件地址
    var mapFilePath: String?, //截图文件地址 存档状态文件截图地址
    var fileExt: String?, // 存档文件后缀名
    var stateThumbnailPath: String?, // 存档状态文件的缩略图地址
) : Parcelable {
    /**
     * This is declared in the body rather than the constructor, so it is never parcelled and is
     * left out of equals and hashCode. Of the methods here, only toString reads it.
     */
    @IgnoredOnParcel
    private val isNormalFileDownload: Boolean = true // 是否为普通下载
    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks reference identity first as a fast path, then compares every constructor property.
     * Several of these properties are var, so changing likeNum, isLiked or a path on an instance
     * held in a HashSet or used as a HashMap key breaks later lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only SimulatorGameState itself.
        if (other !is SimulatorGameState) return false

        if (appId != other.appId) return false
        if (appJson != other.appJson) return false
        if (ipRegion != other.ipRegion) return false
        if (coreName != other.coreName) return false
        if (createdAt != other.createdAt) return false
        if (desc != other.desc) return false
        if (fileName != other.fileName) return false
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (isPublic != other.isPublic) return false
        if (likeNum != other.likeNum) return false
        if (isLiked != other.isLiked) return false
        if (stateUrl != other.stateUrl) return false
        if (title != other.title) return false
        if (fileSize != other.fileSize) return false
        if (updatedAt != other.updatedAt) return false
        if (useCount != other.useCount) return false
        if (userId != other.userId) return false
        if (user != other.user) return false
        if (shareUrl != other.shareUrl) return false
        if (ipsId != other.ipsId) return false
        if (ipsInfo != other.ipsInfo) return false
        if (fileNameNoExt != other.fileNameNoExt) return false
        if (filePath != other.filePath) return false
        if (mapFilePath != other.mapFilePath) return false
        if (fileExt != other.fileExt) return false
        if (stateThumbnailPath != other.stateThumbnailPath) return false

        return true
    }

    /**
     * Folds the same properties as equals with a multiplier of 31, counting null as 0. For
     * example, appId 1 with appJson and ipRegion both null gives 31 and then 961 before coreName
     * is mixed in. Int overflow simply wraps, which does no harm to the hash.
     */
    override fun hashCode(): Int {
        var result = appId
        result = 31 * result + (appJson?.hashCode() ?: 0)
        result = 31 * result + (ipRegion?.hashCode() ?: 0)
        result = 31 * result + coreName.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + fileName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + isPublic.hashCode()
        result = 31 * result + likeNum.hashCode()
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + (stateUrl?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + useCount.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        result = 31 * result + (ipsId?.hashCode() ?: 0)
        result = 31 * result + (ipsInfo?.hashCode() ?: 0)
        result = 31 * result + (fileNameNoExt?.hashCode() ?: 0)
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (mapFilePath?.hashCode() ?: 0)
        result = 31 * result + (fileExt?.hashCode() ?: 0)
        result = 31 * result + (stateThumbnailPath?.hashCode() ?: 0)
        return result
    }

    /**
     * fileName and title are printed in quotes. ipsId and ipsInfo are not printed, but
     * isNormalFileDownload is.
     */
    override fun toString(): String {
        return "SimulatorGameState(appId=$appId, appJson=$appJson, ipRegion=$ipRegion, coreName=$coreName, createdAt=$createdAt, desc=$desc, fileName='$fileName', id=$id, imageUrl=$imageUrl, isPublic=$isPublic, likeNum=$likeNum, isLiked=$isLiked, stateUrl=$stateUrl, title='$title', fileSize=$fileSize, updatedAt=$updatedAt, useCount=$useCount, userId=$userId, user=$user, shareUrl=$shareUrl, fileNameNoExt=$fileNameNoExt, filePath=$filePath, mapFilePath=$mapFilePath, fileExt=$fileExt, stateThumbnailPath=$stateThumbnailPath, isNormalFileDownload=$isNormalFileDownload)"
    }
}
