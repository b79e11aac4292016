package login

import android.content.Intent
import autodispose2.AutoDisposeConverter

/** What the login presenter asks of its screen. */
interface LoginView {
    fun getViewer(): Any

    fun showProgress()

    fun onLoginFailed(error: String?)

    fun onLoginSuccess()

    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun <T : Any> bindAutoDispose(): AutoDisposeConverter<T>
}
