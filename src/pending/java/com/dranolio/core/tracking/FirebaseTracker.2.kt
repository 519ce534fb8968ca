package com.dranolio.core.tracking

/**
 * Private to this file, so these keys can only be used by code in FirebaseTracker.kt.
 */
private const val BASE_PROPERTY_LOCAL_FIRED_AT_KEY = "local_fired_at"

private const val EXTENDED_PROPERTY_TRANSACTION_ID = "transaction_id"
private const val EXTENDED_PROPERTY_PRODUCT_ID = "product_id"
private const val EXTENDED_PROPERTY_PRODUCT_TYPE = "product_type"
private const val EXTENDED_PROPERTY_REVENUE = "revenue"
private const val EXTENDED_PROPERTY_VALUE = "value"
private const val EXTENDED_PROPERTY_CURRENCY = "currency"
private const val EXTENDED_PROPERTY_CONTENT_ID = "content_id"
/**
 * The key string is plural although the constant name is singular.
 */
private const val EXTENDED_PROPERTY_TRAINING_PLAN_ID = "training_plans_id"
private const val EXTENDED_PROPERTY_PERSONALIZATION_ID = "personalization_id"
private const val EXTENDED_PROPERTY_IS_FREE = "is_free"
private const val EXTENDED_PROPERTY_NUM_HOURS_SINCE_SIGN_UP = "num_hours_since_sign_up"
private const val EXTENDED_PROPERTY_LOCATION_ID = "location_id"
