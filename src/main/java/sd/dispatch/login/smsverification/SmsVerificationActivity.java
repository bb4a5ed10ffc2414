/*
 * Hosts the verification screen by inflating its layout; callers pass the mobile number as a
 * string extra under MOBILE_EXTRA_KEY.
 */
package sd.dispatch.login.smsverification;

import android.os.Bundle;

import sd.dispatch.R;
import sd.dispatch.commons.BaseActivity;

public class SmsVerificationActivity extends BaseActivity {

    public static String MOBILE_EXTRA_KEY = "MOBILE_EXTRA_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verification);
    }
}
