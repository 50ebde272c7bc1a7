/*
 * Builds the pager of tabs and owns the Google sign-in used by the Drive tab. startGoogleSignIn
 * either reuses the remembered account or launches the sign-in screen. Both paths end in
 * onSignInResult. It saves the login in settings, posts UploadEvent messages on EventBus, creates
 * the DriveService and makes sure the Drive folder exists. The pages reach Drive through
 * getDriveService and getGoogleSignInClient.
 */
package com.melrarel.appbackup.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.melrarel.appbackup.R;

import org.greenrobot.eventbus.EventBus;

import adapters.BackupPagerAdapter;
import app.base.AppSettings;
import app.base.BaseActivity;
import app.databinding.ActivityMainBinding;
import app.databinding.ExitAdsBinding;
import app.drive.DriveService;
import model.UploadEvent;

// The launcher: the toolbar and the three tabs (Backup, Restore, Google Drive); it also holds the Drive sign-in
public final class HomeActivity extends BaseActivity {
    /**
     * Matches the sign-in screen's result in onActivityResult.
     */
    private static final int REQUEST_SIGN_IN = 400;

    private ActivityMainBinding binding;
    private BackupPagerAdapter pagerAdapter;
    private AppSettings settings;
    private GoogleSignInClient googleSignInClient;
    private DriveService driveService;

    @Override
    public View getContentView() {
        // Called from BaseActivity.onCreate, so binding exists by the time the pager is set up
        // below.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: it calls getContentView, which creates binding.
        super.onCreate(savedInstanceState);
        settings = new AppSettings(this);
        // The account also asks for the user's e-mail address.
        googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        pagerAdapter = new BackupPagerAdapter(getSupportFragmentManager(), this, binding.viewPager);
        // Pages up to two away from the current one stay created.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackupDirectoryReady() {
    }

    public void refreshPages() {
        // Only the Restore page is reloaded.
        pagerAdapter.refreshRestoreFragment();
    }

    // None once the account is signed out (the Drive tab signs out through the client)
    public DriveService getDriveService() {
        // driveService is set only after a successful sign-in in this activity. The check returns
        // null once the account is signed out, even though the field still holds the old service.
        return GoogleSignIn.getLastSignedInAccount(this) == null ? null : driveService;
    }

    public GoogleSignInClient getGoogleSignInClient() {
        return googleSignInClient;
    }

    // Signs in to Google Drive: a remembered account is used at once, else the sign-in screen is shown
    public void startGoogleSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            // The remembered account is wrapped in a finished task, so it takes the same path as a
            // fresh sign-in.
            onSignInResult(Tasks.forResult(account));
        } else {
            // The outcome arrives in onActivityResult under REQUEST_SIGN_IN.
            startActivityForResult(googleSignInClient.getSignInIntent(), REQUEST_SIGN_IN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN) {
            // A cancelled or failed sign-in gives a failed task, which posts "LoginFail".
            onSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    private void onSignInResult(Task<GoogleSignInAccount> signIn) {
        // Listeners added without an executor run on the main thread.
        signIn.addOnSuccessListener(account -> {
            settings.setLoggedIn(true);
            settings.setUserName(account.getDisplayName());
            EventBus.getDefault().post(new UploadEvent("LoginSuccess"));
            driveService = new DriveService(this, account, settings);
            driveService.ensureFolder()
                    .addOnSuccessListener(folderId -> {
                        // The folder id is saved before "FolderCreatedSuccess" is posted, so a
                        // subscriber reading getFolderId sees it.
                        settings.setFolderId(folderId);
                        EventBus.getDefault().post(new UploadEvent("FolderCreatedSuccess"));
                    })
                    .addOnFailureListener(e -> EventBus.getDefault().post(new UploadEvent("FolderCreatedFail")));
        }).addOnFailureListener(e -> EventBus.getDefault().post(new UploadEvent("LoginFail")));
    }

    @Override
    public void onBackPressed() {
        // Back always asks first: yes finishes the activity, no closes the dialog and stays.
        ExitAdsBinding exitBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_exit_app, null, false);
        new AlertDialog.Builder(this)
                .setView(exitBinding.getRoot())
                .setPositiveButton(R.string.label_yes, (dialog, which) -> finish())
                .setNegativeButton(R.string.label_no, null)
                .show();
    }
}
