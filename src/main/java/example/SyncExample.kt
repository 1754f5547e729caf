package example

import uniffi.tracelet_core.TraceletException
import uniffi.tracelet_sync.SyncHttpConfig
import uniffi.tracelet_sync.SyncLocationRecord
import uniffi.tracelet_sync.SyncManager
import uniffi.tracelet_sync.encodeDeltas

/**
 * Syncs two records to the URL given as the argument, shows the error for a config with no url,
 * and prints a delta-encoded batch.
 */
fun main(args: Array<String>) {
    val config = SyncHttpConfig(args[0], 0, mapOf(), true, 100, false, 1, 1, 10, null, null, null, null, null, false, false, 5, 0)
    val records = listOf(52.52, 52.5203).mapIndexed { i, latitude ->
        SyncLocationRecord(i + 1L, null, "2026-01-01T00:0$i:00Z", latitude, 13.405, 5.0, 1.2, 90.0, 34.0, false, true, "walking", "location", null, null)
    }
    SyncManager().use { manager ->
        println("synced: ${manager.syncBatchBlocking(config, records)}")
        try {
            manager.syncBatchBlocking(config.copy(url = null), records)
        } catch (e: TraceletException) {
            println("error: ${e.message}")
        }
    }
    println(encodeDeltas("""[{"latitude":52.52,"longitude":13.405},{"latitude":52.5203,"longitude":13.4049}]""", 5))
}
