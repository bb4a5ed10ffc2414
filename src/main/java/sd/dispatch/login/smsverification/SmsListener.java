/*
 * Receives incoming SMS broadcasts, parses each PDU from the extras into a message, strips every
 * non-digit from its body and posts the remaining digits as a verification code on the default
 * EventBus. Subscribers, such as the verification screen, decide whether the digits form a usable
 * code.
 */
package sd.dispatch.login.smsverification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import sd.dispatch.utils.MessageEvent;

public class SmsListener extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras != null) {
            try {
                // Each element of the pdus array is one raw PDU; a missing or malformed array
                // raises an exception that the catch below logs, so no event is posted.
                Object[] pdus = (Object[]) extras.get("pdus");

                for (int i = 0; i < pdus.length; i++) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);

                    String senderNum = smsMessage.getDisplayOriginatingAddress();
                    String message = smsMessage.getDisplayMessageBody();
                    // Keep only the digits of the message as the verification code
                    String code = message.replaceAll("\\D+","");

                    Log.i("SmsReceiver", "senderNum: " + senderNum);
                    // A body such as "Code 1234 valid 10 min" yields "123410", six digits; it is
                    // still posted, and the subscriber checks the length.
                    if (!TextUtils.isEmpty(code))
                    {
                        MessageEvent event = new MessageEvent();
                        event.setVerificationCode(code);
                        EventBus.getDefault().post(event);
                    }
                }
            } catch (Exception e) {
                Log.e("SmsReceiver", "Exception smsReceiver" + e);
            }
        }
    }
}
