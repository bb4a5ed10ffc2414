// Stand-in for OtpView (com.mukesh:otpview): not the real library.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
