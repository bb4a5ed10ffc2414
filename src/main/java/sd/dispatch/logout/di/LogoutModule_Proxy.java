/*
 * Public way to create the package-private LogoutModule from other packages.
 */
package sd.dispatch.logout.di;

public final class LogoutModule_Proxy {
  private LogoutModule_Proxy() {}

  public static LogoutModule newInstance() {
    return new LogoutModule();
  }
}
