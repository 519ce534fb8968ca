/*
 * Gson target for a response holding a user under the key user and auth data under auth, read
 * through two getters.
 */
package com.dranolio.core.user.profile.model;

import com.dranolio.core.user.auth.model.Auth;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class CoreUserResponse {

	@SerializedName("user")
	private CoreUser mCoreUser;

	@SerializedName("auth")
	private Auth mAuth;

	public Auth getAuth() {
		return mAuth;
	}

	public CoreUser getCoreUser() {
		return mCoreUser;
	}
}
