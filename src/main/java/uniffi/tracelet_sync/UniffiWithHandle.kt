/*
 * Declares an empty singleton object with no members of its own.
 */
package uniffi.tracelet_sync

object UniffiWithHandle
