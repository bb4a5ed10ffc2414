/*
 * Adapts AppModule.provideApiEndpoint to Dagger's Factory interface. get() pulls a Context from
 * its provider and passes it to the module. Both get() and the static helper reject a null result
 * by throwing a NullPointerException with the shown message.
 */
package sd.dispatch.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.ApiEndpoint;

public final class AppModule_ProvideApiEndpointFactory
        implements Factory<ApiEndpoint> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideApiEndpointFactory(
            AppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ApiEndpoint get() {
        return Preconditions.checkNotNull(
                module.provideApiEndpoint(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideApiEndpointFactory create(
            AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideApiEndpointFactory(module, contextProvider);
    }

    /**
     * Proxies {@link AppModule#provideApiEndpoint(Context)}.
     */
    public static ApiEndpoint provideApiEndpoint(AppModule instance,
                                                 Context context) {
        return Preconditions.checkNotNull(
                instance.provideApiEndpoint(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
