// Stand-in for appcompat-v7 AppCompatActivity under its obfuscated name android.support.v7.a.u.
package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class u extends AppCompatActivity {
    /** setSupportActionBar(Toolbar) */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
