/*
 * Defines three parcelable input events (an analog button, a button and a direction), all carrying
 * a haptic value and a port. Each type writes its fields to a Parcel in a fixed order, and its
 * CREATOR reads them back in that same order. Direction is mutable and can be reused through a
 * shared pool of up to 32 instances kept in the base companion. obtainDirection takes an instance
 * from the pool and resets it, or creates a new one; recycleDirection puts it back. Both lock on
 * the pool deque, and a weakly held set stops the same instance from being queued twice.
 */
package com.mitanor.market.simulator.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections
import java.util.WeakHashMap
import kotlin.collections.ArrayDeque
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 模拟输入事件的抽象基类。
 *
 * 每个子类代表一种输入类型，所有子类实现 {@link Parcelable}。
 *
 * @see Button 按键事件
 * @see AnalogButton 模拟量按键事件
 * @see Direction 方向事件（XY 轴数据）
 */

abstract class SimulatorKeyEvent(
    open val haptic: Int = 0,
    open val port: Int = 0,
) : Parcelable {

    /**
     * 模拟量按键事件（按键 id 与数值）。
     */
    data class AnalogButton(
        val id: Int,
        val value: Float,
        override val haptic: Int = 0,
        override val port: Int = 0,
    ) : SimulatorKeyEvent(haptic, port) {

        override fun describeContents(): Int = 0

        /**
         * Fields are written as id, value, haptic, port. createFromParcel must read them in
         * exactly this order, or values land in the wrong fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeFloat(value)
            out.writeInt(haptic)
            out.writeInt(port)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AnalogButton> {

                // Reads the fields in the order writeToParcel wrote them: id, value (as a float),
                // haptic, port.
                override fun createFromParcel(`in`: Parcel): AnalogButton {
                    return AnalogButton(
                        id = `in`.readInt(),
                        value = `in`.readFloat(),
                        haptic = `in`.readInt(),
                        port = `in`.readInt()
                    )
                }

                override fun newArray(size: Int): Array<AnalogButton?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * 按键事件（按键 id 与动作）。
     */
    data class Button @JvmOverloads constructor(
        val id: Int,
        val action: Int,
        override val haptic: Int,
        override val port: Int = 0,
    ) : SimulatorKeyEvent(haptic, port) {

        override fun describeContents(): Int = 0

        /**
         * Same layout as AnalogButton, except the second field is the action, written as an int
         * rather than a float.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeInt(action)
            out.writeInt(haptic)
            out.writeInt(port)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Button> {

                // Rebuilds the button by reading id, action, haptic and port in the order they
                // were written.
                override fun createFromParcel(`in`: Parcel): Button {
                    return Button(
                        id = `in`.readInt(),
                        action = `in`.readInt(),
                        haptic = `in`.readInt(),
                        port = `in`.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Button?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        const val EFFECT_NONE = 0

        const val EFFECT_RELEASE = 1

        const val EFFECT_PRESS = 2

        const val DEFAULT_PORT = 0

        // ---------------------------------------------------------------------------
        // Direction 对象池
        // ---------------------------------------------------------------------------

        private const val DIRECTION_POOL_SIZE = 32

        /**
         * 静态对象池，保存可复用的 Direction 对象
         */
        private val directionPool = ArrayDeque<Direction>(DIRECTION_POOL_SIZE)

        /**
         * 已放入对象池的 Direction 对象，用于防止重复回收
         */
        private val pooledDirectionIds =
            Collections.newSetFromMap(WeakHashMap<Direction, Boolean>())

        /**
         * 从对象池取出一个 Direction 并重置其值；池为空时新建一个。
         *
         * @param id    方向事件的 id
         * @param xAxis X 轴值
         * @param yAxis Y 轴值
         * @param haptic 触觉反馈值
         * @param port  端口
         * @return 可用的 Direction 对象
         */
        @JvmStatic
        @JvmOverloads
        fun obtainDirection(
            id: Int,
            xAxis: Float,
            yAxis: Float,
            haptic: Int,
            port: Int = DEFAULT_PORT,
        ): Direction {
            synchronized(directionPool) {
                // removeLast returns the most recently recycled instance, so the pool behaves as a
                // stack.
                val event = if (directionPool.isEmpty()) null else directionPool.removeLast()
                return if (event != null) {
                    // Removes the event from the pooled set so it can be recycled again later.
                    // Without this, a future add in recycleDirection would return false and the
                    // instance would never re-enter the pool.
                    pooledDirectionIds.remove(event)
                    // Overwrites every field. For example, obtainDirection(3, 0.5f, -1f, 0) on a
                    // pooled event leaves id=3, xAxis=0.5, yAxis=-1, haptic=0 and
                    // port=DEFAULT_PORT.
                    event.reset(id, xAxis, yAxis, haptic, port)
                    event
                } else {
                    // Only reached when the pool is empty. The new instance is not tracked until
                    // it is recycled.
                    Direction(id, xAxis, yAxis, haptic, port)
                }
            }
        }

        /**
         * 将方向事件放回对象池；池已满或该事件已在池中时忽略。
         *
         * @param event 回收的方向事件
         */
        @JvmStatic
        fun recycleDirection(event: Direction) {
            synchronized(directionPool) {
                // Once 32 events are queued, further recycled events are simply dropped.
                if (directionPool.size < DIRECTION_POOL_SIZE) {
                    // add returns false if this instance is already queued. Recycling the same
                    // event twice therefore cannot queue it twice, which would otherwise let two
                    // later obtain calls get the same object.
                    if (pooledDirectionIds.add(event)) {
                        directionPool.addLast(event)
                    }
                }
            }
        }
    }

    /**
     * 方向事件（id 与 X/Y 轴值），可通过 obtainDirection / recycleDirection 复用。
     */
    class Direction @JvmOverloads constructor(
        var id: Int,
        var xAxis: Float,
        var yAxis: Float,
        var hapticValue: Int,
        var portValue: Int = 0,
    ) : SimulatorKeyEvent(hapticValue, portValue) {

        /**
         * These getters read the mutable vars, so haptic and port follow any change that reset
         * makes. Without them, the values passed to the base constructor would stay fixed.
         */
        override val haptic: Int get() = hapticValue
        override val port: Int get() = portValue

        /**
         * 重置方向事件的各项值。
         *
         * @param id    方向事件的 id
         * @param xAxis X 轴值
         * @param yAxis Y 轴值
         * @param haptic 触觉反馈值
         * @param port  端口
         */
        internal fun reset(
            id: Int,
            xAxis: Float,
            yAxis: Float,
            haptic: Int,
            port: Int,
        ) {
            this.id = id
            this.xAxis = xAxis
            this.yAxis = yAxis
            this.hapticValue = haptic
            this.portValue = port
        }

        override fun describeContents(): Int = 0

        /**
         * Writes id, xAxis, yAxis, haptic and port in the order createFromParcel reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(id)
            out.writeFloat(xAxis)
            out.writeFloat(yAxis)
            out.writeInt(hapticValue)
            out.writeInt(portValue)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Direction> {

                // Always builds a fresh Direction rather than taking one from the pool.
                override fun createFromParcel(`in`: Parcel): Direction {
                    return Direction(
                        id = `in`.readInt(),
                        xAxis = `in`.readFloat(),
                        yAxis = `in`.readFloat(),
                        hapticValue = `in`.readInt(),
                        portValue = `in`.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Direction?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
