package sd.dispatch.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope annotation for objects which should live for the lifetime of a
 * single activity.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME) public @interface PerActivity {
}
