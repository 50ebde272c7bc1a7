/*
 * Lists backed-up APK files in a three-column grid and lets the user install, share or delete each
 * one through a restore dialog. onViewCreated calls updateStorageState, which either calls
 * loadApps or shows the permission button. The button runs requestStoragePermission: on Android R
 * and later it sends the user to the all-files-access settings screen, and on older versions it
 * asks through Dexter. loadApps observes the list from AppRestoreViewModel, and applyLoadedApps
 * copies that list into appList, the list the adapter was built on. After a delete, a finished
 * restore or a successful return from settings, loadApps runs again to refresh.
 */
package app.backup.fragment

import android.annotation.SuppressLint
import android.app.Activity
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

import app.databinding.FragmentAppRestoreBinding

import app.ui.UiExtensionsKt.getFileUri
import app.ui.UiExtensionsKt.hasStoragePermission
import app.ui.UiExtensionsKt.hide
import app.ui.UiExtensionsKt.isAppInstalled
import app.ui.UiExtensionsKt.openPlayStore
import app.ui.UiExtensionsKt.setVisible
import app.ui.UiExtensionsKt.show
import app.ui.UiExtensionsKt.showFragmentResErrorToast
import app.ui.UiExtensionsKt.showFragmentResToast
import app.ui.UiExtensionsKt.showPermissionDialog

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

import org.jetbrains.anko.alert

import java.io.File

/**
 * Implements RestoreDialogFragment.RestoreDialogListener so the dialog opened by showRestoreDialog
 * can report the chosen action and a finished restore back here.
 */
class AppRestoreFragment : ActionCounter(), RestoreDialogFragment.RestoreDialogListener {
    /**
     * Assigned in onViewCreated, so any method that touches binding or the adapter before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAppRestoreBinding
    private lateinit var appRestoreAdapter: RestoreAdapter
    /**
     * Passed to RestoreAdapter once at construction and never reassigned; applyLoadedApps clears
     * and refills it in place before notifying the adapter.
     */
    private val appList: ArrayList<AppInfo> = ArrayList()
    /**
     * Set to true only when the user taps the permission button, so a denied Dexter check shows
     * the permission dialog only for requests the user started.
     */
    private var permissionRequested = false
    private val storagePermissionRequestCode = 501
    /**
     * A getter, so its body runs on every read; onViewCreated reads it once, and each further read
     * would add another spacing decoration and build a new adapter.
     */
    private val adapterInitializer get() = run {
        with(binding) {
            recyclerView.setItemAnimator(DefaultItemAnimator())
            recyclerView.setLayoutManager(GridLayoutManager(activity, 3))
            setupRecyclerView()
            // Every tapped grid item is routed to showRestoreDialog.
            appRestoreAdapter = RestoreAdapter(appList, requireActivity()) { appInfo -> showRestoreDialog(appInfo) }
            recyclerView.setAdapter(appRestoreAdapter)
        }
    }

    /**
     * Replaces the shown list and toggles the empty state. With 0 apps the recycler is hidden and
     * noApkText shows label_no_apk; with 5 apps the recycler is shown and the text stays hidden.
     */
    private fun applyLoadedApps(appList: List<AppInfo>) {
        hide(binding.progressLayout)
        hide(binding.noApkText)
        this.appList.clear()
        this.appList.addAll(appList)
        appRestoreAdapter.notifyDataSetChanged()
        setVisible(binding.recyclerView, this.appList.isNotEmpty())
        with(binding.noApkText) {
            setText(R.string.label_no_apk)
            // The qualified reference is needed because inside with the receiver is the TextView,
            // and the parameter appList shadows the field.
            setVisible(this, this@AppRestoreFragment.appList.isEmpty())
        }
    }

    private fun showRestoreDialog(appInfo: AppInfo) {
        // Ignore taps that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        val manager = parentFragmentManager
        val bundle = Bundle().apply {
            // AppInfo reaches the dialog as a Gson JSON string under the key "RestoreBundle", so
            // the dialog must read that same key.
            putString("RestoreBundle", com.google.gson.Gson().toJson(appInfo))
        }
        val restoreDialogFragment = RestoreDialogFragment.newInstance(bundle).apply {
            // Registers this fragment so onAppActionSelected and onRestoreCompleted receive the
            // dialog's callbacks.
            setRestoreListener(this@AppRestoreFragment)
        }
        restoreDialogFragment.show(manager, restoreDialogFragment.tag)
    }

    /**
     * Each menu handler returns true to mark the click as consumed.
     */
    private fun onProMenuClick(item: MenuItem): Boolean {
        activity?.let { openPlayStore(it) }
        return true
    }

