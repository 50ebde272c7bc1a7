package app.backup.fragment

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.LayoutAnimationController

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import app.databinding.AppRestoreBinding

import app.ui.getFileUri
import app.ui.hasStoragePermission
import app.ui.hide
import app.ui.isAppInstalled
import app.ui.openPlayStore
import app.ui.setVisible
import app.ui.show
import app.ui.showFragmentErrorToast
import app.ui.showFragmentResToast
import app.ui.showPermissionDialog

import model.AppInfo

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.melrarel.appbackup.R
import com.melrarel.appbackup.view.activity.SettingActivity

import adapters.RestoreAdapter

import decoration.AppSpacingDecoration

import viewmodel.AppRestoreViewModel

import nc.h_2

import java.io.File

class AppRestoreFragment : ActionCounter(), RestoreDialogFragment.RestoreDialogListener {
    private lateinit var binding: AppRestoreBinding
    private lateinit var appRestoreAdapter: RestoreAdapter
    private val appList: ArrayList<AppInfo> = ArrayList()
    private var permissionRequested = false
    private val storagePermissionRequestCode = 501
    private val adapterInitializer by lazy {
        with(binding) {
            appRecyclerView.setItemAnimator(DefaultItemAnimator())
            appRecyclerView.setLayoutManager(GridLayoutManager(activity, 3))
            setupRecyclerView()
            appRestoreAdapter = RestoreAdapter(appList, requireActivity()) { appInfo -> showRestoreDialog(appInfo) }
            appRecyclerView.setAdapter(appRestoreAdapter)
        }
    }

    private fun applyLoadedApps(appList: List<AppInfo>) {
        hide(binding.progressLayout)
        hide(binding.tvNoApk)
        this.appList.clear()
        this.appList.addAll(appList)
        appRestoreAdapter.notifyDataSetChanged()
        setVisible(binding.appRecyclerView, this.appList.isNotEmpty())
        with(binding.tvNoApk) {
            setText(R.string.label_no_apk)
            setVisible(this, this@AppRestoreFragment.appList.isEmpty())
        }
    }

    private fun showRestoreDialog(appInfo: AppInfo) {
        // Ignore taps that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        val manager = parentFragmentManager
        val bundle = Bundle().apply {
            putString("RestoreBundle", q9.e_2().r(appInfo))
        }
        val restoreDialogFragment = RestoreDialogFragment.newInstance(bundle).apply {
            setRestoreListener(this@AppRestoreFragment)
        }
        restoreDialogFragment.show(manager, restoreDialogFragment.tag)
    }

    private fun onProMenuClick(item: MenuItem): Boolean {
        activity?.let { openPlayStore(it) }
        return true
    }

    private fun onSettingsMenuClick(item: MenuItem): Boolean {
        startActivityForResult(Intent(activity, SettingActivity::class.java), 34)
        return true
    }

