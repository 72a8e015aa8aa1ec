/*
 * Sets up the whole process once, in onCreate. It first stores this Application in the static
 * instance field, because getInstance and getContext read that field and the later setup steps
 * call getContext. It then initializes the request layer, Fresco images and the dock/district
 * data, creates the location and customer-service managers, and finally reloads the saved cart.
 * Calling getContext before onCreate runs throws a NullPointerException.
 */
package com.briredor.qjt;

import android.app.Application;
import android.content.Context;

import com.briredor.qjt.model.CartItem;
import com.briredor.qjt.model.ShoppingCart;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.service.BaiduLocationManager;
import com.briredor.qjt.service.CustomerServiceManager;
import com.briredor.qjt.utils.DockDistrictRepository;
import com.briredor.qjt.utils.ImageUtils;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;

/**
 * App 的 Application，进程启动时完成各项初始化
 */
public class QjtApplication extends Application {

    private static QjtApplication instance;

    /** 定位服务，启动页开始和停止定位 */
    public BaiduLocationManager locationService;

    private RefWatcher refWatcher;

    public static QjtApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The cast expects the process's Application to be this class, so any Context from this app
     * can be passed, such as an activity.
     */
    public static RefWatcher getRefWatcher(Context context) {
        return ((QjtApplication) context.getApplicationContext()).refWatcher;
    }

    /**
     * 购物车清空后放回的默认商品：没有默认商品
     */
    public static ArrayList<CartItem> getDefaultCartItems() {
        // Returns a new empty list on each call, so a caller can add to it without affecting
        // anyone else.
        return new ArrayList<CartItem>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 先设置实例，下面的初始化会用到 getContext
        instance = this;
        refWatcher = new RefWatcher();
        RequestManager.initialize(this);
        ImageUtils.initFresco(this);
        // 设置码头/区域数据的 context，并清除上次预加载的数据
        DockDistrictRepository.clearPreloadedData(this);
        locationService = new BaiduLocationManager(getApplicationContext());
        CustomerServiceManager.getInstance().init();
        // 恢复当前码头的购物车
        ShoppingCart.getInstance().load(this);
    }
}
