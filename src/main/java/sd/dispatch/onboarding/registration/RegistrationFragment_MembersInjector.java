/*
 * Injects a RegistrationPresenter into a RegistrationFragment's presenter field. injectMembers
 * pulls a presenter from the stored provider on each call and passes it to the static
 * injectPresenter, which a component can also call directly with a presenter it already holds.
 */
package sd.dispatch.onboarding.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {

    private final Provider<RegistrationPresenter> presenterProvider;

    public RegistrationFragment_MembersInjector(Provider<RegistrationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegistrationFragment> create(
            Provider<RegistrationPresenter> presenterProvider) {
       return new RegistrationFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegistrationFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RegistrationFragment instance,
                                       RegistrationPresenter presenter) {
        // The field is assigned directly, with no null check, so presenter must stay visible to
        // this package.
        instance.presenter = presenter;
    }
}
