package com.dranolio.api.gson.adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * Keys are compared by exact raw type, so ArrayList or HashSet declarations are not handled.
 * LinkedHashSet keeps JSON order.
 */
private val collectionFactories
    : Map<Class<out Collection<*>>, () -> MutableCollection<Enum<*>>> =
    mapOf(
        List::class.java to {
            arrayListOf<Enum<*>>()
        },
        Set::class.java to {
            linkedSetOf<Enum<*>>()
        }
    )

/**
 * This class automatically generates [TypeAdapter]s for enums and collections of enums
 * with an extra behaviour added for enums marked with the [Fallback] annotation.
 *
 * It is possible that Gson returns a null value when parsing an unknown enum,
 * since some enums are not nullable, this factory returns an [EnumFallbackTypeAdapter] that
 * is in charge of returning a valid enum that can be non-null marked as the fallback in case it is null.
 *
 * For collections of enums, it returns an [EnumCollectionTypeAdapter] that
 * is in charge of filtering out null items present in the resulting collection
 * in case Gson returned a collection with unknown enums.
 *
 * Supported types are:
 *
 * 1. [Enum]
 * 2. [List] of enums.
 * 3. [Set] of enums.
 * 4. [List] and [Set] of wildcard types whose upper bound is an enum.
 */
class EnumTypeAdapterFactory : TypeAdapterFactory {
    private fun isSupportedCollectionType(type: TypeToken<*>): Boolean {
        // This uses equality, not isAssignableFrom, so only declared List or Set types qualify.
        if (collectionFactories.keys.none { it == type.rawType }) {
            // Early exit if the factory does not support this type of collection
            return false
        }

        // We only support parametrised Collections of Enums
        val parameterizedType = type.type as? ParameterizedType ?: return false
        val argumentType = parameterizedType.actualTypeArguments.firstOrNull() ?: return false

        // A declaration like List<out E> arrives as a wildcard, and only its first upper bound is
        // checked. Type variables and nested generic arguments return false.
        val argumentRawType = when (argumentType) {
            is Class<*> -> argumentType
            is WildcardType -> argumentType.upperBounds[0] as? Class<*> ?: return false
            else -> null
        } ?: return false

        return argumentRawType.isEnum
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val rawType = typeToken.rawType as Class<T>
        // Gson consults this factory for every type. Returning null lets other factories or the
        // built-in adapters handle non-matching types.
        return if (rawType.isEnum) {
            // We know for sure the type is only accurate when the raw type is Enum.
            typeToken as TypeToken<Enum<*>>
            // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
            // otherwise use, and this adapter is not returned again recursively.
            val delegate = gson.getDelegateAdapter(this, typeToken)
            EnumFallbackTypeAdapter(rawType as Class<Enum<*>>, delegate) as TypeAdapter<T>
        } else if (isSupportedCollectionType(typeToken)) {
            typeToken as TypeToken<Collection<Enum<*>>>
            val delegate = gson.getDelegateAdapter(this, typeToken)
            val collectionFactory =
                collectionFactories.entries
                    .first { (k, _) -> k.isAssignableFrom(typeToken.rawType) }

            EnumCollectionTypeAdapter(collectionFactory.value, delegate) as TypeAdapter<T>
        } else {
            null
        }
    }
}
