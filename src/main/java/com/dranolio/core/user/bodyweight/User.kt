/*
 * Holds one user's profile, counters and linked sub-objects as Gson fills them by the
 * SerializedName keys, and moves that state between Android components through a hand-written
 * Parcelable. Read-only getters turn the private nullable fields into defaults, and a few of them
 * combine fields into flags such as subscription state and profile visibility. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order and format. Comparable
 * orders users by points, from highest to lowest.
 */
package com.dranolio.core.user.bodyweight

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dranolio.core.location.models.Place
import com.dranolio.core.user.profile.model.Gender
import com.dranolio.core.user.profile.model.HeightUnit
import com.dranolio.core.user.profile.model.ProfilePicture
import com.dranolio.core.user.profile.model.WeightUnit
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * CREATOR passes its values by position, so the order of these constructor parameters is part of
 * the parcel format; adding, removing or reordering a parameter means changing writeToParcel and
 * createFromParcel in step.
 */
data class User(
    val birthday: Date? = null,
    val level: Int = 0,
    val about: String? = null,
    @SerializedName("points_in_current_level") val pointsInCurrentLevel: Int = 0,
    @SerializedName("points_for_next_level") val pointsForNextLevel: Int = 0,
    val points: Int = 0,
    @SerializedName("followings_count") val followingsCount: Int = 0,
    @SerializedName("followers_count") val followersCount: Int = 0,
    @SerializedName("trainings_count") val trainingsCount: Int = 0,
    @SerializedName("is_following") val isFollowing: Boolean = false,
    val facebookId: String? = null,
    @SerializedName("contact_phone_number") private val contactPhoneNumber: String? = null,
    @SerializedName("email_hash") private val emailHash: String? = null,
    @SerializedName("subscriptions") val subscriptions: Subscriptions? = null,
    @SerializedName("fitness_profile") val fitnessProfile: FitnessProfile? = null,
    @SerializedName("community_profile") val communityProfile: CommunityProfile? = null,
    @SerializedName("confirmation_token") val confirmationToken: String? = null,
    @SerializedName("unseen_notifications_count") val unseenNotificationsCount: Int = 0,
    @SerializedName("notification_settings") private val notificationSettingsInternal: NotificationSettings? = null,
    @SerializedName("social_accounts") private val socialAccounts: Map<String, String>? = null,
    @SerializedName("training_city") val trainingCity: Place? = null,
    @SerializedName("training_spot") private val trainingSpotInternal: String? = null,
    val uri: Uri? = null,
    @SerializedName("referral") private val referral: Referral? = null,
    @SerializedName("coach_active") val isCoachActive: Boolean = false,
    @SerializedName("coach_current_week") val coachCurrentWeek: Int? = null,
    @SerializedName("connection_status") val connectionStatus: ConnectionStatus? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") private var lastName: String? = null,
    @SerializedName("profile_pictures") val profilePictures: ProfilePicture? = null,
    @SerializedName("gender") val gender: Gender = Gender.UNSPECIFIED,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("created_at") val createdAt: Date = Date(),
    @SerializedName("height") val height: Double = 0.0,
    @SerializedName("height_unit") val heightUnit: HeightUnit? = null,
    @SerializedName("weight") val weight: Double = 0.0,
    @SerializedName("weight_unit") val weightUnit: WeightUnit? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("personalized_plans") val personalizedPlans: PersonalizedPlans? = null
) : Parcelable, Comparable<User> {

    // When the payload has no settings, this builds a new default NotificationSettings on every
    // access; nothing is cached, so changes to that fallback object are not kept.
    val notificationSettings: NotificationSettings
        get() = notificationSettingsInternal ?: NotificationSettings()

    // Gives an empty string in place of a missing spot, so callers never see null.
    val trainingSpot: String
        get() = trainingSpotInternal ?: ""

    // Kotlin string templates print null as "null", so firstName "Ann" with no lastName yields
    // "Ann null"; empty names yield a single space.
    val name: String
        get() = "$firstName $lastName"

    // The !! is only reached after the null check on the same val, so it can't throw; the
    // subscription's own isSubscriptionValid decides the rest.
    private val hasValidWorkoutCoachSubscription: Boolean
        get() = subscriptions?.workoutSubscription != null &&
            subscriptions?.workoutSubscription!!.isSubscriptionValid()

    val isFemale: Boolean
        get() = Gender.FEMALE == gender

    val isMale: Boolean
        get() = Gender.MALE == gender

    // A user with no community profile counts as visible.
    val isProfileVisible: Boolean
        get() = communityProfile?.isVisible ?: true

    // With no community profile, the profile is treated as open rather than closed.
    val isProfilePrivate: Boolean
        get() = communityProfile?.isClosed ?: false

    // Either a valid workout subscription or the server's coach_active flag is enough; both false
    // gives false.
    fun hasAnyValidSubscription(): Boolean {
        return hasValidWorkoutCoachSubscription || isCoachActive
    }

    // Looks up the map by the enum's apiValue, so the keys must match what the API sends; a
    // missing map or key both give null.
    fun getSocialAccount(account: SocialAccount): String? {
        return socialAccounts?.get(account.apiValue)
    }

    // Sorts in descending order of points, e.g. 50 against 30 gives -1 so the 50-point user comes
    // first, and 30 against 50 gives 1; level and the other fields are ignored.
    override fun compareTo(other: User): Int {
        return if (points > other.points) {
            -1
        } else {
            if (points == other.points) 0 else 1
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable nested object is preceded by an int marker, 1 for present and 0 for null, so
    // the reader knows whether to call that type's CREATOR; booleans are written as 1 or 0 ints.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(birthday)
        dest.writeInt(level)
        dest.writeString(about)
        dest.writeInt(pointsInCurrentLevel)
        dest.writeInt(pointsForNextLevel)
        dest.writeInt(points)
        dest.writeInt(followingsCount)
        dest.writeInt(followersCount)
        dest.writeInt(trainingsCount)
        dest.writeInt(if (isFollowing) 1 else 0)
        dest.writeString(facebookId)
        dest.writeString(contactPhoneNumber)
        dest.writeString(emailHash)
        if (subscriptions != null) {
            dest.writeInt(1)
            subscriptions.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (fitnessProfile != null) {
            dest.writeInt(1)
            fitnessProfile.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (communityProfile != null) {
            dest.writeInt(1)
            communityProfile.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(confirmationToken)
        dest.writeInt(unseenNotificationsCount)
        if (notificationSettingsInternal != null) {
            dest.writeInt(1)
            notificationSettingsInternal.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The map is written as the presence marker, then its size, then each key and value in the
        // map's iteration order; the reader depends on this exact layout.
        if (socialAccounts != null) {
            dest.writeInt(1)
            dest.writeInt(socialAccounts.size)
            for ((key, value) in socialAccounts) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } else {
            dest.writeInt(0)
        }
        // writeParcelable stores the class name with the data and also handles null, so no marker
        // is needed here or for uri.
        dest.writeParcelable(trainingCity, flags)
        dest.writeString(trainingSpotInternal)
        dest.writeParcelable(uri, flags)
        if (referral != null) {
            dest.writeInt(1)
            referral.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isCoachActive) 1 else 0)
        // writeInt has no null form, so the nullable week needs its own marker before the value.
        if (coachCurrentWeek != null) {
            dest.writeInt(1)
            dest.writeInt(coachCurrentWeek)
        } else {
            dest.writeInt(0)
        }
        if (connectionStatus != null) {
            dest.writeInt(1)
            connectionStatus.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        // Written through Java serialization, so ProfilePicture must stay Serializable for this to
        // work.
        dest.writeSerializable(profilePictures)
        // Enums go in by name and come back through valueOf, which throws if the name does not
        // match a constant.
        dest.writeString(gender.name)
        dest.writeInt(id)
        // createdAt is never null, and the reader casts it straight to Date with no null check.
        dest.writeSerializable(createdAt)
        dest.writeDouble(height)
        // Nullable units use a marker followed by the enum name.
        if (heightUnit != null) {
            dest.writeInt(1)
            dest.writeString(heightUnit.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeDouble(weight)
        if (weightUnit != null) {
            dest.writeInt(1)
            dest.writeString(weightUnit.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(email)
        if (personalizedPlans != null) {
            dest.writeInt(1)
            personalizedPlans.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable runtime looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(`in`: Parcel): User {
                // Each read below fills the constructor parameter at the same position, in the
                // order writeToParcel used; a marker int read in an if-expression decides whether
                // the following value is read at all.
                return User(
                    `in`.readSerializable() as Date?,
                    `in`.readInt(),
                    `in`.readString(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() != 0) Subscriptions.CREATOR.createFromParcel(`in`) else null,
                    if (`in`.readInt() != 0) FitnessProfile.CREATOR.createFromParcel(`in`) else null,
                    if (`in`.readInt() != 0) CommunityProfile.CREATOR.createFromParcel(`in`) else null,
                    `in`.readString(),
                    `in`.readInt(),
                    if (`in`.readInt() != 0) NotificationSettings.CREATOR.createFromParcel(`in`) else null,
                    if (`in`.readInt() != 0) {
                        // Reads the size written before the pairs and then that many key and value
                        // strings; the !! holds because the writer only writes entries of a
                        // non-null String map.
                        val socialAccountsSize = `in`.readInt()
                        // LinkedHashMap keeps the pairs in the order they were written and uses
                        // the known size as its initial capacity.
                        val socialAccounts = LinkedHashMap<String, String>(socialAccountsSize)
                        repeat(socialAccountsSize) {
                            socialAccounts[`in`.readString()!!] = `in`.readString()!!
                        }
                        socialAccounts
                    } else {
                        null
                    },
                    `in`.readParcelable(User::class.java.classLoader),
                    `in`.readString(),
                    `in`.readParcelable(User::class.java.classLoader),
                    if (`in`.readInt() != 0) Referral.CREATOR.createFromParcel(`in`) else null,
                    `in`.readInt() != 0,
                    if (`in`.readInt() != 0) `in`.readInt() else null,
                    if (`in`.readInt() != 0) ConnectionStatus.CREATOR.createFromParcel(`in`) else null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readSerializable() as ProfilePicture?,
                    Gender.valueOf(`in`.readString()!!),
                    `in`.readInt(),
                    `in`.readSerializable() as Date,
                    `in`.readDouble(),
                    if (`in`.readInt() != 0) HeightUnit.valueOf(`in`.readString()!!) else null,
                    `in`.readDouble(),
                    if (`in`.readInt() != 0) WeightUnit.valueOf(`in`.readString()!!) else null,
                    `in`.readString(),
                    if (`in`.readInt() != 0) PersonalizedPlans.CREATOR.createFromParcel(`in`) else null
                )
            }

            // Android uses this to create typed arrays when unparceling lists or arrays of users;
            // the slots start as null.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A shared placeholder whose names and email are empty strings rather than null, so name
         * returns " " and not "null null"; every other field keeps its constructor default.
         */
        @JvmField
        val EMPTY_USER = User(
            id = -999,
            firstName = "",
            lastName = "",
            email = "",
            gender = Gender.UNSPECIFIED
        )
    }
}
