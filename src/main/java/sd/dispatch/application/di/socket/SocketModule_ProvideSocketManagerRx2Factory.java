/*
 * Supplies the SocketManagerRx2 by handing a Socket and a Gson instance from their providers to
 * SocketModule.provideSocketManagerRx2. Its output feeds the MessagingSocket factory. get()
 * resolves the socket before Gson on every call, and the static method rejects a null result, so
 * MessagingSocket is never built on a null manager.
 */
package sd.dispatch.application.di.socket;

import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketModule_ProvideSocketManagerRx2Factory
    implements Factory<SocketManagerRx2> {
  private final SocketModule module;

  private final Provider<Socket> socketProvider;

  private final Provider<Gson> gsonProvider;

  public SocketModule_ProvideSocketManagerRx2Factory(
      SocketModule module,
      Provider<Socket> socketProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.socketProvider = socketProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SocketManagerRx2 get() {
    // Each call resolves both providers again, so the manager is only shared if those providers
    // are scoped.
    return provideSocketManagerRx2(module, socketProvider.get(), gsonProvider.get());
  }

  public static SocketModule_ProvideSocketManagerRx2Factory create(
      SocketModule module,
      Provider<Socket> socketProvider,
      Provider<Gson> gsonProvider) {
    return new SocketModule_ProvideSocketManagerRx2Factory(
        module, socketProvider, gsonProvider);
  }

  public static SocketManagerRx2 provideSocketManagerRx2(
      SocketModule module, Socket socket, Gson gson) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSocketManagerRx2(socket, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
