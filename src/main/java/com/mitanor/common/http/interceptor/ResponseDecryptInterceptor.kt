/*
 * Replaces the body of successful responses from configured encrypted endpoints with the string
 * RetroDroid.getStr returns for it. intercept sends the request first, then requires both a host
 * prefix from SignInterceptor's list and a path listed in config.apiEncrypt. decryptResponse
 * derives a key from a sign value: the one sent with the request for paths in config.apiSign, or
 * one recomputed from the query otherwise. Any exception in that work keeps the original response.
 */
package com.mitanor.common.http.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.mitanor.common.http.BfConfigSimple
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.retrodroid.RetroDroid
import java.nio.charset.StandardCharsets
import java.util.TreeMap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * 返回值解密拦截器
 */
class ResponseDecryptInterceptor (
    private val config: BfConfigSimple?
) : Interceptor {

    /** 读取响应体字符串（不耗尽原始 buffer） */
    private fun readBodyString(body: ResponseBody): String {
        // request(Long.MAX_VALUE) buffers the whole body, and reading a clone consumes only the
        // copy, so the original response can still be returned with all its bytes.
        val source = body.source()
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer.clone()
        return buffer.use { it.readString(StandardCharsets.UTF_8) }
    }

    /** 从 query 或 body 中取出 sign 参数 */
    private fun extractSign(request: Request): String? {
        // 先从 query 里取
        request.url.queryParameter(SignInterceptor.SIGN_KEY)?.let { return it }
        // 再从 body 里取
        val body = request.body ?: return null
        // The body is searched only when the query has no sign parameter, so a query value takes
        // precedence.
        return extractSignFromBody(body)
    }

    private fun extractSignFromBody(body: RequestBody): String? {
        return when (body) {
            is FormBody -> {
                // The first form field named exactly sign is returned.
                for (i in 0 until body.size) {
                    if (body.name(i) == SignInterceptor.SIGN_KEY) return body.value(i)
                }
                null
            }
            is MultipartBody -> {
                // Only parts whose body is itself a FormBody are searched; otherwise the result is
                // null.
                for (part in body.parts) {
                    val partBody = part.body
                    if (partBody is FormBody) {
                        for (i in 0 until partBody.size) {
                            if (partBody.name(i) == SignInterceptor.SIGN_KEY) return partBody.value(i)
                        }
                    }
                }
                null
            }
            else -> {
                // 其他类型按 query 字符串解析
                try {
                    // Other body types are written into a fresh buffer and read as UTF-8 text; any
                    // failure in writing or parsing yields null.
                    val buf = Buffer().also { body.writeTo(it) }
                    parseQuery(buf.readUtf8())[SignInterceptor.SIGN_KEY]
                } catch (e: Exception) { null }
            }
        }
    }

    /**
     * Splits on & and then on the first =, so "a=1&b=x=y&c" gives a to 1 and b to x=y while c is
     * dropped; values stay URL-encoded and a repeated key keeps its last value.
     */
    private fun parseQuery(query: String): Map<String, String> {
        return query.split("&").mapNotNull {
            val parts= it.split("=", limit = 2)
            if (parts.size == 2) {
                parts[0] to parts[1]
            } else { null }
        }.toMap()
    }

    /** 使用 query params 方式 key 签名（与 SignInterceptor GET 对应） */
    private fun signQueryParams(request: Request): String {
        // Builds the map the way SignInterceptor does for GET: query parameters ordered by name in
        // a TreeMap plus the current epoch seconds under timestamp.
        val timestamp = System.currentTimeMillis() / 1000
        val paramMap = TreeMap<String, Any>()
        request.url.queryParameterNames.forEach { name ->
            paramMap[name] = request.url.queryParameter(name) ?: ""
        }
        paramMap[SignInterceptor.TIMESTAMP_KEY] = timestamp
        return RetroDroid.getSignByMap(
            Utils.getApp().applicationContext,
            paramMap
        )
    }

    private fun decryptResponse(request: Request, response: Response, isSigned: Boolean): Response {
        val body = response.body ?: return response

        // Responses without a content type, or with a multipart one, pass through untouched.
        val mediaType: MediaType = body.contentType() ?: return response
        if (mediaType.type.equals("multipart", ignoreCase = true)) return response

        val respStr = readBodyString(body)
        // Empty bodies are left alone.
        if (TextUtils.isEmpty(respStr)) return response
        try {
            val respBean: BaseResponse<*> = GsonUtils.fromJson(respStr, BaseResponse::class.java)
            // A body that parses as BaseResponse with a non-empty msg is returned as is; a parse
            // failure falls through to decryption.
            if (!TextUtils.isEmpty(respBean.msg)) return response
        } catch (e: Exception) {}

        val key = if (isSigned) {
            // Without a sign value no key can be derived, so the response is returned as received.
            val sign = extractSign(request) ?: return response
            // The !! turns a null key into an exception, which intercept catches, keeping the
            // original response.
            RetroDroid.getKey(Utils.getApp().applicationContext, sign)!!
        } else {
            // 未签名的接口：用 query params 重新计算签名来 getKey
            val sign = signQueryParams(request)
            RetroDroid.getKey(Utils.getApp().applicationContext, sign)!!
        }

        val decryptedStr = RetroDroid.getStr(
            Utils.getApp().applicationContext,
            respStr,
            key
        )!!.trim()

        // The new body keeps the original media type; newBuilder copies status and headers from
        // the original response.
        val newBody = ResponseBody.create(mediaType, decryptedStr)
        return response.newBuilder().body(newBody).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request goes out unchanged; only the response is rewritten.
        var response = chain.proceed(request)

        // 需要加密的接口 URL前缀属于签名白名单
        val fullUrl = request.url.toString()
        val encodedPath = request.url.encodedPath
        if (!isEncryptedUrl(fullUrl, encodedPath)) return response

        // Non-2xx responses are never decrypted.
        if (!response.isSuccessful) return response

        try {
            response = decryptResponse(request, response, isSignedUrl(fullUrl, encodedPath))
        } catch (e: Exception) {
            // On any failure the stack trace is printed and the undecrypted response is returned.
            e.printStackTrace()
        }
        return response
    }

    /**
     * A null config or null apiSign list yields false; paths must match encodedPath exactly.
     */
    private fun isSignedUrl(fullUrl: String, encodedPath: String): Boolean {
        if (SignInterceptor.SIGNED_URL_PREFIXES.none { fullUrl.startsWith(it, ignoreCase = true) }) return false
        return config?.apiSign?.any { it == encodedPath } == true
    }

    /** 需要加密的接口 URL前缀属于签名白名单及本地配置在加密列表*/
    private fun isEncryptedUrl(fullUrl: String, encodedPath: String): Boolean {
        if (SignInterceptor.SIGNED_URL_PREFIXES.none { fullUrl.startsWith(it, ignoreCase = true) }) return false
        return config?.apiEncrypt?.any { it == encodedPath } == true
    }
}
