/*
 * Turns each app-level operation into a JSON request and hands it to the shared RequestManager
 * queue. Nearly every method follows one path. It starts from RequestBuilder.create(), or from a
 * builder supplied by the caller, SearchRequest or PendingOrder. It names the service with
 * setMethod, adds parameters with putString, putBoolean or putArray, and wraps the built body in a
 * JsonRequest with method code 1 aimed at the single URL from buildUrl(""). Results reach the
 * caller through the Volley listeners passed in, except in fetchAllAreas and fetchCouponAreas,
 * which pass a RequestFuture as both listeners and return it. Besides the RequestManager
 * singleton, the only shared state is the three public static strings that the static block may
 * set at class load.
 */
package com.briredor.qjt.api;

import android.text.TextUtils;

import com.android.volley.toolbox.RequestFuture;
import com.android.volley.Response;
import com.briredor.qjt.QjtApplication;
import com.briredor.qjt.common.ApiConfig;
import com.briredor.qjt.common.Pager;
import com.briredor.qjt.common.RequestBuilder;
import com.briredor.qjt.model.Address;
import com.briredor.qjt.model.BankAccount;
import com.briredor.qjt.model.DockItem;
import com.briredor.qjt.model.PendingOrder;
import com.briredor.qjt.model.ProductDefaults;
import com.briredor.qjt.model.SearchRequest;
import com.briredor.qjt.net.JsonRequest;
import com.briredor.qjt.net.RequestManager;
import com.briredor.qjt.session.AppPreferences;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * There is no instance to create. Every method is static and independent of the others, so calls
 * can come in any order. Callers supply tokens, area codes and paging values themselves, and
 * nothing is cached between calls.
 */
public final class ApiRequests {
    /**
     * Read by checkAppUpdate each time it runs and placed in the update URL path. Because it is
     * public and not final, an assignment anywhere else changes the URL of every later update
     * check.
     */
    public static String appId = "";
    /**
     * Appended as the api_token query value in checkAppUpdate. It is read at call time, so it has
     * the same mutability as appId.
     */
    public static String apiToken = "";
    /**
     * Assigned in the static block only when ApiConfig reports production; otherwise it keeps its
     * initial value.
     */
    public static String downloadUrl = "";


    static {
        // Runs once, when the class is first loaded, so ApiConfig.isApiProduction() must already
        // give its final answer the first time any member of ApiRequests is touched. A later
        // change of that setting does not run this block again.
        if (ApiConfig.isApiProduction()) {
            appId = "";
            apiToken = "";
            downloadUrl = "http://fir.im/example-release";
        }
    }

    public static String buildUrl(String action) {
        // Every service call below passes an empty action, so all of them post to ApiConfig.apiUrl
        // itself and are told apart only by the method name that RequestBuilder puts in the body.
        // A non-empty action is concatenated directly, with no separator added.
        return ApiConfig.apiUrl + action;
    }

