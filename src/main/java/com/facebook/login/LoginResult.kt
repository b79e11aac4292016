/*
 * Holds a login outcome: the access token, an optional authentication token, and the permission
 * sets just granted or denied.
 */
package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
        val accessToken: AccessToken,
        val authenticationToken: AuthenticationToken? = null,
        val recentlyGrantedPermissions: Set<String>,
        val recentlyDeniedPermissions: Set<String>
) {
    /**
     * Omits the authentication token by passing null.
     */
    constructor(
            accessToken: AccessToken,
            recentlyGrantedPermissions: Set<String>,
            recentlyDeniedPermissions: Set<String>
    ) : this(accessToken, null, recentlyGrantedPermissions, recentlyDeniedPermissions)
}
