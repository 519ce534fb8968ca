/*
 * Holds a partial profile update as the JSON body of the PATCH call, with Gson nesting every field
 * under the "user" key. The setters turn enums into the strings the API expects. The height and
 * weight setters write a value and its unit together, so the two always change as a pair.
 */
package com.dranolio.core.user.profile

import com.dranolio.core.user.profile.model.Gender
import com.dranolio.core.user.profile.model.HeightUnit
import com.dranolio.core.user.profile.model.WeightUnit
import com.google.gson.annotations.SerializedName

class UpdateUserRequest {

    @SerializedName("user")
    val content: UpdateUserRequestContent = UpdateUserRequestContent()

    fun setFirstName(firstName: String) {
        content.firstName = firstName
    }

    fun setGender(gender: Gender) {
        // FEMALE is sent as "w" in place of its apiValue, and every other Gender sends its
        // apiValue.
        content.gender = if (gender == Gender.FEMALE) "w" else gender.apiValue
    }

    fun setHeight(height: Int, heightUnit: HeightUnit) {
        content.height = height
        content.heightUnit = heightUnit.serializedName
    }

    fun setLastName(lastName: String) {
        content.lastName = lastName
    }

    fun setPersonalizedMarketingConsent(consent: Boolean) {
        content.personalizedMarketingConsent = consent
    }

    fun setWeight(weight: Int, weightUnit: WeightUnit) {
        content.weight = weight
        content.weightUnit = weightUnit.serializedName
    }

    /**
     * Each field starts as null, meaning this request has not set it, and stays null until the
     * matching setter on UpdateUserRequest runs.
     */
    class UpdateUserRequestContent {

        @SerializedName("first_name")
        internal var firstName: String? = null

        @SerializedName("last_name")
        internal var lastName: String? = null

        @SerializedName("height")
        internal var height: Int? = null

        @SerializedName("height_unit")
        internal var heightUnit: String? = null

        @SerializedName("weight")
        internal var weight: Int? = null

        @SerializedName("weight_unit")
        internal var weightUnit: String? = null

        @SerializedName("gender")
        internal var gender: String? = null

        @SerializedName("personalized_marketing_consent")
        internal var personalizedMarketingConsent: Boolean? = null

        @SerializedName("emails_allowed")
        internal var emailsAllowed: Boolean? = null
    }
}
