/*
 * Fills LoginActivity's injected fields from three providers. injectMembers sets the session
 * through BaseActivity's injector, because that field belongs to the base class. It then sets the
 * presenter and locale helper directly, which requires those fields to be non-private.
 */
package sd.dispatch.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<Session> mSessionProvider;

    private final Provider<LoginPresenter> mPresenterProvider;

    private final Provider<LocaleUtil> mLocaleUtilProvider;

    public LoginActivity_MembersInjector(Provider<Session> mSessionProvider, Provider<LoginPresenter> mPresenterProvider, Provider<LocaleUtil> mLocaleUtilProvider) {
        this.mSessionProvider = mSessionProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mLocaleUtilProvider = mLocaleUtilProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<Session> mSessionProvider, Provider<LoginPresenter> mPresenterProvider, Provider<LocaleUtil> mLocaleUtilProvider) {
        return new LoginActivity_MembersInjector(mSessionProvider, mPresenterProvider, mLocaleUtilProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // The base-class field is set first, then the fields declared in LoginActivity itself.
        BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMLocaleUtil(instance, mLocaleUtilProvider.get());
    }

    /**
     * Static so a single field can be set without building a whole injector.
     */
    public static void injectMPresenter(LoginActivity instance, LoginPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    /**
     * Assigns directly, so the field must stay visible to this package.
     */
    public static void injectMLocaleUtil(LoginActivity instance, LocaleUtil mLocaleUtil) {
        instance.mLocaleUtil = mLocaleUtil;
    }
}
