/*
 * Declares the sync engine's single blocking batch call, which returns an unsigned integer.
 */
package uniffi.tracelet_sync

/**
 * The sync engine.
 */
interface SyncManagerInterface {
    fun `syncBatchBlocking`(`config`: SyncHttpConfig, `records`: kotlin.collections.List<SyncLocationRecord>): kotlin.UInt
    
    companion object
}
