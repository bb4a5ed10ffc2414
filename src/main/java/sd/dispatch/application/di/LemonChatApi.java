package sd.dispatch.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for bindings that belong to the chat API.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME) public @interface LemonChatApi{
}
