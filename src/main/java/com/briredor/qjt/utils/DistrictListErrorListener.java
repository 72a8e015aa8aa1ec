package com.briredor.qjt.utils;

final class DistrictListErrorListener implements com.a.a.x {

    final ErrorCallback callback;

    DistrictListErrorListener(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(com.a.a.ad error) {
        // Reports to the caller before the toast. appContext must already be set.
        callback.onError(error);
        UiUtils.showErrorToast(DockDistrictRepository.appContext, error);
    }
}
