package com.mitanor.retrodroid

/** A shader as the core takes it: its number and its parameters as text. */
data class GLRetroShader(val type: Int, val params: Map<String, String> = mapOf())

/** A virtual file whose descriptor has been handed to the core. */
data class DetachedVirtualFile(val virtualPath: String, val fileDescriptor: Int)

/** A controller type a port accepts. */
data class Controller(val id: Int, val description: String)

/** A rumble request of the core for one port. */
data class RumbleEvent(val port: Int, val strengthWeak: Float, val strengthStrong: Float)

/** A core failure carrying one of GLRetroView's ERROR_ codes. */
class RetroException(val errorCode: Int) : RuntimeException("Error code $errorCode")
