/*
 * Holds the online flag that getDriverOnlineStatus reads from the driver_status response.
 */
package sd.dispatch.data.user;

class OnlineStatus {
    boolean online;
}
