/*
 * Fills the presenter field of an AddDestinationDialog, either per instance through injectMembers
 * with a value from the stored Provider, or directly through the static injectPresenter when the
 * caller already holds a presenter.
 */
package sd.dispatch.home.targetdestinations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDestinationDialog_MembersInjector
        implements MembersInjector<AddDestinationDialog> {
    private final Provider<AddDestinationPresenter> presenterProvider;

    public AddDestinationDialog_MembersInjector(
            Provider<AddDestinationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddDestinationDialog> create(
            Provider<AddDestinationPresenter> presenterProvider) {
        return new AddDestinationDialog_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddDestinationDialog instance) {
        // The provider is asked anew on each call, so whether several dialogs share one presenter
        // depends entirely on that provider.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            AddDestinationDialog instance, AddDestinationPresenter presenter) {
        // Assigns the field directly, so presenter must not be private in AddDestinationDialog.
        instance.presenter = presenter;
    }
}
