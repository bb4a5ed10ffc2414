/*
 * Supplies the general Socket by passing an ApiEndpoint, a Session and an Android Context, each
 * from its own provider, to SocketModule.provideSocket. get() resolves them in the order endpoint,
 * session, context on every call. The static provideSocket rejects a null result. The socket
 * manager factories consume a Socket binding, which is how this socket reaches them.
 */
package sd.dispatch.application.di.socket;

import android.content.Context;

import com.github.nkzawa.socketio.client.Socket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.ApiEndpoint;
import sd.dispatch.application.Session;

public final class SocketModule_ProvideSocketFactory implements Factory<Socket> {
  private final SocketModule module;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  public SocketModule_ProvideSocketFactory(
      SocketModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.apiEndpointProvider = apiEndpointProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Socket get() {
    // No instance is kept, so repeated calls produce whatever the module returns each time.
    return provideSocket(
        module, apiEndpointProvider.get(), sessionProvider.get(), contextProvider.get());
  }

  public static SocketModule_ProvideSocketFactory create(
      SocketModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    return new SocketModule_ProvideSocketFactory(
        module, apiEndpointProvider, sessionProvider, contextProvider);
  }

  public static Socket provideSocket(
      SocketModule module, ApiEndpoint endpoint, Session session, Context context) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSocket(endpoint, session, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
