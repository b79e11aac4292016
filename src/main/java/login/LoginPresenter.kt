/*
 * Runs a login screen's sign-in through Google, Facebook or the device id, and each path ends in a
 * call to the server's authenticate endpoint. The Google and Facebook paths first sign in with the
 * provider and turn its token into a Firebase credential. Then they sign in to Firebase, fetch a
 * fresh Firebase ID token and pass the user's profile to loginToServer. Every successful server
 * login stores the user in UserCenter and then calls loginWithInstallReferer, which reports the
 * saved referrer, loads main info and is the only place that calls view.onLoginSuccess. The host
 * must forward onActivityResult here, or neither the Google nor the Facebook result will arrive.
 */
package login

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import app.api.ApiResponseHandler
import app.api.UserApi
import app.ui.ResourceHelper

import com.google.firebase.auth.GetTokenResult as IdTokenResult

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.helper.defaultPrefs

import logging.Logger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainScheduler

import network.ApiClient
import network.DeviceHelper

import app.core.PreferenceUtil

import io.reactivex.rxjava3.schedulers.Schedulers as IoScheduler

class LoginPresenter constructor(
    private val view: LoginView,
) : LoginContract {
    /**
     * Built in init from the resolved context and the options asking for an ID token and email;
     * signInWithGoogle takes its sign-in intent from it.
     */
    private val googleSignInClient: GoogleSignInClient
    private val firebaseAuth: FirebaseAuth
    private val callbackManager: CallbackManager

    /**
     * Precondition: getViewer must return a Fragment that has a context or an AppCompatActivity;
     * otherwise this stays null and the non-null assertion when the Google client is built throws.
     */
    private var context: Context? = null

    init {
        when (val v = view.getViewer()) {
            is Fragment -> {
                context = v.context
            }
            is AppCompatActivity -> {
                context = v
            }
        }

        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(ResourceHelper.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(context!!, gso)

        // Initialize Firebase Auth
        firebaseAuth = FirebaseAuth.getInstance()

        callbackManager = CallbackManager.Factory.create()
        // Logs out of any cached Facebook session before the callback is registered, so a later
        // signInWithFacebook starts without a stored login.
        LoginManager.getInstance().logOut()
        // Facebook results reach this callback only when onActivityResult passes them to
        // callbackManager.
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Logger.log("LoginPresenter", "facebook:onSuccess:$loginResult")
                    // The Facebook access token is kept all the way down the chain because
                    // onFacebookUserResult also puts it into the photo URL.
                    firebaseAuthWithFacebook(loginResult.accessToken)
                }

                override fun onCancel() {
                    view.onLoginFailed(ResourceHelper.getString(R.string.usage_auth_canceled))
                }

                override fun onError(error: FacebookException) {
                    view.onLoginFailed(ResourceHelper.getString(R.string.error_login_default))
                    Logger.log("LoginPresenter", "facebook:onError", error)
                }
            })
    }

    /**
     * A requestCode equal to RC_SIGN_IN is parsed as a Google sign-in result; every other code is
     * passed to Facebook's callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                // getResult throws ApiException when Google sign-in failed, and the catch below
                // reports the default error instead of going on to Firebase.
                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {
                // Google Sign In failed
                view.onLoginFailed(ResourceHelper.getString(R.string.error_login_default))
            }

        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The progress shown here stays up until the chain started in onActivityResult ends in
     * onLoginSuccess or onLoginFailed.
     */
    override fun signInWithGoogle() {
        view.showProgress()
        val signInIntent = googleSignInClient.signInIntent
        view.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * The viewer is cast to Fragment, so this path needs a view hosted in a Fragment; progress is
     * shown only later, in firebaseAuthWithFacebook.
     */
    override fun signInWithFacebook() {
        LoginManager.getInstance()
            .logInWithReadPermissions(view.getViewer() as Fragment, listOf("email", "public_profile", "user_friends"))
    }

    override fun loginWithUdid() {
        view.showProgress()

        // The device-id path fills only the device id and the "udid" provider; every other
        // authenticate argument is null.
        ApiClient.retrofit()
            .create(UserApi::class.java)
            .authenticate(
                null,
                null,
                null,
                null,
                null,
                null,
                DeviceHelper.deviceId(),
                null,
                "udid")
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .to(view.bindAutoDispose())
            .subscribe(
                {
                    // The code treats a false result from handleResponse together with non-null
                    // data as success; the user is stored before the referral and main-info step
                    // runs.
                    if (ApiResponseHandler.handleResponse(it).not() && it.data != null) {
                        UserCenter.getInstanceHolder().setLoginUser(it.data!!)
                        loginWithInstallReferer()
                    } else {
                        view.onLoginFailed(it.msg)
                    }
                },
                {
                    view.onLoginFailed(ResourceHelper.getString(R.string.error_login_default))
                })
    }

    /**
     * acct is asserted non-null; its idToken exists because the sign-in options call
     * requestIdToken.
     */
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount?) {
        view.showProgress()
        Logger.log("LoginPresenter", "firebaseAuthWithGoogle:" + acct!!.id)
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        // The presenter is captured for the companion-object handlers, which reach its view and
        // firebaseAuth through it.
        val presenter = this
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener { task -> onGoogleSignInComplete(presenter, task) }
    }

    private fun firebaseAuthWithFacebook(token: AccessToken) {
        view.showProgress()

        val credential = FacebookAuthProvider.getCredential(token.token)
        val presenter = this
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener { task -> onFacebookSignInComplete(presenter, token, task) }
    }

    /**
     * Shared by the Google and Facebook paths; the arguments are passed by position, with the
     * device-id slot and the slot after it left null. Success and failure are handled the same way
     * as in loginWithUdid.
     */
    private fun loginToServer(uid: String, token: String, displayName: String?, phone: String?, photoUrl: String, email: String?, provider: String) {
        ApiClient.retrofit()
            .create(UserApi::class.java)
            .authenticate(
                uid,
                token,
                displayName,
                phone,
                photoUrl,
                email,
                null,
                null,
                provider)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .to(view.bindAutoDispose())
            .subscribe(
                {
                    if (ApiResponseHandler.handleResponse(it).not() && it.data != null) {
                        UserCenter.getInstanceHolder().setLoginUser(it.data!!)
                        loginWithInstallReferer()
                    } else {
                        view.onLoginFailed(it.msg)
                    }
                },
                {
                    view.onLoginFailed(ResourceHelper.getString(R.string.error_login_default))
                })
    }

    private fun loginWithInstallReferer() {
        // If the preference is missing or null, an empty string is reported as the referrer.
        val installReferer: String = defaultPrefs.getString("install_referer", "").orEmpty()

        ApiClient.retrofit()
            .create(UserApi::class.java)
            .reportRewardedReferral(installReferer)
            .flatMap {
                // The chain goes on to getMainInfo only when handleResponse returns false; the
                // thrown exception instead goes to the error consumer, which shows the default
                // error message.
                if (!ApiResponseHandler.handleResponse(it)) {
                    ApiClient.retrofit()
                        .create(UserApi::class.java)
                        .getMainInfo()
                } else {
                    throw IllegalArgumentException("query order error")
                }
            }
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .to(view.bindAutoDispose())
            .subscribe(
                {
                    // On success, main info is stored before onLoginSuccess, so the view can read
                    // it when it handles that call.
                    if (!ApiResponseHandler.handleResponse(it) && it.data != null) {
                        UserCenter.getInstanceHolder().setMainInfo(it.data!!)
                        view.onLoginSuccess()
                    } else {
                        view.onLoginFailed(it.msg)
                    }
                },
                {
                    view.onLoginFailed(ResourceHelper.getString(R.string.error_login_default))
                })
    }

    companion object {
        /**
         * Request code passed to startActivityForResult and matched in onActivityResult to find
         * the Google result.
         */
        private const val RC_SIGN_IN = 9001

        /**
         * On success, forces a token refresh (getIdToken(true)) for the current Firebase user; on
         * failure, shows the task's exception message.
         */
        private fun onGoogleSignInComplete(presenter: LoginPresenter, task: Task<*>) {
            if (task.isSuccessful) {
                val user = presenter.firebaseAuth.currentUser!!
                user.getIdToken(true)
                    .addOnCompleteListener { task2 ->
                        onGoogleUserResult(presenter, user, task2)
                    }

            } else {
                presenter.view.onLoginFailed(task.exception!!.message)
            }
        }

        private fun onGoogleUserResult(presenter: LoginPresenter, user: FirebaseUser, task: Task<IdTokenResult>) {
            if (task.isSuccessful) {
                val uid = user.uid
                // This Firebase ID token, not the Google token, is what loginToServer sends as the
                // token.
                val token = task.result!!.token
                val nickName = user.displayName
                val phone = user.phoneNumber
                // The photo URL can be null because the user may have no photo.
                val photoUrl = user.photoUrl?.toString()
                val email = user.email
                val provider = "google"

                presenter.loginToServer(
                    uid = uid,
                    token = token,
                    displayName = nickName,
                    phone = phone,
                    photoUrl = photoUrl.toString(),
                    email = email,
                    provider = provider
                )
            } else {
                presenter.view.onLoginFailed(ResourceHelper.getString(R.string.error_login_default))
            }
        }

        /**
         * Works like onGoogleSignInComplete but passes the Facebook access token on, because
         * onFacebookUserResult needs it for the photo URL.
         */
        private fun onFacebookSignInComplete(presenter: LoginPresenter, accessToken: AccessToken, task: Task<*>) {
            if (task.isSuccessful) {
                Logger.log("LoginPresenter", "signInWithCredential:success")
                val user = presenter.firebaseAuth.currentUser!!
                user.getIdToken(true)
                    .addOnCompleteListener { task2 ->
                        onFacebookUserResult(presenter, user, accessToken, task2)
                    }
            } else {
                presenter.view.onLoginFailed(task.exception!!.message)
            }
        }

        private fun onFacebookUserResult(
            presenter: LoginPresenter,
            user: FirebaseUser,
            accessToken: AccessToken, tokenResultTask: Task<IdTokenResult>
        ) {
            if (tokenResultTask.isSuccessful) {
                val uid = user.uid
                val token = tokenResultTask.result!!.token
                val nickName = user.displayName
                val phone = user.phoneNumber
                // Adds a height and the access token to the profile photo URL; for example, photo
                // P and token T give "P?height=500&access_token=T".
                val photoUrl = "%s?height=500&access_token=%s".format(user.photoUrl.toString(), accessToken.token)
                val email = user.email
                val provider = "facebook"

                presenter.loginToServer(
                    uid = uid,
                    token = token,
                    displayName = nickName,
                    phone = phone,
                    photoUrl = photoUrl,
                    email = email,
                    provider = provider
                )
            } else {
                // A failed ID-token fetch shows the default error message rather than the task's
                // exception message.
                presenter.view.onLoginFailed(ResourceHelper.getString(R.string.error_login_default))
            }
        }
    }
}
