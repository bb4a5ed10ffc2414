/*
 * Pairs each named socket outcome with its integer code.
 */
package sd.dispatch.tracker

enum class SocketErrorCodes(val code: Int) {
    DRIVER_OFFLINE(400),
    AUTHENTICATION_ERROR(401),
    SUCCESS(200),
    SERVER_ERROR(500)
}
