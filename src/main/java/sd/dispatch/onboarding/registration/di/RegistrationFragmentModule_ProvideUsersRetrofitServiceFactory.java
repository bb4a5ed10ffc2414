/*
 * Produces a UsersRetrofitService by handing a Retrofit instance to
 * RegistrationFragmentModule.provideUsersRetrofitService. The Retrofit instance comes from the app
 * component through a provider. It forms the root of the chain that leads to the repository, the
 * use case and the presenter.
 */
package sd.dispatch.onboarding.registration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.user.UsersRetrofitService;

public final class RegistrationFragmentModule_ProvideUsersRetrofitServiceFactory
        implements Factory<UsersRetrofitService> {

    private final RegistrationFragmentModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RegistrationFragmentModule_ProvideUsersRetrofitServiceFactory(
            RegistrationFragmentModule module,
            Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UsersRetrofitService get() {
        // Each call fetches Retrofit and asks the module for a new service. The one-per-component
        // behaviour comes from the DoubleCheck wrapper in the component.
        return provideUsersRetrofitService(module, retrofitProvider.get());
    }

    public static RegistrationFragmentModule_ProvideUsersRetrofitServiceFactory create(
            RegistrationFragmentModule module,
            Provider<Retrofit> retrofitProvider) {

        return new RegistrationFragmentModule_ProvideUsersRetrofitServiceFactory(module, retrofitProvider);
    }

    public static UsersRetrofitService provideUsersRetrofitService(
            RegistrationFragmentModule instance, Retrofit retrofit) {
        // Rejecting null here means a module returning no service fails at first use, instead of
        // later inside the repository.
        return Preconditions.checkNotNull(
                instance.provideUsersRetrofitService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
