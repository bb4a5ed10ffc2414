package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.application.DispatchApp;

/**
 * There is no provider dependency, because the module already holds the app it was constructed
 * with.
 */
public final class AppModule_ProvideTodoAppFactory
        implements Factory<DispatchApp> {
    private final AppModule module;

    public AppModule_ProvideTodoAppFactory(
            AppModule module) {
        this.module = module;
    }

    @Override
    public DispatchApp get() {
        // This fails with NullPointerException if the module was built with a null app.
        return Preconditions.checkNotNull(
                module.provideTodoApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideTodoAppFactory create(
            AppModule module) {
        return new AppModule_ProvideTodoAppFactory(module);
    }

    /**
     * Proxies {@link AppModule#provideTodoApp()}.
     */
    public static DispatchApp provideTodoApp(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTodoApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
