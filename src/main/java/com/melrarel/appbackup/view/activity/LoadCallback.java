package com.melrarel.appbackup.view.activity;

import model.AppDetailItem;

import cb.t_2;

import pb.l_2;
import pb.m_2;

final class LoadCallback extends m_2 implements ob.l_2 {
    final AppDetailItem appInfo;
    final ApplicationDetailActivity activity;

    LoadCallback(ApplicationDetailActivity applicationDetailActivity, AppDetailItem appDetailItem) {
        super(1);
        this.activity = applicationDetailActivity;
        this.appInfo = appDetailItem;
    }

    @Override
    public Object j(Object obj) {
        invoke((ApplicationDetailActivity) obj);
        return t_2.a;
    }

    public final void invoke(ApplicationDetailActivity applicationDetailActivity) {
        l_2.f(applicationDetailActivity, "it");
        ApplicationDetailActivity.access$bindAppInfo(this.activity, this.appInfo);
    }
}
