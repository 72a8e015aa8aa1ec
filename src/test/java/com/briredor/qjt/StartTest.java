/*
 * Checks that the activity launch() returns is SplashActivity and that its splash content frame
 * holds a GuideFragment.
 */
package com.briredor.qjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.briredor.qjt.activities.settings.SplashActivity;
import com.briredor.qjt.fragments.settings.GuideFragment;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsTheGuide() throws Exception {
        Activity activity = launch();
        assertEquals(SplashActivity.class, activity.getClass());
        // Null is asserted first so that a missing fragment fails plainly instead of throwing on
        // getClass.
        assertNotNull(activity.getFragmentManager().findFragmentById(R.id.frame_splash_content));
        assertEquals(GuideFragment.class,
                activity.getFragmentManager().findFragmentById(R.id.frame_splash_content).getClass());
    }
}
