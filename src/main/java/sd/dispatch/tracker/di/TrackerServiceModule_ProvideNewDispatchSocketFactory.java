/*
 * Builds a DispatchingSocket around a SocketManager through
 * TrackerServiceModule.provideNewDispatchSocket. The constructor only stores the module and the
 * provider. The work happens in get(), which asks the provider for a SocketManager and calls the
 * static method each time, with no caching of its own. The static method can also be called with a
 * SocketManager directly, and it throws a NullPointerException if the module returns null.
 */
package sd.dispatch.tracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.di.socket.SocketManager;
import sd.dispatch.tracker.DispatchingSocket;

public final class TrackerServiceModule_ProvideNewDispatchSocketFactory implements Factory<DispatchingSocket> {
  private final TrackerServiceModule module;

  private final Provider<SocketManager> socketManagerProvider;

  public TrackerServiceModule_ProvideNewDispatchSocketFactory(
      TrackerServiceModule module, Provider<SocketManager> socketManagerProvider) {
    this.module = module;
    this.socketManagerProvider = socketManagerProvider;
  }

  @Override
  public DispatchingSocket get() {
    return provideNewDispatchSocket(module, socketManagerProvider.get());
  }

  public static TrackerServiceModule_ProvideNewDispatchSocketFactory create(
      TrackerServiceModule module, Provider<SocketManager> socketManagerProvider) {
    return new TrackerServiceModule_ProvideNewDispatchSocketFactory(module, socketManagerProvider);
  }

  public static DispatchingSocket provideNewDispatchSocket(
      TrackerServiceModule module, SocketManager socketManager) {
    return Preconditions.checkNotNull(
        module.provideNewDispatchSocket(socketManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
