/*
 * Runtime-retained injection qualifier that tells two bindings of the same type apart.
 */
package sd.dispatch.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface TicketsApi {
}
