/*
 * Binds Kotlin declarations to the exported C functions of the tracelet_sync native library
 * through JNA direct mapping, so each external function here calls straight into Rust. The
 * object's init runs once, on first access, and registers every external function before any of
 * them can be called. Most functions take a UniffiRustCallStatus that the native side fills in
 * with the outcome. The functions fall into groups: SyncManager handle lifecycle and methods, one
 * free function, RustBuffer management, and a poll/cancel/free/complete family of Rust futures for
 * each return type.
 */
package uniffi.tracelet_sync

import com.sun.jna.Native
import uniffi.tracelet_core.uniffiEnsureInitialized

// FFI function definitions for this component
internal object UniffiLib {

    // The Cleaner for the whole library
    internal val CLEANER: UniffiCleaner by lazy {
        // Created on first use and shared by the whole library; `by lazy` makes this
        // initialization synchronized, so concurrent first callers get the same instance.
        UniffiCleaner.create()
    }

    /**
     * Registration must happen before any external function is called, since an unregistered
     * native method throws UnsatisfiedLinkError; doing it in init ties it to the object's first
     * access.
     */
    init {
        Native.register(UniffiLib::class.java, findLibraryName("tracelet_sync"))
        // Runs only after registration succeeds; if Native.register throws, this line is skipped
        // and initializing the object fails.
        uniffiEnsureInitialized()
    }

    /**
     * Takes an existing SyncManager handle and returns a separate Long handle, which is released
     * on its own through the free function below.
     */
    external fun uniffi_tracelet_sync_fn_clone_syncmanager(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun uniffi_tracelet_sync_fn_free_syncmanager(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    /**
     * Returns the Long handle of a new SyncManager; a failed construction is reported through
     * uniffi_out_err, not through the return value.
     */
    external fun uniffi_tracelet_sync_fn_constructor_syncmanager_new(
        uniffi_out_err: UniffiRustCallStatus,
    ): Long

    /**
     * ptr is a SyncManager handle, and config and records are passed by value as serialized
     * RustBuffers; the Int is the raw return value, with any error carried in uniffi_out_err.
     */
    external fun uniffi_tracelet_sync_fn_method_syncmanager_sync_batch_blocking(
        ptr: Long, config: RustBuffer.ByValue, records: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus,
    ): Int

    /**
     * The result is a RustBuffer held by the caller, which ffi_tracelet_sync_rustbuffer_free later
     * releases.
     */
    external fun uniffi_tracelet_sync_fn_func_encode_deltas(
        batchJson: RustBuffer.ByValue, precision: Int, uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun ffi_tracelet_sync_rustbuffer_alloc(
        size: Long, uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun ffi_tracelet_sync_rustbuffer_from_bytes(
        bytes: ForeignBytes.ByValue, uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun ffi_tracelet_sync_rustbuffer_free(
        buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus,
    ): Unit

    /**
     * Returns the grown buffer as a new value, which replaces the one passed in.
     */
    external fun ffi_tracelet_sync_rustbuffer_reserve(
        buf: RustBuffer.ByValue, additional: Long, uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Each future family has the same shape: poll hands Rust a callback and callbackData, and Rust
     * calls the callback back with that data and a poll-result byte.
     */
    external fun ffi_tracelet_sync_rust_future_poll_u8(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    /**
     * Cancel and free take only the handle, with no call status, so they report no errors.
     */
    external fun ffi_tracelet_sync_rust_future_cancel_u8(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_u8(handle: Long): Unit

    /**
     * Unsigned and signed variants share one JVM type, so u8 and i8 both return Byte; the same
     * holds for u16/i16 as Short, u32/i32 as Int and u64/i64 as Long.
     */
    external fun ffi_tracelet_sync_rust_future_complete_u8(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Byte

    external fun ffi_tracelet_sync_rust_future_poll_i8(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_i8(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_i8(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_i8(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Byte

    external fun ffi_tracelet_sync_rust_future_poll_u16(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_u16(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_u16(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_u16(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Short

    external fun ffi_tracelet_sync_rust_future_poll_i16(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_i16(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_i16(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_i16(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Short

    external fun ffi_tracelet_sync_rust_future_poll_u32(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_u32(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_u32(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_u32(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Int

    external fun ffi_tracelet_sync_rust_future_poll_i32(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_i32(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_i32(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_i32(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Int

    external fun ffi_tracelet_sync_rust_future_poll_u64(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_u64(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_u64(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_u64(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun ffi_tracelet_sync_rust_future_poll_i64(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_i64(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_i64(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_i64(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Long

    external fun ffi_tracelet_sync_rust_future_poll_f32(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_f32(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_f32(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_f32(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Float

    external fun ffi_tracelet_sync_rust_future_poll_f64(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_f64(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_f64(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_f64(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Double

    /**
     * In this variant, complete returns a RustBuffer holding the future's serialized result.
     */
    external fun ffi_tracelet_sync_rust_future_poll_rust_buffer(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_rust_buffer(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_rust_buffer(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_complete_rust_buffer(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    external fun ffi_tracelet_sync_rust_future_poll_void(
        handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long,
    ): Unit

    external fun ffi_tracelet_sync_rust_future_cancel_void(handle: Long): Unit

    external fun ffi_tracelet_sync_rust_future_free_void(handle: Long): Unit

    /**
     * Returns Unit, so after a void future completes only the status in uniffi_out_err tells the
     * caller whether it succeeded.
     */
    external fun ffi_tracelet_sync_rust_future_complete_void(
        handle: Long, uniffi_out_err: UniffiRustCallStatus,
    ): Unit

}
