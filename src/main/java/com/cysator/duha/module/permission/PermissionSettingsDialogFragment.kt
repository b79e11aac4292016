/*
 * Shows a dialog listing the given permissions with each one's granted state, plus a button that
 * opens this app's system settings page. Permission names arrive in the arguments bundle from
 * newInstance. initData passes them to PermissionModel.init, and the model's status LiveData fills
 * the list or closes the dialog when that list is empty. onResume calls checkStatus again, so
 * coming back from the settings page refreshes the list. onDismiss forwards every dismissal to
 * onDismissListener.
 */
package com.cysator.duha.module.permission

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysator.duha.BuildConfig
import com.cysator.duha.R
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.base.BaseDialogFragment
import com.cysator.duha.databinding.FragmentPermissionSettingsDialogBinding
import com.cysator.duha.databinding.ItemPermissionStatusBinding
import app.ui.UiUtils
import core.ItemViewHolder
import permission.PermissionItem

class PermissionSettingsDialogFragment : BaseDialogFragment() {

    companion object {

        const val TAG = "PermissionSettingsDialogFragment"

        /**
         * The list goes under the "permissions" key that initData reads. A null list is stored as
         * null, and initData then never calls init on the model.
         */
        @JvmStatic
        fun newInstance(permissions: ArrayList<String>?): PermissionSettingsDialogFragment {
            val fragment = PermissionSettingsDialogFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList("permissions", permissions)
            }
            return fragment
        }
    }

    /**
     * Held only in this field and not in the arguments, so a fragment the system recreates starts
     * with it null.
     */
    var onDismissListener: (() -> Unit)? = null

    private lateinit var dialogBinding: FragmentPermissionSettingsDialogBinding
    private lateinit var permissionModel: PermissionModel


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, before the dialog is built, so the transparent theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppTheme_TransparentDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle()
        // Back presses and outside touches cannot close the dialog. Only the close icon, the
        // request button, an empty status list or a successful settings launch dismiss it.
        isCancelable = false
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_settings_dialog, container, false)
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()

        // After super.onStart the dialog window exists. Its size is forced here to full width and
        // content height, instead of the theme's default size.
        val window = dialog?.window
        window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // permissionModel is set in onViewCreated, which always runs before onResume. Re-checking
        // here updates the list after the user changes grants in settings.
        permissionModel.checkStatus()
    }

    private fun initData() {

        // The owner is this fragment, so the model is scoped to the fragment rather than the
        // activity.
        val viewModelProvider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        permissionModel = viewModelProvider.get(PermissionModel::class.java)

        // Tied to the view lifecycle, so updates stop once the view is destroyed. Each emission
        // builds a new adapter over a copy of the list.
        permissionModel.getPermissionStatus().observe(viewLifecycleOwner, Observer { status: List<PermissionItem>? ->


            if (status == null || status.isEmpty()) {
                dismissAllowingStateLoss()
            } else {
                dialogBinding.rvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                dialogBinding.rvList.adapter = object : AbstractAdapter<PermissionItem>(requireContext(), ArrayList(status)) {
                    override fun createViewHolder(viewType: Int): ItemViewHolder<PermissionItem> {
                        return StatusViewHolder()
                    }
                }
                dialogBinding.btnRequest.setText(R.string.action_request)
            }
        })



        // If the arguments or the list are missing, init is never called and no status is loaded.
        arguments?.let {
            val permissions = it.getStringArrayList("permissions")
            permissions?.let { it1 -> permissionModel.init(it1) }
        }



        dialogBinding.btnRequest.setOnClickListener {

            // When the activity is not alive, the click does nothing and the dialog stays open.
            if (UiUtils.isActivityAlive(activity)) {
                activity?.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)))
                dismissAllowingStateLoss()
            }
        }

        dialogBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun show(manager: FragmentManager) {
        // Exceptions from showing, such as after state has been saved, are swallowed, and the
        // dialog is simply not shown.
        try {
            super.show(manager, TAG)
        } catch (ignore: Exception) {

        }
    }

    /**
     * findViews must run after createView and before bindViewData, because statusBinding is
     * lateinit.
     */
    inner class StatusViewHolder : ItemViewHolder<PermissionItem> {

        private lateinit var statusBinding: ItemPermissionStatusBinding

        override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
            return inflater.inflate(R.layout.item_permission_status, parent, false)
        }

        override fun findViews(itemView: View, viewType: Int) {
            statusBinding = ItemPermissionStatusBinding.bind(itemView)
        }

        override fun bindViewData(position: Int, data: PermissionItem, itemCount: Int) {

            statusBinding.ivLabel.setImageResource(data.iconRes)
            statusBinding.tvLabel.setText(data.title)


            // A granted item is drawn disabled with its status icon showing. An ungranted one
            // stays enabled with the icon gone.
            statusBinding.ivLabel.isEnabled = !data.isGranted
            statusBinding.tvLabel.isEnabled = !data.isGranted
            statusBinding.root.isEnabled = !data.isGranted
            statusBinding.ivStatus.visibility = if (data.isGranted) View.VISIBLE else View.GONE

            statusBinding.tvAllow.text = ""
            // INVISIBLE rather than GONE keeps the text's space in the row layout.
            statusBinding.tvAllow.visibility = View.INVISIBLE

        }
    }
}
