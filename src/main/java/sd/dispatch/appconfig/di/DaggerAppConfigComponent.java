/*
 * Wires and lazily builds the objects behind AppConfigService, then injects them. The constructor
 * links scoped providers in dependency order. The Retrofit service feeds the remote repository.
 * That repository and the preferences-backed cache repository feed the manager, and the manager
 * feeds the use case. Nothing is built until inject first asks for the use case. Builder supplies
 * the module and the required AppComponent, and inject writes the use case and the app component's
 * session into the service.
 */
package sd.dispatch.appconfig.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.appconfig.AppConfigService;
import sd.dispatch.appconfig.AppConfigService_MembersInjector;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.appconfig.AppConfigRetrofitService;
import sd.dispatch.domain.appconfig.AppConfigCacheRepository;
import sd.dispatch.domain.appconfig.AppConfigRepository;
import sd.dispatch.domain.appconfig.AppConfigRepositoryManager;
import sd.dispatch.domain.appconfig.GetAppConfigUseCase;

/**
 * Builds the app config chain once per component: Retrofit service, remote and cache
 * repositories, their manager and the use case. Retrofit, the error converter, the preferences
 * and the session come from the app component.
 */
public final class DaggerAppConfigComponent implements AppConfigComponent {
  /**
   * Kept so inject can ask it for the session on every call; the other app-level values are only
   * captured by the provider lambdas.
   */
  private final AppComponent appComponent;

  /**
   * The only provider kept as a field; the service, repository, cache and manager providers live
   * as locals captured by the lambdas that need them.
   */
  private Provider<GetAppConfigUseCase> provideGetAppConfigUseCaseProvider;

  private DaggerAppConfigComponent(
      final AppConfigModule appConfigModuleParam, final AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Each local must be declared before the lambda that captures it, so the order follows the
    // dependencies; the appComponentParam calls inside the lambdas run at first get(), not here.
    final Provider<AppConfigRetrofitService> serviceProvider =
        scoped(
            () -> Preconditions.checkNotNull(
                appConfigModuleParam.provideAppConfigRetrofitService(appComponentParam.retrofit()),
                "Cannot return null from a non-@Nullable @Provides method"));
    final Provider<AppConfigRepository> repositoryProvider =
        scoped(
            () -> Preconditions.checkNotNull(
                appConfigModuleParam.provideAppConfigRepository(
                    serviceProvider.get(), appComponentParam.responseBodyConverter()),
                "Cannot return null from a non-@Nullable @Provides method"));
    final Provider<AppConfigCacheRepository> cacheRepositoryProvider =
        scoped(
            () -> Preconditions.checkNotNull(
                appConfigModuleParam.provideAppConfigCacheRepository(
                    appComponentParam.dataPreferenceUtil()),
                "Cannot return null from a non-@Nullable @Provides method"));
    // Calling get() on the two repository providers builds each one on demand, and scoping makes
    // any later caller receive the same instances.
    final Provider<AppConfigRepositoryManager> managerProvider =
        scoped(
            () -> Preconditions.checkNotNull(
                appConfigModuleParam.provideAppConfigRepositoryManager(
                    repositoryProvider.get(), cacheRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
    this.provideGetAppConfigUseCaseProvider =
        scoped(
            () -> Preconditions.checkNotNull(
                appConfigModuleParam.provideGetAppConfigUseCase(managerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * DoubleCheck.provider keeps the first result behind a lock, so each lambda runs at most once
   * per component even when get() is called from several threads.
   */
  private static <T> Provider<T> scoped(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AppConfigService service) {
    // The use case is the scoped instance shared by every service this component injects, while
    // the session is read from the app component afresh on each inject.
    AppConfigService_MembersInjector.injectGetAppConfigUseCase(
        service, provideGetAppConfigUseCaseProvider.get());
    AppConfigService_MembersInjector.injectSession(
        service,
        Preconditions.checkNotNull(
            appComponent.session(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private AppConfigModule appConfigModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appConfigModule(AppConfigModule appConfigModule) {
      this.appConfigModule = Preconditions.checkNotNull(appConfigModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AppConfigComponent build() {
      // A missing module is replaced by a default one, but a missing AppComponent makes
      // checkBuilderRequirement throw IllegalStateException.
      if (appConfigModule == null) {
        this.appConfigModule = new AppConfigModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAppConfigComponent(appConfigModule, appComponent);
    }
  }
}
