/*
 * Models a competitor as one of three JSON object shapes, or a placeholder. Player carries id,
 * image_url and name. RecordedPlayer and Bot add an execution on top of those. UnknownCompetitor
 * holds no data.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class Competitor {
    @JsonClass(generateAdapter = true)
    public data class Player(
        @param:Json(name = "id")
        public val id: String,
        @param:Json(name = "image_url")
        public val imageUrl: String,
        @param:Json(name = "name")
        public val name: String,
    ) : Competitor()

    @JsonClass(generateAdapter = true)
    public data class RecordedPlayer(
        @param:Json(name = "id")
        public val id: String,
        @param:Json(name = "image_url")
        public val imageUrl: String,
        @param:Json(name = "name")
        public val name: String,
        @param:Json(name = "execution")
        public val execution: Execution,
    ) : Competitor()

    @JsonClass(generateAdapter = true)
    public data class Bot(
        @param:Json(name = "id")
        public val id: String,
        @param:Json(name = "image_url")
        public val imageUrl: String,
        @param:Json(name = "name")
        public val name: String,
        @param:Json(name = "execution")
        public val execution: Execution,
    ) : Competitor()

    /**
     * CompetitorJsonAdapter returns this singleton for any type label it does not recognize.
     */
    public object UnknownCompetitor : Competitor()
}
