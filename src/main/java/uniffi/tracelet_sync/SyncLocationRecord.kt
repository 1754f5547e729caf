/*
 * Holds one location fix as a mutable data class with a required timestamp, position, motion and
 * activity fields, and an optional uuid, route context and address; the sync engine's batch call
 * takes a list of these.
 */
package uniffi.tracelet_sync

data class SyncLocationRecord (
    var `id`: kotlin.Long, 
    var `uuid`: kotlin.String?, 
    var `timestamp`: kotlin.String, 
    var `latitude`: kotlin.Double, 
    var `longitude`: kotlin.Double, 
    var `accuracy`: kotlin.Double, 
    var `speed`: kotlin.Double, 
    var `heading`: kotlin.Double, 
    var `altitude`: kotlin.Double, 
    var `isMock`: kotlin.Boolean, 
    var `isMoving`: kotlin.Boolean, 
    var `activity`: kotlin.String, 
    var `event`: kotlin.String, 
    var `routeContext`: kotlin.String?, 
    var `address`: kotlin.String?
) {
    companion object
}
