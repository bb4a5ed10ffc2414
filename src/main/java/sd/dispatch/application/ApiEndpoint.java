/*
 * Holds the server addresses for the dispatch API, the tickets service and the chat service, read
 * from string resources, and builds full URLs by joining a host and a resource path with plain
 * string concatenation.
 */
package sd.dispatch.application;

import android.content.Context;

import sd.dispatch.R;

public class ApiEndpoint {
	private String mBaseUrl;
	private String mApiResources;
	private String mSocketHost;
	private String mTicketsHost;
	private String mChatBaseUrl;
	private String mChatApiResource;
	private String mChatSocket;

	/**
	 * Reads all seven values from string resources, so the API, tickets and chat getters all have
	 * stored parts to join.
	 */
	public ApiEndpoint(Context context) {
		mBaseUrl = context.getResources().getString(R.string.BASE_URL);
		mApiResources = context.getResources().getString(R.string.BASE_RESOURCES);
		mSocketHost = context.getResources().getString(R.string.SOCKET_HOST);
		mTicketsHost = context.getResources().getString(R.string.TICKETS_HOST);
		mChatBaseUrl = context.getResources().getString(R.string.CHAT_BASE_URL);
		mChatApiResource = context.getResources().getString(R.string.CHAT_BASE_RESOURCE);
		mChatSocket = context.getResources().getString(R.string.CHAT_SOCKET);
	}

	/**
	 * Sets only the base URL; every other field stays null.
	 */
	public ApiEndpoint(String baseUrl) {
		mBaseUrl = baseUrl;
	}

	public String getBaseUrl() {
		return mBaseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		mBaseUrl = baseUrl;
	}

	public String getApiUrl() {
		// Adds no separator, so the base URL and resource path must carry their own slashes:
		// "host/" + "api/" gives "host/api/".
		return mBaseUrl + mApiResources;
	}

	/**
	 * Uses only its arguments and ignores the stored fields.
	 */
	public String getURL(String baseUrl, String resource) {
		return baseUrl + resource;
	}

	/**
	 * Get URL for Dispatch API
	 */
	public String getURL(String resource) {
		// Appends the resource to the base URL plus the API path: getURL("orders") gives base +
		// resources + "orders".
		return getApiUrl() + resource;
	}

	public void setSocketHost(String socketHost) {
		this.mSocketHost = socketHost;
	}

	public String getSocketHost() {
		return mSocketHost;
	}

	public String getTicketsUrl() {
		// The tickets host reuses the same API resource path as the dispatch base URL.
		return mTicketsHost + mApiResources;
	}

	public String getChatUrl() {
		return mChatBaseUrl + mChatApiResource;
	}

	public String getChatSocket() {
		return mChatSocket;
	}
}
