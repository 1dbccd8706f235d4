package com.mitanor.market.viewmodel.rv.item.cloudgaming

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * Iterable 转换为 ObservableList
 * 注意：返回类型是 ObservableList<Any>，使用时可能需要类型检查
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Iterable<Any>.toRawObservableList(): ObservableList<Any> {
    // Calls the generic version with T fixed to Any.
    return this.toObservableList()
}

/**
 * Iterable 转换为 ObservableList
 * @param T 元素类型
 * @return ObservableList<T>
 */
fun <T> Iterable<T>.toObservableList(): ObservableList<T> {
    // Builds a new list on each call. Later changes to the source are not reflected.
    val list = ObservableArrayList<T>()
    list.addAll(this)
    return list
}
