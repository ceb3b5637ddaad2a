// Stand-in for OneSignal's OSNotificationOpenResult: what an opened notification hands to the handler.
package com.onesignal;

/**
 * Empty here, unlike OneSignal's class, which carries the opened notification and the action
 * taken.
 */
public class OSNotificationOpenResult {
}
