package sd.dispatch.domain.tickets.model;

import java.io.Serializable;

/**
 * Author of a ticket message; the app only checks whether it is present.
 */
public class User implements Serializable {
}
