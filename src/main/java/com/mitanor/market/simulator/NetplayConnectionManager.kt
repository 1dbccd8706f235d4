/*
 * Keeps one Centrifuge websocket client for the whole process, lazily built by getOrCreateClient
 * and discarded by disconnect. Client events and token requests are checked against the current
 * client by identity, so callbacks from a replaced client are dropped. Subscriptions are tracked
 * per channel in subscriptionsByChannel. ChannelEntry records fan events out to SubscriptionHandle
 * listeners, and attachSubscription keeps a single channel-level listener in
 * subscriptionListeners. parkedSubscriptions delays re-subscribing a channel until its removed
 * subscription reports onUnsubscribed. All shared maps are changed while holding this object's
 * monitor; @Synchronized and synchronized(this) use the same lock.
 */
package com.mitanor.market.simulator

import android.util.Log
import com.mitanor.market.repository.entry.simulator.RelayServerInfo
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ClientState
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.ConnectingEvent
import io.github.centrifugal.centrifuge.ConnectionTokenEvent
import io.github.centrifugal.centrifuge.ConnectionTokenGetter
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.DuplicateSubscriptionException
import io.github.centrifugal.centrifuge.ErrorEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.JoinEvent
import io.github.centrifugal.centrifuge.LeaveEvent
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.SubscribingEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionErrorEvent
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.SubscriptionOptions
import io.github.centrifugal.centrifuge.SubscriptionState
import io.github.centrifugal.centrifuge.TokenCallback
import io.github.centrifugal.centrifuge.UnsubscribedEvent
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Manages connection to channel websocket.
 */
object NetplayConnectionManager {
    const val LOG_TAG = "NetplayConnection"
    /**
     * Read only when a client is created, so changing it affects the next client built after
     * disconnect, not the current one.
     */
    @JvmField
    var WEBSOCKET_URL: String = System.getProperty("market.netplay.url", "wss://emu.netplay.example/connection/websocket?cf_protocol_version=v2")

    /**
     * Set only by getOrCreateClient and cleared by disconnect; callbacks compare it by identity to
     * tell the current client from stale ones.
     */
    @Volatile
    var client: Client? = null
        private set
    /**
     * Written by connect, disconnect and applyClientState, all under the object lock, so state
     * changes from listeners and callers do not interleave.
     */
    private val _connectionState = MutableStateFlow(ClientState.DISCONNECTED)
    val connectionState: StateFlow<ClientState> = _connectionState

    /**
     * Only stored and exposed here; nothing in this object reads it when connecting.
     */
    var relayServerInfo: RelayServerInfo? = null
        private set

    fun updateRelayServerInfo(info: RelayServerInfo) {
        relayServerInfo = info
    }

    /** Serialized with [_connectionState]; ignores events from replaced clients. */
    @Synchronized
    private fun applyClientState(c: Client, state: ClientState) {
        if (client !== c) return
        _connectionState.value = state
    }

    /**
     * Replaced on each connect and cleared on disconnect; the token getter reads it when the
     * library asks for a token.
     */
    @Volatile
    private var tokenProvider: ((TokenCallback) -> Unit)? = null

    /**
     * Stores the token provider before the client can request a token. It shows CONNECTING right
     * away if the client is idle, before the library's own onConnecting event arrives.
     */
    @Synchronized
    fun connect(getToken: ((TokenCallback) -> Unit)?) {
        tokenProvider = getToken
        val c = getOrCreateClient()
        if (c.state == ClientState.DISCONNECTED) {
            _connectionState.value = ClientState.CONNECTING
        }
        c.connect()
    }

