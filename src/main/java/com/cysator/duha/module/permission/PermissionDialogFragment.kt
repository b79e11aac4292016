/*
 * Shows a non-cancelable dialog that lists permission groups with their granted state, plus a
 * button that requests every permission still missing. PermissionModel holds the item list as
 * LiveData. initData observes it, rebuilds the list adapter on each emission, and dismisses the
 * dialog when the list is null or empty. The model is seeded with PermissionGroups.permissions,
 * and onResume calls checkStatus so the list refreshes after the system prompt returns.
 * onCreateView must inflate the binding, and onViewCreated must create the model, before onResume
 * touches them. Every dismissal ends by invoking callback.
 */
package com.cysator.duha.module.permission

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.duha.R
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.base.BaseDialogFragment
import com.cysator.duha.databinding.FragmentPermissionDialogBinding
import com.cysator.duha.databinding.ItemPermissionStatusBinding
import core.ItemViewHolder
import permission.PermissionGroups
import permission.PermissionItem
import pub.devrel.easypermissions.EasyPermissions
import app.ui.UiUtils

class PermissionDialogFragment : BaseDialogFragment() {
    private lateinit var permissionModel: PermissionModel
    private lateinit var binding: FragmentPermissionDialogBinding

    /**
     * Runs on every dismissal, whether it comes from the close icon, the request button or an
     * empty status list.
     */
    var callback : (() -> Unit)? = null


    private fun initData() {
        // The model is scoped to this fragment's ViewModelStore and built by the no-argument
        // NewInstanceFactory.
        permissionModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(PermissionModel::class.java)

        // Tied to the view lifecycle, so the observer stops when the dialog's view is destroyed.
        permissionModel.permissionStatus.observe(viewLifecycleOwner) { items ->
            if (items.isNullOrEmpty()) {
                dismissAllowingStateLoss()
            } else {
                binding.rvList.apply {
                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    // A new adapter is created on each emission with its own copy of the items.
                    adapter = object : AbstractAdapter<PermissionItem>(
                        requireContext(),
                        ArrayList(items)
                    ) {
                        override fun createViewHolder(position: Int): ItemViewHolder<PermissionItem> {
                            return StatusViewHolder()
                        }
                    }
                }
            }

            // The button label shows whether all permissions are granted, and it is checked only
            // after the activity check because requireContext throws when the fragment is
            // detached.
            if (UiUtils.isActivityAlive(activity)) {
                if (EasyPermissions.hasPermissions(requireContext(), *PermissionGroups.permissions)) {
                    binding.btnRequest.setText(R.string.user_permission_fragment_finish)
                } else {
                    binding.btnRequest.setText(2131952241)
                }
            }
        }

        // Seeding happens after the observer is registered, so the observer receives the first
        // status list.
        permissionModel.init(PermissionGroups.permissions.asList())

        binding.btnRequest.setOnClickListener {
            // Block repeated taps until the delay below has passed
            binding.btnRequest.isClickable = false
            // Both branches dismiss the dialog, and the request uses code 0, so the result arrives
            // at the activity.
            if (EasyPermissions.hasPermissions(requireActivity(), *PermissionGroups.permissions)) {
                dismissAllowingStateLoss()
            } else {
                EasyPermissions.requestPermissions(requireActivity(),"", 0, *PermissionGroups.permissions)
                dismissAllowingStateLoss()
            }

            binding.btnRequest.postDelayed({ binding.btnRequest.isClickable = true }, 500)
        }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The style is set in onAttach, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle()
        // Back presses and outside taps do not dismiss the dialog, so only the close icon, the
        // button or an empty list close it.
        setCancelable(false)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_permission_dialog, container, false
        )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    override fun onResume() {
        super.onResume()

        // Rechecks grants on each resume, for example after the system permission prompt closes,
        // which updates the observed list.
        permissionModel.checkStatus()
    }

    override fun onStart() {
        super.onStart()
        // The window exists once onStart runs, so the dialog is set to full width, wrapped height
        // and centred here.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        if (params != null) dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
    }

    fun show(manager: FragmentManager) {
        // Any exception thrown while showing is ignored, and in that case the dialog is simply not
        // shown.
        try {
            super.show(manager, "PermissionDialogFragment")
        } catch (exception: Exception) {
        }
    }


    /**
     * An inner class, so the row click can call requireActivity on the dialog.
     */
    inner class StatusViewHolder : ItemViewHolder<PermissionItem> {
        private lateinit var statusBinding: ItemPermissionStatusBinding
        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_permission_status, parentView, false)
        }

        override fun findViews(viewContainer: View, position: Int) {
            statusBinding = ItemPermissionStatusBinding.bind(viewContainer)
        }

        override fun bindViewData(position: Int, model: PermissionItem, extra: Int) {
            statusBinding.ivLabel.setImageResource(model.iconRes)
            statusBinding.tvLabel.setText(model.title)
            // A granted row is disabled, hides "allow" and shows the status icon, while an
            // ungranted row shows "allow" and, when tapped, requests only that item's permissions.
            statusBinding.ivLabel.isEnabled = !model.isGranted
            statusBinding.tvLabel.isEnabled = !model.isGranted
            statusBinding.root.isEnabled = !model.isGranted
            statusBinding.tvAllow.setText(R.string.user_permission_fragment_allow)
            statusBinding.tvAllow.isInvisible = model.isGranted
            statusBinding.ivStatus.isInvisible = !model.isGranted
            statusBinding.root.setOnClickListener {
                EasyPermissions.requestPermissions(requireActivity(),"", 0, *model.permissions)
            }
        }

    }

}
