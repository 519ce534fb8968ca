/*
 * Models a match's game as a closed set of types for Moshi. Each known kind carries only a
 * movement_tracking flag.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class Game {
    @JsonClass(generateAdapter = true)
    public data class Dash(
        @Json(name = "movement_tracking")
        public val movementTracking: Boolean,
    ) : Game()

    @JsonClass(generateAdapter = true)
    public data class Orbitals(
        @Json(name = "movement_tracking")
        public val movementTracking: Boolean,
    ) : Game()

    @JsonClass(generateAdapter = true)
    public data class Warmup(
        @Json(name = "movement_tracking")
        public val movementTracking: Boolean,
    ) : Game()

    /**
     * Has no fields; it is the default for a game kind the adapter does not recognise.
     */
    public object UnknownGame : Game()
}
