/*
 * Sets the fragment's presenter field from a Provider: injectMembers asks the provider for a
 * presenter on each call and passes it to the static injectPresenter, which assigns the field.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarTypeFragment_MembersInjector implements MembersInjector<CarTypeFragment> {
    private final Provider<CarTypePresenter> presenterProvider;

    public CarTypeFragment_MembersInjector(Provider<CarTypePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CarTypeFragment> create(Provider<CarTypePresenter> presenterProvider) {
        return new CarTypeFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CarTypeFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CarTypeFragment instance, CarTypePresenter presenter) {
        // Direct assignment works because presenter is non-private and this class shares the
        // fragment's package.
        instance.presenter = presenter;
    }
}