    private fun getOrCreateClient(): Client {
        client?.let { return it }

        // 先声明，避免 TokenGetter / EventListener 里引用 self 时下方仍处于未初始化状态。
        lateinit var createdClient: Client

        val options = Options().apply {
            setTokenGetter(object : ConnectionTokenGetter() {
                override fun getConnectionToken(event: ConnectionTokenEvent, cb: TokenCallback) {
                    // A token request from a client that has been replaced gets no answer at all,
                    // so it cannot reach the provider.
                    if (client !== createdClient) return
                    val wrapped =
                        TokenCallback { error, token ->
                            synchronized(NetplayConnectionManager) {
                                // Checked again when the provider answers, because disconnect or a
                                // new client may have arrived in between; a late answer for a
                                // stale client is dropped.
                                if (client !== createdClient) return@synchronized
                                cb.Done(error, token)
                            }
                        }
                    // Read into a local so a concurrent disconnect clearing the field cannot cause
                    // a null call after the check.
                    val provider = tokenProvider
                    if (provider == null) {
                        // 此处不 Done，等待 connect 再传入 provider。
                        Log.d(LOG_TAG, "connection token provider unavailable")
                    } else {
                        provider(wrapped)
                    }
                }
            })
        }

        createdClient =
            Client(
                WEBSOCKET_URL,
                options,
                object : EventListener() {
                    override fun onConnected(c: Client, ev: ConnectedEvent) {
                        applyClientState(c, ClientState.CONNECTED)
                    }

                    override fun onConnecting(c: Client, ev: ConnectingEvent) {
                        applyClientState(c, ClientState.CONNECTING)
                    }

                    override fun onDisconnected(c: Client, ev: DisconnectedEvent) {
                        applyClientState(c, ClientState.DISCONNECTED)
                    }

                    // Errors are only logged here; connection state changes come from the
                    // onConnected, onConnecting and onDisconnected events.
                    override fun onError(c: Client, ev: ErrorEvent) {
                        if (client !== c) {
                            Log.d(LOG_TAG, "onError from stale client: ${ev.error?.message}")
                            return
                        }
                        val err = ev.error
                        // Socket failures, given either directly or as the cause, are logged as
                        // warnings rather than errors. An example is an IOException wrapped in
                        // another exception.
                        val isSocketIo =
                            err is IOException ||
                                err?.cause is IOException
                        if (isSocketIo) {
                            Log.w(LOG_TAG, "connection error (recoverable): ${err?.javaClass?.simpleName} ${err?.message}")
                        } else {
                            Log.e(LOG_TAG, "onError", err)
                        }
                    }
                },
            )
        client = createdClient
        return createdClient
    }

