/*
 * Shows the device's apps in a three-column grid that can be searched, and runs per-app actions
 * chosen in AppActionDialog: copying the APK to a backup folder, copying it and then uploading it
 * through the host activity's drive service, sharing, uninstalling, or opening a details screen.
 * onViewCreated binds the view, builds the grid and adapter, then observes the app list from
 * AppRestoreViewModel. Each action dialog reports back through onAppAction. Backups then pass
 * through requestStoragePermission, ensureBackupDirectory and copyApkInBackground, and the copy's
 * result is handed to handler objects on the UI thread. The apps list is shared by reference with
 * the adapter, so it is changed in place and never replaced.
 */
package app.backup.fragment

import adapters.BackupAdapter
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LayoutAnimationController
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentAppBackBinding
import app.ui.AdManager
import app.ui.AdsHelper
import app.ui.UiExtensionsKt.hide
import app.ui.UiExtensionsKt.isAppInstalled
import app.ui.UiExtensionsKt.openPlayStore
import app.ui.UiExtensionsKt.showPermissionDialog
import app.ui.UiExtensionsKt.showFragmentToast
import app.ui.UiExtensionsKt.stripSpecialChars
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.melrarel.appbackup.R
import com.melrarel.appbackup.view.activity.ApplicationDetailActivity
import com.melrarel.appbackup.view.activity.HomeActivity
import com.melrarel.appbackup.view.activity.SettingActivity
import model.AppInfo
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.uiThread
import com.google.gson.Gson
import decoration.AppSpacingDecoration
import viewmodel.AppRestoreViewModel
import java.io.File

/**
 * Fragment listing apps and acting as the listener that AppActionDialog reports chosen actions to;
 * actionCount, lastClickTime, preferences and reloadData come from ActionCounter.
 */
