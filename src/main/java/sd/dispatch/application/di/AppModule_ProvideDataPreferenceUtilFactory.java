/*
 * Wraps AppModule.provideDataPreferenceUtil as a Factory for the data-utils PreferenceUtil,
 * passing the DispatchApp taken from its provider and refusing a null result.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.DispatchApp;

public final class AppModule_ProvideDataPreferenceUtilFactory
        implements Factory<sd.dispatch.data.utils.PreferenceUtil> {
    private final AppModule module;
    /**
     * Resolved lazily: the app is requested only when get() runs, not when the factory is created.
     */
    private final Provider<DispatchApp> appProvider;

    public AppModule_ProvideDataPreferenceUtilFactory(
            AppModule module,
            Provider<DispatchApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public sd.dispatch.data.utils.PreferenceUtil get() {
        return Preconditions.checkNotNull(
                module.provideDataPreferenceUtil(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideDataPreferenceUtilFactory create(
            AppModule module, Provider<DispatchApp> appProvider) {
        return new AppModule_ProvideDataPreferenceUtilFactory(module, appProvider);
    }

    /**
     * Proxies {@link AppModule#provideDataPreferenceUtil(DispatchApp)}.
     */
    public static sd.dispatch.data.utils.PreferenceUtil provideDataPreferenceUtil(AppModule instance,
                                                                                  DispatchApp app) {
        return Preconditions.checkNotNull(
                instance.provideDataPreferenceUtil(app),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
