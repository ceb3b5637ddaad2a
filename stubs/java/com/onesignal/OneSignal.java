// Stand-in for OneSignal (com.onesignal:OneSignal 3.x): init keeps the opened-notification handler.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        /**
         * The option is ignored here, while OneSignal applies it to notifications that arrive in
         * the foreground.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Only stores the handler here, while OneSignal's init also registers the device for push.
         */
        public void init() {
            openedHandler = handler;
        }
    }

    private static NotificationOpenedHandler openedHandler;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    // There is no push server: a test or the start example delivers an opened notification here.
    public static void handleNotificationOpen(OSNotificationOpenResult result) {
        if (openedHandler != null) openedHandler.notificationOpened(result);
    }
}
