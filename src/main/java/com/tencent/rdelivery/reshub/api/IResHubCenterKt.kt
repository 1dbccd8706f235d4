/*
 * Fixes the JVM facade class name and holds the environment string constants.
 */
@file:JvmName("IResHubCenterKt")

package com.tencent.rdelivery.reshub.api

const val ENV_ONLINE: String = "online"
const val ENV_TEST: String = "1"
