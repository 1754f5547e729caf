package uniffi.tracelet_core

/**
 * Loads the core's native library, once, before a component that relies on it makes a call.
 *
 * @suppress
 */
fun uniffiEnsureInitialized() {
    UniffiLib
}
