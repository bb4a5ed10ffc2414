/*
 * Holds one support ticket as read from JSON by Gson and exposes it through read-only getters.
 * Because it is Serializable, it can be put into an Intent or Bundle as a Serializable extra.
 */
package sd.dispatch.domain.tickets.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ticket implements Serializable {
    @SerializedName("ticket_id")
    private Integer ticketId;

    @SerializedName("user_id")
    private String userId;

    /**
     * Gson maps the status string to the enum constant with the same name, so the JSON value must
     * be exactly NEW, UNDER_PROCESS or CLOSED. Any other value leaves the field null.
     */
    @SerializedName("status")
    private Status status;

    @SerializedName("created_at")
    private String createdAt;

    public Integer getTicketId() {
        return ticketId;
    }

    public String getUserId() {
        return userId;
    }

    public Status getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public enum Status {
        NEW, UNDER_PROCESS, CLOSED
    }

    public enum Priority {
        LOW, MEDIUM, HIGH, CRITICAL
    }
}
