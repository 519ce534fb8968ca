/*
 * Gson adapter factory for the referral models: create() checks the requested raw type against
 * each model class and returns that class's own adapter. Subclasses also match through
 * isAssignableFrom, and null is returned for any other type, which lets Gson move on to its next
 * factory.
 */
package com.dranolio.core.user;

import com.dranolio.core.user.referral.model.ReferralProfile;
import com.dranolio.core.user.referral.model.ReferralUser;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

@SuppressWarnings("unchecked")
public final class AutoValueGson_CoreUserTypeAdapterFactory extends CoreUserTypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (ReferralProfile.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ReferralProfile.typeAdapter(gson);
        }
        if (ReferralUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ReferralUser.typeAdapter(gson);
        }
        return null;
    }
}
