package uniffi.tracelet_sync

/**
 * Marker for the constructor of an object that holds no native handle.
 *
 * @suppress
 */
object NoHandle
