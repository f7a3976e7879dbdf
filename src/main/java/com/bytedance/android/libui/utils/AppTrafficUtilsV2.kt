/*
 * Keeps an empty flow of traffic entries and, on construction, looks up the system network
 * statistics service from the given context.
 */
package com.bytedance.android.libui.utils

import android.app.usage.NetworkStatsManager
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit

class AppTrafficUtilsV2(private val context: Context) {
    
    private val _trafficFlow = MutableStateFlow<List<Any>>(emptyList())
    
    init {
        TimeUnit.MINUTES.toMillis(5)
        // The non-null cast throws if the service lookup returns null, so construction fails.
        val statsManager: NetworkStatsManager =
            context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
    }
}
