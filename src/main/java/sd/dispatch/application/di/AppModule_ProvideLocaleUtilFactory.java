/*
 * Wraps AppModule.provideLocaleUtil as a Factory: get() passes the DispatchApp from its provider
 * to the module and rejects a null result with a NullPointerException.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.utils.LocaleUtil;

public final class AppModule_ProvideLocaleUtilFactory
        implements Factory<LocaleUtil> {
    private final AppModule module;
    /**
     * The app is fetched on each get() call rather than stored once at construction.
     */
    private final Provider<DispatchApp> appProvider;

    public AppModule_ProvideLocaleUtilFactory(
            AppModule module,
            Provider<DispatchApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public LocaleUtil get() {
        return Preconditions.checkNotNull(
                module.provideLocaleUtil(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideLocaleUtilFactory create(
            AppModule module, Provider<DispatchApp> appProvider) {
        return new AppModule_ProvideLocaleUtilFactory(module, appProvider);
    }

    /**
     * Proxies {@link AppModule#provideLocaleUtil(DispatchApp)}.
     */
    public static LocaleUtil provideLocaleUtil(AppModule instance,
                                               DispatchApp app) {
        return Preconditions.checkNotNull(
                instance.provideLocaleUtil(app),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
