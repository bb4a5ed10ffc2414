/*
 * Supplies the chat Socket by taking an ApiEndpoint and a Session from their providers and passing
 * them to SocketModule.provideChatSocket. get() resolves the endpoint, then the session, on every
 * call. The static provideChatSocket rejects a null result, so a null socket never reaches the
 * graph. Unlike the general socket factory, it takes no Context.
 */
package sd.dispatch.application.di.socket;

import com.github.nkzawa.socketio.client.Socket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.ApiEndpoint;
import sd.dispatch.application.Session;

public final class SocketModule_ProvideChatSocketFactory
    implements Factory<Socket> {
  private final SocketModule module;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  private final Provider<Session> sessionProvider;

  public SocketModule_ProvideChatSocketFactory(
      SocketModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.apiEndpointProvider = apiEndpointProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Socket get() {
    // Nothing is cached, so every call builds a socket from the endpoint and session current at
    // that moment, unless the providers themselves are scoped.
    return provideChatSocket(
        module, apiEndpointProvider.get(), sessionProvider.get());
  }

  public static SocketModule_ProvideChatSocketFactory create(
      SocketModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<Session> sessionProvider) {
    return new SocketModule_ProvideChatSocketFactory(
        module, apiEndpointProvider, sessionProvider);
  }

  public static Socket provideChatSocket(
      SocketModule module, ApiEndpoint endpoint, Session session) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideChatSocket(endpoint, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
