/*
 * Supplies the three tabs of a backup screen's ViewPager: app backup, app restore and Google Drive
 * backup. getPageTitle and getItem share the same position mapping, with any position from 2 up
 * falling into the default branch. getItem records each fragment it creates as a view tag on the
 * pager, and refreshRestoreFragment later reads the restore page's tag to reload its app list
 * without the adapter holding its own fragment references.
 */
package adapters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrarel.appbackup.R;

import app.backup.fragment.AppListFragment;
import app.backup.fragment.AppRestoreFragment;
import app.backup.fragment.BaseFragment;
import app.backup.fragment.GoogleDriveFragment;

public final class BackupPagerAdapter extends FragmentPagerAdapter {
    private final Activity activity;
    private final ViewPager viewPager;

    public BackupPagerAdapter(FragmentManager fm, Activity activity, ViewPager viewPager) {
        // With this behavior only the page currently shown is moved to the resumed state; the
        // other created pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.viewPager = viewPager;
    }

    // Number of tabs.
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return this.activity.getString(R.string.app_backup);
            case 1:
                return this.activity.getString(R.string.app_restore);
            default:
                return this.activity.getString(R.string.google_drive_backup);
        }
    }

    // Creates the page fragment and stores it on the pager under the page's key.
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        int resId;
        switch (position) {
            case 0:
                fragment = new AppListFragment();
                resId = R.integer.page0;
                break;
            case 1:
                fragment = new AppRestoreFragment();
                resId = R.integer.page1;
                break;
            default:
                fragment = new GoogleDriveFragment();
                resId = R.integer.page2;
                break;
        }
        // If the pager asks for the same page again, the new fragment replaces the old one under
        // this key, so the tag holds the most recently created fragment for that position.
        this.viewPager.setTag(resId, fragment);
        return fragment;
    }

    public final void refreshRestoreFragment() {
        // Before page 1 has been created there is no fragment under this key, and the instanceof
        // check then skips the reload.
        Object tag = this.viewPager.getTag(R.integer.page1);
        if (tag instanceof AppRestoreFragment) {
            ((AppRestoreFragment) tag).loadApps();
        }
    }
}
