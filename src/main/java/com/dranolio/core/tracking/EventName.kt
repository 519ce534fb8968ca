package com.dranolio.core.tracking

// Use: page_impression
const val PAGE_IMPRESSION: String = "page_impression"

// Use: click_event
const val CLICK_EVENT: String = "click_event"

// Use: app_open
const val EVENT_APP_OPEN = "app_open"

// Use: app_close
const val EVENT_APP_CLOSE = "app_close"

// Use: push_notification_received
const val EVENT_PUSH_NOTIFICATION_RECEIVED = "push_notification_received"

// Use: push_notification_opened
const val EVENT_PUSH_NOTIFICATION_OPENED = "push_notification_opened"

// Use: sign_up
const val EVENT_SIGN_UP = "sign_up"

// Use: login
const val EVENT_LOGIN = "login"

// Use: purchase
const val EVENT_PURCHASE = "purchase"

// Use: training_started
const val EVENT_TRAINING_STARTED = "training_started"

// Use: training_complete
const val EVENT_TRAINING_COMPLETE = "training_complete"

// Use: training_complete_first_24h
const val EVENT_TRAINING_COMPLETE_FIRST_24H = "training_complete_first_24h"

// Use: training_complete_first_48h
const val EVENT_TRAINING_COMPLETE_FIRST_48H = "training_complete_first_48h"

// Use: start_week
const val EVENT_START_WEEK = "start_week"

// Use: coach_day_completed
const val EVENT_COACH_DAY_COMPLETED = "coach_day_completed"

// Use: nav_click
const val EVENT_NAV_CLICK = "nav_click"

// Use: emails_allowed
const val EVENT_EMAILS_ALLOWED = "emails_allowed"

// Use: emails_disallowed
const val EVENT_EMAILS_DISALLOWED = "emails_disallowed"

// Use: user_invite
const val EVENT_USER_INVITE = "user_invite"

// Use: user_follow
const val EVENT_USER_FOLLOW = "user_follow"

// Use: post_clapclap
const val EVENT_POST_CLAPCLAP = "post_clapclap"

// Use: post_comment
const val EVENT_POST_COMMENT = "post_comment"

// Use: social_share_facebook
const val EVENT_SOCIAL_SHARE_FACEBOOK = "social_share_facebook"

// Use: delete_account
const val EVENT_DELETE_ACCOUNT = "delete_account"

// Use: cid
const val EVENT_CAMPAIGN_ID = "cid"

// Use: training_started_first_24h
const val EVENT_TRAINING_STARTED_FIRST_24H = "training_started_first_24h"

// Use: training_started_first_48h
const val EVENT_TRAINING_STARTED_FIRST_48H = "training_started_first_48h"

// Use: start_trial
const val EVENT_START_TRIAL = "start_trial"

// Use: google_analytics
const val EVENT_GOOGLE_ANALYTICS = "google_analytics"

// Use: training_journey_abandoned
const val EVENT_TRAINING_JOURNEY_ABANDONED = "training_journey_abandoned"

// Use: training_cancel
const val EVENT_TRAINING_CANCEL = "training_cancel"

// Use: training_journey_started
const val EVENT_TRAINING_JOURNEY_STARTED = "training_journey_started"

// Use: training_journey_chosen
const val EVENT_TRAINING_JOURNEY_CHOSEN = "training_journey_chosen"

// Use: training_completed_pb
const val EVENT_TRAINING_COMPLETED_PERSONAL_BEST = "training_completed_pb"

// Use: training_plans_status_page_continue
const val EVENT_TRAINING_JOURNEY_STATUS_PAGE_CONTINUE = "training_plans_status_page_continue"

// Use: feature_flags_1
const val EVENT_FEATURE_FLAGS_ONE = "feature_flags_1"

// Use: attribution_received
const val EVENT_ATTRIBUTION_RECEIVED = "attribution_received"

// Use: finish_attribution
const val EVENT_FINISH_ATTRIBUTION = "finish_attribution"

// Use: confirmed_sign_up
const val EVENT_CONFIRMED_SIGN_UP = "confirmed_sign_up"

// Use: training_journey_completed
const val EVENT_TRAINING_JOURNEY_COMPLETED = "training_journey_completed"
