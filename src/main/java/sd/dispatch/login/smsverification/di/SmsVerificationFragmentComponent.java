/*
 * Declares the injector for the SMS verification fragment, taking shared objects from AppComponent
 * and screen objects from SmsVerificationFragmentModule, in the PerActivity scope.
 */
package sd.dispatch.login.smsverification.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.login.smsverification.SmsVerificationFragment;

@PerActivity
@Component(dependencies = AppComponent.class, modules = SmsVerificationFragmentModule.class)
public interface SmsVerificationFragmentComponent {
    SmsVerificationFragment inject(SmsVerificationFragment fragment);
}
