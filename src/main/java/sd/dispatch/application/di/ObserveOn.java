/*
 * Runtime-retained qualifier that separates one binding from others of the same type.
 */
package sd.dispatch.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME) public @interface ObserveOn {
}
