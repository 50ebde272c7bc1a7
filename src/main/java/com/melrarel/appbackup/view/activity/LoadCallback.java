/*
 * One-argument callback that binds an app detail item into a detail activity, both captured at
 * construction.
 */
package com.melrarel.appbackup.view.activity;

import model.AppDetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LoadCallback extends Lambda implements Function1 {
    final AppDetailItem appInfo;
    final ApplicationDetailActivity activity;

    LoadCallback(ApplicationDetailActivity applicationDetailActivity, AppDetailItem appDetailItem) {
        super(1);
        this.activity = applicationDetailActivity;
        this.appInfo = appDetailItem;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts its argument to the activity type and always returns Unit.
        invoke((ApplicationDetailActivity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ApplicationDetailActivity applicationDetailActivity) {
        Intrinsics.checkNotNullParameter(applicationDetailActivity, "it");
        // The argument is only null-checked; binding uses the activity captured in the
        // constructor.
        ApplicationDetailActivity.access$bindAppInfo(this.activity, this.appInfo);
    }
}
