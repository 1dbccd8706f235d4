/*
 * Stateless float geometry helpers: polar to Cartesian conversion, a disc-to-square mapping,
 * angles between points, clamping, interpolation, wrapping, distances and angle-range tests. Most
 * functions are pure arithmetic on their arguments.
 */
package com.mitanor.market.utils

import android.graphics.PointF
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

object GeometryUtils {

    const val TAU = (2 * Math.PI).toFloat()

    const val PI = Math.PI.toFloat()

    fun polarToPointAlt(angle: Float, radius: Float = 1f): PointF {
        return PointF(
            radius * cos(angle),
            radius * sin(angle)
        )
    }

    /**
     * Maps the polar point through convertToPoint, so the results fill a square instead of a
     * circle.
     */
    fun polarToPoint(angle: Float, radius: Float): PointF {
        val x = radius * cos(angle)
        val y = radius * sin(angle)
        return convertToPoint(x, y)
    }

    // Elliptical grid mapping from the unit disc to the square
    fun convertToPoint(x: Float, y: Float): PointF {
        // Input should lie in the unit disc. For example, (1, 0) maps to (1, 0), while (0.7071,
        // 0.7071) gives u = 2 and x·r = 2, so x = 0.5·√4 − 0 = 1 and the point lands on the corner
        // (1, 1). Further out, for example (1, 1), u − x·r goes negative and the roots give NaN.
        val x2 = x * x
        val y2 = y * y
        val r = sqrt(2.0).toFloat() * 2f
        val u = x2 + 2f - y2
        val v = -x2 + 2f + y2

        return PointF(
            0.5f * sqrt(u + x * r) - 0.5f * sqrt(u - x * r),
            0.5f * sqrt(v + y * r) - 0.5f * sqrt(v - y * r)
        )
    }

    /**
     * Parameters interleave x and y. The atan2 result is negated, then TAU is added and the sum
     * taken modulo TAU, so the result is in [0, TAU). For example, dx = 0, dy = 1 gives −π/2 + TAU
     * = 3π/2.
     */
    fun angleFromPoints(originX: Float, targetX: Float, originY: Float, targetY: Float): Float {
        return ((-atan2(
            (targetY - originY).toDouble(),
            (targetX - originX).toDouble()
        ).toFloat()).plus(TAU)).rem(TAU)
    }

    fun clamp(value: Float, min: Float, max: Float): Float {
        return max(min(value, max), min)
    }

    fun lerp(alpha: Float, from: Float, to: Float): Float {
        return (1 - alpha) * from + to * alpha
    }

    /**
     * The second % with upper added makes negative x wrap forward. For example, −1 with upper 360
     * gives −1 + 360 = 359. wrapIndex does the same for Int, and a siz of 0 throws
     * ArithmeticException.
     */
    fun wrapValue(x: Float, upper: Float): Float {
        return (x % upper + upper) % upper
    }

    fun wrapIndex(index: Int, siz: Int): Int {
        return (index % siz + siz) % siz
    }

    /**
     * Arguments are ordered x1, x2, y1, y2, not as point pairs.
     */
    fun squaredDistance(x1: Float, x2: Float, y1: Float, y2: Float): Float {
        return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)
    }

    fun distance(x1: Float, x2: Float, y1: Float, y2: Float): Float {
        return sqrt(squaredDistance(x1, x2, y1, y2).toDouble()).toFloat()
    }

    /**
     * Checks query, and query shifted by one turn either way, against an inclusive range. So start
     * −0.5, finish 0.5 matches query 6.1, because 6.1 − TAU ≈ −0.18. A range with start > finish
     * never matches.
     */
    fun isAngleBetween(query: Float, start: Float, finish: Float): Boolean {
        return sequenceOf(
            start <= query && query <= finish,
            start <= (query - TAU) && (query - TAU) <= finish,
            start <= (query + TAU) && (query + TAU) <= finish
        ).any { it }
    }

    val Int.isEven get() = this % 2 == 0

    val Int.isOdd get() = this % 2 != 0

    val Float.toDegrees get() = Math.toDegrees(toDouble()).toFloat()

    val Float.toRadians get() = Math.toRadians(toDouble()).toFloat()
}
