/*
 * Carries the identifier of a dispatch whose order was canceled; the no-argument constructor
 * leaves that identifier null.
 */
package sd.dispatch.dispatches.events;

public class OrderCanceledEvent {
    private String dispatchId;

    public OrderCanceledEvent() {
        super();
    }

    public OrderCanceledEvent(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getDispatchId() {
        return dispatchId;
    }
}
