/*
 * Annotation choosing the Android extensions view cache implementation, hash map by default.
 */
package view.cache

import kotlinx.android.extensions.CacheImplementation

annotation class ViewCacheConfig(
    val cache: CacheImplementation = CacheImplementation.HASH_MAP
)
