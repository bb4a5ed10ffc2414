package sd.dispatch.tracker;

/**
 * Triggered when GPS location is off.
 *
 * Check {@link LocationProviderChangedReceiver}
 */
public class OnGPSLocationOff {
}