class AppListFragment : ActionCounter(),
    AppActionDialog.ActionListener {

    internal lateinit var binding:FragmentAppBackBinding
    internal lateinit var appBackupAdapter: BackupAdapter
    /**
     * The adapter is built with this same list, so loadApps must clear and refill it rather than
     * assign a new one.
     */
    internal val apps = ArrayList<AppInfo>()
    internal val requestCode = 501
    /**
     * Set when Dexter asks for a rationale during the current request, so the settings dialog for
     * a permanent denial is not shown on top of the rationale dialog.
     */
    internal var rationaleShown = false

    /**
     * A getter, not a stored value, so every access re-runs the block and builds a new adapter; it
     * is read once in onViewCreated, after binding has been assigned.
     */
    private val lazyInit get() = run {
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        setupRecyclerAnimation()
        appBackupAdapter = BackupAdapter(apps, AppSelectHandler(this))
        binding.recyclerView.adapter = appBackupAdapter
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_app_back, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_search, menu)
        val proMenu = menu.findItem(R.id.apps_pro)
        // The pro item is visible only while isAppInstalled returns false for this activity.
        proMenu.isVisible = !isAppInstalled(requireActivity())

        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.apps_menu_search)

        proMenu.setOnMenuItemClickListener {
            activity?.let { activity -> openPlayStore(activity) }
            true
        }

        val settingsMenu = menu.findItem(R.id.apps_settings)
        settingsMenu.setOnMenuItemClickListener {
            val intent = Intent(activity, SettingActivity::class.java)
            // Started for a result with request code 34.
            startActivityForResult(intent, 34)
            true
        }

        val privacyMenu = menu.findItem(R.id.apps_privacy_policy)
        privacyMenu.setOnMenuItemClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.vendor.example/privacy-and-policy.html"))
                startActivity(intent)
            } catch (exception: Exception){

            }

            true
        }


        val searchView = searchMenuItem.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        val searchPlate = searchView.findViewById(R.id.search_plate) as View
        searchPlate.setBackgroundResource(R.drawable.abc_textfield_search)
        val searchText = searchView.findViewById(R.id.search_src_text) as SearchView.SearchAutoComplete
        searchText.setTextColor(ContextCompat.getColor(requireActivity(), android.R.color.white))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {

                try {
                    // The adapter is lateinit, so a query typed before it is assigned throws; that
                    // exception, and any from filtering, is caught so typing does not crash the
                    // screen.
                    appBackupAdapter.filter.filter(newText)
                }catch (ex:Exception){

                }
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                appBackupAdapter.filter.filter(query)
                return true
            }

        })


        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onAppAction(
        action: Int,
        item: AppInfo
    ) {
        // Action codes map as follows: 3 backs up locally, 5 opens details, 6 backs up then
        // uploads, 1 offers sharing, 4 asks to uninstall, and any other code is ignored.
        when (action) {
            3 -> {
                requestStoragePermission(item, false)
            }
            5 -> {
                val detailIntent = Intent(activity, ApplicationDetailActivity::class.java)
                detailIntent.putExtra("appName", item.appName)
                detailIntent.putExtra("packagename", item.packageName)
                startActivity(detailIntent)
                requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit)

                // An ad is offered on every second opening of the details screen
                if (actionCount++ % 2 == 0) {
                    AdManager.instance?.showAd(requireActivity(), EmptyCallback())
                }
            }
            6 -> {
                // A null drive service leads to a sign-in prompt instead of a backup; the activity
                // must be a HomeActivity or this cast throws.
                if ((activity as HomeActivity).getDriveService() != null) {
                    requestStoragePermission(item, true)
                } else {
                    requireActivity().alert(
                        R.string.alert_login_required,
                        R.string.login_required
                    ) {
                        positiveButton(R.string.label_yes, SignInConfirmHandler(this@AppListFragment))
                        negativeButton(R.string.label_no) { }
                    }.show()
                }
            }

            1 -> {
                confirmShareApk(item)
            }
            4 ->{
                val ctx = activity ?: return
                val dialog = ctx.alert(R.string.uninstallConfirmMsg,
                    R.string.uninstallTitle, UninstallDialogHandler(item, this))
                dialog?.show()
            }
            else -> {
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding = FragmentAppBackBinding.bind(view)
        // Reading the property runs its setup block; this must follow the bind on the line above
        // because the block uses binding.
        lazyInit
        // Only this first load animates the grid; reloads via reloadData do not.
        loadApps(true)
    }

    override fun reloadData() {
        loadApps()
    }

    /**
     * On API 30 and above, all-files access is checked, and without it the user is sent to a
     * dialog and no backup starts. Below 30, read and write storage permissions are requested
     * through Dexter, and the backup proceeds only if both are granted.
     */
    private fun requestStoragePermission(appInfo: AppInfo, autoBackup: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {

                showStoragePermissionDialog()
            } else {
                ensureBackupDirectory(appInfo, autoBackup)
            }
        } else {
            // Reset before each request so a rationale from an earlier request does not hide the
            // permanent-denial dialog now.
            rationaleShown = false
            Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        rationaleShown = true
                        showPermissionIssueDialog(token)
                    }
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            ensureBackupDirectory(appInfo, autoBackup)
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            // A permanent denial opens the settings dialog only if no rationale
                            // was shown in this request; partial denials that are not permanent do
                            // nothing.
                            if (!rationaleShown) {
                                val activity = activity
                                if (activity != null) showPermissionDialog(activity)
                            }
                        }
                    }
                }).check()
        }
    }

    private fun showStoragePermissionDialog() {
        val activity = activity ?: return
        val dialog = activity.alert(
            R.string.storage_permission_message,
            R.string.storage_permission_title
        ) {
            positiveButton(R.string.allow_permission,
                ManageStorageHandler(this@AppListFragment))
            negativeButton(R.string.cancel) { }
        }
        dialog?.show()
    }

    internal fun showPermissionIssueDialog(token: PermissionToken) {
        val activity = activity ?: return
        val dialog = activity.alert(
            getString(R.string.label_permission_issue),
            getString(R.string.permission_issue)
            ) {
            // The token's continue and cancel are driven by the two buttons, letting Dexter resume
            // or abandon the pending request.
            positiveButton(getString(R.string.label_ok), PermissionContinueHandler(token))
            negativeButton(getString(R.string.label_cancel), PermissionCancelHandler(token))
        }
        dialog?.show()
    }

    /**
     * The backup folder is rebuilt and saved to preferences on every backup, so
     * copyApkInBackground always reads this path. For example, with external storage at
     * /storage/emulated/0 the folder is /storage/emulated/0/Download/App Backup. mkdirs creates
     * any missing parent folders too.
     */
    internal fun ensureBackupDirectory(app: AppInfo, autoBackup: Boolean) {
        val destinationPath: String = File(Environment
            .getExternalStorageDirectory().toString() + "/Download/App Backup").toString()
        preferences.backupPath = destinationPath
        val destinationDirectory = File(preferences.backupPath)
        if (!destinationDirectory.exists()) {
            destinationDirectory.mkdirs()
        }


        copyApkInBackground(app, autoBackup)
    }

    private fun copyApkInBackground(app: AppInfo, autoBackup: Boolean) {
        // The dialog is null when the fragment has no activity; later calls use safe calls and do
        // nothing in that case. It is made non-cancelable so the user waits for the copy.
        val progressDialog = activity?.indeterminateProgressDialog(R.string.please_wait)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
        doAsync {
            // The file name comes from the stripped app name plus .apk, so two apps whose names
            // strip to the same text write to the same file, and the later copy replaces the
            // earlier one.
            val destinationFilePath = preferences.backupPath +
                    "/" + stripSpecialChars(app.appName) + ".apk"
            try {
                // The copy runs off the main thread; success or any exception is passed to a
                // handler on the UI thread along with the progress dialog.
                AdsHelper.copyFile(File(app.apkPath), File(destinationFilePath))
                uiThread(
                    BackupSuccessHandler(
                        progressDialog,
                        this@AppListFragment,
                        autoBackup,
                        destinationFilePath,
                        app
                    )
                )
            } catch (e: Exception) {
                uiThread(
                    BackupErrorHandler(
                        this@AppListFragment,
                        progressDialog
                    )
                )
            }
        }
    }

    internal fun uploadApkToCloud(destinationFilePath: String, appName: String) {
        // An empty path means there is nothing to upload, so no dialog or notification is shown.
        if (destinationFilePath == "") return

        val progressDialog = activity?.indeterminateProgressDialog(
            R.string.please_wait_uploading_apk_to_cloud
        )
        progressDialog?.setCancelable(false)
        progressDialog?.show()
        val driveService = (activity as HomeActivity).getDriveService()
        if (driveService != null) {
            val title = getString(R.string.uploading_apk) + " " + appName + ".apk"
            val message = getString(R.string.please_wait_uploading_apk_to_cloud)
            // The notification is posted as not ongoing, before the upload starts, so the user can
            // dismiss it at any time.
            showNotification(title, message,
                false, requireContext())
            // The upload runs asynchronously: success goes to ApkUploadHandler with the progress
            // dialog, and failure shows a toast with the exception text.
            driveService
                .uploadFile(destinationFilePath)
                .addOnSuccessListener(ApkUploadHandler(progressDialog, this,
                    appName)
                )
                .addOnFailureListener { e: Exception ->
                    showFragmentToast(this,
                        "Couldn't able to upload file, error: $e", 0)
                }
        } else {
            showFragmentToast(this,
                "Cannot upload file to server", 0)
        }
    }
    private fun confirmShareApk(appItemData: AppInfo) {
        val activity = activity ?: return

        val alertDialog = activity.alert(R.string.confirm_share_apk,
            R.string.share_app_title) {
            positiveButton(R.string.label_yes, ShareApkHandler(this@AppListFragment, appItemData))
            neutralPressed(R.string.alert_cancel) { }
        }
        alertDialog?.show()
    }

    /**
     * ViewModelProvider(this) gives back the same AppRestoreViewModel for this fragment on every
     * call. The observer is bound to the view lifecycle, so updates stop when the view is
     * destroyed. A null list hides the progress layout but leaves the current items unchanged.
     */
    private fun loadApps(animate:Boolean = false){
        try {
            val factory = ViewModelProvider(this)
            val viewModel = factory.get(AppRestoreViewModel::class.java)
            viewModel.getAppList().observe(viewLifecycleOwner) {
                hide(binding.progressLayout)
                if (it != null) {
                    apps.clear()
                    apps += it
                    appBackupAdapter.notifyDataSetChanged()
                    if(animate)setupRecyclerAnimation()
                }
            }
        }catch (ex:Exception){
        }
    }

    internal fun setupRecyclerAnimation() {
        val context = activity ?: return
        val itemDecoration = AppSpacingDecoration(context,
            R.dimen.item_offset)
        val controller = LayoutAnimationController(context, null)

        // Each item starts 0.08 of the animation's duration after the one before it, so items
        // slide up one after another in adapter order.
        controller.delay = 0.08f
        controller.order = LayoutAnimationController.ORDER_NORMAL
        controller.setAnimation(context, R.anim.slide_up)

        binding.recyclerView.layoutAnimation = controller
        // Spacing is added only when the list has no decoration yet, so repeated calls from
        // lazyInit and loadApps do not stack offsets.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
        // This channel id must match the one created in showNotification, or posting on Android 8
        // and above has no valid channel.
        return NotificationCompat.Builder(context, "inducesmile1")
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    internal fun showNotification(
        messageTitle: String, message: String,
        ongoing: Boolean, context: Context,
        @DrawableRes icon: Int = android.R.drawable.stat_sys_upload
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists with this id is allowed, so this can run on every
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel("inducesmile1",
                    "inducesmile1",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = createNotificationBuilder(context)
        notificationBuilder.setContentTitle(messageTitle)
        notificationBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(message)
        )
        notificationBuilder.setContentText(message)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setOngoing(ongoing)
        notificationBuilder.setSmallIcon(icon)
        // Fixed id 1 means each new notification replaces the previous one instead of piling up.
        notificationManager.notify(1, notificationBuilder.build())
    }


    internal fun showBackupDialog(appItemData: AppInfo) {
        val currentTime = SystemClock.elapsedRealtime()
        // Taps less than 1000 ms apart are ignored. For example, after a dialog opens at 5000 ms,
        // a tap at 5600 is dropped and a tap at 6100 opens another.
        if (currentTime - lastClickTime < 1000) {
            return
        } else {
            lastClickTime = SystemClock.elapsedRealtime()
        }
        val manager = parentFragmentManager
        val bundle = Bundle()
        // The app is passed to the dialog as JSON under "BackupBundle", and the dialog reports the
        // chosen action back through onAppAction.
        val app = Gson().toJson(appItemData)
        bundle.putString("BackupBundle", app)
        val actionDialog = AppActionDialog.newInstance(bundle)
        actionDialog.setActionListener(this)
        actionDialog.show(manager, actionDialog.tag)
    }
}
