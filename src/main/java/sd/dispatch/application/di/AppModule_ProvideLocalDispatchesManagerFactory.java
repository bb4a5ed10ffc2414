/*
 * Wraps AppModule.provideLocalDispatchesManager as a Factory. It feeds the module the
 * application-utils PreferenceUtil taken from its provider and throws a NullPointerException if
 * the module returns null.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.LocalDispatchesManager;
import sd.dispatch.application.utils.PreferenceUtil;

public final class AppModule_ProvideLocalDispatchesManagerFactory
        implements Factory<LocalDispatchesManager> {
    private final AppModule module;
    /**
     * Must supply the application-utils PreferenceUtil, not the data-utils type with the same
     * simple name, because that is the parameter type the module method declares.
     */
    private final Provider<PreferenceUtil> preferenceUtilProvider;

    public AppModule_ProvideLocalDispatchesManagerFactory(
            AppModule module,
            Provider<PreferenceUtil> preferenceUtilProvider) {
        this.module = module;
        this.preferenceUtilProvider = preferenceUtilProvider;
    }

    @Override
    public LocalDispatchesManager get() {
        return Preconditions.checkNotNull(
                module.provideLocalDispatchesManager(preferenceUtilProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideLocalDispatchesManagerFactory create(
            AppModule module, Provider<PreferenceUtil> preferenceUtilProvider) {
        return new AppModule_ProvideLocalDispatchesManagerFactory(module, preferenceUtilProvider);
    }

    /**
     * Proxies {@link AppModule#provideLocalDispatchesManager(PreferenceUtil)}.
     */
    public static LocalDispatchesManager provideLocalDispatchesManager(AppModule instance,
                                                                      PreferenceUtil preferenceUtil) {
        return Preconditions.checkNotNull(
                instance.provideLocalDispatchesManager(preferenceUtil),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
