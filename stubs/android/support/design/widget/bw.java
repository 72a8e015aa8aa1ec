// Stand-in for design TabLayout.OnTabSelectedListener under its obfuscated name android.support.design.widget.bw.
package android.support.design.widget;

public interface bw {
    /** onTabSelected */
    void a(cb tab);

    /** onTabUnselected */
    void b(cb tab);

    /** onTabReselected */
    void c(cb tab);
}
