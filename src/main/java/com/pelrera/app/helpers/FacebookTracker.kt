/*
 * Access token tracker that, whenever a change brings a non-null token, sets it as the SDK's
 * current token and ignores null ones.
 */
package com.pelrera.app.helpers

import com.facebook.AccessToken
import com.facebook.AccessTokenTracker

class FacebookTracker : AccessTokenTracker() {

    override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
        currentAccessToken?.let { AccessToken.setCurrentAccessToken(it) }
    }

}
