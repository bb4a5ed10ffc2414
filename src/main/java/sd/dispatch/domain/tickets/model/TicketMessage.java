/*
 * Holds one ticket-thread message as Gson maps it from JSON, with timestamps kept as raw strings.
 * equals and hashCode build identity from the server id plus the text or, failing that, the image
 * URL. equals also needs matching ticket ids, while timestamps, author and storage key never take
 * part.
 */
package sd.dispatch.domain.tickets.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketMessage implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("ticket_id")
    private String ticketId;

    @SerializedName("created_by_id")
    private String createdById;

    @SerializedName("message")
    private String message;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_by")
    private User createdBy;

    /**
     * Filled from the image_thumb_url key, and used by equals and hashCode as the fallback
     * identity when a message has no text.
     */
    @SerializedName("image_thumb_url")
    private String imageUrl;

    @SerializedName("s3_id")
    private String s3Id;

    /**
     * Transient, so both Java serialization and Gson's default exclusion skip it; it starts at 0
     * and only setSendingId changes it.
     */
    private transient int sendingId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getCreatedById() {
        return createdById;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public User getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(User createdBy) {
        this.createdBy = createdBy;
    }

    public int getSendingId() {
        return sendingId;
    }

    public void setSendingId(int sendingId) {
        this.sendingId = sendingId;
    }

    /**
     * Equal means both sides have matching non-null ids and ticket ids, and rhs's text, or its
     * image URL when it has no text, equals this side's. Example: rhs with id 7, ticket "T1", no
     * text and image "a.jpg" equals a message with the same id, ticket and image even if that
     * message has text.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj.getClass() != getClass()) {
            return false;
        }

        if (!(obj instanceof TicketMessage)) {
            return false;
        }

        // Reached after the null and class checks, so a message equals itself here even with no
        // text, image or id.
        if (this == obj) {
            return true;
        }

        TicketMessage rhs = (TicketMessage) obj;
        // Any other instance lacking both text and image never matches, whatever its ids.
        if (rhs.getMessage() == null && rhs.getImageUrl() == null) {
            return false;
        }
        if (this.getId() == null || rhs.getId() == null) {
            return false;
        }
        if (this.getTicketId() == null || rhs.getTicketId() == null) {
            return false;
        }
        // Text is compared before the image URL, so when rhs has text the image URL is ignored; if
        // this side's message is null here, the result is false.
        if (rhs.getMessage() != null) {
            boolean textEquals = this.getId().equals(rhs.getId()) && rhs.getMessage().equals(this.getMessage());
            boolean ticketIdEquals = this.getTicketId().equals(rhs.getTicketId());
            return textEquals && ticketIdEquals;
        }

        // Reached only when rhs has no text; a null imageUrl on this side gives false.
        if (rhs.getImageUrl() != null) {
            boolean urlEquals = this.getId().equals(rhs.getId()) && rhs.getImageUrl().equals(this.getImageUrl());
            boolean ticketIdEquals = this.getTicketId().equals(rhs.getTicketId());
            return urlEquals && ticketIdEquals;
        }

        return false;
    }

    /**
     * Adds the text hash to the id hash, skipping the id when null; without text the image URL
     * hash takes the text's place, and without either the id hash stands alone; ticketId never
     * enters. Example: text "hi" with id 7 gives 3329 + 7 = 3336.
     */
    @Override
    public int hashCode() {
        if (message != null) {
            int hashCode = 0;
            hashCode += message.hashCode();

            if (id != null) {
                hashCode += id.hashCode();
            }

            return hashCode;
        }

        if (imageUrl != null) {
            int hashCode = 0;
            hashCode += imageUrl.hashCode();

            if (id != null) {
                hashCode += id.hashCode();
            }

            return hashCode;
        }

        return id.hashCode();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getS3Id() {
        return s3Id;
    }

    public void setS3Id(String s3Id) {
        this.s3Id = s3Id;
    }
}
