/*
 * Gson-mapped payment breakdown: the total price and the parts paid from balance and in cash. It
 * is read-only after parsing, and BigDecimal keeps the amounts exact.
 */
package sd.dispatch.domain.dispatch.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class DispatchPayment {

    @SerializedName("total_price")
    BigDecimal totalPrice;

    @SerializedName("paid_balance")
    BigDecimal paidBalance;

    @SerializedName("paid_cash")
    BigDecimal paidCash;

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getPaidBalance() {
        return paidBalance;
    }

    public BigDecimal getPaidCash() {
        return paidCash;
    }
}
