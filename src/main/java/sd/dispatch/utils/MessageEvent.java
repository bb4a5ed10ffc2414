package sd.dispatch.utils;

/**
 * EventBus event carrying a verification code read from an incoming SMS.
 */
public class MessageEvent {

    /**
     * Null until setVerificationCode is called.
     */
    private String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
