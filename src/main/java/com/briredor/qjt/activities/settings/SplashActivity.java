/*
 * Start screen that shows a GuideFragment and records that the introduction has been shown. Unless
 * the launching intent carries extra_to_start_page, each onStart also requests the dock list from
 * DockDistrictRepository and starts location. It first asks for location permission when fine
 * location is not granted, and the permission result handler then starts location.
 * positioningService and the single locationListener instance are shared by the start and stop
 * helpers, so the listener removed in onStop is the same one added at start.
 */
package com.briredor.qjt.activities.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.baidu.location.BDLocationListener;
import com.briredor.qjt.QjtApplication;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.BaseActivity;
import com.briredor.qjt.fragments.settings.GuideFragment;
import com.briredor.qjt.service.BaiduLocationManager;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockDistrictRepository;

/**
 * App 的开始界面
 */
public class SplashActivity extends BaseActivity {

    private BaiduLocationManager positioningService;
    private BDLocationListener locationListener = new SplashLocationListener(this);


    /**
     * 加载初始数据，结果交给回调处理
     */
    private void loadInitialData() {
        DockDistrictRepository.loadDocks(
                new SplashDataLoadListener(this),
                new SplashErrorListener(this));
    }

    /**
     * App 启动开启定位
     */
    private void startPositioning() {
        QjtApplication app = QjtApplication.getInstance();
        positioningService = app.locationService;
        positioningService.start();
        positioningService.addListener(locationListener);
    }

    /**
     * App 停止时停止定位
     */
    private void stopPositioning() {
        // positioningService stays null until startPositioning runs, for example when the extra is
        // present or a permission answer is still pending, so onStop can run before any start.
        if (positioningService != null) {
            positioningService.removeListener(locationListener);
            positioningService.stop();
        }
    }

    /**
     * App 创建根据 intent 来决定显示哪个说明页面
     * @param savedInstanceState 系统缓存的实例
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        GuideFragment fragment;

        if (getIntent() != null && getIntent().hasExtra("extra_to_start_page")) {
            fragment = GuideFragment.newInstance(getIntent().getBooleanExtra("extra_to_start_page", true));
        } else {
            fragment = new GuideFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.frame_splash_content, fragment).commit();

        // Saved on every creation, whichever guide variant is shown.
        AppPreferences.saveIntroductionShown(this, true);

    }

    /**
     * 请求权限的结果
     * @param requestCode 请求码
     * @param permissions 请求哪些权限
     * @param grantResults 是否得到权限允许
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches the request made in onStart. Location starts exactly once in every
            // case: the loop starts it and breaks at the first entry that is not granted, and if
            // every entry is granted, or a cancelled request leaves the array empty, denied stays
            // false and the call after the loop starts it.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                boolean denied = false;
                for (int p : grantResults) {
                    if (p != PackageManager.PERMISSION_GRANTED) {
                        startPositioning();
                        denied = true;
                        break;
                    }
                }
                if (!denied) {
                    startPositioning();
                }
                break;
            }
        }
    }

    /**
     * 开始，根据 intent 决定是否需要请求定位权限，进行定位
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, so data loading and
        // positioning repeat after every onStop, which stops positioning.
        if (getIntent() == null || !getIntent().hasExtra("extra_to_start_page")) {
            loadInitialData();
            // 若果没有权限，则请求权限，否则直接开启定位
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Only fine location is checked, but coarse and fine are requested together under
                // code 1, and the answer arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            } else {
                startPositioning();
            }
        }
    }

    /**
     * 结束时停止定位
     */
    @Override
    public void onStop() {
        stopPositioning();
        super.onStop();
    }
}
