/*
 * Runtime-retained qualifier marking the Scheduler binding that RxModule supplies as the io
 * scheduler.
 */
package sd.dispatch.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeOn {
}
