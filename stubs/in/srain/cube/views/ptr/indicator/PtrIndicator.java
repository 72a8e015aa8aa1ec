// Stand-in for Ultra Pull To Refresh's PtrIndicator: where the pull stands.
package in.srain.cube.views.ptr.indicator;

public abstract class PtrIndicator {
    public abstract int getCurrentPosY();

    public abstract int getOffsetToRefresh();

    public boolean isOverOffsetToRefresh() {
        return getCurrentPosY() >= getOffsetToRefresh();
    }
}
