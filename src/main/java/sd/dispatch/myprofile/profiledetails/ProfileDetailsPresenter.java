package sd.dispatch.myprofile.profiledetails;

public class ProfileDetailsPresenter {

    /**
     * Passed between screens as a Serializable extra. PAYMENT_METHODS has no case of its own in
     * the activity's switch.
     */
    public enum ProfileSections {
        DRIVER_INFORMATION,
        CAR_INFORMATION,
        ORDER_CHANNELS,
        PAYMENT_METHODS
    }
}
