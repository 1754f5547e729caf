package uniffi.tracelet_sync

/**
 * The name JNA loads for a component: lib`componentName`.so, looked up on jna.library.path.
 *
 * @suppress
 */
internal fun findLibraryName(componentName: kotlin.String): kotlin.String = componentName
