package com.dranolio.core.api.bodyweight.v6.activity

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Adjustable_WeightsInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<Adjustable.WeightsInput>() {

    /**
     * The index order matters: the when branches below map 0 to title, 1 to cta, 2 to pair and 3
     * to pair_prefix_text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "cta",
        "pair",
        "pair_prefix_text"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "pair")

    override fun fromJson(reader: JsonReader): Adjustable.WeightsInput? {
        // Problems are collected in errors and thrown together once the whole object has been
        // read.
        var errors: Set<*> = emptySet<Any>()
        reader.e()
        var title: String? = null
        var cta: String? = null
        var pair: Boolean? = null
        var pairPrefixText: String? = null

        // Each flag marks a field that was present but null, so it is not reported as missing as well.
        var titleSet = false
        var ctaSet = false
        var pairSet = false
        var pairPrefixTextSet = false

        while (reader.s()) {
            when (reader.d0(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // An explicit null for a required field is recorded, and the local stays null.
                    if (value == null) {
                        errors = k_2.m(
                            "title", "title", reader, errors
                        )
                        titleSet = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = k_2.m(
                            "cta", "cta", reader, errors
                        )
                        ctaSet = true
                    } else {
                        cta = value
                    }
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = k_2.m(
                            "pair", "pair", reader, errors
                        )
                        pairSet = true
                    } else {
                        pair = value
                    }
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = k_2.m(
                            "pairPrefixText", "pair_prefix_text", reader, errors
                        )
                        pairPrefixTextSet = true
                    } else {
                        pairPrefixText = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.o0()
                    reader.p0()
                }
            }
        }
        reader.q()
        // This runs only for a name that never appeared, because a field sent as null already set
        // its flag.
        if (!titleSet and (title == null)) {
            errors = a_2.l(
                "title", "title", reader, errors
            )
        }
        if (!ctaSet and (cta == null)) {
            errors = a_2.l(
                "cta", "cta", reader, errors
            )
        }
        if (!pairSet and (pair == null)) {
            errors = a_2.l(
                "pair", "pair", reader, errors
            )
        }
        if (!pairPrefixTextSet and (pairPrefixText == null)) {
            errors = a_2.l(
                "pairPrefixText", "pair_prefix_text", reader, errors
            )
        }

        // The !! below rely on errors being non-empty whenever any of the four locals is still
        // null.
        if (errors.isNotEmpty()) {
            // Each collected problem gets its own line in the message.
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        return Adjustable.WeightsInput(
            title = title!!,
            cta = cta!!,
            pair = pair!!,
            pairPrefixText = pairPrefixText!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Adjustable.WeightsInput?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All four fields are always written, under the same names the reader accepts, so the
        // output reads back.
        writer.l()
        writer.K("title")
        stringAdapter.toJson(writer, value.title)
        writer.K("cta")
        stringAdapter.toJson(writer, value.cta)
        writer.K("pair")
        booleanAdapter.toJson(writer, value.pair)
        writer.K("pair_prefix_text")
        stringAdapter.toJson(writer, value.pairPrefixText)
        writer.G()
    }

    override fun toString() = "GeneratedJsonAdapter(Adjustable.WeightsInput)"
}