    /**
     * Tears down in this order: handles are deactivated first so they stop getting events, then
     * all maps are cleared, then the client and provider are forgotten. Only after that is the old
     * client closed, so its late callbacks fail the identity checks.
     */
    @Synchronized
    fun disconnect() {
        val c = client
        val handles =
            channelEntries.values.flatMap { entry ->
                entry.handles.toList()
            }
        handles.forEach(SubscriptionHandle::deactivate)
        channelEntries.clear()
        parkedSubscriptions.clear()
        subscriptionListeners.clear()
        subscriptionsByChannel.clear()
        client = null
        tokenProvider = null
        _connectionState.value = ClientState.DISCONNECTED
        // Closing uses a timeout of zero. If the wait is interrupted, the thread's interrupt flag
        // is set again instead of being swallowed.
        if (c != null) {
            try {
                c.close(0L)
            } catch (_: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * A ConcurrentHashMap so isTrackedSubscription can read it without taking the lock; every
     * write happens under the lock.
     */
    private val subscriptionsByChannel = ConcurrentHashMap<String, Subscription>()
    // 频道级 listener 绑定
    private val subscriptionListeners = LinkedHashMap<String, SubscriptionEventListener>()

    /**
     * Every subscription created here shares this kind of listener, which routes each event
     * through dispatchSubscriptionEvent. onSubscribing and onUnsubscribed first update resubscribe
     * bookkeeping under the lock.
     */
    private fun createSubscriptionListener(): SubscriptionEventListener =
        object : SubscriptionEventListener() {
            override fun onError(sub: Subscription, ev: SubscriptionErrorEvent) {
                dispatchSubscriptionEvent(sub) { it.onError(sub, ev) }
            }

            override fun onJoin(sub: Subscription, ev: JoinEvent) {
                dispatchSubscriptionEvent(sub) { it.onJoin(sub, ev) }
            }

            override fun onLeave(sub: Subscription, ev: LeaveEvent) {
                dispatchSubscriptionEvent(sub) { it.onLeave(sub, ev) }
            }

            override fun onPublication(sub: Subscription, ev: PublicationEvent) {
                dispatchSubscriptionEvent(sub) { it.onPublication(sub, ev) }
            }

            override fun onSubscribed(sub: Subscription, ev: SubscribedEvent) {
                dispatchSubscriptionEvent(sub) { it.onSubscribed(sub, ev) }
            }

            override fun onSubscribing(sub: Subscription, ev: SubscribingEvent) {
                synchronized(NetplayConnectionManager) {
                    // Once a subscribe is in progress the sent and pending flags are reset, so a
                    // later resubscribe request may call subscribe() again.
                    channelEntries[sub.channel]?.takeIf { it.subscription === sub }?.let {
                        it.subscribeSent = false
                        it.pendingResubscribe = false
                    }
                }
                dispatchSubscriptionEvent(sub) { it.onSubscribing(sub, ev) }
            }

            override fun onUnsubscribed(sub: Subscription, ev: UnsubscribedEvent) {
                synchronized(NetplayConnectionManager) {
                    // Only the exact subscription parked by removeChannel releases the park. If a
                    // new entry exists for the channel by then, its pending resubscribe is sent
                    // now.
                    if (parkedSubscriptions[sub.channel] === sub) {
                        parkedSubscriptions.remove(sub.channel)
                        channelEntries[sub.channel]?.let { entry ->
                            subscribeIfNeeded(sub.channel, entry)
                        }
                    }
                }
                dispatchSubscriptionEvent(sub) { it.onUnsubscribed(sub, ev) }
            }
        }

    /**
     * Live subscriptions are registered synchronously under [channelEntries].
     * Public [SubscriptionHandle.resubscribe] after unsubscribe requests a
     * re-subscribe on that same subscription.
     */
    class SubscriptionHandle internal constructor(
        internal val subscription: Subscription,
        val channel: String,
        internal val listener: SubscriptionEventListener,
    ) : AutoCloseable {
        /**
         * Once false it never becomes true again; inactive handles get no events, and their
         * resubscribe and close do nothing.
         */
        @Volatile
        private var active = true

        @Volatile
        private var subscribed = true

        val isActive: Boolean
            get() = active

        internal fun deactivate() {
            active = false
        }

        /**
         * Ignored after deactivation, so a closed handle's flag stays as it was.
         */
        internal fun setSubscribed(value: Boolean) {
            if (active) subscribed = value
        }

        fun isSubscribed(): Boolean = subscribed

        fun resubscribe() {
            requestResubscribe(this)
        }

        /**
         * Calling it more than once has no further effect, since releaseHandle returns early for
         * an inactive handle.
         */
        override fun close() {
            releaseHandle(this)
        }
    }

    /**
     * Per-channel record tying one Subscription to the handles that share it.
     */
    private class ChannelEntry(
        val subscription: Subscription,
    ) {
        /**
         * A copy-on-write list, so dispatch can take a snapshot and call listeners without the
         * lock while handles are added or removed.
         */
        val handles = CopyOnWriteArrayList<SubscriptionHandle>()
        /**
         * Set by the first resubscribe request so later ones are ignored. onSubscribing clears it,
         * and so does subscribeIfNeeded when the subscription is already past UNSUBSCRIBED.
         */
        var pendingResubscribe: Boolean = false
        /**
         * True from the moment subscribe() is called until onSubscribing arrives; it stops a
         * second subscribe() in that gap and makes removeChannel park the subscription.
         */
        var subscribeSent: Boolean = false
    }

    private val channelEntries = LinkedHashMap<String, ChannelEntry>()
    /**
     * Holds subscriptions removed while still active or with a subscribe in flight; while a
     * channel is here, subscribeIfNeeded will not subscribe it.
     */
    private val parkedSubscriptions = LinkedHashMap<String, Subscription>()

    /**
     * Takes a snapshot of the listener and handles under the lock, then calls them outside it, so
     * listener code can call back into this object. An exception from the channel-level listener
     * is not caught, but one from a handle listener is logged and the other handles still run.
     */
    private fun dispatchSubscriptionEvent(
        sub: Subscription,
        block: (SubscriptionEventListener) -> Unit,
    ) {
        if (!isTrackedSubscription(sub)) return
        val (channelListener, handles) =
            synchronized(NetplayConnectionManager) {
                // Handles are used only if the entry still holds this same subscription; a
                // replaced entry's handles get nothing.
                val entry = channelEntries[sub.channel]?.takeIf { it.subscription === sub }
                subscriptionListeners[sub.channel] to (entry?.handles?.toList() ?: emptyList())
            }
        channelListener?.let(block)
        handles.forEach { handle ->
            if (handle.isActive && handle.isSubscribed()) {
                try {
                    block(handle.listener)
                } catch (e: Exception) {
                    Log.e(LOG_TAG, "Room channel listener failed: ${handle.channel}", e)
                }
            }
        }
    }

    /** Caller must close the returned handle when it is no longer needed. */
    @Synchronized
    @Throws(DuplicateSubscriptionException::class)
    fun subscribe(
        channel: String,
        subscriptionOptions: SubscriptionOptions,
        listener: SubscriptionEventListener,
    ): SubscriptionHandle {
        // Does not call Subscription.subscribe(); in this object that happens only through a
        // handle's resubscribe via subscribeIfNeeded.
        val clientInst = getOrCreateClient()
        var registeredSub =
            subscriptionsByChannel[channel]
                ?: clientInst.getSubscription(channel)
        val entry = channelEntries[channel]
        // An entry bound to a different subscription, or to none, is dropped and its handles
        // deactivated before a fresh entry is built.
        if (entry != null && entry.subscription !== registeredSub) {
            entry.handles.forEach { it.deactivate() }
            channelEntries.remove(channel)
        }
        if (registeredSub != null) {
            subscriptionsByChannel[channel] = registeredSub
            val handleEntry =
                channelEntries.getOrPut(channel) {
                    ChannelEntry(registeredSub)
                }
            // A channel with no live handles starts without a pending request, so the new handle's
            // resubscribe is not silently ignored.
            if (handleEntry.handles.isEmpty()) {
                handleEntry.pendingResubscribe = false
            }
            val handle = SubscriptionHandle(registeredSub, channel, listener)
            handleEntry.handles.add(handle)
            return handle
        }

        // No existing subscription was found, so a new one is made with the shared dispatching
        // listener and registered in both maps.
        val sub =
            clientInst.newSubscription(
                channel,
                subscriptionOptions,
                createSubscriptionListener(),
            )

        val newEntry = ChannelEntry(sub)
        val handle = SubscriptionHandle(sub, channel, listener)
        newEntry.handles.add(handle)
        channelEntries[channel] = newEntry
        subscriptionsByChannel[channel] = sub
        return handle
    }

    /**
     * Removes the handle only from the entry that still holds its subscription; an entry built for
     * a newer subscription keeps its handles.
     */
    @Synchronized
    private fun releaseHandle(handle: SubscriptionHandle) {
        if (!handle.isActive) return
        handle.deactivate()
        val entry = channelEntries[handle.channel] ?: return
        if (entry.subscription !== handle.subscription) return
        entry.handles.remove(handle)
    }

    @Synchronized
    private fun requestResubscribe(handle: SubscriptionHandle) {
        if (!handle.isActive) return
        val entry = channelEntries[handle.channel] ?: return
        if (entry.subscription !== handle.subscription) return
        // Repeat requests are ignored until onSubscribing or subscribeIfNeeded clears the flag.
        // For example, two quick resubscribe calls send only one subscribe().
        if (entry.pendingResubscribe) return
        entry.pendingResubscribe = true
        subscribeIfNeeded(handle.channel, entry)
    }

    /**
     * The caller must hold the lock. Each guard leaves pendingResubscribe set if the request can
     * still be sent later, such as when a subscribe is already in flight or the channel is parked.
     */
    private fun subscribeIfNeeded(
        channel: String,
        entry: ChannelEntry,
    ) {
        if (!entry.pendingResubscribe) return
        if (entry.subscribeSent) return
        if (parkedSubscriptions.containsKey(channel)) return
        // Any state other than UNSUBSCRIBED means the subscription is already subscribing or
        // subscribed, so the request is dropped instead of kept.
        if (entry.subscription.state != SubscriptionState.UNSUBSCRIBED) {
            entry.pendingResubscribe = false
            return
        }
        entry.subscribeSent = true
        entry.subscription.subscribe()
    }

    /**
     * Deactivates the channel's handles and drops the subscription from tracking, so its later
     * events are no longer dispatched.
     */
    @Synchronized
    fun removeChannel(channel: String) {
        val entry = channelEntries.remove(channel)
        entry?.handles?.forEach { it.deactivate() }
        val sub = subscriptionsByChannel.remove(channel)
                ?: client?.getSubscription(channel)
                ?: return
        // Parks the subscription if it is not yet UNSUBSCRIBED or a subscribe was sent for it. For
        // example, if "room" is removed while subscribed and then subscribed again, the new
        // handle's resubscribe waits until the old subscription's onUnsubscribed.
        if (sub.state != SubscriptionState.UNSUBSCRIBED || entry?.subscribeSent == true) {
            parkedSubscriptions[channel] = sub
        }
        client?.removeSubscription(sub)
    }

    /**
     * A snapshot of the channels with handle entries, in insertion order; channels added only
     * through attachSubscription are not listed.
     */
    val channels: List<String>
        @Synchronized
        get() = channelEntries.keys.toList()

    /**
     * Channel-level path: it sets or replaces the single listener for the channel and creates no
     * ChannelEntry or handle. An already tracked subscription is returned as is, and
     * subscriptionOptions is then unused.
     */
    @Suppress("unused")
    @Synchronized
    @Throws(DuplicateSubscriptionException::class)
    fun attachSubscription(
        channel: String,
        subscriptionOptions: SubscriptionOptions,
        listener: SubscriptionEventListener,
    ): Subscription {
        val existing = subscriptionsByChannel[channel]
        if (existing != null) {
            subscriptionListeners[channel] = listener
            return existing
        }
        val c = getOrCreateClient()
        val sub =
            c.getSubscription(channel)
                ?: c.newSubscription(channel, subscriptionOptions, createSubscriptionListener())
        subscriptionsByChannel[channel] = sub
        subscriptionListeners[channel] = listener
        return sub
    }

    /**
     * Reads the concurrent map without the lock; it is true only for the exact subscription
     * currently tracked for its channel.
     */
    fun isTrackedSubscription(sub: Subscription?): Boolean =
        sub != null && subscriptionsByChannel[sub.channel] === sub

    fun isCurrentListener(sub: Subscription?, listener: SubscriptionEventListener): Boolean {
        if (!isTrackedSubscription(sub)) return false
        val channel = sub?.channel ?: return false
        synchronized(NetplayConnectionManager) {
            return subscriptionListeners[channel] === listener
        }
    }

    /**
     * True only while the current client is CONNECTED and this tracked subscription is SUBSCRIBED.
     */
    fun isLiveSubscription(sub: Subscription?): Boolean {
        if (sub == null || !isTrackedSubscription(sub)) return false
        return client?.state == ClientState.CONNECTED &&
            sub.state == SubscriptionState.SUBSCRIBED
    }

    fun removeListener(sub: Subscription?, listener: SubscriptionEventListener) {
        if (!isCurrentListener(sub, listener)) return
        val channel = sub?.channel ?: return
        // Checked again under the lock, so a listener replaced since the first check is not
        // removed.
        synchronized(this) {
            if (subscriptionListeners[channel] === listener) {
                subscriptionListeners.remove(channel)
            }
        }
    }

    /**
     * If the channel has handle entries, removing the channel also deactivates every handle on it.
     * Otherwise only the tracking and the channel-level listener are dropped, without parking.
     */
    fun releaseSubscription(sub: Subscription?) {
        if (sub == null || !isTrackedSubscription(sub)) return
        synchronized(this) {
            if (channelEntries.containsKey(sub.channel)) {
                subscriptionListeners.remove(sub.channel)
                removeChannel(sub.channel)
                return
            }
            subscriptionListeners.remove(sub.channel)
            // The two-argument remove deletes the mapping only if it still points to this
            // subscription.
            subscriptionsByChannel.remove(sub.channel, sub)
            client?.removeSubscription(sub)
        }
    }

}
