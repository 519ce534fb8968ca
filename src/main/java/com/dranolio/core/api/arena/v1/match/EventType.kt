/*
 * Lists the kinds of match events. Each constant carries the same lowercase string in value as in
 * its Json name, and UNKNOWN is the only constant marked Fallback.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = false, no dedicated adapter class is requested, and JSON mapping uses the
 * Json names.
 */
@JsonClass(generateAdapter = false)
public enum class EventType(
  public val `value`: String,
) {
  @Json(name = "enemy_destroyed")
  ENEMY_DESTROYED("enemy_destroyed"),
  @Json(name = "meteor_destroyed")
  METEOR_DESTROYED("meteor_destroyed"),
  @Json(name = "ring_collected")
  RING_COLLECTED("ring_collected"),
  @Json(name = "ring_dropped")
  RING_DROPPED("ring_dropped"),
  @Json(name = "shield_destroyed")
  SHIELD_DESTROYED("shield_destroyed"),
  @Json(name = "player_hit_by_virus")
  PLAYER_HIT_BY_VIRUS("player_hit_by_virus"),
  @Json(name = "orb_hit_by_meteor")
  ORB_HIT_BY_METEOR("orb_hit_by_meteor"),
  @Json(name = "orb_hit_by_enemy")
  ORB_HIT_BY_ENEMY("orb_hit_by_enemy"),
  @Json(name = "dropzone_popped")
  DROPZONE_POPPED("dropzone_popped"),
  @Fallback
  @Json(name = "unknown")
  UNKNOWN("unknown"),
}
