/*
 * Injects DispatchApp's two package-visible fields, LocaleUtil and RealmConfiguration.
 * injectMembers takes one instance from each provider at call time and writes it straight into the
 * field. The static inject methods let a component set a single field without building an
 * injector. Whether instances are shared depends on the providers passed to create.
 */
package sd.dispatch.application;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import sd.dispatch.application.utils.LocaleUtil;

public final class DispatchApp_MembersInjector implements MembersInjector<DispatchApp> {
  private final Provider<LocaleUtil> mLocaleUtilProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DispatchApp_MembersInjector(Provider<LocaleUtil> mLocaleUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.mLocaleUtilProvider = mLocaleUtilProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static MembersInjector<DispatchApp> create(
      Provider<LocaleUtil> mLocaleUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DispatchApp_MembersInjector(mLocaleUtilProvider, realmConfigurationProvider);
  }

  /**
   * Sets the locale field first, then the Realm configuration; each provider is asked once per
   * call.
   */
  @Override
  public void injectMembers(DispatchApp instance) {
    injectMLocaleUtil(instance, mLocaleUtilProvider.get());
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
  }

  public static void injectMLocaleUtil(DispatchApp instance, LocaleUtil mLocaleUtil) {
    instance.mLocaleUtil = mLocaleUtil;
  }

  public static void injectRealmConfiguration(DispatchApp instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }
}
