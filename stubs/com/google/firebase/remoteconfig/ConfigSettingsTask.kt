// Part of the plain stand-in for Firebase Remote Config (a server config service, not rebuilt): the
// task that applies settings to the config on the config's executor. Kind 1 applies
// config.CheckedChangeListener settings; the stand-in fetches nothing, so there is nothing they
// change.
package com.google.firebase.remoteconfig

import java.util.concurrent.Callable

class ConfigSettingsTask(
    private val kind: Int,
    private val remoteConfig: FirebaseRemoteConfig,
    private val settings: Any
) : Callable<Void?> {
    override fun call(): Void? = null
}
