/*
 * Drives SettingActivity under Robolectric and checks its four settings rows in turn. The first
 * row shows the backup folder. The rating row's dialog leads to a store page. The feedback dialog
 * sends the typed text through an e-mail chooser. The last row asks for the source code by e-mail.
 * Each click is followed by a read of the latest dialog or the next started intent, so the steps
 * must run in this order.
 */
package com.melrarel.appbackup;

import static com.melrarel.appbackup.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melrarel.appbackup.view.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void rowsShowTheFolderAndOpenRatingFeedbackAndSourceCode() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Robolectric's setup() drives create, start and resume, so the activity is expected to
        // have set RESULT_OK by the time it is resumed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LinearLayout rows = activity.findViewById(R.id.settingsList);
        assertEquals(4, rows.getChildCount());
        assertEquals("/sdcard/Download/App Backup",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_description)).getText().toString());

        // Rate: a star rating opens this app's store page
        rows.getChildAt(1).performClick();
        idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rb_stars)).setRating(5);
        // A rating of five is enough on its own: the next assertion expects the dialog to close
        // itself, with no button pressed.
        idle();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=com.example.appbackup",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Feedback: send opens an e-mail chooser with the typed text
        rows.getChildAt(2).performClick();
        idle();
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Works well");
        feedback.findViewById(R.id.bt_send).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so the store intent read earlier
        // cannot be mistaken for this chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Works well",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Source code: an e-mail asking for it
        rows.getChildAt(3).performClick();
        // There is no idle() here, so this row must start its intent during the click itself, with
        // no dialog in between.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("App Backup and Restore Source code required", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