    private fun onSettingsMenuClick(item: MenuItem): Boolean {
        // Request code 34 is matched in onActivityResult, which reloads the apps only when this
        // screen returns RESULT_OK.
        startActivityForResult(Intent(activity, SettingActivity::class.java), 34)
        return true
    }

    private fun onPrivacyPolicyClick(item: MenuItem): Boolean {
        // Any exception from startActivity, such as when no app can handle the link, is swallowed,
        // so the click still counts as handled.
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

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun setupRecyclerView() {
        activity?.let { hostActivity ->
            val appSpacingDecoration = AppSpacingDecoration(hostActivity, R.dimen.item_offset)
            val layoutAnimationController = LayoutAnimationController(hostActivity, null)
            // The delay is a fraction of the slide_up animation's duration. Each row starts 8% of
            // that duration after the previous one, so the third item starts 0.16 durations after
            // the first.
            layoutAnimationController.setDelay(0.08f)
            layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL)
            layoutAnimationController.setAnimation(hostActivity, R.anim.slide_up)
            binding.recyclerView.setLayoutAnimation(layoutAnimationController)
            binding.recyclerView.addItemDecoration(appSpacingDecoration)
        }
    }

    /**
     * Shares the APK only after the user confirms. The file URI comes from getFileUri and is sent
     * as EXTRA_STREAM with the APK MIME type through a chooser.
     */
    private fun showShareConfirmDialog(appInfo: AppInfo) {
        activity?.let { activityContext ->
            activityContext.alert(R.string.confirm_share_apk, R.string.share_app_title) {
                positiveButton(R.string.label_yes) {
                    try {
                        val intent = Intent().apply {
                            action = "android.intent.action.SEND"
                            putExtra(
                                "android.intent.extra.STREAM",
                                getFileUri(this@AppRestoreFragment, File(appInfo.path))
                            )
                            type = "application/vnd.android.package-archive"
                        }
                        startActivity(Intent.createChooser(intent, getString(R.string.share_apk_dialog_title)))
                    } catch (e: java.lang.Exception) {
                        showFragmentResErrorToast(this@AppRestoreFragment, R.string.error_share_file, 0)
                    }
                    // Runs after the try/catch, so it is reached whether the share started or
                    // failed.
                    actionState.setActionPerformed(true)
                }
                neutralPressed(R.string.alert_cancel) { }
            }.show()
        }
    }

    /**
     * Does nothing without an attached activity.
     */
    private fun showStoragePermissionDialog() {
            activity?.let { activityContext ->
                activityContext.alert(
                    R.string.storage_permission_message,
                    R.string.storage_permission_title
                ) {
                    positiveButton(R.string.allow_permission) {
                        // The result comes back to onActivityResult under
                        // storagePermissionRequestCode, which rechecks access whatever the result
                        // code is.
                        startActivityForResult(
                            Intent(
                                "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                                Uri.parse("package:com.example.appbackup")
                            ),
                            storagePermissionRequestCode
                        )
                    }
                    negativeButton(R.string.cancel) { dialog ->
                        dialog.cancel()
                    }
                }.show()

            }
    }

    /**
     * OK resumes Dexter's pending request through the token and Cancel cancels it; the alert is
     * shown only if an activity is present.
     */
    private fun showPermissionRationale(token: PermissionToken) {
        activity?.let { activityContext ->
            activityContext.alert(
                getString(R.string.label_permission_issue),
                getString(R.string.permission_issue)
            ) {
                positiveButton(getString(R.string.label_ok)) { token.continuePermissionRequest() }
                negativeButton(getString(R.string.label_cancel)) { token.cancelPermissionRequest() }
            }
        }?.show()
    }

