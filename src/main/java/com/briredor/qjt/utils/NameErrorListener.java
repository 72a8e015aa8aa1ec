package com.briredor.qjt.utils;

final class NameErrorListener implements com.a.a.x {

    final ErrorCallback errorCallback;

    NameErrorListener(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void a(com.a.a.ad error) {
        // Reports to the caller before the toast. appContext must already be set.
        errorCallback.onError(error);
        UiUtils.showErrorToast(DockDistrictRepository.appContext, error);
    }
}
