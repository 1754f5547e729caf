package uniffi.tracelet_sync

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.tracelet_core.TraceletException

open class SyncManager: Disposable, AutoCloseable, SyncManagerInterface
{

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // If the object becomes unreachable without destroy(), the cleaner still runs the free
        // action once.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // Zero marks an object with no native handle: nothing is registered to free, and
        // uniffiCloneHandle rejects it.
        this.handle = 0
        this.cleanable = null
    }

    constructor() :
        this(UniffiWithHandle,
    uniffiRustCall() { status ->
    UniffiLib.uniffi_tracelet_sync_fn_constructor_syncmanager_new(
        status)
    })

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the owner's own reference, so the handle is freed only after destroy() and
    // every in-flight call have released it.
    private val callCounter = AtomicLong(1L)

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_tracelet_sync_fn_free_syncmanager(handle, status)
            }
        }
    }

    open override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Only the first destroy() drops the owner's count; if a call is running, its finally
            // block does the clean instead.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuse rather than wrap, which would make the count reach zero and free a live
            // handle.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a fresh clone from uniffiCloneHandle, not the stored handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * @suppress
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_tracelet_sync_fn_clone_syncmanager(handle, status)
    }
    }

    @Throws(TraceletException::class)override fun `syncBatchBlocking`(`config`: SyncHttpConfig, `records`: kotlin.collections.List<SyncLocationRecord>): kotlin.UInt {
            return FfiConverterUInt.lift(
    callWithHandle {
    uniffiRustCallWithError(TraceletExceptionExternalErrorHandler) { _status ->
    UniffiLib.uniffi_tracelet_sync_fn_method_syncmanager_sync_batch_blocking(
        it,
        FfiConverterTypeSyncHttpConfig.lower(`config`),FfiConverterSequenceTypeSyncLocationRecord.lower(`records`),_status
    )
}
            })
    }

    companion object
}
