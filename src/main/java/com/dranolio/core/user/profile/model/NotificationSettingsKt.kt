/*
 * Lists the setting types that belong to one channel, in enum declaration order.
 */
@file:JvmName("NotificationSettingsKt")

package com.dranolio.core.user.profile.model

fun NotificationSettings.NotificationsSettingChannel.getNotificationByChannel(): List<NotificationSettings.NotificationsSettingType> =
        NotificationSettings.NotificationsSettingType.values().filter { it.channel == this }
