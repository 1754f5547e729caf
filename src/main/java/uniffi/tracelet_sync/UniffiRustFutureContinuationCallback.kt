/*
 * JNA callback that Rust invokes with the caller's data and a poll-result byte.
 */
package uniffi.tracelet_sync

import com.sun.jna.Callback

interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(`data`: Long,`pollResult`: Byte,)
}
