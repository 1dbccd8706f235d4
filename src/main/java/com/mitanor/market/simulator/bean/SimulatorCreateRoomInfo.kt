/*
 * Holds one simulator room as Gson reads it from snake_case JSON keys, and moves it between
 * Android components as a Parcelable. The writeToParcel method and the nested Creator must handle
 * the fields in exactly the same order, because a Parcel stores values by position, not by name.
 * Nullable values and the user list are each written after a 0/1 presence flag, which the reader
 * checks before reading the value itself.
 */
package com.mitanor.market.simulator.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The order of the constructor parameters matters, because createFromParcel passes its arguments
 * by position in this order.
 */
data class SimulatorCreateRoomInfo(
    @SerializedName("room_id")val roomId: Int,
    @SerializedName("user_id")val userId: Int,
    @SerializedName("owner_user_id")val ownerUserId: Int,
    @SerializedName("app_id")val appId: Int, val name: String?,
    @SerializedName("game_name")val gameName: String?,
    @SerializedName("core_name")val coreName: String?,
    @SerializedName("core_version_name")val coreVersionName: String?,
    @SerializedName("core_version_code")val coreVersionCode: Int?,
    @SerializedName("app_version_code")val appVersionCode: Int?,
    @SerializedName("mitm_address")val mitmAddress: String?,
    @SerializedName("mitm_port")val mitmPort: Int?,
    @SerializedName("mitm_session")val mitmSession: String?,
    /**
     * 是否有口令
     */
    @SerializedName("is_pwd")val isHasPassword: Boolean = false,
    @SerializedName("seat_count")val seatCount: Int,
    @SerializedName("allow_spectator")val allowSpectator: Int,
    /**
     * 游戏状态
     */
    @SerializedName("game_status")val gameStatus: Int,
    /**
     * 当前房间开局玩家的数量
     */
    @SerializedName("player_count")val playerCount: Int,
    /**
     * 当前房间观察者的数量
     */
    @SerializedName("spectator_count")val spectatorCount: Int,
    @SerializedName("created_at")val createdAt: Long?,
    val users: List<SimulatorUserInfo>? = null,
) :Parcelable {
    /**
     * Strings are shown in single quotes, so a null name prints as 'null' while the numeric fields
     * print bare.
     */
    override fun toString(): String {
        return "SimulatorCreateRoomInfo(roomId=$roomId, userId=$userId, ownerUserId=$ownerUserId, appId=$appId, " +
                "name='$name', gameName='$gameName', coreName='$coreName', coreVersionName='$coreVersionName', " +
                "coreVersionCode=$coreVersionCode, appVersionCode=$appVersionCode, mitmAddress='$mitmAddress', " +
                "mitmPort=$mitmPort, mitmSession='$mitmSession', isHasPassword=$isHasPassword, seatCount=$seatCount, " +
                "allowSpectator=$allowSpectator, gameStatus=$gameStatus, playerCount=$playerCount, " +
                "spectatorCount=$spectatorCount, createdAt=$createdAt, users=$users)"
    }

    override fun describeContents() = 0
    /**
     * Writes the four room and user ids, then the strings, counts and optional values; any new
     * field must go at the same position here and in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(roomId)
        dest.writeInt(userId)
        dest.writeInt(ownerUserId)
        dest.writeInt(appId)
        dest.writeString(name)
        dest.writeString(gameName)
        dest.writeString(coreName)
        dest.writeString(coreVersionName)
        // A null coreVersionCode writes only 0; a value of 5 writes 1 and then 5. The reader uses
        // the flag to decide whether another int follows.
        if (coreVersionCode == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(coreVersionCode)
        }
        if (appVersionCode == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(appVersionCode)
        }
        dest.writeString(mitmAddress)
        if (mitmPort == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(mitmPort)
        }
        dest.writeString(mitmSession)
        // The boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isHasPassword) 1 else 0)
        dest.writeInt(seatCount)
        dest.writeInt(allowSpectator)
        dest.writeInt(gameStatus)
        dest.writeInt(playerCount)
        dest.writeInt(spectatorCount)
        // createdAt uses the same flag scheme, but its value is written as a long, so the reader
        // must call readLong for it.
        if (createdAt == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(createdAt)
        }
        // A list of two users writes 1, 2 and then two user records. An empty list writes 1 and 0,
        // and is read back as an empty list, not as null.
        if (users == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(users.size)
            users.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SimulatorCreateRoomInfo> {
        /**
         * Kotlin evaluates arguments from left to right, so the reads happen in parameter order.
         * The defaults for isHasPassword and users are never used here, because every argument is
         * passed.
         */
        override fun createFromParcel(source: Parcel) = SimulatorCreateRoomInfo(
            source.readInt(), source.readInt(), source.readInt(),
            source.readInt(), source.readString(), source.readString(),
            source.readString(), source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(), source.readInt() != 0, source.readInt(),
            source.readInt(), source.readInt(), source.readInt(), source.readInt(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else Array(source.readInt()) {
                // Each user record is read with SimulatorUserInfo's own CREATOR, which must read
                // exactly what its writeToParcel wrote.
                SimulatorUserInfo.CREATOR.createFromParcel(source)
            }.toList()
        )

        override fun newArray(size: Int) = arrayOfNulls<SimulatorCreateRoomInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimulatorCreateRoomInfo> = Creator()
    }
}
