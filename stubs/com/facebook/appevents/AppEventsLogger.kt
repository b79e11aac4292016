// Stand-in for Facebook App Events, written for this project: no events are sent, since there is no Facebook server.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor() {
    fun logPurchase(purchaseAmount: BigDecimal?, currency: Currency?, parameters: Bundle?) {}

    companion object {
        private var userId: String? = null

        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()

        fun setUserID(userID: String?) {
            userId = userID
        }

        fun setUserData(
            email: String?, firstName: String?, lastName: String?, phone: String?, dateOfBirth: String?,
            gender: String?, city: String?, state: String?, zip: String?, country: String?
        ) {}
    }
}
