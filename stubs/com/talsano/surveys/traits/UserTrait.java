// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.traits;

import com.talsano.surveys.ObjectsUtils;

public class UserTrait {
    public final String name;
    public final String value;

    public UserTrait(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserTrait)) return false;
        UserTrait that = (UserTrait) o;
        return ObjectsUtils.equals(name, that.name) && ObjectsUtils.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return ObjectsUtils.hash(name, value);
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }

    public static class UserId extends UserTrait {
        public UserId(String userId) {
            super("user_id", userId);
        }
    }
}
