/*
 * Wraps AppModule.provideSession as a Factory. It collects the preference utility, the locale
 * utility and the local dispatches manager from three providers, passes them to the module, and
 * rejects a null Session. A Session is only as shared as the instances these providers return, so
 * cached providers give every Session the same collaborators.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.LocalDispatchesManager;
import sd.dispatch.application.Session;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.application.utils.PreferenceUtil;

public final class AppModule_ProvideSessionFactory
        implements Factory<Session> {
    private final AppModule module;
    /**
     * The application-utils PreferenceUtil; LocalDispatchesManager takes the same type, so with
     * cached providers both end up holding one instance.
     */
    private final Provider<PreferenceUtil> preferenceUtilProvider;
    private final Provider<LocaleUtil> localeUtilProvider;
    /**
     * If this provider is an uncached LocalDispatchesManager factory, it asks its own
     * PreferenceUtil provider again, and this Session could then see two different PreferenceUtil
     * objects.
     */
    private final Provider<LocalDispatchesManager> localDispatchesManagerProvider;

    public AppModule_ProvideSessionFactory(
            AppModule module,
            Provider<PreferenceUtil> preferenceUtilProvider,
            Provider<LocaleUtil> localeUtilProvider,
            Provider<LocalDispatchesManager> localDispatchesManagerProvider) {
        this.module = module;
        this.preferenceUtilProvider = preferenceUtilProvider;
        this.localeUtilProvider = localeUtilProvider;
        this.localDispatchesManagerProvider = localDispatchesManagerProvider;
    }

    @Override
    public Session get() {
        return Preconditions.checkNotNull(
                module.provideSession(
                        preferenceUtilProvider.get(),
                        localeUtilProvider.get(),
                        localDispatchesManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the module and the providers; nothing is resolved until get() is called.
     */
    public static AppModule_ProvideSessionFactory create(
            AppModule module,
            Provider<PreferenceUtil> preferenceUtilProvider,
            Provider<LocaleUtil> localeUtilProvider,
            Provider<LocalDispatchesManager> localDispatchesManagerProvider) {
        return new AppModule_ProvideSessionFactory(
                module, preferenceUtilProvider, localeUtilProvider, localDispatchesManagerProvider);
    }

    /**
     * Proxies {@link AppModule#provideSession(PreferenceUtil, LocaleUtil, LocalDispatchesManager)}.
     */
    public static Session provideSession(AppModule instance,
                                         PreferenceUtil preferenceUtil,
                                         LocaleUtil localeUtil,
                                         LocalDispatchesManager localDispatchesManager) {
        // Callers that already hold all three collaborators get the module's Session with the same
        // null check, and no providers are involved.
        return Preconditions.checkNotNull(
                instance.provideSession(preferenceUtil, localeUtil, localDispatchesManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
