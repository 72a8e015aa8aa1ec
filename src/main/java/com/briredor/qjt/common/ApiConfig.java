/*
 * Picks the server base URLs once, at class load. The static block sets the API, page-host and
 * notify URLs from the environment switch, lets the qjt.server system property override the API
 * and host URLs, and then sets the update URL. The final page URLs below are built from hostUrl
 * after the block has run, in declaration order, so they keep whatever hostUrl held at that
 * moment. Assigning hostUrl later does not change them.
 */
package com.briredor.qjt.common;

public final class ApiConfig {

    /* 选择服务器环境，5 为线上环境 */
    private static int environment = 5;

    static {
        // Any value other than 1 to 6 falls to default, which sets only apiUrl and hostUrl and
        // leaves notifyUrl null.
        switch (environment) {
            case 1:
                apiUrl = "http://192.168.24.206:8052/rest";
                hostUrl = "http://192.168.24.206:8057/";
                notifyUrl = "http://203.0.113.10:9078";
                break;
            case 2:
                apiUrl = "http://192.168.24.206:8053/rest";
                hostUrl = "http://192.168.24.206:8058/";
                notifyUrl = "http://203.0.113.10:9077";
                break;
            case 3:
                apiUrl = "http://api.dev.example:8009/rest";
                hostUrl = "http://api.dev.example:8011/";
                notifyUrl = "http://notify.bc.app.example/AppPay/YiBaoPayReturn";
                break;
            case 4:
                apiUrl = "http://203.0.113.10:8009/rest";
                hostUrl = "http://203.0.113.10:8011";
                notifyUrl = "http://203.0.113.10:8010";
                break;
            case 5:
                apiUrl = "http://api.app.example/rest";
                hostUrl = "http://h5.app.example/";
                notifyUrl = "http://notify.bc.app.example";
                break;
            case 6:
                apiUrl = "http://192.168.21.127:8009/rest";
                hostUrl = "http://api.dev.example:8011/";
                notifyUrl = "http://notify.bc.app.example/AppPay/YiBaoPayReturn";
                break;
            default:
                apiUrl = "http://192.168.24.206:8052/rest";
                hostUrl = "http://192.168.24.206:8057/";
                break;
        }
        // 设置 qjt.server 时连接本机的替身服务器
        String server = System.getProperty("qjt.server");
        if (server != null) {
            apiUrl = server + "/rest";
            hostUrl = server + "/";
        }
        // Without the property, the update URL falls back to a fixed public host.
        updateUrl = (server != null ? server : "http://api.fir.im") + "/apps/latest/";
    }

    /**
     * Declared without initializers, so the values set by the earlier static block are kept rather
     * than reset.
     */
    public static String apiUrl;
    public static String hostUrl;
    public static String notifyUrl;
    public static String updateUrl;
    public static final String staticUrl = hostUrl + "static/";
    public static final String cooUrl = hostUrl + "coo/index?";
    public static final String coolUrl =  hostUrl + "cool";
    public static final String xinUrl = hostUrl + "xin/index?";
    public static final String contractUrl = hostUrl + "Contract/Index";
    public static final String xinRootUrl = hostUrl + "xin";
    public static final String orderListUrl = hostUrl + "order/list?";
    public static final String orderDetailUrl = hostUrl + "order/OrderDetail/";
    public static final String agentListUrl = hostUrl + "xin/MyAgentList?";
    public static final String clearanceUrl = hostUrl + "Clearance/index?";
    public static final String contractHtmlUrl = staticUrl + "contract.html";
    public static final String scopesUrl = staticUrl + "scopes.html";
    
    public static final String publishSuccessUrl = hostUrl + "xin/PublishSuccess";
    public static final String agentSuccessUrl = hostUrl + "xin/AgentSuccess";

    /**
     * True only when apiUrl still holds the environment 5 address, so a qjt.server override makes
     * it false.
     */
    public static boolean isApiProduction() {
        return "http://api.app.example/rest".equals(apiUrl);
    }
}
