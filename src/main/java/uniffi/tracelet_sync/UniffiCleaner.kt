package uniffi.tracelet_sync

/**
 * Runs a registered action once, either when clean() is called or when the registered value
 * becomes unreachable.
 *
 * @suppress
 */
interface UniffiCleaner {
    fun interface Cleanable {
        fun clean()
    }

    fun register(value: kotlin.Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object {
        fun create(): UniffiCleaner = object : UniffiCleaner {
            private val cleaner = java.lang.ref.Cleaner.create()

            override fun register(value: kotlin.Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
                UniffiCleaner.Cleanable(cleaner.register(value, cleanUpTask)::clean)
        }
    }
}
