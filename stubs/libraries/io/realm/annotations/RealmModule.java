// Stand-in for Realm Java (io.realm): an in-memory store for the JVM, not the real library.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the entity classes a module brings into a configuration.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    Class<?>[] classes();

    /**
     * Required here, while Realm's annotation defaults it to false.
     */
    boolean library();
}
