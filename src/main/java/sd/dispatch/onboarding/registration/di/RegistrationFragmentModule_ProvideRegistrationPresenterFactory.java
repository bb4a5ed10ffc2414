/*
 * Produces a RegistrationPresenter from a Session and an OTPUseCase through
 * RegistrationFragmentModule.provideRegistrationPresenter. get pulls both dependencies from their
 * providers at call time, so the presenter sees whatever those providers return then. The
 * component wraps this factory in DoubleCheck, so in practice the presenter is built once per
 * component.
 */
package sd.dispatch.onboarding.registration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.onboarding.registration.RegistrationPresenter;

public final class RegistrationFragmentModule_ProvideRegistrationPresenterFactory
        implements Factory<RegistrationPresenter> {

    private final RegistrationFragmentModule module;

    private final Provider<Session> sessionProvider;

    private final Provider<OTPUseCase> otpUseCaseProvider;

    public RegistrationFragmentModule_ProvideRegistrationPresenterFactory(
            RegistrationFragmentModule module,
            Provider<Session> sessionProvider,
            Provider<OTPUseCase> otpUseCaseProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.otpUseCaseProvider = otpUseCaseProvider;
    }

    @Override
    public RegistrationPresenter get() {
        // Both providers are resolved before the module is called, session first. A failure in
        // either one, such as a null Session from the app component, aborts before any presenter
        // is built.
        return provideRegistrationPresenter(
                module, sessionProvider.get(), otpUseCaseProvider.get());
    }

    public static RegistrationFragmentModule_ProvideRegistrationPresenterFactory create(
            RegistrationFragmentModule module,
            Provider<Session> sessionProvider,
            Provider<OTPUseCase> otpUseCaseProvider) {
        return new RegistrationFragmentModule_ProvideRegistrationPresenterFactory(
                module, sessionProvider, otpUseCaseProvider);
    }

    public static RegistrationPresenter provideRegistrationPresenter(
            RegistrationFragmentModule instance, Session session, OTPUseCase otpuc) {
        // The module method must not return null. If it does, a NullPointerException carrying this
        // message is thrown, not a null presenter handed to the fragment.
        return Preconditions.checkNotNull(
                instance.provideRegistrationPresenter(session, otpuc),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
