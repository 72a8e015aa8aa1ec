// Stand-in for Ultra Pull To Refresh's PtrUIHandler (obfuscated in.srain.cube.views.ptr.g): follows the header's states.
package in.srain.cube.views.ptr;

public interface g {
    /** onUIReset */
    void a(PtrFrameLayout frame);

    /** onUIRefreshPrepare */
    void b(PtrFrameLayout frame);

    /** onUIRefreshBegin */
    void c(PtrFrameLayout frame);

    /** onUIRefreshComplete */
    void d(PtrFrameLayout frame);

    /** onUIPositionChange */
    void a(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.a.a_2 indicator);
}
