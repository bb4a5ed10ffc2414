/*
 * Builds an AddDestinationPresenter by pulling a CreateTargetDestinationUseCase from its provider
 * and passing it to AddDestinationModule.provideAddDestinationPresenter. get() only holds the
 * module and provider and delegates to the static method, which also serves callers that already
 * have a use case in hand.
 */
package sd.dispatch.home.targetdestinations.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.targetdestinations.CreateTargetDestinationUseCase;
import sd.dispatch.home.targetdestinations.AddDestinationPresenter;

public final class AddDestinationModule_ProvideAddDestinationPresenterFactory
        implements Factory<AddDestinationPresenter> {
    private final AddDestinationModule module;
    private final Provider<CreateTargetDestinationUseCase> uCaseProvider;

    public AddDestinationModule_ProvideAddDestinationPresenterFactory(
            AddDestinationModule module,
            Provider<CreateTargetDestinationUseCase> uCaseProvider) {
        this.module = module;
        this.uCaseProvider = uCaseProvider;
    }

    @Override
    public AddDestinationPresenter get() {
        // The use case is fetched on every get() and nothing is cached here, so any reuse comes
        // from wrapping this factory, as the component does with DoubleCheck.
        return provideAddDestinationPresenter(module, uCaseProvider.get());
    }

    public static AddDestinationModule_ProvideAddDestinationPresenterFactory create(
            AddDestinationModule module,
            Provider<CreateTargetDestinationUseCase> uCaseProvider) {
        return new AddDestinationModule_ProvideAddDestinationPresenterFactory(module, uCaseProvider);
    }

    public static AddDestinationPresenter provideAddDestinationPresenter(
            AddDestinationModule instance, CreateTargetDestinationUseCase uCase) {
        // A null result from the module method is turned into a NullPointerException carrying this
        // message instead of being handed on.
        return Preconditions.checkNotNull(
                instance.provideAddDestinationPresenter(uCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
