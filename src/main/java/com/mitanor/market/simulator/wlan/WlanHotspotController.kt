/*
 * Starts a Wi-Fi local-only hotspot for the host side and joins or selects the hotspot's network
 * for the client side. It handles one operation at a time. startHotspot and connectToHotspot each
 * wrap a system callback in a cancellable coroutine with a timeout. connectManually and
 * connectByInvitation instead pick a Wi-Fi network that is already joined, by matching its link
 * properties. Each of these four first calls close(), which increments operationId, so callbacks
 * captured by an earlier operation see a different id and do nothing. Binding the whole process to
 * a network is a separate step: bindToTargetNetwork or bindToWifiNetwork set it, and unbindNetwork
 * or close undo it.
 */
package com.mitanor.market.simulator.wlan

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SoftApConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiSsid
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresApi
import com.mitanor.market.R
import com.mitanor.market.simulator.wlan.HotspotInvitation.HotspotCredentials
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * onLost is called when the hotspot stops or the chosen network disappears after the start or
 * connect call has already returned; close() releases the reservation, the callback and any
 * process binding.
 */
internal class WlanHotspotController(
    context: Context,
    private val onLost: () -> Unit
) : AutoCloseable {

    /**
     * Result of a successful connect: the Wi-Fi network that was used and the peer address found
     * on it, as a string.
     */
    data class Connection(
        val network: Network,
        val address: String
    )

    companion object {
        /**
         * 36 * 100000 + 1 = 3600001; isFullSdkAvailable returns true only when SDK_INT_FULL is at
         * least this value.
         */
        const val MIN_FULL_SDK_LEVEL = (36 * 100000) + 1

        // SDK_INT_FULL only exists from API 36 on, so it is read reflectively.
        fun isFullSdkAvailable(): Boolean {
            if (Build.VERSION.SDK_INT < 36) {
                return false
            }
            // A missing field or any other reflection failure yields false instead of throwing.
            return runCatching {
                val sdkIntFullField = Build.VERSION::class.java.getField("SDK_INT_FULL")
                val fullSdkInt = sdkIntFullField.getInt(null)
                fullSdkInt >= MIN_FULL_SDK_LEVEL
            }.getOrDefault(false)
        }
    }

    // region 公共属性（Public Properties）
    var credentials: HotspotCredentials? = null
        private set
    /**
     * Set in onStarted from actual == requested; it is false when the system reported credentials
     * other than the requested ones, and close or onStopped reset it.
     */
    var credentialsMatched = false
        private set

    // endregion
    //
    // region 私有属性（Private Properties）
    private val appContext = context.applicationContext
    private val wifiManager =
            appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Hotspot and network callbacks, the executor for the configured start, and the cleanup after
     * cancellation are all routed to the main looper through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Held while the hotspot is running; closing the reservation stops the hotspot.
     */
    private var hotspotReservation: WifiManager.LocalOnlyHotspotReservation? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Network that the current operation connected to or selected; it becomes null on close or
     * when that network is lost.
     */
    var targetNetwork: Network? = null
        private set
    /**
     * boundNetwork is the network this controller bound the process to; previousBoundNetwork is
     * the binding that existed before, which unbindNetwork restores.
     */
    private var boundNetwork: Network? = null
    private var previousBoundNetwork: Network? = null
    /**
     * Incremented by every close(); each callback captures the value current when it was created
     * and ignores events once the two differ.
     */
    private var operationId = 0L

    // endregion 
    //
    // region 公共方法（Public Methods）
    fun bindToTargetNetwork() {
        // Does nothing when there is no target network or the process is already bound to it.
        val network = targetNetwork ?: return
        if (boundNetwork == network) {
            return
        }

        // The earlier binding is saved before it is replaced, so unbindNetwork can restore it.
        previousBoundNetwork = connectivityManager.boundNetworkForProcess
        // If binding fails, this throws IllegalStateException with the localized message and
        // boundNetwork stays unchanged.
        check(connectivityManager.bindProcessToNetwork(network)) {
            appContext.getString(R.string.str_wlan_hotspot_game_network_failed)
        }
        boundNetwork = network
    }

    /**
     * Suspends until onStarted reports the hotspot's actual credentials, which may differ from the
     * requested ones when the configured start cannot be used. Only valid WPA2 requests are
     * accepted; otherwise IllegalArgumentException is thrown. A stop, a failure, an unsupported
     * security type or the 30 s timeout ends in IllegalStateException.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun startHotspot(requested: HotspotCredentials): HotspotCredentials {
        require(requested.isValid() && requested.security == "WPA2")
        // close() runs before operation is captured, so any earlier hotspot or connection is torn
        // down and its callbacks no longer match.
        close()
        val operation = operationId
        try {
            return withTimeout(30_000) {
                suspendCancellableCoroutine { continuation ->
                    val callback = object : WifiManager.LocalOnlyHotspotCallback() {
                        override fun onStarted(reservation: WifiManager.LocalOnlyHotspotReservation) {
                            // A reservation that arrives for a superseded or already cancelled
                            // operation is closed at once, so no hotspot is left running without
                            // an owner.
                            if (operationId != operation || !continuation.isActive) {
                                reservation.close()
                                return
                            }
                            try {
                                // From API R the reservation exposes SoftApConfiguration; WPA3
                                // transition mode is reported as WPA2, and any type not listed
                                // throws the unsupported error.
                                val actual = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    val config = reservation.softApConfiguration
                                    HotspotCredentials(
                                        ssid = config.ssid ?: "",
                                        passphrase = config.passphrase ?: "",
                                        security = when (config.securityType) {
                                            SoftApConfiguration.SECURITY_TYPE_WPA2_PSK,
                                            SoftApConfiguration.SECURITY_TYPE_WPA3_SAE_TRANSITION ->
                                                "WPA2"
                                            SoftApConfiguration.SECURITY_TYPE_WPA3_SAE ->
                                                "WPA3"
                                            else -> throw createStateError(
                                                R.string.str_wlan_hotspot_unsupported
                                            )
                                        }
                                    )
                                } else {
                                    // On older releases the legacy WifiConfiguration is read and
                                    // no security is passed, so the constructor's default applies.
                                    @Suppress("DEPRECATION")
                                    reservation.wifiConfiguration.let { config ->
                                        HotspotCredentials(
                                            ssid = config?.SSID.orEmpty(),
                                            passphrase = config?.preSharedKey ?: ""
                                        )
                                    }
                                }
                                // error() throws IllegalStateException, which the catch below
                                // turns into closing the reservation and failing the call.
                                if (!actual.isValid()) {
                                    error(
                                        appContext.getString(R.string.str_wlan_hotspot_unsupported)
                                    )
                                }
                                // The reservation and credentials are stored only after
                                // validation, so the finally block sees non-null credentials and
                                // leaves the hotspot running.
                                hotspotReservation = reservation
                                credentials = actual
                                credentialsMatched = actual == requested
                                continuation.resume(actual)
                            } catch (throwable: Exception) {
                                reservation.close()
                                continuation.resumeWithException(throwable)
                            }
                        }

                        // If the hotspot stops while the start is still pending, the start fails;
                        // if it stops after a successful start, onLost is reported instead.
                        override fun onStopped() {
                            if (operationId != operation) {
                                return
                            }
                            hotspotReservation = null
                            credentials = null
                            credentialsMatched = false
                            if (continuation.isActive) {
                                continuation.resumeWithException(
                                    createStateError(R.string.str_wlan_hotspot_failed)
                                )
                            } else {
                                onLost()
                            }
                        }

                        // The reason code is not used; every failure maps to the same generic
                        // message.
                        override fun onFailed(reason: Int) {
                            if (operationId == operation && continuation.isActive) {
                                continuation.resumeWithException(
                                    createStateError(R.string.str_wlan_hotspot_failed)
                                )
                            }
                        }
                    }
                    // The cancellation handler, which also runs on timeout, posts close() to the
                    // main thread and runs it only if no newer operation has started since.
                    continuation.invokeOnCancellation {
                        mainHandler.post {
                            if (operationId == operation) {
                                close()
                            }
                        }
                    }

                    // Where available, start the hotspot with the requested SSID and passphrase.
                    val configuredStartMethod =
                        if (isFullSdkAvailable()) {
                            // The method is looked up by reflection; null means it is absent, and
                            // the start falls back to startLocalOnlyHotspot with system-chosen
                            // credentials.
                            runCatching {
                                WifiManager::class.java.getMethod(
                                    "startLocalOnlyHotspotWithConfiguration",
                                    SoftApConfiguration::class.java,
                                    java.util.concurrent.Executor::class.java,
                                    WifiManager.LocalOnlyHotspotCallback::class.java
                                )
                            }.getOrNull()
                        } else {
                            null
                        }
                    if (configuredStartMethod == null) {
                        wifiManager.startLocalOnlyHotspot(callback, mainHandler)
                        // This only leaves the builder lambda; the coroutine stays suspended until
                        // the callback resumes it.
                        return@suspendCancellableCoroutine
                    }
                    try {
                        // The configuration is built by reflection: the SSID bytes come from
                        // String.toByteArray (UTF-8), and the security type is WPA2-PSK to match
                        // the require above.
                        val configBuilderClass =
                            Class.forName("android.net.wifi.SoftApConfiguration\$Builder")
                        val configBuilder =
                            configBuilderClass.getConstructor().newInstance()
                        configBuilderClass.getMethod(
                            "setWifiSsid",
                            WifiSsid::class.java
                        ).invoke(
                            configBuilder,
                            WifiSsid.fromBytes(requested.ssid.toByteArray())
                        )
                        configBuilderClass.getMethod(
                            "setPassphrase",
                            String::class.java,
                            Int::class.javaPrimitiveType
                        ).invoke(
                            configBuilder,
                            requested.passphrase,
                            SoftApConfiguration.SECURITY_TYPE_WPA2_PSK
                        )
                        val configuration =
                            configBuilderClass.getMethod("build")
                                .invoke(configBuilder) as SoftApConfiguration
                        // The executor posts to mainHandler, so the callback runs on the main
                        // thread just as it does on the fallback path.
                        configuredStartMethod.invoke(
                            wifiManager,
                            configuration,
                            Executor { command -> mainHandler.post(command) },
                            callback
                        )
                    } catch (throwable: java.lang.reflect.InvocationTargetException) {
                        // The reflection wrapper is unwrapped so that the exception thrown by the
                        // invoked method itself leaves the suspend block.
                        throw throwable.targetException
                    } catch (throwable: ReflectiveOperationException) {
                        // Any other reflection failure falls back to system credentials; callers
                        // can detect this through credentialsMatched.
                        Log.w("WlanHotspot", "Configured hotspot API unavailable; using system credentials", throwable)
                        wifiManager.startLocalOnlyHotspot(callback, mainHandler)
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout is reported as IllegalStateException with the start-timeout message rather
            // than as a cancellation.
            throw createStateError(R.string.str_wlan_hotspot_start_timeout)
        } finally {
            // Everything is torn down unless the start succeeded (credentials set) or a newer
            // operation already owns the state.
            if (operationId == operation && credentials == null) {
                close()
            }
        }
    }

    /**
     * Requests the invitation's network through a WifiNetworkSpecifier and suspends until its link
     * properties yield a hotspot address. The 45 s request timeout is shorter than the 60 s
     * coroutine timeout, so onUnavailable can report the failure before withTimeout fires.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.Q)
    suspend fun connectToHotspot(invitation: HotspotInvitation): Connection {
        require(invitation.isValid())
        close()
        val operation = operationId
        // connected is set on success so the finally block keeps the callback registered, and with
        // it the network.
        var connected = false
        try {
            return withTimeout(60_000) {
                suspendCancellableCoroutine { continuation ->
                    val specifier = WifiNetworkSpecifier.Builder()
                        .setSsid(invitation.credentials.ssid)
                        .also { builder ->
                            if (invitation.credentials.security == "WPA3") {
                                builder.setWpa3Passphrase(invitation.credentials.passphrase)
                            } else {
                                builder.setWpa2Passphrase(invitation.credentials.passphrase)
                            }
                        }
                        .build()
                    // A NetworkRequest includes NET_CAPABILITY_INTERNET by default; removing it
                    // lets a hotspot without internet access satisfy the request.
                    val request = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .setNetworkSpecifier(specifier)
                        .build()
                    val callback = object : ConnectivityManager.NetworkCallback() {
                        // Only the network is recorded here; resolving the address waits for
                        // onLinkPropertiesChanged.
                        override fun onAvailable(network: Network) {
                            if (operationId == operation) {
                                targetNetwork = network
                            }
                        }

                        override fun onLinkPropertiesChanged(
                            network: Network,
                            linkProperties: LinkProperties
                        ) {
                            // Other networks and events after the caller has resumed are ignored;
                            // a null resolution returns early and waits for a later link update.
                            if (operationId != operation || !continuation.isActive || targetNetwork != network) {
                                return
                            }
                            val address = resolveHotspotAddress(
                                invitation = invitation,
                                linkProperties = linkProperties
                            ) ?: return
                            // This is set before resume so the finally block does not close the
                            // connection that is about to be returned.
                            connected = true
                            continuation.resume(
                                Connection(
                                    network = network,
                                    address = address
                                )
                            )
                        }

                        override fun onUnavailable() {
                            if (operationId == operation && continuation.isActive) {
                                continuation.resumeWithException(
                                    createStateError(R.string.str_wlan_hotspot_connect_failed)
                                )
                            }
                        }

                        // Losing the network before the caller resumes fails the connect; losing
                        // it afterwards is reported through onLost.
                        override fun onLost(network: Network) {
                            if (operationId != operation || targetNetwork != network) {
                                return
                            }
                            targetNetwork = null
                            if (continuation.isActive) {
                                continuation.resumeWithException(
                                    createStateError(R.string.str_wlan_hotspot_lost)
                                )
                            } else {
                                onLost()
                            }
                        }
                    }
                    // Kept so close() can unregister it, which also releases the network request.
                    networkCallback = callback
                    continuation.invokeOnCancellation {
                        mainHandler.post {
                            if (operationId == operation) {
                                close()
                            }
                        }
                    }
                    connectivityManager.requestNetwork(
                        request,
                        callback,
                        mainHandler,
                        45_000
                    )
                }
            }
        } catch (e: TimeoutCancellationException) {
            throw createStateError(R.string.str_wlan_hotspot_connect_failed)
        } finally {
            if (operationId == operation && !connected) {
                close()
            }
        }
    }

    @Throws(UnknownHostException::class)
    fun connectManually(address: String): Connection {
        val normalized = requireNotNull(WlanLobbyTransport.IP_NORMALIZER.normalize(address))
        val remote = InetAddress.getByName(normalized)
        // takeIf { it } turns a failed match into null, so the network is skipped; a match returns
        // the normalized string.
        return findAndRegisterNetwork { linkProperties ->
            linkProperties.linkAddresses.any { link ->
                link.address is Inet4Address &&
                    IpPrefix(link.address, link.prefixLength).contains(remote)
            }.takeIf { it }
                ?.let { normalized }
        }
    }

    // endregion
    //
    // region 公共方法（Public Methods）

    fun connectByInvitation(invitation: HotspotInvitation): Connection =
        findAndRegisterNetwork { linkProperties ->
            resolveHotspotAddress(invitation, linkProperties)
        }

    /**
     * Prefers a route gateway that appears in invitation.addresses. Otherwise it asks the
     * invitation for a peer address based on each local IPv4 address and its prefix. Returns null
     * when neither step finds one.
     */
    private fun resolveHotspotAddress(
        invitation: HotspotInvitation,
        linkProperties: LinkProperties
    ): String? {
        val gateways = linkProperties.routes.mapNotNull { route ->
            route.gateway?.hostAddress
        }
        gateways.firstOrNull(invitation.addresses::contains)?.let { return it }

        for (link in linkProperties.linkAddresses) {
            // IPv6 link addresses are skipped; only IPv4 addresses are used for peer lookup.
            if (link.address !is Inet4Address) {
                continue
            }
            invitation.findPeerAddress(
                clientAddress = link.address.hostAddress.orEmpty(),
                prefixLength = link.prefixLength
            )?.let { return it }
        }
        return null
    }

    /**
     * The network is chosen in this order: the bound network, then the target network, then a
     * general Wi-Fi lookup, which is skipped while a hotspot reservation is held. Returns the
     * first IPv4 address that is not loopback.
     */
    fun getLocalHostAddress(): String? {
        val network = boundNetwork ?: targetNetwork
            ?: (if (hotspotReservation == null) findWifiNetwork() else null)
            ?: return null
        return connectivityManager.getLinkProperties(network)
            ?.linkAddresses
            ?.mapNotNull { it.address as? Inet4Address }
            ?.firstOrNull { !it.isLoopbackAddress }
            ?.hostAddress
    }

    /**
     * Can be called repeatedly. operationId is incremented first so that any callback still
     * pending is ignored, and errors from unregistering or closing the reservation are discarded.
     */
    override fun close() {
        operationId += 1
        unbindNetwork()
        networkCallback?.let { runCatching { connectivityManager.unregisterNetworkCallback(it) } }
        networkCallback = null
        targetNetwork = null
        // LocalOnlyHotspotReservation only exists from API 26, so closing it is limited to those
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hotspotReservation?.let { runCatching { it.close() } }
        }
        hotspotReservation = null
        credentials = null
        credentialsMatched = false
    }

    // endregion
    //
    // region 私有方法（Private Methods）
    fun unbindNetwork() {
        // The earlier binding is restored only if the process is still bound to this controller's
        // network; a binding someone else made is left alone.
        val network = boundNetwork ?: return
        if (connectivityManager.boundNetworkForProcess == network) {
            // previousBoundNetwork may be null, in which case the process binding is cleared.
            connectivityManager.bindProcessToNetwork(previousBoundNetwork)
        }
        boundNetwork = null
        previousBoundNetwork = null
    }

    private fun createStateError(textRes: Int): IllegalStateException =
        IllegalStateException(appContext.getString(textRes))

    /**
     * Calls close(), then takes the first Wi-Fi network whose link properties resolve to an
     * address, throwing the wrong-network IllegalStateException if there is none. It then
     * registers a passive listener, not a request, to detect when that network is lost.
     */
    private fun findAndRegisterNetwork(
        resolveAddress: (LinkProperties) -> String?
    ): Connection {
        close()
        val connection = connectivityManager.allNetworks.firstNotNullOfOrNull { network ->
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true) {
                return@firstNotNullOfOrNull null
            }
            connectivityManager.getLinkProperties(network)?.let(resolveAddress)?.let { address ->
                Connection(network, address)
            }
        } ?: throw createStateError(R.string.str_wlan_hotspot_wrong_network)
        targetNetwork = connection.network
        val operation = operationId
        // The callback is registered without a handler, so onLost posts to the main thread before
        // touching any state.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                mainHandler.post {
                    if (operationId == operation && targetNetwork == network) {
                        targetNetwork = null
                        onLost()
                    }
                }
            }
        }
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
                .build(),
            networkCallback!!
        )
        return connection
    }

    /**
     * The active network is preferred; otherwise the first usable network is returned, and a
     * failure while listing networks gives null.
     */
    private fun findWifiNetwork(): Network? {
        connectivityManager.activeNetwork
                ?.takeIf(::isUsableWifiNetwork)
                ?.let {
                    return it
                }
        return runCatching {
            connectivityManager.allNetworks.firstOrNull(::isUsableWifiNetwork)
        }.getOrNull()
    }

    /**
     * Requires Wi-Fi transport and excludes networks carried over a VPN.
     */
    private fun isUsableWifiNetwork(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
            capabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN
            )
    }

    /**
     * Uses the same network selection as getLocalHostAddress, but reports failure by returning
     * false instead of throwing as bindToTargetNetwork does.
     */
    fun bindToWifiNetwork(): Boolean {
        val network = boundNetwork ?: targetNetwork
            ?: (if (hotspotReservation == null) findWifiNetwork() else null)
            ?: return false
        if (boundNetwork == network) {
            return true
        }
        // The earlier binding is read before binding but saved only on success, so a failed
        // attempt leaves both fields unchanged.
        val previousNetwork = connectivityManager.boundNetworkForProcess
        val bound = runCatching {
            connectivityManager.bindProcessToNetwork(network)
        }.getOrDefault(false)
        if (!bound) {
            Log.w("WlanHotspot", "bindProcessToNetwork failed for $network")
            return false
        }
        previousBoundNetwork = previousNetwork
        boundNetwork = network
        return true
    }

    // endregion
}
