/*
 * Keeps the logged-in user and its tokens in step across memory, TokenManager, persisted
 * credentials and tracking. On construction it restores the saved credentials. setUserCredentials
 * writes all of these when a real user arrives, and logout calls the server and then clears them.
 * The refresh token has no field of its own but is read from TokenManager on each access, so the
 * in-memory user and TokenManager together decide isLoggedIn.
 */
package com.dranolio.core.user.auth

import com.dranolio.core.tracking.DranolioTracking
import com.dranolio.core.user.auth.interfaces.CredentialsPersister
import com.dranolio.core.user.auth.interfaces.TokenManager
import com.dranolio.core.user.auth.model.LoginResponse
import com.dranolio.core.user.auth.model.RefreshToken
import com.dranolio.core.user.auth.model.RefreshTokenRequest
import com.dranolio.core.user.profile.model.CoreUser
import com.dranolio.core.util.Ticker
import com.dranolio.core.util.rx.RxSchedulerUtil

import io.reactivex.Completable
import io.reactivex.Single

class LoginManagerImpl(
    private val logoutApi: ProfileLogoutApi,
    private val credentialsPersister: CredentialsPersister,
    private val ticker: Ticker,
    private val tokenManager: TokenManager,
    private val tracking: DranolioTracking
) : LoginManager {

    /**
     * Starts as EMPTY_USER and is replaced by loadCredentials during init; isLoggedIn treats
     * EMPTY_USER as logged out.
     */
    private var coreUser: CoreUser = CoreUser.EMPTY_USER

    private val refreshToken: RefreshToken
        get() = tokenManager.getRefreshToken()

    init {
        // Runs during construction, so a new instance already reflects whatever
        // CredentialsPersister returns.
        loadCredentials()
    }

    private fun Single<LoginResponse>.commonLogin(): Single<CoreUser> {
        val onLogin = this.doOnSuccess {
            val auth = it.auth
            val idToken = IdToken.create(ticker, auth.authToken, auth.expires)
            setIdToken(idToken)

            val user = it.user
            val refreshToken = RefreshToken.create(auth.refreshToken)
            setUserCredentials(user, refreshToken)
        }

        return onLogin
            .map { it.user }
            .compose(RxSchedulerUtil.applyIoSchedulersSingle())
    }

    private fun loadCredentials() {
        val credentials = credentialsPersister.load()
        // The ID token is reset to EMPTY even when credentials exist, because only the user and
        // refresh token are read from the saved credentials.
        setIdToken(IdToken.EMPTY)
        coreUser = CoreUser.EMPTY_USER
        if (credentials != null) {
            setRefreshToken(credentials.refreshToken)
            val user = credentials.user
            coreUser = user
            tracking.setUserId(user.id.toString())
        } else {
            setRefreshToken(RefreshToken.EMPTY)
        }

        // Runs in both branches, so TokenManager receives EMPTY_USER's id when nothing was saved.
        tokenManager.setUserId(coreUser.id)
    }

    override fun isLoggedIn(): Boolean {
        // Both parts are required: a stored user with an EMPTY refresh token counts as logged out.
        return coreUser != CoreUser.EMPTY_USER &&
            refreshToken != RefreshToken.EMPTY
    }

    override fun setUserCredentials(user: CoreUser, refreshToken: RefreshToken) {
        // This is an identity check, so only the EMPTY_USER instance itself is ignored, and in
        // that case all state stays unchanged.
        if (user === CoreUser.EMPTY_USER) {
            return
        }
        coreUser = user
        tokenManager.setUserId(user.id)
        setRefreshToken(refreshToken)
        // this.refreshToken reads back from TokenManager, so this save must come after
        // setRefreshToken above.
        credentialsPersister.save(CredentialsPersister.CorePersistedCredentials.create(user, this.refreshToken))
        tracking.setUserId(user.id.toString())
    }

    private fun setRefreshToken(refreshToken: RefreshToken) {
        tokenManager.setRefreshToken(refreshToken)
    }

    private fun setIdToken(idToken: IdToken) {
        tokenManager.setIdToken(idToken)
    }

    /**
     * The request is built from coreUser and the refresh token as they are when logout() is
     * called, not when the Completable is subscribed.
     */
    override fun logout(): Completable =
        logoutApi.logout(RefreshTokenRequest(coreUser.id, refreshToken.token))
            .compose(RxSchedulerUtil.applyIoSchedulersCompletable())
            .doOnComplete {
                // Runs only if the server call completes; on error, the local user, tokens and
                // saved credentials stay as they were.
                coreUser = CoreUser.EMPTY_USER
                setRefreshToken(RefreshToken.EMPTY)
                tokenManager.setUserId(coreUser.id)
                tracking.setUserId(null)
                credentialsPersister.clear()
            }
}
