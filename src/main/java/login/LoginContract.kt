package login

import android.content.Intent

/** What the login screen asks of its presenter. */
interface LoginContract {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun signInWithGoogle()

    fun signInWithFacebook()

    fun loginWithUdid()
}
