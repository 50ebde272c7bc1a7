/*
 * A one-argument Kotlin lambda used as a dialog-button action: it cancels the dialog obtained from
 * the captured builder, then opens the app settings screen for the captured activity.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class GoToSettingsClickHandler extends Lambda implements Function1 {
    final AlertBuilder<? extends Dialog> alertBuilder;
    final Activity activity;

    GoToSettingsClickHandler(AlertBuilder<? extends Dialog> alertBuilder, Activity activity) {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument.
        super(1);
        this.alertBuilder = alertBuilder;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        onPositiveClick((DialogInterface) p1);
        return Unit.INSTANCE;
    }

    public final void onPositiveClick(DialogInterface $this$positiveButton) {
        Intrinsics.checkNotNullParameter($this$positiveButton, "$this$positiveButton");
        Dialog dialog2 = alertBuilder.build();
        // Cancels whatever dialog build returns, skipping the call when build gives null.
        if (dialog2 != null) {
            dialog2.cancel();
        }
        UiExtensionsKt.openAppSettings(activity);
    }
}
