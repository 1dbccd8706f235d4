/*
 * Turns the emulator's flat registry array into app records with duplicate UIDs removed, and picks
 * which UID to launch: a requested installed UID first, otherwise the last launched or first app
 * not in the install baseline.
 */
package com.mitanor.symbian

internal object AppRegistryParser {

    // The registry returns alternating UID and name entries.
    fun parseApps(raw: Array<String>): List<SymbianInstalledApp> {
        // An odd count throws IllegalStateException before any entry is parsed.
        check(raw.size % 2 == 0) { "Symbian application registry response is malformed" }
        val registryEntries = raw.asList().chunked(2).map { entry ->
            val uid = SymbianIdParser.parseId(entry[0])
                ?: error("Invalid Symbian application UID: ${entry[0]}")
            SymbianInstalledApp(
                uid = uid,
                name = entry[1]
            )
        }
        val seenUids = HashSet<Long>()
        // HashSet.add returns false for a UID already seen, so only the first entry per UID
        // survives, in registry order.
        return registryEntries.filter { seenUids.add(it.uid) }
    }

    fun resolveLaunchUid(
        apps: List<SymbianInstalledApp>,
        installationBaseline: Set<Long>?,
        lastLaunchedUid: Long?,
        requestedUid: Long?
    ): Long? {
        // Without a baseline no app counts as installed by this game.
        val appsInstalledThisGame = apps.filterNot { app ->
            installationBaseline == null || installationBaseline.contains(app.uid)
        }
        return when {
            // A requested UID wins whenever it is installed, even if it is in the baseline; e.g.
            // baseline {1}, apps 1 and 2: request 1 gives 1, no request gives 2.
            requestedUid != null && apps.any { it.uid == requestedUid } -> requestedUid
            lastLaunchedUid != null && appsInstalledThisGame.any { it.uid == lastLaunchedUid } ->
                lastLaunchedUid
            else -> appsInstalledThisGame.firstOrNull()?.uid
        }
    }
}
