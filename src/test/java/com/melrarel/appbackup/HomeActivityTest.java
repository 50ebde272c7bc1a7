package com.melrarel.appbackup;

import static com.melrarel.appbackup.AppRun.startHome;
import static com.melrarel.appbackup.AppRun.storageAccess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.melrarel.appbackup.view.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherShowsToolbarAndThreeTabs() {
        storageAccess(true);
        HomeActivity activity = startHome();
        Toolbar toolbar = activity.getToolbar();
        assertEquals("App Backup & Restore", toolbar.getTitle());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("App Backup", pager.getAdapter().getPageTitle(0));
        assertEquals("App Restore", pager.getAdapter().getPageTitle(1));
        assertEquals("Google Drive", pager.getAdapter().getPageTitle(2));
    }
}