    /**
     * Hides the permission button and shows progress until applyLoadedApps runs.
     * ViewModelProvider(this) returns the fragment-scoped ViewModel, and observing with
     * viewLifecycleOwner stops updates once the view is destroyed.
     */
    fun loadApps() {
        try {
            hide(binding.buttonLayout)
            show(binding.progressLayout)
            ViewModelProvider(this).get(AppRestoreViewModel::class.java).getApps().observe(viewLifecycleOwner) { appList ->
                applyLoadedApps(appList)
            }
        } catch (e: Exception) {
            timber.log.Timber.e("")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_search, menu)
        val proItem = menu.findItem(R.id.apps_pro)
        // The pro item is visible only when isAppInstalled returns false.
        proItem.setVisible(!isAppInstalled(requireActivity()))
        proItem.setOnMenuItemClickListener { onProMenuClick(it) }
        // "search" is the value of Context.SEARCH_SERVICE.
        val searchManager = requireActivity().getSystemService("search") as SearchManager
        val searchItem = menu.findItem(R.id.apps_menu_search)
        val settingsItem = menu.findItem(R.id.apps_settings)
        settingsItem.setOnMenuItemClickListener { onSettingsMenuClick(it) }
        val privacyItem = menu.findItem(R.id.apps_privacy_policy)
        privacyItem.setOnMenuItemClickListener { onPrivacyPolicyClick(it) }
        val searchView = searchItem.getActionView() as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        // Styles the search field's plate and makes the typed text white.
        searchView.findViewById<View>(R.id.search_plate)
            .setBackgroundResource(R.drawable.abc_textfield_search)
        val textView = searchView.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        textView.setTextColor(ContextCompat.getColor(requireActivity(), android.R.color.white))
        // Both submitting and each text change run the adapter's filter, so the grid narrows as
        // the user types.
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
        // Required for onCreateOptionsMenu to be called; the binding is created later from this
        // view in onViewCreated.
        setHasOptionsMenu(true)
        return layoutInflater.inflate(R.layout.fragment_app_restore, viewGroup, false)
    }

    fun setPermissionRequested(requested: Boolean) {
        permissionRequested = requested
    }

    // Actions from the restore dialog: 0 installs, 1 shares, 2 deletes the APK
    override fun onAppActionSelected(action: Int, appInfo: AppInfo) {
        // Any action value other than 0, 1 or 2 does nothing.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    activity?.let { activityContext ->
                        activityContext.alert(
                            R.string.delete_message,
                            R.string.delete_title
                        ) {
                            positiveButton(R.string.delete) {
                                try {
                                    // Success shows a toast and reloads the list. A false return
                                    // or an exception shows the error toast and leaves the list
                                    // unchanged.
                                    if (File(appInfo.path).delete()) {
                                        showFragmentResToast(this@AppRestoreFragment, R.string.app_delete_success, 0)
                                        loadApps()
                                    } else {
                                        showFragmentResErrorToast(this@AppRestoreFragment, R.string.not_able_to_delete_file, 0)
                                    }
                                } catch (e: Exception) {
                                    showFragmentResErrorToast(this@AppRestoreFragment, R.string.not_able_to_delete_file, 0)
                                }
                            }
                            neutralPressed(R.string.alert_cancel) { }
                        }.show()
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
        // The order matters: binding first, because adapterInitializer reads it, and the adapter
        // before updateStorageState, because loadApps ends in applyLoadedApps, which notifies the
        // adapter.
        binding = FragmentAppRestoreBinding.bind(view)
        adapterInitializer
        binding.permissionButton.setOnClickListener { onPermissionButtonClick(it) }
        updateStorageState()
    }

    override fun onRestoreCompleted() {
        loadApps()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A settings return that is not RESULT_OK falls through both branches and does nothing;
        // any other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 34) {
            loadApps()
        } else if (requestCode == storagePermissionRequestCode) {
            updateStorageState()
        }
    }

    fun isPermissionRequested(): Boolean {
        return permissionRequested
    }

    private fun onRequestPermissionClick() {
        // Marks the request as user-started before asking, so a denial leads to the permission
        // dialog.
        permissionRequested = true
        requestStoragePermission()
    }

    /**
     * On R and later, access depends on isExternalStorageManager; below R it depends on
     * hasStoragePermission. Granted access loads the apps, which hides the button; otherwise the
     * button layout is shown.
     */
    private fun updateStorageState() {
        activity?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    loadApps()
                } else {
                    show(binding.buttonLayout)
                }
            } else if (hasStoragePermission(context)) {
                loadApps()
            } else {
                show(binding.buttonLayout)
            }
        }
    }

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // When access is already granted, this only rechecks and loads, so no dialog appears.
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
                        // Rechecks through hasStoragePermission rather than reading the report,
                        // and requires the fragment to be attached.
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

    /**
     * Opens the APK with ACTION_VIEW and the APK MIME type. The read grant lets the receiving
     * installer open the URI from getFileUri, and NEW_TASK starts it in its own task. Any failure
     * shows the install error toast.
     */
    private fun installApk(appInfo: AppInfo) {
        try {
            val intent = Intent("android.intent.action.VIEW").apply {
                setDataAndType(getFileUri(this@AppRestoreFragment, File(appInfo.path)), "application/vnd.android.package-archive")
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        } catch (e: Exception) {
            showFragmentResErrorToast(this, R.string.error_install_file, 0)
        }
    }
}
