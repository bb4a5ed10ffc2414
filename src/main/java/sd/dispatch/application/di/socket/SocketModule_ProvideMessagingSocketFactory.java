/*
 * Supplies the MessagingSocket by handing a SocketManagerRx2 from its provider to
 * SocketModule.provideMessagingSocket. This puts MessagingSocket after SocketManagerRx2, which is
 * itself built from a Socket and Gson, in the chain of bindings. The static method rejects a null
 * result.
 */
package sd.dispatch.application.di.socket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.chat.MessagingSocket;

public final class SocketModule_ProvideMessagingSocketFactory
    implements Factory<MessagingSocket> {
  private final SocketModule module;

  private final Provider<SocketManagerRx2> socketManagerRx2Provider;

  public SocketModule_ProvideMessagingSocketFactory(
      SocketModule module, Provider<SocketManagerRx2> socketManagerRx2Provider) {
    this.module = module;
    this.socketManagerRx2Provider = socketManagerRx2Provider;
  }

  @Override
  public MessagingSocket get() {
    // The manager is resolved again on each call; sharing follows that provider's scoping.
    return provideMessagingSocket(module, socketManagerRx2Provider.get());
  }

  public static SocketModule_ProvideMessagingSocketFactory create(
      SocketModule module, Provider<SocketManagerRx2> socketManagerRx2Provider) {
    return new SocketModule_ProvideMessagingSocketFactory(
        module, socketManagerRx2Provider);
  }

  public static MessagingSocket provideMessagingSocket(
      SocketModule module, SocketManagerRx2 socketManagerRx2) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMessagingSocket(socketManagerRx2),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
