/*
 * Adds a timestamp and a sign parameter to GET and POST requests sent to the listed hosts whose
 * encoded path appears in config.apiSign, then sends the rewritten request. GET requests carry
 * both in the query; form bodies are rebuilt with them as extra fields; multipart bodies are
 * rebuilt with text fields read into the sign map and binary parts copied through. Each sign comes
 * from RetroDroid.getSignByMap over a TreeMap, so parameters are supplied in name order.
 * ResponseDecryptInterceptor reuses these constants and reads the sign value added here.
 */
package com.mitanor.common.http.interceptor

import com.blankj.utilcode.util.Utils
import com.mitanor.common.http.BfConfigSimple
import com.mitanor.retrodroid.RetroDroid
import java.util.Locale
import java.util.TreeMap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

/**
 * 签名拦截器（支持 GET / POST）
 */
class SignInterceptor(
    private val config: BfConfigSimple?,
) : Interceptor {

    companion object {

        const val METHOD_GET = "get"
        const val METHOD_POST = "post"
        const val TIMESTAMP_KEY = "timestamp"
        const val SIGN_KEY = "sign"

        /**
         * Each prefix is matched with startsWith, ignoring case, against the full URL including
         * its scheme.
         */
        val SIGNED_URL_PREFIXES = listOf(
            "https://cache-app2.api-host.example/",
            "https://app2.api-host.example/",
            "http://app2.backup-host.example/"
        )
    }

    /** 过滤白名单地址 */
    private fun isSignedUrl(fullUrl: String, encodedPath: String): Boolean {
        if (SIGNED_URL_PREFIXES.none { fullUrl.startsWith(it, ignoreCase = true) }) return false
        // Both a prefix match and an exact path match are required; a null config means nothing is
        // signed.
        return config?.apiSign?.any { it == encodedPath } == true
    }

    /**
     * 是否为二进制 MediaType（图片、视频、音频等）
     * 包含这些类型的 part 不应读入内存，直接透传到 Multipart.Builder
     */
    private fun isBinaryMediaType(mediaType: MediaType?): Boolean {
        if (mediaType == null) return false
        // Only the top-level type is checked with contains, so "image/png" and "application/json"
        // count as binary and "text/plain" does not; a part with no content type is not binary.
        val type = mediaType.type.lowercase(Locale.getDefault())
        return type.contains("image")
                || type.contains("video")
                || type.contains("audio")
                || type.contains("application")
    }

    /** 签名 GET 请求 — 签名参数拼入 URL query */
    private fun signQueryUrl(
        request: Request,
        chain: Interceptor.Chain
    ): Response {
        val timestamp = System.currentTimeMillis() / 1000
        val paramMap = TreeMap<String, Any>()

        // queryParameter returns the first value, so a repeated name contributes only that value.
        request.url.queryParameterNames.forEach { name ->
            paramMap[name] = request.url.queryParameter(name) ?: ""
        }
        paramMap[TIMESTAMP_KEY] = timestamp

        val urlBuilder = request.url.newBuilder().also {
            // Clearing the query and re-adding from the TreeMap reorders it, e.g. ?b=2&a=1 becomes
            // ?a=1&b=2&timestamp=...&sign=....
            it.query(null)  // 清空原有 query
            paramMap.forEach { (k, v) -> it.addQueryParameter(k, v.toString()) }
            // The sign covers every map entry, timestamp included, and is appended last.
            it.addQueryParameter(
                SIGN_KEY,
                RetroDroid.getSignByMap(
                    Utils.getApp().applicationContext,
                    paramMap
                )
            )
        }

        val signedRequest = request.newBuilder()
            .url(urlBuilder.build())
            .build()
        return chain.proceed(signedRequest)
    }

    /** 签名 POST 请求 — 按 body 类型分别处理，出错时按原请求发送 */
    private fun signPostBody(
        request: Request,
        chain: Interceptor.Chain
    ): Response {
        // An exception from rebuilding or from proceed inside the helpers leads to sending the
        // original request; bodies other than form or multipart, including null, go out unchanged.
        return try {
            when (val body = request.body) {
                is FormBody -> signFormBody(request, chain, body)
                is MultipartBody -> signMultipartBody(request, chain, body)
                else -> chain.proceed(request)
            }
        } catch (e: Exception) {
            chain.proceed(request)
        }
    }

    /** 签名 FormBody，直接 newBuilder().post(signedBody) */
    private fun signFormBody(
        request: Request,
        chain: Interceptor.Chain,
        body: FormBody,
    ): Response {
        val timestamp = System.currentTimeMillis() / 1000
        val builder = FormBody.Builder()
        val paramMap = TreeMap<String, Any>()

        // Each field goes to both the map and the new builder, so a repeated name stays repeated
        // in the body but only its last value is signed.
        for (i in 0 until body.size) {
            val name = body.name(i)
            val value = body.value(i)
            paramMap[name] = value
            builder.add(name, value)
        }

        paramMap[TIMESTAMP_KEY] = timestamp
        // The timestamp enters both the body and the map before the sign is computed.
        builder.add(TIMESTAMP_KEY, timestamp.toString())
        val sign = RetroDroid.getSignByMap(
            Utils.getApp().applicationContext,
            paramMap
        )
        builder.add(SIGN_KEY, sign)

        return chain.proceed(
            request.newBuilder()
                .post(builder.build())
                .build()
        )
    }

    /** 从 MultipartBody 中提取字段名 */
    private fun getMultipartNames(body: MultipartBody): List<String> {
        val names = mutableListOf<String>()
        // The whole multipart body, file contents included, is serialized into memory to find the
        // names.
        val buffer = okio.Buffer()
        body.writeTo(buffer)
        val content = buffer.readUtf8()
        // 按行解析 Content-Disposition
        content.split("\n").forEach { line ->
            if (line.contains("Content-Disposition: form-data; name=", ignoreCase = true)) {
                // Only the quoted name value is kept, so a trailing "\r" and any filename
                // attribute are left out.
                val name = line
                    .substringAfter("name=\"")
                    .substringBefore("\"")
                // Names are collected in header order, so name i belongs to part i only when every
                // part carries such a header.
                names += name
            }
        }
        return names
    }

    /**
     * 签名 MultipartBody，Content-Disposition 的 name 作为 key 参与签名
     * 被当作 File 的图片/视频/音频不参与签名
     */
    private fun signMultipartBody(
        request: Request,
        chain: Interceptor.Chain,
        body: MultipartBody,
    ): Response {
        val timestamp = System.currentTimeMillis() / 1000
        // The rebuilt body always uses the form type, whatever type the original had.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val paramMap = TreeMap<String, Any>()
        val partNames = getMultipartNames(body)

        for (i in 0 until body.size) {
            val part = body.part(i)
            val mediaType = part.body.contentType()
            val isBinary = isBinaryMediaType(mediaType)

            // 文件/图片/视频/音频不参与签名，只透传
            if (isBinary) {
                // Binary parts are copied with their own headers and are never read or signed.
                builder.addPart(part)
                continue
            }

            // A text part with no matching name is left out of both the rebuilt body and the sign.
            val name = partNames.getOrNull(i) ?: continue

            // application 类型：文件透传
            if (name.startsWith("application", ignoreCase = true)) {
                // Parts whose name starts with application are copied through unread and unsigned.
                builder.addPart(part)
                continue
            }

            // 普通字段：读取字符串值，参与签名
            val buffer = okio.Buffer()
            // Text parts are read fully as UTF-8 and re-added as plain form-data fields under the
            // same name, so their own content type is not kept.
            part.body.writeTo(buffer)
            val value = buffer.readUtf8()
            paramMap[name] = value
            builder.addFormDataPart(name, value)
        }

        paramMap[TIMESTAMP_KEY] = timestamp
        builder.addFormDataPart(TIMESTAMP_KEY, timestamp.toString())

        val sign = RetroDroid.getSignByMap(
            Utils.getApp().applicationContext,
            paramMap
        )
        builder.addFormDataPart(SIGN_KEY, sign)

        return chain.proceed(
            request.newBuilder()
                .post(builder.build())
                .build()
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The method is lowercased and trimmed before being compared with the constants.
        val method = request.method.lowercase(Locale.getDefault()).trim()
        val fullUrl = request.url.toString()
        val encodedPath = request.url.encodedPath

        if (!isSignedUrl(fullUrl, encodedPath)) {
            return chain.proceed(request)
        }

        // Only GET and POST are signed; every other method is sent unchanged.
        return when (method) {
            METHOD_GET -> signQueryUrl(request, chain)
            METHOD_POST -> signPostBody(request, chain)
            else -> chain.proceed(request)
        }
    }
}