    /**
     * 获取全部地区列表
     *
     * @return
     */
    public static RequestFuture<JSONObject> fetchAllAreas() {
        // Volley's RequestFuture implements both Response.Listener and Response.ErrorListener.
        // That is why the same object is passed twice to JsonRequest below, and why it completes
        // with whichever of the response or the error arrives.
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Common.GetAllAreaList");
        // The first argument is 1 for every service call in this class. In Volley's Request.Method
        // numbering, 1 is POST, and the 0 used by checkAppUpdate is GET.
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), future, future);
        // The value returned by addRequest is dropped here; the caller gets only the future.
        // Calling get() on the future blocks the calling thread until one of the two callbacks
        // fires.
        RequestManager.getInstance().addRequest(request);
        return future;
    }

    /**
     * 获取全部地区列表
     *
     * @return
     */
    public static Object requestAllAreas(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Builds the same body as fetchAllAreas, but the result goes to the given listeners
        // instead of a future.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Common.GetAllAreaList");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        // addRequest's return value is passed back untouched and typed only as Object. Every
        // listener-based method here that returns Object does the same, so callers get whatever
        // RequestManager hands out.
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取验证码
     *
     * @return
     */
    public static Object requestVerifyCode(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // No parameters are added, so the body carries only the method name. Any per-user context
        // has to come from elsewhere.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.GetVerifyCode");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 注册用户
     *
     * @param phone            手机号
     * @param password         密码
     * @param verificationCode 验证码
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object registerUser(String phone, String password,
                                      String verificationCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Phone, password and verification code are forwarded exactly as given, with no trimming
        // or checks here. ordersource is a fixed literal that callers cannot change through this
        // method.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.UserRegister")
                .putString("phone", phone)
                .putString("password", password)
                .putString("ordersource", "0")
                .putString("verificationCode", verificationCode);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 登录
     *
     * @param userName
     * @param password
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object loginUser(String userName, String password, String captchaKey, String captcha,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // type is always the same fixed literal here. The two captcha fields are optional and are
        // added only by the check below.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.UserLogin")
                .putString("phone", userName)
                .putString("password", password)
                .putString("type", "2");
        // TextUtils.isEmpty treats null and "" alike, so both values must be non-empty for either
        // one to be sent. For example, captchaKey "k1" with captcha null sends neither key, and
        // the body holds only phone, password and type.
        if (!TextUtils.isEmpty(captcha) && !TextUtils.isEmpty(captchaKey)) {
            requestBuilder.putString("captchaKey", captchaKey);
            requestBuilder.putString("captcha", captcha);
        }
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 商品列表
     *
     * @param accessToken
     * @param pageIndex
     * @param pageSize
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object querySpuRecommended(String accessToken, String pageIndex, String pageSize, String areaCode,
                                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Page index and size arrive as strings and are forwarded untouched, so the caller does
        // any number formatting. IsRecommend goes in as a JSON boolean, while sort and orderBy are
        // fixed string literals.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Product.QuerySpu")
                .putString("accessToken", accessToken)
                .putString("pageSize", pageSize)
                .putString("areaCode", areaCode)
                .putString("pageIndex", pageIndex)
                .putBoolean("IsRecommend", true)
                .putString("sort", "0")
                .putString("orderBy", "0");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取分类信息
     *
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getCategoryList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Only the method name is sent, so the reply is the same for every caller.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Product.GetCategroyList");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取商品相关后台列表
     *
     * @param searchRequest
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object querySkuFromSource(SearchRequest searchRequest,
                                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // SearchRequest supplies all query parameters. Only the method name is set here, so one
        // SearchRequest can feed either querySkuFromSource or querySpuFromSource, and the service
        // name decides which list comes back.
        RequestBuilder requestBuilder = searchRequest.toRequestParams();
        requestBuilder.setMethod("Product.QuerySku");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取商品相关后台列表
     *
     * @param searchRequest
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object querySpuFromSource(SearchRequest searchRequest,
                                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same flow as querySkuFromSource above, differing only in the service name it applies to
        // the builder from toRequestParams().
        RequestBuilder requestBuilder = searchRequest.toRequestParams();
        requestBuilder.setMethod("Product.QuerySpu");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取商品相关列表
     *
     * @param builder
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object querySpuWithSum(RequestBuilder builder,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // setMethod and putBoolean are applied to the caller's own builder before build(), so
        // after this call that builder carries both the method name and needSum. Reusing it for
        // another request sends needSum as well unless the later call overwrites it.
        builder.setMethod("Product.QuerySpu").putBoolean("needSum", true);
        JsonRequest request = new JsonRequest(1, buildUrl(""), builder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取商品相关列表
     *
     * @param builder
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object querySpuWithSumAlt(RequestBuilder builder,
                                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Builds exactly the same request as querySpuWithSum, with the same in-place changes to
        // the passed builder.
        builder.setMethod("Product.QuerySpu").putBoolean("needSum", true);
        JsonRequest request = new JsonRequest(1, buildUrl(""), builder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取城市信息
     *
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object requestCouponAreas(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same body as fetchCouponAreas. This form reports through the listeners and returns
        // addRequest's value.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Coupon.GetAreaList");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取城市信息
     *
     * @return
     */
    public static RequestFuture<JSONObject> fetchCouponAreas() {
        // Blocking counterpart of requestCouponAreas. The future is both success and error
        // listener, and the caller waits on get().
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Coupon.GetAreaList");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), future, future);
        // The addRequest result is ignored here, so the future is the only way to observe or wait
        // for this request.
        RequestManager.getInstance().addRequest(request);
        return future;
    }

    /**
     * 获取代金券面额
     *
     * @param builder
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getCouponCodePrice(RequestBuilder builder,
                                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The caller builds all coupon parameters. This method only names the service, and it
        // changes the passed builder in place before building it.
        builder.setMethod("Coupon.GetCouponCodePrice");
        JsonRequest request = new JsonRequest(1, buildUrl(""), builder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取运费相关信息
     *
     * @param builder
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getProductFreight(RequestBuilder builder,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Like getCouponCodePrice, it sets only the method name on the caller's builder, so the
        // freight inputs are whatever the caller already put there.
        builder.setMethod("Coupon.GetProductFreight");
        JsonRequest request = new JsonRequest(1, buildUrl(""), builder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取用户的优惠券
     *
     * @param accessToken
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getUserCouponList(String accessToken, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Only the access token is sent, under lower-case accessToken. getShoppingCart and
        // getOrderInfo instead use AccessToken, and keys go out exactly as written.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Coupon.GetUserCouponList")
                .putString("accessToken", accessToken);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 检测app版本更新
     *
     * @param listener
     * @param errorListener
     */
    public static void checkAppUpdate(Response.Listener<JSONObject> listener,
                                      Response.ErrorListener errorListener) {
        // appId and apiToken are read when this line runs, not at class load, so whatever the
        // static block or later code assigned is what gets used. With appId "a1" and apiToken
        // "t9", the URL is updateUrl followed by "a1?api_token=t9". Neither value is URL-escaped.
        String url = ApiConfig.updateUrl + appId + "?api_token=" + apiToken;
        // Uses method code 0 with a null body, so all data rides in the URL. This is unlike the
        // other calls, which post a RequestBuilder body to apiUrl.
        JsonRequest request = new JsonRequest(0, url, null, listener, errorListener);
        // The addRequest result is discarded and the method returns void, so callers get no value
        // back for this request.
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取广告
     *
     * @param areaCode
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getAdvertisements(String areaCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Coupon.GetAdvertisementList")
                .putString("", areaCode);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取商品详情
     *
     * @param areaCode
     * @param itemId
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getSpuDetail(String areaCode, String itemId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends itemId and areaCode. getSkuDetail sends the same two keys, so the service name is
        // the only difference between the two detail calls.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Product.QuerySpuDetail")
                .putString("itemId", itemId)
                .putString("areaCode", areaCode);
        JsonRequest request = new JsonRequest(1, buildUrl(""),
                requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 检查用户是否关注商品
     *
     * @param accessToken
     * @param itemId
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object checkUserCare(String accessToken, String itemId, String productType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("UserCareInfo.CheckCare")
                .putString("accessToken", accessToken)
                .putString("", itemId)
                .putString("", productType);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 商品详情信息
     *
     * @param areaCode
     * @param itemId
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getSkuDetail(String areaCode, String itemId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same parameters as getSpuDetail, but addressed to Product.QuerySkuDetail.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Product.QuerySkuDetail")
                .putString("itemId", itemId)
                .putString("areaCode", areaCode);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 添加关注
     *
     * @param accessToken
     * @param itemId
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object addUserCareProduct(String accessToken, String itemId, String productType,
                                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("UserCareInfo.AddUserCareProduct")
                .putString("accessToken", accessToken)
                .putString("", itemId)
                .putString("", productType);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 删除关注
     *
     * @param accessToken
     * @param itemIds
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object deleteUserCareProducts(String accessToken, String itemIds,
                                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("UserCareInfo.DeleteUserCareProductList")
                .putString("accessToken", accessToken)
                .putString("", itemIds);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取关注信息
     *
     * @param accessToken
     * @param searchKey
     * @param pager
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getUserCareProductList(String accessToken, String searchKey, Pager pager,
                                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Paging comes from the Pager. getDisplayPage() is sent as pageIndex and getPageSize() as
        // pageSize, both turned into strings by concatenation, so display page 2 with a page size
        // of 20 sends "2" and "20". A null pager throws NullPointerException before any request is
        // queued.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("UserCareInfo.GetUserCareProductList")
                .putString("accessToken", accessToken)
                .putString("", searchKey)
                .putString("pageIndex", pager.getDisplayPage() + "")
                .putString("pageSize", pager.getPageSize() + "");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 购物车
     *
     * @param accessToken
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getShoppingCart(String accessToken, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The key here is AccessToken with a capital A. getOrderInfo and withholdingPay use the
        // same casing, while most other calls send accessToken, and the casing must stay as
        // written.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Order.GetShoppingCart")
                .putString("AccessToken", accessToken);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 添加购物车
     *
     * @param accessToken
     * @param dockCode
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object addShoppingCartItem(String accessToken, String dockCode, String stockId,
                                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The cart input is always a JSON array, even for a single item. That gives the same
        // ShoppingCartInput shape as addShoppingCartItems and changeShoppingCart.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("stockId", stockId);
            object.put("dockCode", dockCode);
            object.put("accessToken", accessToken);
            object.put("count", "" + 0);
            array.put(object);
        } catch (JSONException e) {
        }

        // putArray attaches the array under ShoppingCartInput. The access token travels inside
        // each array element rather than as a top-level key, so a maintainer adding a top-level
        // token would change the request shape.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Order.AddShoppingCart")
                .putArray("ShoppingCartInput", array);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * Batch form of addShoppingCartItem. Each DockItem becomes one array element, and all of them
     * go out in a single Order.AddShoppingCart request.
     */
    public static Object addShoppingCartItems(String accessToken, List<DockItem> dockItems,
                                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONArray array = new JSONArray();

        // Every element gets the same accessToken. An empty list still sends a request with an
        // empty array, and a null list throws NullPointerException before anything is queued.
        for (DockItem item : dockItems) {
            JSONObject object = new JSONObject();
            try {
                object.put("stockId", item.getStockId());
                // dockCode comes from the item's Dock, so a DockItem whose getDock() returns null
                // throws here and stops the whole call.
                object.put("dockCode", item.getDock().getDockId());
                object.put("accessToken", accessToken);
                // The count is sent as a string, so a count of 5 becomes "5".
                object.put("count", "" + item.getCount());
                // array.put runs only after all four puts succeed. An item whose put throws
                // JSONException is therefore left out of the array, and the loop continues with
                // the next item.
                array.put(object);
            } catch (JSONException e) {
            }
        }

        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Order.AddShoppingCart")
                .putArray("ShoppingCartInput", array);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 更新购物车中的商品
     *
     * @param accessToken
     * @param dockCode
     * @param count
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object changeShoppingCart(String accessToken, String dockCode, String stockId, int count,
                                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("stockId", stockId);
            object.put("dockCode", dockCode);
            object.put("accessToken", accessToken);
            // The new count is sent as a string, so 3 becomes "3". The element has the same four
            // keys as the add calls, and only the method name Order.ChangeShoppingCart sets it
            // apart.
            object.put("count", count + "");
            array.put(object);
        } catch (JSONException e) {
        }

        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Order.ChangeShoppingCart")
                .putArray("ShoppingCartInput", array);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取热门搜索关键词
     *
     * @param areaCode
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getHotWords(String areaCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The key here is the all-lower-case areacode, unlike the areaCode used by the product
        // calls. Keys are sent exactly as written, so their case has to match what this service
        // expects.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Coupon.GetHotWordList")
                .putString("areacode", areaCode);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取收货地址信息
     *
     * @param accessToken
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object queryReceiveAddress(String accessToken, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Only the access token is sent, and the server decides which addresses belong to that
        // user.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.QueryRecvAddress")
                .putString("accessToken", accessToken);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 更新地址
     *
     * @param accessToken
     * @param address
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object updateReceiveAddress(String accessToken, Address address,
                                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends the whole address, not only the fields that changed, tied to the record by
        // addressId. The caller must therefore pass a fully filled Address.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.UpdateRecvAddress")
                .putString("addressId", address.getAddressId());
        requestBuilder.putString("accessToken", accessToken);
        requestBuilder.putString("phone", address.getPhone());
        requestBuilder.putString("name", address.getName());
        requestBuilder.putString("areaCode", address.getAreaCode());
        requestBuilder.putString("street", address.getStreet());
        // The boolean becomes the string "1" for a default address and "0" otherwise, so the
        // server receives a string flag rather than a JSON boolean.
        if (address.isDefault())
            requestBuilder.putString("isDefault", "1");
        else
            requestBuilder.putString("isDefault", "0");

        requestBuilder.putString("addressId", address.getAddressId());
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 添加收货地址
     *
     * @param accessToken
     * @param address
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object addReceiveAddress(String accessToken, Address address,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Uses the same fields and the same isDefault conversion as updateReceiveAddress, but
        // sends no addressId.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.AddRecvAddress");

        requestBuilder.putString("accessToken", accessToken);
        requestBuilder.putString("phone", address.getPhone());
        requestBuilder.putString("name", address.getName());
        requestBuilder.putString("areaCode", address.getAreaCode());
        requestBuilder.putString("street", address.getStreet());
        // Same mapping as in updateReceiveAddress: true becomes "1" and false becomes "0".
        if (address.isDefault())
            requestBuilder.putString("isDefault", "1");
        else
            requestBuilder.putString("isDefault", "0");

        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 删除地址
     *
     * @param accessToken
     * @param addressId
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object deleteReceiveAddress(String accessToken, String addressId,
                                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The address is identified by addressId alone, together with the token of the user who
        // owns it.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.DeleteRecvAddress")
                .putString("addressId", addressId).putString("accessToken", accessToken);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }


    /**
     * 修改用户头像
     *
     * @param avatar
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object modifyUserInfo(String accessToken, String avatar,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Only the avatar string is sent alongside the token, as given by the caller, with no
        // other profile field touched by this request.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.ModifyUserInfo")
                .putString("accessToken", accessToken).putString("avatar", avatar);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 上传文件
     *
     * @param fileDatas
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object uploadFile(String fileDatas, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The file content travels as one string parameter inside the same JSON body as every
        // other call, so its length adds directly to the request size.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Common.FileUpload")
                .putString("fileDatas", fileDatas);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取用户信息
     *
     * @param accessToken
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object queryUserInfo(String accessToken, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.QueryUserInfo")
                .putString("accessToken", accessToken).putString("PartnerNo", "");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 修改密码
     *
     * @param accessToken
     * @param oldPassword
     * @param newPassword
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object modifyPassword(String accessToken, String oldPassword, String newPassword,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Old and new passwords go out in one request. No comparison or validation happens here,
        // so mismatches are reported only through the listeners.
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setMethod("User.ModifyPwd");
        requestBuilder.putString("accessToken", accessToken);
        requestBuilder.putString("newPassword", newPassword);
        requestBuilder.putString("oldPassword", oldPassword);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取快速下单列表
     *
     * @param accessToken
     * @param searchKey
     * @param pager
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getQuickOrderList(String accessToken, String searchKey, Pager pager,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The searchKey argument is sent under the areaCode key. Paging uses the same
        // Pager-to-string conversion as getUserCareProductList.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Order.GetQuickOrderList")
                .putString("accessToken", accessToken)
                .putString("areaCode", searchKey)
                .putString("pageIndex", pager.getDisplayPage() + "")
                .putString("pageSize", pager.getPageSize() + "");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 检测用户是否已经注册
     *
     * @param phone
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object checkUser(String phone, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The phone is sent under the key account, and loginType is a fixed literal, so callers
        // cannot ask about any other login type through this method.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.CheckUser")
                .putString("account", phone)
                .putString("loginType", "2");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 创建订单
     *
     * @param accessToken
     * @param pendingOrder
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object createOrder(String accessToken, PendingOrder pendingOrder,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // PendingOrder.toParams() produces the order fields. The method name and access token are
        // added afterwards on that same builder, so the order object decides everything except who
        // places it.
        RequestBuilder requestBuilder = pendingOrder.toParams();
        requestBuilder.setMethod("Order.CreateOrder").putString("accessToken", accessToken);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 发送手机验证码
     *
     * @param phone
     * @param type
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object sendPhoneVerifyCode(String phone, String type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The type value is passed through unchanged, and callers choose it.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.SendPhoneVerifyCode")
                .putString("phone", phone).putString("type", type);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 检查修改手机号码
     *
     * @param accessToken
     * @param phone
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object checkChangePhone(String accessToken, String phone, String password,
                                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Carries the new phone and the password but no verification code. changePhone sends the
        // same three keys plus verificationCode taken from authCode.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.CheckChangePhone");
        requestBuilder.putString("accessToken", accessToken);
        requestBuilder.putString("newPhone", phone);
        requestBuilder.putString("password", password);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 修改手机号码
     *
     * @param accessToken
     * @param phone
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object changePhone(String accessToken, String phone, String authCode, String password,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The new phone, password and the authCode argument, sent as verificationCode, go out
        // together in one request.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.ChangePhone");
        requestBuilder.putString("accessToken", accessToken);
        requestBuilder.putString("newPhone", phone);
        requestBuilder.putString("password", password);
        requestBuilder.putString("verificationCode", authCode);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 重置登录密码
     *
     * @param phone
     * @param password
     * @param verificationCode
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object resetPassword(String phone, String password, String verificationCode,
                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends no access token. The user is identified by phone together with the verification
        // code.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.ResetPwd")
                .putString("phone", phone).putString("password", password)
                .putString("verificationCode", verificationCode);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取门店信息列表
     *
     * @param accessToken
     * @param areaCode
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getStoreInfoList(String accessToken, String areaCode,
                                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Coupon.GetStoreInfoList")
                .putString("accessToken", accessToken)
                .putString("", areaCode);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 用户提交所申请的资格认证信息
     *
     * @param accessToken
     * @param companyName
     * @param phone
     * @param area
     * @param street
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object addCompanyCertification(String accessToken, String companyName, String phone,
                                                 String area, String street, String invitationCode, String identityFront, String identityBack,
                                                 String identityCode, String businessLicence, String businessLicenceCode,
                                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Eleven caller strings are copied one-to-one into same-named keys. The identity and
        // licence values are sent as whatever strings the caller holds, with no upload step in
        // this method.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.AddComCertification");
        requestBuilder.putString("accessToken", accessToken);
        requestBuilder.putString("area", area);
        requestBuilder.putString("businessLicence", businessLicence);
        requestBuilder.putString("businessLicenceCode", businessLicenceCode);
        requestBuilder.putString("companyName", companyName);
        requestBuilder.putString("identityBack", identityBack);
        requestBuilder.putString("identityCode", identityCode);
        requestBuilder.putString("identityFront", identityFront);
        requestBuilder.putString("phone", phone);
        requestBuilder.putString("invitationCode", invitationCode);
        requestBuilder.putString("street", street);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取企业资质信息
     *
     * @param accessToken
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object queryCompanyCertification(String accessToken,
                                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Only the access token is sent. The returned certification data reaches the listener.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("User.QueryComCertification")
                .putString("accessToken", accessToken);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 提交签约信息
     *
     * @param accessToken
     * @param mobile
     * @param account
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object submitContract(String accessToken,
                                        String mobile, BankAccount account,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Bank details are read from the BankAccount getters at call time. Note that getAccounts()
        // is sent under the singular key account.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Pay.SubmitContract");
        requestBuilder.putString("accessToken", accessToken);
        requestBuilder.putString("mobile", mobile);
        requestBuilder.putString("account", account.getAccounts());
        requestBuilder.putString("areaCode", account.getAreaCode());
        requestBuilder.putString("bankCode", account.getBankCode());
        requestBuilder.putString("bankName", account.getBankName());
        requestBuilder.putString("idCard", account.getIdCard());
        requestBuilder.putString("image", account.getImage());
        requestBuilder.putString("name", account.getName());
        requestBuilder.putString("partnerNo", "");
        requestBuilder.putString("", "44");
        requestBuilder.putString("remark", account.getRemark());
        requestBuilder.putString("", account.getSysNo());
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取订单支付信息
     *
     * @param accessToken
     * @param orderId
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getOrderPayInfo(String accessToken, String orderId,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Order.GetOrderPayInfo")
                .putString("accessToken", accessToken).putString("", orderId);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 发起代扣
     *
     * @param checkId              验证码标识
     * @param checkCredentialsCode 短信验证码
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object withholdingPay(String checkId, String checkCredentialsCode,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Takes no token argument. The AccessToken value is read from AppPreferences through
        // QjtApplication.getInstance(), so the application instance must exist before this is
        // called.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Pay.WithholdingPay")
                .putString("AccessToken", AppPreferences.getAccountPhone(QjtApplication.getInstance()))
                .putString("CheckID", checkId)
                .putString("PayCertificate", checkCredentialsCode);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取订单详细信息
     *
     * @param accessToken
     * @param orderId
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object getOrderInfo(String accessToken, String orderId,
                                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Uses the capitalised AccessToken key, like getShoppingCart. Keys are sent exactly as
        // written.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Order.GetOrderInfo")
                .putString("AccessToken", accessToken).putString("", orderId);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取合同列表
     *
     * @param accessToken
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object queryContracts(String accessToken,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Pay.QueryContract")
                .putString("accessToken", accessToken).putString("partnerNo", "");
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * Builds Pay.OnlinePayRequest entirely from one ProductDefaults object, copying one getter's
     * string into each payment key. It is then sent like every other service call.
     */
    public static Object requestOnlinePay(ProductDefaults productDefaults,
                                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Pay.OnlinePayRequest");
        requestBuilder.putString("AccessToken", productDefaults.getPrice());
        requestBuilder.putString("CommissionFee", productDefaults.getCost());
        requestBuilder.putString("GoodsFee", productDefaults.getWeight());
        requestBuilder.putString("", productDefaults.getVolume());
        requestBuilder.putString("NotifyUrl", productDefaults.getQuantity());
        requestBuilder.putString("OperationNo", productDefaults.getSales());
        requestBuilder.putString("OrderID", productDefaults.getRating());

        requestBuilder.putString("PartnerNo", productDefaults.getScore());
        requestBuilder.putString("PartnerRecord", productDefaults.getLevel());
        requestBuilder.putString("", productDefaults.getCount());
        requestBuilder.putString("ProductDescrible", productDefaults.getDescription());

        requestBuilder.putString("ProductName", productDefaults.getProductName());
        requestBuilder.putString("Remark", productDefaults.getStatus());
        requestBuilder.putString("ReturnUrl", productDefaults.getImageUrl());
        requestBuilder.putString("TotalFee", productDefaults.getRebate());

        requestBuilder.putString("", productDefaults.getTitle());
        requestBuilder.putString("TransportFee", productDefaults.getDiscount());
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }

    /**
     * 获取支付信息
     *
     * @param accessToken
     * @param partnerNo
     * @param listener
     * @param errorListener
     * @return
     */
    public static Object queryPayList(String accessToken, String partnerNo,
                                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Here partnerNo comes from the caller and is sent as PartnerNo with a capital P.
        // queryContracts instead writes its own value under lower-case partnerNo.
        RequestBuilder requestBuilder = RequestBuilder.create().setMethod("Pay.QueryPaylist")
                .putString("accessToken", accessToken).putString("PartnerNo", partnerNo);
        JsonRequest request = new JsonRequest(1, buildUrl(""), requestBuilder.build(), listener, errorListener);
        return RequestManager.getInstance().addRequest(request);
    }
}
