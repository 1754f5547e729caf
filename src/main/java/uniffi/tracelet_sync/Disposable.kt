package uniffi.tracelet_sync

/**
 * An object that holds native resources, released once by destroy().
 */
interface Disposable {
    fun destroy()
}
