/*
 * Holds a single shared duration constant with the value 10000.
 */
package sd.dispatch.tracker;

public class Constant {

    public final static int CHECK_ORDER_DURATION = 10000;
}
