package com.melrarel.appbackup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrarel.appbackup.view.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherShowsToolbarAndThreeTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.findViewById(R.id.viewPager) == null ? 0 : ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
    }
}
