package sd.dispatch.home.events;

/**
 * Evento que indica que se ha denegado el permiso de localización del sistema.
 */
public class OnLocationPermissionDenied {
}
