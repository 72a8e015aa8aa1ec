// Stand-in for Ultra Pull To Refresh's PtrIndicator (obfuscated in.srain.cube.views.ptr.a.a): where the pull stands.
package in.srain.cube.views.ptr.a;

public abstract class a_2 {
    /** getCurrentPosY */
    public abstract int k();

    /** getOffsetToRefresh */
    public abstract int l();

    /** isOverOffsetToRefresh */
    public boolean q() {
        return k() >= l();
    }
}
