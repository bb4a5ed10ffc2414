/*
 * Tests sign-in by mobile number: the login screen starts SMS verification, the backend issues a
 * code, and a raw SMS broadcast carrying that code fills the field and logs the driver in. smsPdu
 * encodes the SMS as GSM PDU bytes so the broadcast looks like an incoming message. The session is
 * cleared both before and after the test.
 */
package sd.dispatch.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sd.dispatch.AppTestSupport.backend;
import static sd.dispatch.AppTestSupport.newMobileNumber;
import static sd.dispatch.AppTestSupport.session;
import static sd.dispatch.AppTestSupport.waitUntil;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sd.dispatch.R;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.login.smsverification.SmsVerificationActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    // The session keeps the driver and token in static fields, which outlive each test's app.
    @Before
    @After
    public void signedOut() {
        session().logout();
    }

    @Test
    public void numberOpensSmsScreenWhichReadsTheCodeFromTheSmsAndLogsIn() {
        String mobile = newMobileNumber();
        String driverId = backend().addDriver(mobile, "Sami Omar", null);
        // RECEIVE_SMS is granted before the screens open, so the verification screen can pick up
        // the broadcast sent later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobileNumberEditText)).setText(mobile);
        login.findViewById(R.id.loginButton).performClick();
        // Login completes after a backend call; peek waits without consuming the intent that
        // getNextStartedActivity takes next.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent smsScreen = shadowOf(login).getNextStartedActivity();
        assertEquals(SmsVerificationActivity.class.getName(), smsScreen.getComponent().getClassName());

        SmsVerificationActivity verify = Robolectric.buildActivity(SmsVerificationActivity.class, smsScreen).setup().get();
        assertTrue(verify.findViewById(R.id.timerTextView).isShown());   // the resend countdown
        // The code the backend generated for this number, which the SMS below carries.
        String code = backend().lastOtp(mobile);
        byte[][] pdus = {smsPdu("+15550100000", "Your code is " + code)};
        // The pdus extra holds one PDU per message part, one here, and the "3gpp" format tells
        // Android to parse them as GSM PDUs.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus).putExtra("format", "3gpp"));
        // A non-null access token is the sign that the code was verified and the login finished.
        waitUntil(() -> session().getAccessToken() != null);

        // The v4 field holds the code from its fourth character on; for a code "123456" it holds
        // "456".
        assertEquals(code.substring(3), ((EditText) verify.findViewById(R.id.v4EditText)).getText().toString());
        assertEquals(driverId, session().getDriver().getDriverId());
        assertEquals(DispatchActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    /** A GSM SMS-DELIVER PDU with a 7-bit text (letters, digits and spaces only). */
    private static byte[] smsPdu(String from, String text) {
        // Fields are written in SMS-DELIVER order: service centre, first octet, sender, protocol,
        // coding, timestamp, length, then the packed text.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER
        // The '+' is dropped; the length byte counts digits, not bytes.
        String digits = from.substring(1);
        pdu.write(digits.length());
        pdu.write(0x91); // international number
        // An odd digit count is padded with an F nibble so digits pair up into whole bytes.
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            // Each byte holds two digits with the second in the high nibble, so "15" becomes 0x51.
            pdu.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        pdu.write(0x00); // protocol identifier
        pdu.write(0x00); // default 7-bit alphabet
        for (int b : new int[]{0x42, 0x10, 0x51, 0x01, 0x03, 0x00, 0x00}) {
            pdu.write(b); // sent 2024-01-15 10:30:00 UTC
        }
        // In the 7-bit alphabet the user data length counts characters, not bytes.
        pdu.write(text.length());
        // acc holds bits not yet written and bits counts them.
        int bits = 0, acc = 0;
        for (char c : text.toCharArray()) {
            // Letters, digits and spaces share their ASCII codes with the GSM default alphabet, so
            // each char's 7 bits are appended above the pending ones: "Yo" gives 0x59, then 0x59 |
            // 0x6F << 7 = 0x37D9, writing 0xD9 and keeping 0x37 with 6 bits.
            acc |= c << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(acc & 0xff);
                acc >>>= 8;
                bits -= 8;
            }
        }
        // Fewer than 8 bits remain, so they go out as a last byte with zero high bits.
        if (bits > 0) {
            pdu.write(acc);
        }
        return pdu.toByteArray();
    }
}
