// Stand-in for the support-v4 Fragment: the framework android.app.Fragment, so the framework FragmentManager hosts it.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
