package com.mitanor.retrodroid

import java.io.Serializable

/**
 * A core option: key, value and the core's description of it.
 */
data class Variable(var key: String = "", var value: String = "", var description: String? = null) : Serializable
