/*
 * Retrofit converter factory that forwards to a Moshi converter factory only when the raw class of
 * the body type carries @JsonClass. For any other type it returns null, so Retrofit moves on to
 * the next converter factory in its list.
 */
package com.dranolio.api.retrofit

import com.squareup.moshi.JsonClass
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

class KotlinMoshiConverterFactory(
        private val factory: MoshiConverterFactory
) : Converter.Factory() {

    /**
     * Only the outer raw class is checked. For List<Foo>, raw is List, so the type is declined
     * even when Foo is annotated.
     */
    private fun isMoshiClass(type: Type): Boolean {
        val raw = getRawType(type)

        return raw.getAnnotation(JsonClass::class.java) != null
    }

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
    ) = if (isMoshiClass(type)) {
        factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    } else {
        null
    }

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ) = if (isMoshiClass(type)) {
        factory.responseBodyConverter(type, annotations, retrofit)
    } else {
        null
    }

    companion object {
        @JvmStatic
        fun create(factory: MoshiConverterFactory) = KotlinMoshiConverterFactory(factory)
    }
}
