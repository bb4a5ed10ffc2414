/*
 * Produces the TargetDestinationsRetrofitService by fetching a Retrofit instance from its provider
 * and passing it to AddDestinationModule.provideTargetDestinationsRetrofitService. It sits at the
 * bottom of the target-destinations chain: the repository factory takes this service as its first
 * input.
 */
package sd.dispatch.home.targetdestinations.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.targetdestinations.TargetDestinationsRetrofitService;

public final class AddDestinationModule_ProvideTargetDestinationsRetrofitServiceFactory
        implements Factory<TargetDestinationsRetrofitService> {
    private final AddDestinationModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AddDestinationModule_ProvideTargetDestinationsRetrofitServiceFactory(
            AddDestinationModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TargetDestinationsRetrofitService get() {
        // Retrofit is requested on every get(); reuse of the resulting service depends on the
        // caller wrapping this factory, as the component does with DoubleCheck.
        return provideTargetDestinationsRetrofitService(module, retrofitProvider.get());
    }

    public static AddDestinationModule_ProvideTargetDestinationsRetrofitServiceFactory create(
            AddDestinationModule module,
            Provider<Retrofit> retrofitProvider) {
        return new AddDestinationModule_ProvideTargetDestinationsRetrofitServiceFactory(
                module,
                retrofitProvider);
    }

    public static TargetDestinationsRetrofitService provideTargetDestinationsRetrofitService(
            AddDestinationModule instance, Retrofit retrofit) {
        // A null service from the module method becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideTargetDestinationsRetrofitService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
