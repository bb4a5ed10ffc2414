/*
 * Gson maps each field to the JSON key in its SerializedName, and a key absent from the JSON
 * leaves the field at its Java default: null, 0 or 0.0. The type is stored as a plain int and
 * compared against MessageType codes: TEXT 1, IMAGE 2, LOCATION 3.
 */
package sd.dispatch.domain.chat.models;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message, as the chat API and socket send it. sendingId is local only: it matches a
 * message being sent to the stored one that comes back.
 */
public class Message {
	@SerializedName("channel_id")
	private String channelId;
	@SerializedName("message_id")
	private String messageId;
	@SerializedName("identity_id")
	private String identityId;
	@SerializedName("message_type_id")
	private int messageTypeId;
	@SerializedName("full_name")
	private String fullName;
	@SerializedName("message")
	private String message;
	/**
	 * The three counters are independent ints set from the payload or by their setters; nothing
	 * here keeps them in order relative to one another.
	 */
	@SerializedName("sent_count")
	private int sentCount;
	@SerializedName("received_count")
	private int receivedCount;
	@SerializedName("viewed_count")
	private int viewedCount;
	@SerializedName("file_url")
	private String fileUrl;
	@SerializedName("location")
	private Location location;
	@SerializedName("created_at")
	private String createdAt;

	/**
	 * Gson skips transient fields by default, so sendingId is never written to or read from JSON
	 * and is 0 on every parsed message until set.
	 */
	private transient int sendingId;

	/**
	 * Message keeps only the int, so a stored code outside 1 to 3 matches no constant;
	 * getMessageTypeId is the way back from a constant to that int.
	 */
	public enum MessageType {
		TEXT(1),
		IMAGE(2),
		LOCATION(3);

		private final int messageTypeId;

		MessageType(int messageTypeId) {
			this.messageTypeId = messageTypeId;
		}

		public int getMessageTypeId() {
			return messageTypeId;
		}
	}

	/**
	 * Location is an inner, non-static class, so code outside Message must create one through an
	 * existing Message, as in message.new Location(lat, lng).
	 */
	public class Location {
		@SerializedName("lat")
		private double lat;
		@SerializedName("lng")
		private double lng;

		public Location(double lat, double lng) {
			this.lat = lat;
			this.lng = lng;
		}

		public double getLat() {
			return lat;
		}

		public double getLng() {
			return lng;
		}
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getIdentityId() {
		return identityId;
	}

	public void setIdentityId(String identityId) {
		this.identityId = identityId;
	}

	public int getMessageTypeId() {
		return messageTypeId;
	}

	public void setMessageTypeId(int messageTypeId) {
		this.messageTypeId = messageTypeId;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getSentCount() {
		return sentCount;
	}

	public void setSentCount(int sentCount) {
		this.sentCount = sentCount;
	}

	public int getReceivedCount() {
		return receivedCount;
	}

	public void setReceivedCount(int receivedCount) {
		this.receivedCount = receivedCount;
	}

	public int getViewedCount() {
		return viewedCount;
	}

	public void setViewedCount(int viewedCount) {
		this.viewedCount = viewedCount;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public int getSendingId() {
		return sendingId;
	}

	public void setSendingId(int sendingId) {
		this.sendingId = sendingId;
	}
}
