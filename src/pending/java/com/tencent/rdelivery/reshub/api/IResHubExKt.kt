/*
 * Batch forms of get, getLatest and getSpecific run the single-id call for each non-empty id and
 * collect the non-null results into a map keyed by id.
 */
@file:JvmName("IResHubExKt")

package com.tencent.rdelivery.reshub.api

/**
 * 批量获取指定资源id的资源项
 *
 * @return Key-resId Value-资源项的映射关系
 */
fun IResHub.batchGet(ids: Set<String>): Map<String, IRes> {
    return batchResOperate(ids) { hub, id -> hub.get(id) }
}

/**
 * 批量获取指定资源id的最新资源项
 *
 * @return Key-resId Value-资源项的映射关系
 */
fun IResHub.batchGetLatest(ids: Set<String>): Map<String, IRes> {
    return batchResOperate(ids) { hub, id -> hub.getLatest(id) }
}

/**
 * 批量获取指定资源id与taskid的资源项
 *
 * @return Key-resId Value-资源项的映射关系
 */
fun IResHub.batchGetSpecific(resAndTaskIds: Map<String, Long>): Map<String, IRes> {
    // The !! holds because each id comes from the map's own keys and its values are non-null Long.
    return batchResOperate(resAndTaskIds.keys) { hub, id 
        -> hub.getSpecific(id, resAndTaskIds[id]!!) }
}

/**
 * 将资源操作聚合在一起
 */
private fun IResHub.batchResOperate(
    ids: Set<String>,
    operate: (IResHub, String) -> IRes?
): Map<String, IRes> {
    val resMap = mutableMapOf<String, IRes>()
    val realResIds = ids.filterEmptyString()
    if (realResIds.isEmpty()) return resMap
    realResIds.forEach {
        val res = operate(this, it)
        // Ids whose call returns null are left out, so the map may be smaller than the input.
        res?.also { r -> resMap[it] = r }
    }
    return resMap
}

/**
 * 过滤资源id为空字符串
 */
fun Set<String>.filterEmptyString(): Set<String> {
    // Example: {"a", ""} yields {"a"}; the HashSet does not keep the original iteration order.
    val newSet = HashSet<String>()
    this.forEach {
        if (it.isNotEmpty()) {
            newSet.add(it)
        }
    }
    return newSet
}
