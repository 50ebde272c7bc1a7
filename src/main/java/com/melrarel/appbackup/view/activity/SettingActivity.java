/*
 * Settings screen built in code. onCreate adds four rows to the bound list, each a title, a
 * summary and an optional tap action. The backup folder row only shows the stored path. The rate
 * and feedback rows open dialogs inflated with data binding, and the source code row goes to the
 * e-mail helper.
 */
package com.melrarel.appbackup.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrarel.appbackup.R;

import app.base.AppSettings;
import app.base.BaseActivity;
import app.databinding.ActivitySettingBinding;
import app.databinding.DialogFeedbackBinding;
import app.databinding.DialogRateBinding;
import app.databinding.SettingBinding;
import app.ui.UiExtensionsKt;

// Settings: the backup folder, and rows for rating the app, sending feedback and asking for the source code
public final class SettingActivity extends BaseActivity {
    private ActivitySettingBinding binding;

    @Override
    public View getContentView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set during onCreate, before BaseActivity makes the toolbar the action bar in
        // onPostCreate.
        setTitle(R.string.settings);
        // Set at once, so the caller gets RESULT_OK however the screen is closed.
        setResult(RESULT_OK);
        // A null listener: tapping this row runs nothing.
        addRow(getString(R.string.backup_folder),
                UiExtensionsKt.toShortPath(new AppSettings(this).getBackupPath()), null);
        addRow(getString(R.string.rate_app), getString(R.string.rate_app_summary), v -> showRateDialog());
        addRow(getString(R.string.feedback), getString(R.string.feedback_summary), v -> showFeedbackDialog());
        addRow(getString(R.string.source_code), getString(R.string.source_code_summary),
                v -> UiExtensionsKt.sendEmail(this));
    }

    @Override
    public void onBackupDirectoryReady() {
    }

    private void addRow(String title, String description, View.OnClickListener onClick) {
        // Attached to settingsList, so rows stack in the order they are added.
        SettingBinding row = SettingBinding.inflate(getLayoutInflater(), binding.settingsList, true);
        row.titleText.setText(title);
        row.descriptionText.setText(description);
        row.container.setOnClickListener(onClick);
    }

    // A star rating opens this app's store page; later and never close the dialog
    private void showRateDialog() {
        DialogRateBinding rate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_rate, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(rate.getRoot()).show();
        // Any change of the stars closes the dialog and opens the store's market: page for this
        // package, whatever value is picked and whatever fromUser is.
        rate.starsBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            dialog.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        });
        rate.laterButton.setOnClickListener(v -> dialog.dismiss());
        rate.neverText.setOnClickListener(v -> dialog.dismiss());
    }

    // Send opens an e-mail chooser with the typed text; no closes the dialog
    private void showFeedbackDialog() {
        DialogFeedbackBinding feedback = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_feedback, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(feedback.getRoot()).show();
        // The message/rfc822 type asks for mail apps. The recipient is fixed, the subject is the
        // feedback title and the body is the text typed in the dialog.
        feedback.submitButton.setOnClickListener(v -> {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback));
            email.putExtra(Intent.EXTRA_TEXT, feedback.feedbackInput.getText().toString());
            // The dialog is closed before the chooser opens.
            dialog.dismiss();
            startActivity(UiExtensionsKt.createEmailChooser(this, email, getString(R.string.feedback)));
        });
        // The dialog's title text acts as its no button.
        feedback.titleText.setOnClickListener(v -> dialog.dismiss());
    }
}
