/*
 * Shows the APK backups kept in a Google Drive folder as a searchable list, and lets the user sign
 * in or out, delete a backup, or download one and install it. The host HomeActivity holds the
 * sign-in client and the drive service. This fragment asks it to sign in, then reacts to
 * UploadEvent messages from EventBus to show the account and reload the list. Row actions come in
 * through onAction. Each delete, logout or install step first shows a confirm dialog whose handler
 * calls back into the internal methods here. Drive calls return tasks whose success and failure
 * listeners dismiss the progress dialog and update the views.
 */
package app.backup.fragment

import adapters.CloudAdapter
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.ProgressDialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import app.databinding.FragmentGoogleDriveBinding
import app.ui.UiExtensionsKt.addDividers
import app.ui.UiExtensionsKt.getFileUri
import app.ui.UiExtensionsKt.hide
import app.ui.UiExtensionsKt.isPackageInstalled
import app.ui.UiExtensionsKt.setVisible
import app.ui.UiExtensionsKt.show
import app.ui.UiExtensionsKt.showFragmentErrorToast
import app.ui.UiExtensionsKt.showFragmentResErrorToast
import app.ui.UiExtensionsKt.showFragmentResToast
import app.ui.UiExtensionsKt.showFragmentToastPlain
import com.melrarel.appbackup.R
import com.melrarel.appbackup.model.AppBackApplication
import com.melrarel.appbackup.view.activity.HomeActivity
import com.google.gson.Gson
import model.AppInfo
import model.UploadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import java.io.File

/**
 * Extends ActionCounter, which supplies onAction, refresh, settings and lastActionTime. It is the
 * BackupDialogListener for the restore dialog it opens.
 */
