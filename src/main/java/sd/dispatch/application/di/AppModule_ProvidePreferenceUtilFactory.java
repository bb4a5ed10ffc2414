/*
 * Wraps AppModule.providePreferenceUtil as a Factory for the application-utils PreferenceUtil. It
 * hands the module the DispatchApp from its provider and throws a NullPointerException if the
 * result is null.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.utils.PreferenceUtil;

public final class AppModule_ProvidePreferenceUtilFactory
        implements Factory<PreferenceUtil> {
    private final AppModule module;
    /**
     * Looked up on each get() call, so the factory holds no app reference of its own.
     */
    private final Provider<DispatchApp> appProvider;

    public AppModule_ProvidePreferenceUtilFactory(
            AppModule module,
            Provider<DispatchApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public PreferenceUtil get() {
        return Preconditions.checkNotNull(
                module.providePreferenceUtil(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvidePreferenceUtilFactory create(
            AppModule module, Provider<DispatchApp> appProvider) {
        return new AppModule_ProvidePreferenceUtilFactory(module, appProvider);
    }

    /**
     * Proxies {@link AppModule#providePreferenceUtil(DispatchApp)}.
     */
    public static PreferenceUtil providePreferenceUtil(AppModule instance,
                                                       DispatchApp app) {
        return Preconditions.checkNotNull(
                instance.providePreferenceUtil(app),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
