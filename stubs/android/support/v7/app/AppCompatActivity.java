// Stand-in for appcompat-v7 AppCompatActivity, built on the framework Activity (the toolbar becomes the framework action bar).
package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    /** Needs a theme without a window action bar, as with appcompat. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The app's fragments are framework fragments, so the framework manager serves them. */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
