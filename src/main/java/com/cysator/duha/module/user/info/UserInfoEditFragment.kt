/*
 * Loads the signed-in user's profile, shows it and lets the user edit the about text, nickname,
 * birthday, gender and avatar. The loading base class fetches the user through doRequest, and
 * handleSuccessResponse stores the result in mLoginUser and fills the views. The about text and
 * nickname are edited in TextEditFragment, and the result comes back through onActivityResult.
 * Birthday and gender are saved straight away from dialogs. The avatar goes through permission
 * checks, ImageSelector and Uploader before its URL is saved. Every save goes through
 * presenter.saveUserInfo, whose slots are, as used here, (avatar URL, nickname, gender, birthday,
 * about), and it ends in onSaveSuccess or onSaveFailed.
 */
package com.cysator.duha.module.user.info

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysator.duha.R
import app.core.ImageSelector
import app.dialog.BaseDialog
import app.dialog.GenderSelectDialog
import app.dialog.PicSourceDialog
import logging.Logger
import app.profile.UserInfoPresenter
import app.profile.UserInfoPresenterImpl
import app.profile.UserInfoView
import app.session.AppSession
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.UiUtils
import app.ui.loadImageResized
import upload.UploadCallback
import upload.Uploader
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.base.LoadingFragment
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.user.LoginUser
import com.cysator.duha.databinding.FragmentUserEditBinding
import com.cysator.duha.module.home.NavigationActivity
import permission.PermissionGroups
import com.cysator.duha.module.permission.PermissionSettingsDialogFragment
import com.cysator.duha.module.user.info.edit.TextEditFragment
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class UserInfoEditFragment :
    LoadingFragment<UserInfoPresenter>(),
    UserInfoView, ImageSelector.SelectListener {

    companion object {
        private const val TAG = "UserInfoEditFragment"
        private const val SAVE_CAPTURE_FILE_KEY = "save_capture_file"

        fun createArguments(): Bundle = Bundle().apply {
            putBoolean("arg_load_on_start", true)
            putBoolean("arg_need_refresh", false)
        }

        /**
         * Callers normally pass the bundle from createArguments.
         */
        fun newInstance(bundle: Bundle?): UserInfoEditFragment = UserInfoEditFragment().also {
            it.arguments = bundle
        }
    }

    /**
     * Assigned in createLoadedView, so refreshViews and the click handlers must not run before the
     * view exists.
     */
    private lateinit var binding: FragmentUserEditBinding

    /**
     * Null until the first load succeeds; while null, the birthday click does nothing and the text
     * editors open with no preset text.
     */
    private var mLoginUser: LoginUser? = null

    /**
     * Lazy, so onCreate can restore the pending capture file into it before any view or click
     * exists.
     */
    private val selectPicHandler: ImageSelector by lazy {
        ImageSelector(this, true)
            .setSelectListener(this)
            .setMaxSize(500, 500)
    }

    override fun createPresenter(): UserInfoPresenter = UserInfoPresenterImpl(this)

    override fun createLoadedView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentUserEditBinding.inflate(inflater, container, false).apply {
            clAbout.setOnClickListener { onClickAbout() }
            llAvatar.setOnClickListener { onClickAvatar() }
            clBirthday.setOnClickListener { onClickBirthday() }
            clGender.setOnClickListener { onClickGender() }
            clName.setOnClickListener { onClickUserName() }
        }
        return binding.root
    }

    private fun onClickAbout() {
        // The limit is 80 characters, and the 3 in the launch call matches the about branch of
        // onActivityResult.
        val bundle = TextEditFragment.createBundle(
            R.string.user_info_about,
            80,
            mLoginUser?.about,
            null
        )
        NavigationActivity.launch(this, 3, 2, bundle)
    }

    private fun onClickAvatar() {
        showPicSelector()
    }

    private fun onClickBirthday() {
        val user = mLoginUser ?: return
        // With no stored birthday the picker opens on 2000-01-01, because Calendar months start at
        // 0.
        var year = 2000
        var month = 0
        var day = 1
        if (null != user.birthday) {
            val birthday = Calendar.getInstance()
            birthday.time = user.birthday!!
            year = birthday[Calendar.YEAR]
            month = birthday[Calendar.MONTH]
            day = birthday[Calendar.DAY_OF_MONTH]
        }
        // The lambda's year, month and dayOfMonth shadow the defaults above and hold the picked
        // date.
        DatePickerDialog(requireContext(), { view, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // Only the date fields change, so the calendar keeps the current time of day. Picking
            // today therefore gives a time taken just before currentDate, which is not after it,
            // so today is accepted, while tomorrow is silently ignored.
            calendar[year, month] = dayOfMonth
            val currentDate = Date()
            if (calendar.time.after(currentDate)) {
                return@DatePickerDialog
            }
            // The local user and the views change before the server answers; onSaveSuccess later
            // replaces them with the returned user.
            user.birthday = calendar.time
            // Locale.ENGLISH keeps the yyyy-MM-dd string in ASCII digits whatever the device
            // locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            mPresenter?.saveUserInfo(null, null, null, sdf.format(calendar.time), null)
            refreshViews(user)
        }, year, month, day).show()
    }

    private fun onClickGender() {
        BaseDialog.show(
            GenderSelectDialog(
                requireContext(),
                { // 男
                    binding.tvGenderInput.setText(R.string.common_male)
                    // Gender is sent as "1" for male and "2" for female, matching how refreshViews
                    // reads user.gender.
                    mPresenter?.saveUserInfo(null, null, "1", null, null)
                },
                { // 女
                    binding.tvGenderInput.setText(R.string.common_female)
                    mPresenter?.saveUserInfo(null, null, "2", null, null)
                }
            )
        )
    }

    private fun onClickUserName() {
        // The name limit is 22 characters, and the 2 in the launch call matches the nickname
        // branch of onActivityResult.
        val bundle = TextEditFragment.createBundle(
            R.string.user_info_name,
            22,
            mLoginUser?.userName,
            null
        )
        NavigationActivity.launch(this, 2, 2, bundle)
    }

    override fun doRequest(): ApiResponse<*>? {
        return mPresenter?.loginUser
    }

    override fun handleSuccessResponse(response: ApiResponse<*>) {
        // The safe cast means data of another type leaves mLoginUser null and the views untouched.
        mLoginUser = response.data as? LoginUser
        if (null != mLoginUser) {
            refreshViews(mLoginUser!!)
        }
    }

    private fun refreshViews(user: LoginUser) {
        binding.tvAboutDesc.text = user.about
        // An empty avatar keeps whatever image is already shown, and a null birthday below keeps
        // the old text.
        if (!TextUtils.isEmpty(user.avatar)) {
            binding.ivAvatar.loadImageResized(user.avatar)
        }
        binding.tvNameDesc.text = user.userName
        if (null != user.birthday) {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            binding.tvBirthdayDesc.text = sdf.format(user.birthday)
        }

        // Gender 0 means unset and keeps the row clickable. Once set, 1 shows male and any other
        // value shows female, and the row is disabled, so gender can be chosen only once here.
        if (user.gender != 0) {
            binding.clGender.isEnabled = false
            if (user.gender == 1) binding.tvGenderInput.setText(R.string.common_male)
            else binding.tvGenderInput.setText(R.string.common_female)
        } else {
            binding.clGender.isEnabled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The selector sees every result before the RESULT_OK filter, so it also handles cancelled
        // camera or gallery requests.
        selectPicHandler.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 修改昵称
            2 -> {
                if (data != null) {
                    val nick = data.extras?.getString("text")
                    if (null != nick && mLoginUser?.userName != nick) {
                        // Rejects a nickname holding four or more digit-like characters in a row
                        // (ASCII, superscript or circled digits), with no message. For example,
                        // "ab1234" is rejected while "ab12c34" passes, because find only needs one
                        // such run.
                        val pattern = ".*[\\d|\u2070|\u00b9|\u00b2|\u00b3|\u2074|\u2075|\u2076|\u2077|\u2078|\u2079|\u2460|\u2461|\u2462|\u2463|\u2464|\u2465|\u2466|\u2467|\u2468|\u2469]{4,}"
                        val compile: Pattern = Pattern.compile(pattern)
                        val matcher = compile.matcher(nick)
                        if (matcher.find()) {
                            return
                        }
                        binding.tvNameDesc.text = nick
                        mPresenter?.saveUserInfo(null, nick, null, null, null)
                    }
                }
            }
            // 修改简介
            3 -> {
                // Unchanged text sends nothing, while an empty string is sent as a new about text.
                val about = data?.extras?.getString("text")
                if (null != about && mLoginUser?.about != about) {
                    binding.tvAboutDesc.text = about
                    mPresenter?.saveUserInfo(null, null, null, null, about)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != savedInstanceState) {
            // Restores the path of a photo being taken when the fragment was recreated, so the
            // camera result can still find its file.
            val captureFile = savedInstanceState.getSerializable(SAVE_CAPTURE_FILE_KEY) as File?
            selectPicHandler.setPhotoFile(captureFile)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val captureFile = selectPicHandler.getPhotoFile()
        if (null != captureFile) {
            // Stored only while a capture is pending; onCreate reads it back.
            outState.putSerializable(SAVE_CAPTURE_FILE_KEY, captureFile)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A plain denial does nothing; only a permanent one offers the settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionSettingsDialogFragment.newInstance(ArrayList(perms)).show(childFragmentManager)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Camera and storage requests both use code 0, so the granted list decides the action: all
        // camera permissions means take a photo, otherwise open the gallery.
        if (perms.containsAll(PermissionGroups.cameraPermissions.asList())) {
            selectPicHandler.takePhoto()
        } else {
            selectPicHandler.pickFromGallery()
        }
    }

    private fun showPicSelector() {
        val ctx = requireContext()
        // The left button means camera and the right means gallery; each one requests missing
        // permissions and then continues in onPermissionsGranted.
        BaseDialog.show(PicSourceDialog(ctx, ResourceHelper.getString(R.string.common_sure), left@{
            if (EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.cameraPermissions)) {
                selectPicHandler.takePhoto()
            } else {
                //申请权限
                EasyPermissions.requestPermissions(this, "", 0, *PermissionGroups.cameraPermissions)
            }
        }, righ@{
            if (EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.storagePermissions)) {
                selectPicHandler.pickFromGallery()
            } else {
                //申请权限
                EasyPermissions.requestPermissions(this, "", 0, *PermissionGroups.storagePermissions)
            }
        }))
    }

    override fun showProgress() {
        showProgress(ResourceHelper.getString(R.string.saveing))
    }

    override fun onSelectSuccess(uri: Uri) {
        showProgress()
        // The bitmap is decoded only to check that the URI is readable; the upload itself sends
        // the URI.
        val selectBitmap: Bitmap? = MediaStore.Images.Media.getBitmap(activity?.contentResolver, uri)
        if (null == selectBitmap) {
            uploadError()
            return
        }
        // The progress shown above stays up through the upload and is hidden by onSaveSuccess or
        // onSaveFailed after the URL is saved.
        val uploader = Uploader("avatar")
        uploader.upload(uri, object : UploadCallback {
            override fun onSuccess(imgUri: Uri?, rUrl: String?) {
                Logger.log(TAG, rUrl)
                mPresenter?.saveUserInfo(rUrl, null, null, null, null)
            }

            override fun onError(imgUri: Uri, code: String?) {
                Logger.log(TAG, "onError:$code")
                // An upload error only hides the progress, and only while a presenter exists; no
                // toast is shown.
                if (mPresenter != null) hideProgress()
            }

            override fun onProgress(iUri: Uri?, progress: Double) {
            }
        })
    }

    private fun uploadError() {
        hideProgress()
        // The application context lets the toast show even if the fragment has been detached.
        ToastUtil.showToast(AppSession.getAppContext(), R.string.img_upload_error)
    }

    override fun onSelectFailed(errorMsg: String) {
        // The selector's error text is shown exactly as it is given.
        ToastUtil.showToast(requireContext(), errorMsg)
    }

    override fun onSaveSuccess(loginUser: LoginUser) {
        hideProgress()
        // The server's copy replaces the local one, undoing any optimistic edits that the server
        // did not keep.
        mLoginUser = loginUser
        refreshViews(loginUser)
        //更新用户登录缓存
        UserCenter.getInstance().saveUser(loginUser)
    }

    override fun onSaveFailed(msg: String) {
        // When the activity is gone, the progress and toast are skipped, since there is no UI left
        // to update.
        if (UiUtils.isActivityAlive(activity).not()) {
            return
        }
        hideProgress()
        ToastUtil.showToast(AppSession.getAppContext(), msg)
    }
}
