/*
 * Lets Dagger obtain the DispatchApp held by an AppModule. get() and the static provideDispatchApp
 * both call the module and turn a null result into a NullPointerException, and create is a
 * shortcut for the constructor.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.application.DispatchApp;

/**
 * There is no provider dependency, because the module already holds the app it was constructed
 * with.
 */
public final class AppModule_ProvideDispatchAppFactory
        implements Factory<DispatchApp> {
    /**
     * The only input; every get() asks this same module again.
     */
    private final AppModule module;

    public AppModule_ProvideDispatchAppFactory(
            AppModule module) {
        this.module = module;
    }

    @Override
    public DispatchApp get() {
        // This fails with NullPointerException if the module was built with a null app.
        return Preconditions.checkNotNull(
                module.provideDispatchApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideDispatchAppFactory create(
            AppModule module) {
        return new AppModule_ProvideDispatchAppFactory(module);
    }

    /**
     * Proxies {@link AppModule#provideDispatchApp()}.
     */
    public static DispatchApp provideDispatchApp(AppModule instance) {
        // Same null check as get(), for callers that already hold a module and need no factory
        // object.
        return Preconditions.checkNotNull(
                instance.provideDispatchApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
