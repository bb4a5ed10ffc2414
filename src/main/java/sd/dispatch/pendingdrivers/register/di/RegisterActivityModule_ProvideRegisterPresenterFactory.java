/*
 * Builds a RegisterPresenter by taking the view, the register and file-deletion use cases and the
 * session from their providers and handing them to the module's provideRegisterPresenter. An
 * instance holds only the module and the providers, and get does all the resolving on every call.
 * The static create and provideRegisterPresenter let a component either keep a factory or call the
 * module directly with values it already has.
 */
package sd.dispatch.pendingdrivers.register.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.pendingdriver.DeletePendingDriverFilesUseCase;
import sd.dispatch.domain.pendingdriver.RegisterUseCase;
import sd.dispatch.pendingdrivers.register.RegisterPresenter;
import sd.dispatch.pendingdrivers.register.RegisterView;

/**
 * Collects the view, both use cases and the session, then calls the module's
 * provideRegisterPresenter; each get yields a new presenter unless the caller wraps the factory in
 * DoubleCheck.
 */
public final class RegisterActivityModule_ProvideRegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * The module whose provideRegisterPresenter does the actual construction; this factory only
   * gathers the arguments for it.
   */
  private final RegisterActivityModule module;

  /**
   * Like the other Provider fields, this is resolved only inside get, so the presenter shares a
   * dependency only when that provider is scoped elsewhere; an unscoped one is built anew for each
   * presenter.
   */
  private final Provider<RegisterView> viewProvider;

  private final Provider<RegisterUseCase> useCaseProvider;

  private final Provider<DeletePendingDriverFilesUseCase> deletePendingDriverFilesUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public RegisterActivityModule_ProvideRegisterPresenterFactory(
      RegisterActivityModule module,
      Provider<RegisterView> viewProvider,
      Provider<RegisterUseCase> useCaseProvider,
      Provider<DeletePendingDriverFilesUseCase> deletePendingDriverFilesUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
    this.deletePendingDriverFilesUseCaseProvider = deletePendingDriverFilesUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The providers are resolved in parameter order, so the view provider is asked first and the
    // session provider last.
    return provideRegisterPresenter(
        module,
        viewProvider.get(),
        useCaseProvider.get(),
        deletePendingDriverFilesUseCaseProvider.get(),
        sessionProvider.get());
  }

  /**
   * Returns a new factory on each call and stores the arguments as given, without checking any of
   * them for null.
   */
  public static RegisterActivityModule_ProvideRegisterPresenterFactory create(
      RegisterActivityModule module,
      Provider<RegisterView> viewProvider,
      Provider<RegisterUseCase> useCaseProvider,
      Provider<DeletePendingDriverFilesUseCase> deletePendingDriverFilesUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new RegisterActivityModule_ProvideRegisterPresenterFactory(
          module,
          viewProvider,
          useCaseProvider,
          deletePendingDriverFilesUseCaseProvider,
          sessionProvider);
  }

  /**
   * Static so the component can call it directly with dependencies it already holds; a null
   * presenter from the module throws instead of being injected.
   */
  public static RegisterPresenter provideRegisterPresenter(
      RegisterActivityModule module,
      RegisterView view,
      RegisterUseCase ruc,
      DeletePendingDriverFilesUseCase dpdfuc,
      Session session) {
    // Only the module's return value is checked here; the view, use cases and session pass through
    // unchanged even if one of them is null.
    return Preconditions.checkNotNull(
        module.provideRegisterPresenter(view, ruc, dpdfuc, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