class GoogleDriveFragment : ActionCounter(),
    BackupDialogFragment.BackupDialogListener {

    internal lateinit var binding: FragmentGoogleDriveBinding

    /**
     * Backing list handed to CloudAdapter. loadCloudFiles clears and refills this same instance
     * rather than replacing it, so the adapter keeps pointing at the current data.
     */
    internal val cloudFiles = ArrayList<AppInfo>()
    internal lateinit var cloudFilesAdapter: CloudAdapter
    private var logoutItem: MenuItem? = null
    internal var searchItem: MenuItem? = null

    /**
     * A getter, not a stored value: the setup block runs again on every read and builds a new
     * adapter each time. initCloudView reads it once per view.
     */
    private val recyclerSetup get() = run {
        binding.cloudRecyclerView.itemAnimator = DefaultItemAnimator()
        addDividers(binding.cloudRecyclerView)
        // Row clicks go through ItemActionHandler, which holds this fragment and ends in onAction.
        cloudFilesAdapter = CloudAdapter(
            cloudFiles,
            ItemActionHandler(this)
        )
        binding.cloudRecyclerView.adapter = cloudFilesAdapter
    }

    /**
     * Code 2 asks to delete the row's file, using the position stored on the AppInfo. Code 7
     * downloads the APK. Any other code is ignored.
     */
    override fun onAction(action: Int, appInfo: AppInfo) {
        when (action) {
            2 -> {
                confirmDelete(appInfo, appInfo.position)
            }
            7 -> {
                downloadApk(appInfo)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout was already inflated in onCreateView, so this only binds to it.
        binding = FragmentGoogleDriveBinding.bind(view)

        binding.signInButton.setOnClickListener {
            (activity as HomeActivity).startGoogleSignIn()
        }

        // A saved login starts sign-in again with the progress layout shown. The later login and
        // folder events in onMessageEvent hide it or fill the list.
        if (settings.isLoggedIn()) {
            hide(binding.driveLoginText)
            show(binding.progressLayout)
            (activity as HomeActivity).startGoogleSignIn()
        } else {
            hide(binding.driveLoginText)
        }

        initCloudView()
    }

    private fun initCloudView() {
        recyclerSetup
    }


    /**
     * Does nothing if the activity has no drive service yet. On success, an empty result shows the
     * no-APK text and hides the list. Search shows only when there are at least two files: one
     * file shows the list without search, three files show both.
     */
    private fun loadCloudFiles() {
        val driveService = (activity as HomeActivity).driveService
        if (driveService != null) {
            driveService.listApkFiles().addOnSuccessListener { filesList ->
                hide(binding.progressLayout)
                setVisible(binding.noApkText, filesList.isEmpty())
                searchItem?.setVisible(filesList.size > 1)

                setVisible(binding.cloudRecyclerView, !filesList.isEmpty())
                cloudFiles.clear()
                cloudFiles.addAll(filesList)
                // A full reset is needed because the list is replaced wholesale, not edited item
                // by item.
                cloudFilesAdapter.notifyDataSetChanged()
            }.addOnFailureListener {
                hide(binding.progressLayout)
                showFragmentToastPlain(this, "Not able to access Folder data.", 0)
            }
        }
    }

    private fun showLogoutDialog() {
        requireActivity().alert(
            R.string.alert_logout_msg,
            R.string.logout
        ) {
            positiveButton(
                R.string.label_yes,
                LogoutConfirmHandler(
                    this@GoogleDriveFragment
                )
            )
            negativeButton(R.string.label_no) { it.dismiss() }
        }.show()
    }

    /**
     * The progress dialog cannot be cancelled, so the user waits until the sign-out task reports
     * back. On success the sign-in button returns, the logout item hides and the stored folder id
     * is reset. On failure the logout item stays visible.
     */
    internal fun signOutDrive() {
        val dialog: ProgressDialog =
            requireActivity().indeterminateProgressDialog(R.string.please_wait)
        dialog.setCancelable(false)
        dialog.show()
        val googleSignInClient = (activity as HomeActivity).googleSignInClient
        googleSignInClient.signOut().addOnSuccessListener {
            dialog.dismiss()
            show(binding.buttonLayout)
            hide(binding.progressLayout)
            hide(binding.cloudRecyclerView)
            logoutItem?.setVisible(false)
            settings.setFolderId("")
            hide(binding.noApkText)
            hide(binding.driveLoginText)
            showFragmentResToast(this, R.string.sign_out_success, 0)
        }.addOnFailureListener {
            logoutItem?.setVisible(true)
            dialog.dismiss()
            hide(binding.buttonLayout)
            hide(binding.progressLayout)
            showFragmentResErrorToast(this, R.string.unable_to_sign_ot_from_google_drive, 0)

        }
    }

    /**
     * The position is passed on to DeleteFileYesHandler, which calls deleteFile when the user
     * confirms.
     */
    private fun confirmDelete(appInfo: AppInfo, position: Int) {
        requireActivity().alert(
            R.string.alert_delete_msg,
            R.string.alert_delete_title
        ) {
            positiveButton(R.string.label_yes, DeleteFileYesHandler(this@GoogleDriveFragment, appInfo, position))
            negativeButton(R.string.label_no) { }
        }.show()
    }

    /**
     * FileDeletedHandler gets the progress dialog and the row position, so the success path is
     * handled there. The failure path dismisses the dialog here.
     */
    internal fun deleteFile(appInfo: AppInfo, position: Int) {
        val deleteProgress: ProgressDialog =
            requireActivity().indeterminateProgressDialog(R.string.please_wait)
        deleteProgress.show()
        val driveService = (activity as HomeActivity).driveService
        if (driveService != null) {
            driveService.deleteFile(appInfo.fileId)
                .addOnSuccessListener(FileDeletedHandler(deleteProgress, this, position))
                .addOnFailureListener {
                    deleteProgress.dismiss()
                    showFragmentResErrorToast(this, R.string.error_while_deleting_file, 0)
                }
        }
    }

    /**
     * The file is saved as the row name plus ".apk" in the configured download directory: a row
     * named Notes becomes Notes.apk there. The download notification is posted before the transfer
     * starts and is not marked ongoing.
     */
    private fun downloadApk(appInfo: AppInfo) {
        val pd: ProgressDialog =
            requireActivity().indeterminateProgressDialog(R.string.please_wait_downloading_apk_from_cloud)
        pd.setCancelable(false)
        pd.show()
        val driveService = (activity as HomeActivity).driveService
        if (driveService != null) {
            val title =
                getString(R.string.downloading_apk) + " " + appInfo.name + ".apk"
            val message =
                getString(R.string.please_wait_downloading_apk_from_cloud)
            showNotification(
                title,
                message,
                false,
                requireContext(),
                android.R.drawable.stat_sys_download
            )
            val pathName = settings.downloadDirectory()
            val downloadedFile = File(pathName, appInfo.name + ".apk")
            driveService.downloadFile(downloadedFile, appInfo.fileId)
                .addOnSuccessListener(DownloadResultHandler(pd, this, appInfo, downloadedFile))
                .addOnFailureListener {
                    pd.dismiss()
                    showFragmentErrorToast(this, "Got error while downloading file.", 0)
                }
        }
    }

    /**
     * Does nothing if the fragment is detached. Confirming passes the downloaded file to
     * InstallConfirmHandler. Cancel just closes the dialog.
     */
    internal fun confirmInstall(downloadFile: File) {
        activity?.let {
            val alert =
                it.alert(R.string.installConfirmMsg, R.string.installTitle) {
                    positiveButton(
                        R.string.label_install, InstallConfirmHandler(
                            this@GoogleDriveFragment, downloadFile
                        )
                    )
                    neutralPressed(R.string.alert_cancel) { }
                }
            alert?.show()
        }
    }


    /**
     * Hands the APK to the system package installer. The URI from getFileUri needs
     * FLAG_GRANT_READ_URI_PERMISSION so the installer can read it. NEW_TASK lets it start as its
     * own task, and NO_HISTORY keeps it off the back stack. Any exception here, such as no
     * activity able to handle the intent, becomes an error toast.
     */
    internal fun installApk(file: File) {
        try {
            val apkURI = getFileUri(this, file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(apkURI, "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (ignored: Exception) {
            showFragmentResErrorToast(this, R.string.error_install_file, 0)
        }
    }


    internal fun showNotification(
        title: String?,
        message: String?,
        ongoing: Boolean,
        context: Context,
        iconId: Int
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android O on, a notification must name an existing channel. Creating a channel that
        // already exists with the same id has no effect, so calling this on every notification is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "inducesmile1",
                "inducesmile1",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = createNotificationBuilder(context)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(message)
        )
        notificationBuilder.setContentText(message)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setOngoing(ongoing)
        notificationBuilder.setSmallIcon(iconId)
        // The id is fixed, so each new notification replaces the previous one instead of stacking.
        notificationManager.notify(1, notificationBuilder.build())
    }


    /**
     * The channel id must match the one registered in showNotification, or the notification will
     * not show on Android O and later.
     */
    private fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(
            context, "inducesmile1"
        )
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
    }

    /**
     * Reads the package name from the APK file and checks whether that package is installed. If
     * the archive cannot be parsed, getPackageArchiveInfo returns null, the !! throws, and the
     * catch returns false.
     */
    internal fun isPackageInstalled(packagefile: File): Boolean {
        return try {
            val info = requireActivity().packageManager.getPackageArchiveInfo(
                packagefile.path,
                0
            )
            isPackageInstalled(requireActivity(), info!!.applicationInfo.packageName)
        } catch (e: Exception) {
            false
        }
    }

    internal fun openRestoreDialog(position: Int, appInfo: AppInfo) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastActionTime < 1000L) return
        // For example, with a last tap at 5000 ms of uptime, a tap at 5600 ms is dropped and one
        // at 6100 ms opens the dialog.
        lastActionTime = SystemClock.elapsedRealtime()


        val manager = parentFragmentManager
        val bundle = Bundle()
        // The position is written onto the AppInfo before serializing, so the dialog gets it back
        // inside the JSON. BackupDialogFragment reads it under the "RestoreBundle" key.
        appInfo.position = position
        bundle.putString("RestoreBundle", Gson().toJson(appInfo))
        val restoreDialogFragment = BackupDialogFragment.newInstance(bundle)
        restoreDialogFragment.setListener(this)
        restoreDialogFragment.show(manager, restoreDialogFragment.tag)
    }

    override fun refresh() {

    }

    /**
     * Logout is shown only when the activity already has a drive service. LoginSuccess later turns
     * it on, and sign-out turns it off.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_cloud_backup, menu)
        logoutItem = menu.findItem(R.id.apps_logout)
        logoutItem?.let {
            it.isVisible = (activity as HomeActivity).driveService != null
        }

        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchItem = menu.findItem(R.id.apps_menu_search)
        logoutItem?.setOnMenuItemClickListener { _ ->
            showLogoutDialog()
            true
        }

        val searchView: SearchView = searchItem?.actionView as SearchView
        // Styles the search plate and turns the query text white by looking up the SearchView's
        // internal view ids.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        val searchPlate = searchView.findViewById<View>(R.id.search_plate) as View
        searchPlate.setBackgroundResource(R.drawable.abc_textfield_search)
        val searchText =
            searchView.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        searchText.setTextColor(ContextCompat.getColor(requireActivity(), android.R.color.white))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                return true
            }

            // Each keystroke filters the adapter's rows. Submit does nothing extra, because
            // filtering already happened as the text changed. The catch also covers the case where
            // the adapter has not been built yet.
            override fun onQueryTextChange(s: String): Boolean {
                try {
                    cloudFilesAdapter.filter.filter(s)
                } catch (ignored: Exception) {
                }
                return true
            }

        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call the fragment's onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true)
        // Dependency injection runs here, before onViewCreated reads settings.
        if (activity != null) {
            (requireActivity().application as AppBackApplication).appComponent.inject(this)
        }
        return inflater.inflate(R.layout.fragment_google_drive, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only while the fragment is started. Anything posted after onStop is
        // not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so it can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(uploadEvent: UploadEvent) {
        when (uploadEvent.type) {
            "LoginSuccess" -> {
                hide(binding.buttonLayout)
                logoutItem?.isVisible = true
                show(binding.driveLoginText)
                binding.driveLoginText.text =
                    getString(R.string.drive_login_name) + "<br/><b>" + settings.userName() + "</b>"
            }
            "FolderCreatedSuccess" -> {
                // The folder is ready, so its APK list can now be fetched.
                show(binding.progressLayout)
                loadCloudFiles()
            }
            "FolderCreatedFail" -> {
                hide(binding.progressLayout)

            }
            "LoginFail" -> {
                hide(binding.driveLoginText)
                show(binding.buttonLayout)
                hide(binding.progressLayout)
            }
            "ApkUploaded" -> {
                // A finished upload reloads the list so the new backup appears.
                loadCloudFiles()
            }
        }
    }

}
