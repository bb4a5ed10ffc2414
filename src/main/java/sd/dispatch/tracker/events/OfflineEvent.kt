/*
 * An empty type with no data, so only its type signals something.
 */
package sd.dispatch.tracker.events

class OfflineEvent