    private fun onPrivacyPolicyClick(item: MenuItem): Boolean {
        try {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("http://www.vendor.example/privacy-and-policy.html")
                )
            )
        } catch (e: Exception) {
        }
        return true
    }

    private fun onPermissionButtonClick(view: View) {
        onRequestPermissionClick()
    }

    private fun setupRecyclerView() {
        activity?.let { hostActivity ->
            val appSpacingDecoration = AppSpacingDecoration(hostActivity, R.dimen.item_offset)
            val layoutAnimationController = LayoutAnimationController(hostActivity, null)
            layoutAnimationController.setDelay(0.08f)
            layoutAnimationController.setOrder(0)
            layoutAnimationController.setAnimation(hostActivity, R.anim.slide_up)
            binding.appRecyclerView.setLayoutAnimation(layoutAnimationController)
            binding.appRecyclerView.addItemDecoration(appSpacingDecoration)
        }
    }

    private fun showShareConfirmDialog(appInfo: AppInfo) {
        activity?.let { activityContext ->
            h_2.a(activityContext, R.string.confirm_share_apk, R.string.share_app_title) { dialog ->
                dialog.l(R.string.label_yes) {
                    try {
                        val intent = Intent().apply {
                            action = "android.intent.action.SEND"
                            putExtra(
                                "android.intent.extra.STREAM",
                                getFileUri(this@AppRestoreFragment, File(appInfo.path))
                            )
                            type = "*/*.apk"
                        }
                        startActivity(Intent.createChooser(intent, getString(R.string.share_apk_dialog_title)))
                    } catch (e: java.lang.Exception) {
                        showFragmentErrorToast(this@AppRestoreFragment, R.string.error_share_file)
                    }
                    actionState.setActionPerformed(true)
                }
                dialog.h(R.string.alert_cancel)
            }?.n()
        }
    }

    private fun showStoragePermissionDialog() {
            activity?.let { activityContext ->
                h_2.a(
                    activityContext,
                    R.string.storage_permission_message,
                    R.string.storage_permission_title
                ) { dialog ->
                    dialog.l(R.string.allow_permission) {
                        startActivityForResult(
                            Intent(
                                "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                                Uri.parse("package:com.example.appbackup")
                            ),
                            storagePermissionRequestCode
                        )
                    }
                    dialog.f(R.string.cancel) { dialog ->
                        dialog.cancel()
                    }
                }?.n()

            }
    }

    private fun showPermissionRationale(token: PermissionToken) {
        activity?.let { activityContext ->
            h_2.b(
                activityContext,
                getString(R.string.label_permission_issue),
                getString(R.string.permission_issue)
            ) { dialog ->
                dialog.m(getString(R.string.label_ok)) { token.continuePermissionRequest() }
                dialog.g(getString(R.string.label_cancel)) { token.cancelPermissionRequest() }
            }
        }?.n()
    }

    fun loadApps() {
        try {
            hide(binding.layoutButton)
            show(binding.progressLayout)
            ViewModelProvider(this).get(AppRestoreViewModel::class.java).getApps().observe(viewLifecycleOwner) { appList ->
                applyLoadedApps(appList)
            }
        } catch (e: Exception) {
            oc.a_2.a.a("")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_search, menu)
        val proItem = menu.findItem(R.id.apps_pro)
        proItem.setVisible(!isAppInstalled(requireActivity()))
        proItem.setOnMenuItemClickListener { onProMenuClick(it) }
        val searchManager = requireActivity().getSystemService("search") as SearchManager
        val searchItem = menu.findItem(R.id.apps_menu_search)
        val settingsItem = menu.findItem(R.id.apps_settings)
        settingsItem.setOnMenuItemClickListener { onSettingsMenuClick(it) }
        val privacyItem = menu.findItem(R.id.apps_privacy_policy)
        privacyItem.setOnMenuItemClickListener { onPrivacyPolicyClick(it) }
        val searchView = searchItem.getActionView() as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.findViewById<View>(com.karumi.dexter.R.id.search_plate)
            .setBackgroundResource(R.drawable.abc_textfield_search)
        val textView = searchView.findViewById<View>(com.karumi.dexter.R.id.search_src_text) as SearchView.SearchAutoComplete
        textView.setTextColor(ContextCompat.getColor(requireActivity(), android.R.color.white))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                appRestoreAdapter.getFilter().filter(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                try {
                    appRestoreAdapter.getFilter().filter(newText)
                } catch (e: Exception) {
                }
                return true
            }
        })
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        setHasOptionsMenu(true)
        return layoutInflater.inflate(R.layout.fragment_app_restore, viewGroup, false)
    }

    fun setPermissionRequested(requested: Boolean) {
        permissionRequested = requested
    }

    // Actions from the restore dialog: 0 installs, 1 shares, 2 deletes the APK
    override fun onAppActionSelected(action: Int, appInfo: AppInfo) {
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    activity?.let { activityContext ->
                        h_2.a(
                            activityContext,
                            R.string.delete_message,
                            R.string.delete_title
                        ) { dialog ->
                            dialog.l(R.string.delete) {
                                try {
                                    if (File(appInfo.path).delete()) {
                                        showFragmentResToast(this@AppRestoreFragment, R.string.app_delete_success)
                                        loadApps()
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            dialog.h(R.string.alert_cancel)
                        }?.n()
                    }
                }
            } else {
                showShareConfirmDialog(appInfo)
            }
        } else {
            installApk(appInfo)
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding = AppRestoreBinding.bind(view)
        adapterInitializer
        binding.permissionButton.setOnClickListener { onPermissionButtonClick(it) }
        updateStorageState()
    }

    override fun onRestoreCompleted() {
        loadApps()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == -1 && requestCode == 34) {
            loadApps()
        }
    }

    fun isPermissionRequested(): Boolean {
        return permissionRequested
    }

    private fun onRequestPermissionClick() {
        permissionRequested = true
        requestStoragePermission()
    }

    private fun updateStorageState() {
        activity?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    loadApps()
                } else {
                    show(binding.layoutButton)
                }
            } else if (hasStoragePermission(context)) {
                loadApps()
            } else {
                show(binding.layoutButton)
            }
        }
    }

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                updateStorageState()
            } else {
                showStoragePermissionDialog()
            }
        } else {
            Dexter.withActivity(requireActivity())
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (hasStoragePermission(activity!!)) {
                            updateStorageState()
                        } else if (isPermissionRequested()) {
                            showPermissionDialog(activity!!)
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        showPermissionRationale(token)
                    }
                }).check()
        }
    }

    private fun installApk(appInfo: AppInfo) {
        try {
            val intent = Intent("android.intent.action.VIEW").apply {
                setDataAndType(getFileUri(this@AppRestoreFragment, File(appInfo.path)), "application/vnd.android.package-archive")
                setFlags(268435456)
                putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true)
                addFlags(1)
            }
            startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
