/*
 * Lists what CarTypePresenter asks of the screen: car type text, colors and primary icon, the
 * toggle's label and visibility, progress, error messages, and opening the terms screen before
 * enabling.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype;

import sd.dispatch.domain.cartypes.model.CarType;

public interface CarTypeView {

    void setCarTypeName(String name);

    void setCarTypeDescription(String description);

    void applyCarTypeColors(Integer carTypeId);

    void showPrimaryIcon();

    void hidePrimaryIcon();

    void disableSwitch();

    void enableSwitch();


    void setSwitchSelected();

    void setSwitchUnSelected();

    void showTimeoutMessage();

    void showErrorMessage(String message);

    void showProgress();

    void hideProgress();
    void hideSwitch();
    void showSwitch();

    void showCarTypeTermsDialog(CarType carType);
}
