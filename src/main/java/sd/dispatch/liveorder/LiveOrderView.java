/*
 * Actions a live-order screen offers: load progress, errors, login redirect, finishing, the
 * dispatch list and additions to it, timeout messages, map markers and acceptance results for V1
 * and V2 dispatches, location update requests and map clearing.
 */
package sd.dispatch.liveorder;

import java.util.List;

import sd.dispatch.domain.dispatch.model.Dispatch;

public interface LiveOrderView {

  void showLoadProgress();

  void hideLoadProgress();

  void redirectToLoginPage();

  void showErrorMessage(String msg);

  void showErrorMessage(int msgId);

  void finishSuccess();

  void finishSuccess(String title);

  void dispatchAccepted(String dispatchId);

  void displayDispatchesList(List<Dispatch> dispatchesList);

  void addDispatchToList(Dispatch dispatch);

  void showDispatchTimeoutMsg(String message);

  void displayDispatchV1Markers(Dispatch dispatch);

  void displayDispatchV2Markers(Dispatch dispatch);

  void dispatchV2Accepted(Dispatch dispatch);

  void dispatchV1Accepted(Dispatch requestedDispatch);

  void requestLocationUpdate();

  void clearMap();
}
