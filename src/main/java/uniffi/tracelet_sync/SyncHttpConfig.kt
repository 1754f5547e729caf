/*
 * Holds the HTTP sync settings as one mutable value, covering the target URL, headers, batching,
 * retries, pinning lists and compression. Nullable fields are settings that may be left unset, and
 * the Int fields are plain numbers that nothing here range-checks.
 */
package uniffi.tracelet_sync

/**
 * As a data class, its equals, hashCode, toString and copy cover all eighteen properties, and
 * because each property is a var, any holder of a shared instance can change it.
 */
data class SyncHttpConfig (
    var `url`: kotlin.String?, 
    var `method`: kotlin.Int, 
    var `headers`: kotlin.collections.Map<kotlin.String, kotlin.String>, 
    var `batchSync`: kotlin.Boolean, 
    var `maxBatchSize`: kotlin.Int, 
    var `autoSync`: kotlin.Boolean, 
    var `maxRetries`: kotlin.Int, 
    var `retryBackoffBase`: kotlin.Int, 
    var `retryBackoffCap`: kotlin.Int, 
    var `sslPinningCertificates`: kotlin.collections.List<kotlin.String>?, 
    var `sslPinningFingerprints`: kotlin.collections.List<kotlin.String>?, 
    var `httpRootProperty`: kotlin.String?, 
    var `params`: kotlin.collections.Map<kotlin.String, kotlin.String>?, 
    var `extras`: kotlin.collections.Map<kotlin.String, kotlin.String>?, 
    var `disableAutoSyncOnCellular`: kotlin.Boolean, 
    var `enableDeltaCompression`: kotlin.Boolean, 
    var `deltaCoordinatePrecision`: kotlin.Int, 
    var `locationsOrderDirection`: kotlin.Int
) {
    /**
     * The empty companion lets extension functions be declared on SyncHttpConfig.Companion.
     */
    companion object
}
