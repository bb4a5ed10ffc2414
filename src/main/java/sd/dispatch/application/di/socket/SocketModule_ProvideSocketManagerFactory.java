/*
 * Supplies the SocketManager by handing a Socket and a Gson instance, each from its own provider,
 * to SocketModule.provideSocketManager. get() resolves the socket before Gson on every call, and
 * the static method rejects a null result. The Rx2 manager factory takes the same two inputs and
 * calls a different module method.
 */
package sd.dispatch.application.di.socket;

import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketModule_ProvideSocketManagerFactory
    implements Factory<SocketManager> {
  private final SocketModule module;

  private final Provider<Socket> socketProvider;

  private final Provider<Gson> gsonProvider;

  public SocketModule_ProvideSocketManagerFactory(
      SocketModule module,
      Provider<Socket> socketProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.socketProvider = socketProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SocketManager get() {
    // Nothing is cached, so each call resolves both providers again; sharing depends on their
    // scoping.
    return provideSocketManager(module, socketProvider.get(), gsonProvider.get());
  }

  public static SocketModule_ProvideSocketManagerFactory create(
      SocketModule module,
      Provider<Socket> socketProvider,
      Provider<Gson> gsonProvider) {
    return new SocketModule_ProvideSocketManagerFactory(
        module, socketProvider, gsonProvider);
  }

  public static SocketManager provideSocketManager(
      SocketModule module, Socket socket, Gson gson) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSocketManager(socket, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
