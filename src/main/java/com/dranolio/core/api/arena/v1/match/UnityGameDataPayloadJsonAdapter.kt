/*
 * Converts a JSON object with nine snake_case keys into an UnityGameDataPayload and back. The
 * constructor resolves one delegate adapter per value type from the given Moshi, with the two
 * integer keys sharing one delegate and the two volume keys sharing another. fromJson walks the
 * object once, storing each recognised value in a local, and after the object closes checks each
 * key in turn; problems are gathered into one set and thrown together as a single
 * JsonDataException rather than failing on the first. toJson writes all nine keys in a fixed order
 * through the same delegates.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class UnityGameDataPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnityGameDataPayload>() {
    /**
     * Positions in this list are the indices selectName returns, so branches 0 to 8 in fromJson
     * must keep the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game", "assignment",
        "competitors", "player_id", "camera_width", "camera_height", "background_music_volume",
        "sound_effects_volume", "debug")

    /**
     * No annotations are passed, so moshi supplies its plain Game adapter; the final argument only
     * labels the property in Moshi's lookup messages.
     */
    private val gameAdapter: JsonAdapter<Game?> = moshi.adapter(Game::class.java, emptySet(),
        "game")

    private val activityAssignmentAdapter: JsonAdapter<ActivityAssignment?> =
        moshi.adapter(ActivityAssignment::class.java, emptySet(), "assignment")

    /**
     * Built from a parameterized List<Competitor> type so that each element is read and written by
     * Moshi's Competitor adapter.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Competitor?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,  Competitor::class.java),
        emptySet(), "competitors")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "playerId")

    /**
     * Shared by camera_width and camera_height, even though its label names only cameraWidth.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
        "cameraWidth")

    /**
     * Shared by background_music_volume and sound_effects_volume; only the error labels passed in
     * fromJson tell the two keys apart.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.java, emptySet(),
        "backgroundMusicVolume")

    /**
     * Map values use the boxed Boolean class, so the map's type argument is a reference type
     * rather than the primitive boolean.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String, Boolean?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Boolean::class.javaObjectType), emptySet(), "debug")

    public override fun fromJson(reader: JsonReader): UnityGameDataPayload {
        // Holds every problem found during one read; each JsonErrorCollector call returns the set
        // that replaces it, and a non-empty set is thrown at the end.
        var _errorCollector = emptySet<String>()
        reader.beginObject()
        // Each value pairs with a Set flag that is raised only when its key was present with a
        // JSON null, so the missing-key pass after the loop does not report that key a second
        // time. Example: {"game": null} yields an unexpected-null entry for game and no missing
        // entry for it.
        var game: Game? = null
        var gameSet = false
        var assignment: ActivityAssignment? = null
        var assignmentSet = false
        var competitors: List<Competitor?>? = null
        var competitorsSet = false
        var playerId: String? = null
        var playerIdSet = false
        var cameraWidth: Int? = null
        var cameraWidthSet = false
        var cameraHeight: Int? = null
        var cameraHeightSet = false
        var backgroundMusicVolume: Float? = null
        var backgroundMusicVolumeSet = false
        var soundEffectsVolume: Float? = null
        var soundEffectsVolumeSet = false
        var debug: Map<String, Boolean?>? = null
        var debugSet = false
        // A repeated key overwrites the earlier value; a later null leaves a stored value in
        // place, but its error is still collected and the read fails.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    var _value = gameAdapter.fromJson(reader)
                    if (_value == null) {
                        gameSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("game", "game", reader, _errorCollector)
                    } else {
                        game = _value
                    }
                }
                1 -> {
                    var _value = activityAssignmentAdapter.fromJson(reader)
                    if (_value == null) {
                        assignmentSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("assignment", "assignment", reader,
                            _errorCollector)
                    } else {
                        assignment = _value
                    }
                }
                2 -> {
                    var _value = listOfNullableEAdapter.fromJson(reader)
                    if (_value == null) {
                        competitorsSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("competitors", "competitors", reader,
                            _errorCollector)
                    } else {
                        competitors = _value
                    }
                }
                3 -> {
                    var _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        playerIdSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("playerId", "player_id", reader,
                            _errorCollector)
                    } else {
                        playerId = _value
                    }
                }
                // camera_width and camera_height both go through intAdapter; only the property
                // names handed to the collector differ.
                4 -> {
                    var _value = intAdapter.fromJson(reader)
                    if (_value == null) {
                        cameraWidthSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("cameraWidth", "camera_width", reader,
                            _errorCollector)
                    } else {
                        cameraWidth = _value
                    }
                }
                5 -> {
                    var _value = intAdapter.fromJson(reader)
                    if (_value == null) {
                        cameraHeightSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("cameraHeight", "camera_height", reader,
                            _errorCollector)
                    } else {
                        cameraHeight = _value
                    }
                }
                6 -> {
                    var _value = floatAdapter.fromJson(reader)
                    if (_value == null) {
                        backgroundMusicVolumeSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("backgroundMusicVolume",
                            "background_music_volume", reader, _errorCollector)
                    } else {
                        backgroundMusicVolume = _value
                    }
                }
                7 -> {
                    var _value = floatAdapter.fromJson(reader)
                    if (_value == null) {
                        soundEffectsVolumeSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("soundEffectsVolume",
                            "sound_effects_volume", reader, _errorCollector)
                    } else {
                        soundEffectsVolume = _value
                    }
                }
                8 -> {
                    var _value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (_value == null) {
                        debugSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("debug", "debug", reader, _errorCollector)
                    } else {
                        debug = _value
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so both the
                    // name and its value are skipped here, and the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-key checks run only after the whole object is consumed, so every error in
        // the object ends up in one collector instead of only the first.
        reader.endObject()
        // A key counts as missing only when it never appeared at all; a key present with null was
        // already reported inside the loop.
        if (!gameSet && game == null) {
            _errorCollector = JsonErrorCollector.missingProperty("game", "game", reader, _errorCollector)
        }
        if (!assignmentSet && assignment == null) {
            _errorCollector = JsonErrorCollector.missingProperty("assignment", "assignment", reader, _errorCollector)
        }
        if (!competitorsSet && competitors == null) {
            _errorCollector = JsonErrorCollector.missingProperty("competitors", "competitors", reader, _errorCollector)
        }
        if (!playerIdSet && playerId == null) {
            _errorCollector = JsonErrorCollector.missingProperty("playerId", "player_id", reader, _errorCollector)
        }
        if (!cameraWidthSet && cameraWidth == null) {
            _errorCollector = JsonErrorCollector.missingProperty("cameraWidth", "camera_width", reader,
                _errorCollector)
        }
        if (!cameraHeightSet && cameraHeight == null) {
            _errorCollector = JsonErrorCollector.missingProperty("cameraHeight", "camera_height", reader,
                _errorCollector)
        }
        if (!backgroundMusicVolumeSet && backgroundMusicVolume == null) {
            _errorCollector = JsonErrorCollector.missingProperty("backgroundMusicVolume", "background_music_volume",
                reader, _errorCollector)
        }
        if (!soundEffectsVolumeSet && soundEffectsVolume == null) {
            _errorCollector = JsonErrorCollector.missingProperty("soundEffectsVolume", "sound_effects_volume", reader,
                _errorCollector)
        }
        if (!debugSet && debug == null) {
            _errorCollector = JsonErrorCollector.missingProperty("debug", "debug", reader, _errorCollector)
        }
        // All collected messages are joined with newlines, so an object lacking both game and
        // debug fails with one exception whose message combines the entries for both keys.
        if (_errorCollector.isNotEmpty()) {
            throw JsonDataException(_errorCollector.joinToString("\n"))
        }
        // Reaching this point means the collector is empty; the !! assertions and the casts turn
        // the nullable locals into the non-null constructor arguments.
        return UnityGameDataPayload(
                game = game!!,
                assignment = assignment!!,
                competitors = competitors!! as List<Competitor>,
                playerId = playerId!!,
                cameraWidth = cameraWidth!!,
                cameraHeight = cameraHeight!!,
                backgroundMusicVolume = backgroundMusicVolume!!,
                soundEffectsVolume = soundEffectsVolume!!,
                debug = debug!! as Map<String, Boolean>
        )
    }

    /**
     * A null payload is rejected instead of being written as JSON null; callers that need nulls
     * wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: UnityGameDataPayload?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their snake_case JSON names in a fixed order, regardless of the
        // order in which they were read, and each value goes through the same delegate used by
        // fromJson.
        writer.beginObject()
        writer.name("game")
        gameAdapter.toJson(writer, value.game)
        writer.name("assignment")
        activityAssignmentAdapter.toJson(writer, value.assignment)
        writer.name("competitors")
        listOfNullableEAdapter.toJson(writer, value.competitors)
        writer.name("player_id")
        stringAdapter.toJson(writer, value.playerId)
        writer.name("camera_width")
        intAdapter.toJson(writer, value.cameraWidth)
        writer.name("camera_height")
        intAdapter.toJson(writer, value.cameraHeight)
        writer.name("background_music_volume")
        floatAdapter.toJson(writer, value.backgroundMusicVolume)
        writer.name("sound_effects_volume")
        floatAdapter.toJson(writer, value.soundEffectsVolume)
        writer.name("debug")
        mapOfNullableKNullableVAdapter.toJson(writer, value.debug)
        writer.endObject()
    }

    /**
     * Labels the adapter in debug output with the name of its target type.
     */
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("UnityGameDataPayload").append(')')
    }
}
