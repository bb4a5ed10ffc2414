/*
 * Fills the injected fields of a FoodLiveOrderActivity. injectMembers first runs the BaseActivity
 * injection for mSession, then sets the presenter, the LocaleUtil and the session on the activity
 * itself. The static inject methods assign the fields directly, so those fields cannot be private,
 * and each method can also be called on its own.
 */
package sd.dispatch.liveorder.food;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class FoodLiveOrderActivity_MembersInjector implements
    MembersInjector<FoodLiveOrderActivity> {
  /**
   * One Session provider feeds both the inherited mSession and this class's own session field.
   */
  private final Provider<Session> mSessionAndSessionProvider;

  private final Provider<FoodLiveOrderPresenter> mPresenterProvider;

  private final Provider<LocaleUtil> mLocaleUtilProvider;  

  public FoodLiveOrderActivity_MembersInjector(
          Provider<Session> mSessionAndSessionProvider,  
          Provider<FoodLiveOrderPresenter> mPresenterProvider,  
          Provider<LocaleUtil> mLocaleUtilProvider) {

    this.mSessionAndSessionProvider = mSessionAndSessionProvider;  
    this.mPresenterProvider = mPresenterProvider;  
    this.mLocaleUtilProvider = mLocaleUtilProvider;
  }

  public static MembersInjector<FoodLiveOrderActivity> create(
          Provider<Session> mSessionAndSessionProvider, 
          Provider<FoodLiveOrderPresenter> mPresenterProvider, 
          Provider<LocaleUtil> mLocaleUtilProvider) {
      
    return new FoodLiveOrderActivity_MembersInjector(
          mSessionAndSessionProvider, mPresenterProvider, mLocaleUtilProvider);
  }

  @Override  
  public void injectMembers(FoodLiveOrderActivity instance) {  
    // Inherited fields are set before the subclass's own.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionAndSessionProvider.get());
      
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLocaleUtil(instance, mLocaleUtilProvider.get());
    // get() is called a second time here, so mSession and session hold the same object only if the
    // Session provider returns a shared instance.
    injectSession(instance, mSessionAndSessionProvider.get());
  }

  public static void injectMPresenter(
          FoodLiveOrderActivity instance, FoodLiveOrderPresenter mPresenter) {
      
    instance.mPresenter = mPresenter;
  }

  public static void injectMLocaleUtil(
          FoodLiveOrderActivity instance, LocaleUtil mLocaleUtil) {
      
    instance.mLocaleUtil = mLocaleUtil;
  }

  public static void injectSession(FoodLiveOrderActivity instance, Session session) {
    instance.session = session;
  }
}
