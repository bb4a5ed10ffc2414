package sd.dispatch.home.events;

/**
 * Evento que indica que se ha concedido el permiso del sistema para acceder a la
 * ubicación del dispositivo.
 */
public class OnLocationPermissionGranted {
}
