/*
 * Stand-in for OneSignal: a push service, so plain: init() keeps the opened-notification handler,
 * and no push ever arrives.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public final class OneSignal {
	private static NotificationOpenedHandler notificationOpenedHandler;

	public interface NotificationOpenedHandler {
		void notificationOpened(String message, JSONObject additionalData, boolean isActive);
	}

	public static Builder startInit(Context context) {
		return new Builder();
	}

	public static final class Builder {
		private NotificationOpenedHandler handler;

		public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
			this.handler = handler;
			return this;
		}

		public void init() {
			notificationOpenedHandler = handler;
		}
	}
}
