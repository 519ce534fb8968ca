// Stand-in for the old Appboy (Braze) SDK's configuration (com.appboy.configuration), which no
// registry serves under these names. Only the builder members the app calls.
package com.appboy.configuration;

/**
 * Only holds the values given to the builder. In the library these settings drive push
 * registration, location collection and notification channels, but in these stubs nothing acts on
 * them.
 */
public class AppboyConfig {

    final boolean firebaseMessagingRegistrationEnabled;
    final String firebaseSenderId;
    final boolean handlePushDeepLinksAutomatically;
    final boolean locationCollectionEnabled;
    final int smallNotificationIconResId;
    final String notificationChannelName;
    final String notificationChannelDescription;

    private AppboyConfig(Builder builder) {
        firebaseMessagingRegistrationEnabled = builder.firebaseMessagingRegistrationEnabled;
        firebaseSenderId = builder.firebaseSenderId;
        handlePushDeepLinksAutomatically = builder.handlePushDeepLinksAutomatically;
        locationCollectionEnabled = builder.locationCollectionEnabled;
        smallNotificationIconResId = builder.smallNotificationIconResId;
        notificationChannelName = builder.notificationChannelName;
        notificationChannelDescription = builder.notificationChannelDescription;
    }

    public static class Builder {
        private boolean firebaseMessagingRegistrationEnabled;
        private String firebaseSenderId;
        private boolean handlePushDeepLinksAutomatically;
        private boolean locationCollectionEnabled;
        private int smallNotificationIconResId;
        private String notificationChannelName;
        private String notificationChannelDescription;

        public Builder setIsFirebaseCloudMessagingRegistrationEnabled(boolean enabled) {
            firebaseMessagingRegistrationEnabled = enabled;
            return this;
        }

        public Builder setFirebaseCloudMessagingSenderIdKey(String senderId) {
            firebaseSenderId = senderId;
            return this;
        }

        public Builder setHandlePushDeepLinksAutomatically(boolean handle) {
            handlePushDeepLinksAutomatically = handle;
            return this;
        }

        public Builder setIsLocationCollectionEnabled(boolean enabled) {
            locationCollectionEnabled = enabled;
            return this;
        }

        public Builder setSmallNotificationIcon(int iconResId) {
            smallNotificationIconResId = iconResId;
            return this;
        }

        public Builder setDefaultNotificationChannelName(String name) {
            notificationChannelName = name;
            return this;
        }

        public Builder setDefaultNotificationChannelDescription(String description) {
            notificationChannelDescription = description;
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}
