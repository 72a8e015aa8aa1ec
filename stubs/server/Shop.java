// Stand-in of the shop's API server: the remote methods behind POST /rest, with users, sessions,
// carts, orders and uploads kept in memory and the catalogue taken from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Shop {
    static final String PICKUP = "138394235490275328", DELIVERY = "138394415451082752";
    static final long TOKEN_TTL = 24 * 3600_000L, CODE_TTL = 10 * 60_000L, PAY_TIME = 30 * 60_000L;

    /** A refused call: answered with IsError "true", this code and this message. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        String id, phone, password, avatarUrl = "";
        final JsonArray addresses = new JsonArray();
        final Map<String, Integer> cart = new LinkedHashMap<>(); // "dockId|stockId" -> count
        final Map<String, JsonObject> cares = new LinkedHashMap<>();
        final Set<String> usedCoupons = new HashSet<>();
        JsonObject company, contract;
    }

    static final class Order {
        String id, code, payNo, userId, payType, deliveryId, addressId, storeId, receiptName, receiptPhone,
                subscribeTime, message, couponCode = "";
        final JsonArray lines = new JsonArray();
        double goods, freight, discount;
        int payStatus = 10; // 10 unpaid, 30 closed (not paid in time)
        long created, deadline;
    }

    static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final JsonObject data;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> products = new LinkedHashMap<>(), skus = new HashMap<>(), skuProduct = new HashMap<>();
    private final Map<String, User> users = new HashMap<>(), usersByPhone = new HashMap<>();
    private final Map<String, String[]> sessions = new HashMap<>(); // token -> {userId, expiry}
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private String lastCaptcha;
    private JsonObject lastDetail;
    private int sequence = 100000;

    Shop(JsonObject data, String baseUrl) {
        this.data = data.deepCopy();
        this.baseUrl = baseUrl;
        for (JsonElement e : this.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(s(p, "itemId"), p);
            for (JsonElement k : p.getAsJsonArray("skus")) {
                skus.put(s(k.getAsJsonObject(), "stockId"), k.getAsJsonObject());
                skuProduct.put(s(k.getAsJsonObject(), "stockId"), p);
            }
        }
    }

    // ---------------------------------------------------------------- dispatcher

    synchronized JsonObject call(String method, JsonObject b) {
        try {
            return dispatch(method, b);
        } catch (ApiError e) {
            return envelope(true, e.code, e.getMessage());
        }
    }

    private JsonObject dispatch(String method, JsonObject b) {
        switch (method) {
            case "User.GetVerifyCode": return captcha();
            case "User.SendPhoneVerifyCode": return sendSms(b);
            case "User.CheckUser": return checkUser(b);
            case "User.UserRegister": return register(b);
            case "User.UserLogin": return login(b);
            case "User.ResetPwd": return resetPassword(b);
            case "User.ModifyPwd": return modifyPassword(b);
            case "User.QueryUserInfo": return ok(userInfo(user(b)));
            case "User.ModifyUserInfo": return modifyUserInfo(b);
            case "User.CheckChangePhone": return checkChangePhone(b, false);
            case "User.ChangePhone": return checkChangePhone(b, true);
            case "User.QueryRecvAddress": return ok(user(b).addresses.deepCopy());
            case "User.AddRecvAddress": return saveAddress(b, false);
            case "User.UpdateRecvAddress": return saveAddress(b, true);
            case "User.DeleteRecvAddress": return deleteAddress(b);
            case "User.QueryComCertification": return queryCertification(b);
            case "User.AddComCertification": return addCertification(b);
            case "Common.GetAllAreaList": return ok(data.getAsJsonArray("areas").deepCopy());
            case "Common.FileUpload": return upload(b);
            case "Coupon.GetAreaList": return ok(dockTree());
            case "Coupon.GetAdvertisementList": return adverts(b);
            case "Coupon.GetHotWordList": return hotWords(b);
            case "Coupon.GetCouponCodePrice": return couponPrice(b);
            case "Coupon.GetProductFreight": return freight(b);
            case "Coupon.GetStoreInfoList": return stores(b);
            case "Coupon.GetUserCouponList": return userCoupons(b);
            case "Product.GetCategroyList": return ok(data.getAsJsonArray("categories").deepCopy());
            case "Product.QuerySpu": return search(b, false);
            case "Product.QuerySku": return search(b, true);
            case "Product.QuerySpuDetail": return spuDetail(b);
            case "Product.QuerySkuDetail": return skuDetail(b);
            case "Order.GetShoppingCart": return ok(cartGroups(user(b)));
            case "Order.AddShoppingCart":
            case "Order.ChangeShoppingCart": return setCart(b);
            case "Order.CreateOrder": return createOrder(b);
            case "Order.GetOrderInfo": return ok(orderJson(order(user(b), b)));
            case "Order.GetOrderPayInfo": return ok(payInfo(order(user(b), b)));
            case "Order.GetQuickOrderList": return quickOrders(b);
            case "UserCareInfo.CheckCare": return checkCare(b);
            case "UserCareInfo.AddUserCareProduct": return addCare(b);
            case "UserCareInfo.DeleteUserCareProductList": return deleteCares(b);
            case "UserCareInfo.GetUserCareProductList": return careList(b);
            case "Pay.QueryPaylist": return payMethods(b);
            case "Pay.OnlinePayRequest": return onlinePay(b);
            case "Pay.WithholdingPay": return withholdingPay(b);
            case "Pay.QueryContract": return queryContract(b);
            case "Pay.SubmitContract": return submitContract(b);
            default: throw new ApiError(404, "未知的方法：" + method);
        }
    }

    // ---------------------------------------------------------------- envelope and field helpers

    static JsonObject envelope(boolean error, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("IsError", error ? "true" : "false");
        o.addProperty("HasError", error);
        o.addProperty("Message", message);
        o.addProperty("Code", code);
        return o;
    }

    /** Success with an object or array payload under "Response". */
    static JsonObject ok(JsonElement response) {
        JsonObject o = envelope(false, 0, "");
        o.add("Response", response);
        return o;
    }

    /** Success with a plain value under "Body", where the app reads it. */
    static JsonObject okBody(JsonElement body, String message) {
        JsonObject o = envelope(false, 0, message);
        o.add("Body", body);
        return o;
    }

    /** The value of key (any letter case) as text, "" when absent or null. */
    static String s(JsonObject o, String key) {
        if (o == null) return "";
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                JsonElement v = e.getValue();
                return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
        }
        return "";
    }

    static JsonArray arr(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        }
        return new JsonArray();
    }

    /** The first non-empty of the keys; "" stands for the value the app sends under an empty name. */
    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = s(o, k).trim();
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    static int num(String v, int fallback) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static void require(boolean condition, String message) {
        if (!condition) throw new ApiError(400, message);
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    String url(String path) {
        return path.startsWith("static/") || path.startsWith("files/") ? baseUrl + "/" + path : path;
    }

    private String next(String prefix) {
        return prefix + (++sequence);
    }

    // ---------------------------------------------------------------- accounts

    private User user(JsonObject b) {
        String t = first(b, "accessToken", "token");
        JsonArray input = arr(b, "ShoppingCartInput");
        if (t.isEmpty() && input.size() > 0) t = first(input.get(0).getAsJsonObject(), "accessToken");
        long now = System.currentTimeMillis();
        sessions.values().removeIf(v -> Long.parseLong(v[1]) < now);
        String[] session = sessions.get(t);
        User u = session != null ? users.get(session[0]) : null;
        if (u == null) {
            // The app sends the phone (or the user id) where a token belongs: it stands for the
            // user while that user has a live session.
            User c = usersByPhone.containsKey(t) ? usersByPhone.get(t) : users.get(t);
            if (c != null && sessions.values().stream().anyMatch(v -> v[0].equals(c.id))) u = c;
        }
        if (u == null) throw new ApiError(10086, "登录已过期，请重新登录");
        return u;
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        // the application's status (0 submitted, 1 approved, 2 denied, 3 change requested) as the
        // account's (0 none, 1 in review, 2 certified, 3 not passed)
        int certification = u.company == null ? 0 : new int[]{1, 2, 3, 3}[u.company.get("status").getAsInt()];
        int contract = u.contract == null ? -1 : u.contract.get("Status").getAsInt();
        long coupons = data.getAsJsonArray("coupons").asList().stream()
                .filter(c -> !u.usedCoupons.contains(s(c.getAsJsonObject(), "code"))).count();
        o.addProperty("userId", u.id);
        o.addProperty("phone", u.phone);
        o.addProperty("userName", u.phone);
        o.addProperty("realName", certification == 2 ? s(u.company, "companyName") : "");
        o.addProperty("avatarUrl", u.avatarUrl);
        o.addProperty("userType", certification == 2 ? 1 : 0);
        o.addProperty("certificationStatus", certification);
        o.addProperty("proxyStatus", certification);
        o.addProperty("couponCount", coupons);
        o.addProperty("ticketCount", coupons);
        o.addProperty("balance", 0.0);
        o.addProperty("points", 0);
        o.addProperty("cardCount", u.contract == null ? 0 : 1);
        o.addProperty("messageCount", 0);
        o.addProperty("level", contract == 20 ? 20 : contract >= 0 ? 10 : 0);
        o.addProperty("auditStatus", contract == -10 ? 10 : contract);
        return o;
    }

    private JsonObject captcha() {
        String key = UUID.randomUUID().toString().replace("-", ""), alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        captchas.put(key, code.toString());
        lastCaptcha = code.toString();
        System.out.println("Captcha code for key " + key + ": " + code);
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        // A picture captcha service sends only an image. Here the answer comes back as text beside
        // its key and is also printed to the console, so no reading of a picture is needed.
        r.addProperty("captcha", code.toString());
        return ok(r);
    }

    synchronized String captchaCode(String key) {
        return key == null ? lastCaptcha : captchas.get(key);
    }

    synchronized String lastSmsCode(String phone) {
        Code c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    private JsonObject sendSms(JsonObject b) {
        String phone = s(b, "phone").trim();
        require(isPhone(phone), "请输入正确的手机号");
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, new Code(code, System.currentTimeMillis() + CODE_TTL));
        // A phone verification service texts the code to the phone. Here nothing is sent: the code
        // is only printed to the console and can be read back through lastSmsCode.
        System.out.println("SMS code for " + phone + ": " + code);
        return okBody(new JsonPrimitive(true), "验证码已发送");
    }

    private void useSmsCode(String phone, String code) {
        Code c = smsCodes.get(phone);
        require(c != null && c.expires > System.currentTimeMillis() && c.code.equals(code.trim()), "短信验证码错误或已过期");
        smsCodes.remove(phone);
    }

    private JsonObject checkUser(JsonObject b) {
        boolean registered = usersByPhone.containsKey(s(b, "account").trim());
        return okBody(new JsonPrimitive(registered), registered ? "该手机号已注册" : "该手机号尚未注册");
    }

    private JsonObject register(JsonObject b) {
        String phone = s(b, "phone").trim(), password = s(b, "password");
        require(isPhone(phone), "请输入正确的手机号");
        require(!usersByPhone.containsKey(phone), "该手机号已注册");
        require(!password.isEmpty(), "请输入密码");
        useSmsCode(phone, s(b, "verificationCode"));
        User u = new User();
        u.id = next("U");
        u.phone = phone;
        u.password = password; // stored as it arrives (the app's encrypted form)
        users.put(u.id, u);
        usersByPhone.put(phone, u);
        return ok(userInfo(u));
    }

    private JsonObject login(JsonObject b) {
        String key = s(b, "captchaKey");
        if (!key.isEmpty()) {
            String expected = captchas.remove(key);
            require(expected != null && expected.equalsIgnoreCase(s(b, "captcha").trim()), "图形验证码错误");
        }
        User u = usersByPhone.get(s(b, "phone").trim());
        require(u != null && u.password.equals(s(b, "password")), "手机号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new String[]{u.id, String.valueOf(System.currentTimeMillis() + TOKEN_TTL)});
        JsonObject r = userInfo(u);
        r.addProperty("accessToken", token);
        return ok(r);
    }

    private JsonObject resetPassword(JsonObject b) {
        String phone = s(b, "phone").trim(), password = s(b, "password");
        User u = usersByPhone.get(phone);
        require(u != null, "该手机号尚未注册");
        require(!password.isEmpty(), "请输入新密码");
        useSmsCode(phone, s(b, "verificationCode"));
        u.password = password;
        return okBody(new JsonPrimitive(true), "密码已重置");
    }

    private JsonObject modifyPassword(JsonObject b) {
        User u = user(b);
        require(u.password.equals(s(b, "oldPassword")), "原密码错误");
        require(!s(b, "newPassword").isEmpty(), "请输入新密码");
        u.password = s(b, "newPassword");
        return okBody(new JsonPrimitive(true), "密码已修改");
    }

    private JsonObject modifyUserInfo(JsonObject b) {
        User u = user(b);
        u.avatarUrl = s(b, "avatar");
        return ok(userInfo(u));
    }

    private JsonObject checkChangePhone(JsonObject b, boolean change) {
        User u = user(b);
        String phone = s(b, "newPhone").trim();
        require(u.password.equals(s(b, "password")), "登录密码错误");
        require(isPhone(phone), "请输入正确的手机号");
        require(!phone.equals(u.phone), "新手机号与原手机号相同");
        require(!usersByPhone.containsKey(phone), "该手机号已被其他账号使用");
        if (change) {
            useSmsCode(phone, s(b, "verificationCode"));
            usersByPhone.remove(u.phone);
            u.phone = phone;
            usersByPhone.put(phone, u);
        }
        return ok(userInfo(u));
    }

    // ---------------------------------------------------------------- addresses and certification

    private JsonObject saveAddress(JsonObject b, boolean update) {
        User u = user(b);
        JsonObject a = null;
        if (update) {
            for (JsonElement e : u.addresses) {
                if (s(e.getAsJsonObject(), "addressId").equals(s(b, "addressId"))) a = e.getAsJsonObject();
            }
            if (a == null) throw new ApiError(404, "地址不存在");
        }
        require(!s(b, "name").trim().isEmpty(), "请输入收货人");
        require(isPhone(s(b, "phone").trim()), "请输入正确的手机号");
        require(area(s(b, "areaCode")) != null, "请选择所在地区");
        require(!s(b, "street").trim().isEmpty(), "请输入详细地址");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("addressId", next("A"));
            u.addresses.add(a);
        }
        for (String k : new String[]{"name", "phone", "areaCode", "street"}) a.addProperty(k, s(b, k).trim());
        boolean makeDefault = "1".equals(s(b, "isDefault"));
        if (makeDefault) {
            for (JsonElement e : u.addresses) e.getAsJsonObject().addProperty("isDefault", 0);
        }
        a.addProperty("isDefault", makeDefault ? 1 : 0);
        ensureDefault(u);
        return ok(a.deepCopy());
    }

    private static void ensureDefault(User u) {
        boolean any = u.addresses.asList().stream().anyMatch(e -> e.getAsJsonObject().get("isDefault").getAsInt() == 1);
        if (!any && u.addresses.size() > 0) u.addresses.get(0).getAsJsonObject().addProperty("isDefault", 1);
    }

    private JsonObject address(User u, String id) {
        for (JsonElement e : u.addresses) {
            if (s(e.getAsJsonObject(), "addressId").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject deleteAddress(JsonObject b) {
        User u = user(b);
        JsonObject a = address(u, s(b, "addressId"));
        if (a == null) throw new ApiError(404, "地址不存在");
        u.addresses.remove(a);
        ensureDefault(u);
        return okBody(new JsonPrimitive(true), "地址已删除");
    }

    private JsonObject queryCertification(JsonObject b) {
        User u = user(b);
        if (u.company != null) return ok(u.company.deepCopy());
        JsonObject empty = new JsonObject();
        empty.addProperty("status", 0);
        return ok(empty);
    }

    /** Reviewed at once: a complete application is approved (1), otherwise a change is requested (3) with the reason. */
    private JsonObject addCertification(JsonObject b) {
        User u = user(b);
        JsonObject c = new JsonObject();
        String[] keys = {"companyName", "phone", "identityCode", "businessLicenceCode", "businessLicence",
                "identityBack", "identityFront", "street", "invitationCode"};
        for (String k : keys) c.addProperty(k, s(b, k).trim());
        c.addProperty("areaCode", s(b, "area").trim());
        List<String> reasons = new ArrayList<>();
        if (s(c, "companyName").isEmpty()) reasons.add("缺少公司名称");
        if (!isPhone(s(c, "phone"))) reasons.add("联系电话不正确");
        if (!s(c, "identityCode").matches("\\d{15}|\\d{17}[0-9Xx]")) reasons.add("身份证号码不正确");
        if (s(c, "businessLicenceCode").isEmpty()) reasons.add("缺少营业执照编码");
        if (s(c, "businessLicence").isEmpty() || s(c, "identityFront").isEmpty() || s(c, "identityBack").isEmpty()) reasons.add("证件照片不全");
        if (area(s(c, "areaCode")) == null || s(c, "street").isEmpty()) reasons.add("地址不完整");
        c.addProperty("status", reasons.isEmpty() ? 1 : 3);
        c.addProperty("reason", String.join("；", reasons));
        u.company = c;
        return ok(c.deepCopy());
    }

    // ---------------------------------------------------------------- areas, docks, adverts, files

    private JsonObject area(String code) {
        for (JsonElement e : data.getAsJsonArray("areas")) {
            if (!code.isEmpty() && s(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> docks() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("docks")) list.add(e.getAsJsonObject());
        return list;
    }

    /** The dock named by its station number, area code or name; null when none matches. */
    private JsonObject dock(String v) {
        for (JsonObject d : docks()) {
            if (!v.isEmpty() && (v.equals(s(d, "stationSysNo")) || v.equals(s(d, "code")) || v.equals(s(d, "name")))) return d;
        }
        return null;
    }

    /** The docks with the areas above them, as one flat tree (code, parentCode, name, stationSysNo). */
    private JsonArray dockTree() {
        Map<String, JsonObject> nodes = new LinkedHashMap<>();
        for (JsonObject d : docks()) {
            String parent = s(d, "parentCode");
            while (!parent.equals("0") && !nodes.containsKey(parent) && dock(parent) == null && area(parent) != null) {
                JsonObject a = area(parent);
                nodes.put(parent, a.deepCopy());
                parent = s(a, "parentCode");
            }
            JsonObject n = new JsonObject();
            for (String k : new String[]{"code", "parentCode", "name", "stationSysNo"}) n.addProperty(k, s(d, k));
            nodes.put(s(d, "code"), n);
        }
        JsonArray out = new JsonArray();
        nodes.values().forEach(out::add);
        return out;
    }

    private JsonObject adverts(JsonObject b) {
        JsonObject d = dock(first(b, "areaCode", ""));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("adverts")) {
            JsonObject a = e.getAsJsonObject();
            if (d != null && a.has("docks") && !a.getAsJsonArray("docks").contains(new JsonPrimitive(s(d, "stationSysNo")))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"advertisementType", "text", "image", "url"}) o.addProperty(k, url(s(a, k)));
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject hotWords(JsonObject b) {
        JsonObject d = dock(s(b, "areaCode"));
        JsonArray words = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("hotWords")) {
            JsonObject w = e.getAsJsonObject();
            if (d != null && w.has("docks") && !w.getAsJsonArray("docks").contains(new JsonPrimitive(s(d, "stationSysNo")))) continue;
            words.addAll(w.getAsJsonArray("words"));
        }
        JsonObject r = new JsonObject();
        r.add("HotWordList", words);
        return ok(r);
    }

    /** Self-pick stores of an area: the dock sent and the docks below it. */
    private JsonObject stores(JsonObject b) {
        user(b);
        JsonObject d = dock(first(b, "areaCode", ""));
        JsonArray out = new JsonArray();
        for (JsonObject store : docks()) {
            if (d != null && store != d && !s(store, "parentCode").equals(s(d, "code"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(store, "stationSysNo"));
            for (String k : new String[]{"code", "name", "address", "phone", "startTime", "endTime"}) o.addProperty(k, s(store, k));
            out.add(o);
        }
        return ok(out);
    }

    /** Keeps the uploaded image (Base64 in fileDatas) and answers its address in Body. */
    private JsonObject upload(JsonObject b) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(s(b, "fileDatas"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "文件格式不正确");
        }
        require(bytes.length > 0, "文件为空");
        String ext = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' ? ".png" : ".jpg";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, bytes);
        return okBody(new JsonPrimitive(url("files/" + name)), "上传成功");
    }

    // ---------------------------------------------------------------- catalogue

    private boolean soldIn(JsonObject p, JsonObject dock) {
        return dock == null || !p.has("docks") || p.getAsJsonArray("docks").contains(new JsonPrimitive(s(dock, "stationSysNo")));
    }

    private String category(String id, String key) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (s(e.getAsJsonObject(), "categoryId").equals(id)) return s(e.getAsJsonObject(), key);
        }
        return "";
    }

    private boolean inCategory(String categoryId, Set<String> wanted) {
        for (String c = categoryId; !c.isEmpty() && !c.equals("0"); c = category(c, "parentId")) {
            if (wanted.contains(c)) return true;
        }
        return false;
    }

    private String image(JsonObject p) {
        JsonArray images = p.getAsJsonArray("images");
        return images.size() == 0 ? "" : url(images.get(0).getAsString());
    }

    private static String spec(JsonObject sku) {
        List<String> parts = new ArrayList<>();
        for (JsonElement a : sku.getAsJsonArray("attributes")) parts.add(a.getAsString().replace('|', ':'));
        return String.join("；", parts);
    }

    private JsonObject spuRow(JsonObject p) {
        JsonObject o = new JsonObject();
        double low = Double.MAX_VALUE, lowOriginal = Double.MAX_VALUE;
        int stock = 0;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            low = Math.min(low, dbl(e.getAsJsonObject(), "price"));
            lowOriginal = Math.min(lowOriginal, dbl(e.getAsJsonObject(), "originalPrice"));
            stock += num(s(e.getAsJsonObject(), "stock"), 0);
        }
        o.addProperty("itemId", s(p, "itemId"));
        o.addProperty("name", s(p, "name"));
        o.addProperty("image", image(p));
        o.addProperty("sellPrice", low);
        o.addProperty("originPrice", lowOriginal);
        o.addProperty("factory", s(p, "factory"));
        o.addProperty("saleCount", num(s(p, "saleCount"), 0));
        o.addProperty("tradeType", num(s(p, "tradeType"), 1));
        o.addProperty("isGift", false);
        o.addProperty("stockCount", stock);
        o.addProperty("status", num(s(p, "status"), 0));
        o.addProperty("categoryId", s(p, "categoryId"));
        return o;
    }

    /** One SKU as the lists, the cart and the orders show it. */
    private JsonObject skuRow(JsonObject sku) {
        JsonObject p = skuProduct.get(s(sku, "stockId"));
        JsonObject o = new JsonObject();
        o.addProperty("stockId", s(sku, "stockId"));
        o.addProperty("itemId", s(p, "itemId"));
        o.addProperty("productId", s(p, "itemId"));
        o.addProperty("name", s(p, "name"));
        o.addProperty("image", sku.has("image") ? url(s(sku, "image")) : image(p));
        o.addProperty("price", dbl(sku, "price"));
        o.addProperty("originalPrice", dbl(sku, "originalPrice"));
        o.addProperty("stockCount", num(s(sku, "stock"), 0));
        o.addProperty("purchaseNum", num(s(sku, "purchaseNum"), 0));
        o.addProperty("status", num(s(p, "status"), 0));
        o.addProperty("tradeType", num(s(p, "tradeType"), 1));
        o.addProperty("isGift", false);
        o.addProperty("factory", s(p, "factory"));
        o.addProperty("saleCount", num(s(p, "saleCount"), 0));
        o.addProperty("categoryId", s(p, "categoryId"));
        o.add("attributes", sku.getAsJsonArray("attributes").deepCopy());
        o.addProperty("attributeDescription", spec(sku));
        JsonArray description = new JsonArray();
        description.add(spec(sku));
        o.add("skuDescription", description);
        return o;
    }

    /** Product.QuerySpu / QuerySku: filter by area, keyword, categories, attributes and recommendation, sort, page. */
    private JsonObject search(JsonObject b, boolean bySku) {
        JsonObject d = dock(s(b, "areaCode").trim());
        String query = first(b, "queryString", "keyword").toLowerCase(Locale.ROOT);
        Set<String> categories = new HashSet<>(), attributes = new HashSet<>();
        arr(b, "categoryIds").forEach(e -> categories.add(e.getAsString()));
        arr(b, "attributes").forEach(e -> attributes.add(e.getAsString()));
        boolean recommended = "true".equals(s(b, "isRecommend"));
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (num(s(p, "status"), 0) != 1 || !soldIn(p, d)) continue;
            if (recommended && !"true".equals(s(p, "recommend"))) continue;
            String text = (s(p, "name") + " " + s(p, "factory") + " " + s(p, "description") + " "
                    + category(s(p, "categoryId"), "name")).toLowerCase(Locale.ROOT);
            if (!query.isEmpty() && !text.contains(query)) continue;
            if (!categories.isEmpty() && !inCategory(s(p, "categoryId"), categories)) continue;
            boolean attributesMatch = true;
            for (String a : attributes) {
                String[] pair = a.split("\\|", 2);
                attributesMatch &= pair.length == 2 && pair[1].equals(s(p.getAsJsonObject("props"), pair[0]));
            }
            if (attributesMatch) matched.add(p);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : matched) {
            if (!bySku) rows.add(spuRow(p));
            else p.getAsJsonArray("skus").forEach(k -> rows.add(skuRow(k.getAsJsonObject())));
        }
        String sort = s(b, "sort");
        Comparator<JsonObject> order = "2".equals(sort)
                ? Comparator.comparingDouble(o -> dbl(o, bySku ? "price" : "sellPrice"))
                : "1".equals(sort) ? Comparator.comparing((JsonObject o) -> s(o, "name"), Collator.getInstance(Locale.CHINA)) : null;
        if (order != null) rows.sort("1".equals(s(b, "orderBy")) ? order.reversed() : order);

        JsonObject r = new JsonObject();
        r.add(bySku ? "SkuOutput" : "SpuOutput", page(rows, b));
        r.addProperty("TotalCount", rows.size());
        // The categories and properties of what was found, for the filter screens.
        Set<String> used = new HashSet<>();
        for (JsonObject p : matched) {
            for (String c = s(p, "categoryId"); !c.isEmpty() && !c.equals("0"); c = category(c, "parentId")) used.add(c);
        }
        JsonArray categoryList = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (used.contains(s(e.getAsJsonObject(), "categoryId"))) categoryList.add(e.deepCopy());
        }
        r.add("CatrgoryList", categoryList);
        JsonArray propertyList = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("properties")) {
            JsonObject prop = e.getAsJsonObject(), out = new JsonObject();
            JsonArray values = new JsonArray();
            for (JsonElement v : prop.getAsJsonArray("values")) {
                String id = s(v.getAsJsonObject(), "attributeId");
                if (matched.stream().anyMatch(p -> id.equals(s(p.getAsJsonObject("props"), s(prop, "id"))))) values.add(v.deepCopy());
            }
            out.addProperty("id", s(prop, "id"));
            out.addProperty("name", s(prop, "name"));
            out.add("propertyValueList", values);
            if (values.size() > 0) propertyList.add(out);
        }
        r.add("PropertyList", propertyList);
        return ok(r);
    }

    static JsonArray page(List<JsonObject> rows, JsonObject b) {
        int size = Math.max(1, num(s(b, "pageSize"), 20)), index = Math.max(1, num(s(b, "pageIndex"), 1));
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) out.add(rows.get(i));
        return out;
    }

    private JsonObject product(JsonObject b) {
        String id = first(b, "itemId", "");
        JsonObject p = products.containsKey(id) ? products.get(id) : skuProduct.get(id);
        // A follow comes without its item id field: it is the item last opened in detail (detail calls name no user).
        if (b.has("itemId")) lastDetail = p; else if (p == null) p = lastDetail;
        if (p == null) throw new ApiError(404, "商品不存在");
        return p;
    }

    private JsonObject spuDetail(JsonObject b) {
        JsonObject p = product(b), row = spuRow(p), o = new JsonObject();
        double peak = 0, peakOriginal = 0;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            peak = Math.max(peak, dbl(e.getAsJsonObject(), "price"));
            peakOriginal = Math.max(peakOriginal, dbl(e.getAsJsonObject(), "originalPrice"));
        }
        JsonArray images = new JsonArray(), params = new JsonArray();
        p.getAsJsonArray("images").forEach(e -> images.add(url(e.getAsString())));
        for (JsonElement e : data.getAsJsonArray("properties")) {
            JsonObject prop = e.getAsJsonObject();
            String value = s(p.getAsJsonObject("props"), s(prop, "id"));
            for (JsonElement v : prop.getAsJsonArray("values")) {
                if (s(v.getAsJsonObject(), "attributeId").equals(value)) params.add(s(prop, "name") + "|" + s(v.getAsJsonObject(), "name"));
            }
        }
        o.addProperty("itemId", s(p, "itemId"));
        o.addProperty("itemName", s(p, "name"));
        o.add("images", images);
        o.addProperty("description", s(p, "description"));
        o.addProperty("descriptionUrl", url("static/items/" + s(p, "itemId") + ".html"));
        o.addProperty("detailUrl", url("static/items/" + s(p, "itemId") + ".html"));
        o.addProperty("saleCount", num(s(p, "saleCount"), 0));
        o.addProperty("stockCount", row.get("stockCount").getAsInt());
        o.addProperty("lowestPrice", row.get("sellPrice").getAsDouble());
        o.addProperty("peakPrice", peak);
        o.addProperty("lowestOrginalPrice", row.get("originPrice").getAsDouble());
        o.addProperty("peakOriginalPrice", peakOriginal);
        o.addProperty("completionCondition", "");
        o.addProperty("countDown", 0);
        o.addProperty("typeCode", 0);
        o.addProperty("cooSaled", 0);
        o.add("Params", params);
        o.addProperty("status", num(s(p, "status"), 0));
        o.addProperty("productType", num(s(p, "productType"), 1));
        o.addProperty("categoryId", s(p, "categoryId"));
        o.addProperty("factory", s(p, "factory"));
        o.addProperty("available", soldIn(p, dock(s(b, "areaCode"))));
        return ok(o);
    }

    private JsonObject skuDetail(JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : product(b).getAsJsonArray("skus")) {
            JsonObject row = skuRow(e.getAsJsonObject());
            row.addProperty("skuImage", s(row, "image"));
            out.add(row);
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- cart

    private JsonArray cartGroups(User u) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> line : u.cart.entrySet()) {
            String[] key = line.getKey().split("\\|", 2);
            JsonObject g = groups.get(key[0]);
            if (g == null) {
                JsonObject d = dock(key[0]);
                g = new JsonObject();
                g.addProperty("dockId", key[0]);
                g.addProperty("dockName", d == null ? "" : s(d, "name"));
                g.add("shoppingCart", new JsonArray());
                groups.put(key[0], g);
            }
            JsonObject row = skuRow(skus.get(key[1]));
            row.addProperty("count", line.getValue());
            g.getAsJsonArray("shoppingCart").add(row);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    /** Sets each line of ShoppingCartInput to its count (0 removes the line); all lines or none. */
    private JsonObject setCart(JsonObject b) {
        User u = user(b);
        Map<String, Integer> changes = new LinkedHashMap<>();
        for (JsonElement e : arr(b, "ShoppingCartInput")) {
            JsonObject in = e.getAsJsonObject();
            String stockId = s(in, "stockId");
            int count = num(s(in, "count"), -1);
            JsonObject sku = skus.get(stockId), d = dock(s(in, "dockCode")), p = skuProduct.get(stockId);
            if (sku == null) throw new ApiError(404, "商品不存在");
            require(d != null, "请选择站点");
            require(count >= 0, "数量不正确");
            if (count > 0) {
                int limit = num(s(sku, "purchaseNum"), 0);
                require(num(s(p, "status"), 0) == 1 && soldIn(p, d), s(p, "name") + " 在该站点不可购买");
                require(count <= num(s(sku, "stock"), 0), s(p, "name") + " 库存不足");
                require(limit <= 0 || count <= limit, s(p, "name") + " 每人限购" + limit + "件");
            }
            changes.put(s(d, "stationSysNo") + "|" + stockId, count);
        }
        changes.forEach((key, count) -> {
            if (count == 0) u.cart.remove(key);
            else u.cart.put(key, count);
        });
        return ok(cartGroups(u));
    }

    // ---------------------------------------------------------------- coupons, freight, orders

    /** Sum of the listed wares (WareSysNo/stockId and count) at the shop's own prices. */
    private double waresTotal(JsonArray wares) {
        double total = 0;
        for (JsonElement e : wares) {
            JsonObject w = e.getAsJsonObject();
            JsonObject sku = skus.get(first(w, "WareSysNo", "stockId"));
            if (sku == null) throw new ApiError(404, "商品不存在");
            total += dbl(sku, "price") * Math.max(0, num(s(w, "count"), 0));
        }
        return round(total);
    }

    private double freightFor(double goods) {
        JsonObject f = data.getAsJsonObject("freight");
        return goods >= dbl(f, "freeOver") ? 0 : dbl(f, "base");
    }

    private JsonObject coupon(User u, String code, String id, double goods) {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if ((!code.isEmpty() && code.equalsIgnoreCase(s(c, "code"))) || (code.isEmpty() && !id.isEmpty() && id.equals(s(c, "id")))) {
                require(!u.usedCoupons.contains(s(c, "code")), "优惠券已使用");
                require(goods >= dbl(c, "minAmount"), "订单满" + s(c, "minAmount") + "元才能使用该优惠券");
                return c;
            }
        }
        throw new ApiError(404, "优惠码无效");
    }

    /** The coupons the user holds: those not yet used in an order (as couponCount counts them). */
    private JsonObject userCoupons(JsonObject b) {
        User u = user(b);
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (u.usedCoupons.contains(s(c, "code"))) continue;
            c.addProperty("condition", "满" + s(c, "minAmount") + "元可用");
            rows.add(c);
        }
        return ok(rows);
    }

    private JsonObject couponPrice(JsonObject b) {
        User u = user(b);
        JsonObject c = coupon(u, s(b, "CouponCode").trim(), "", waresTotal(arr(b, "WareInfoList")));
        JsonObject r = new JsonObject();
        r.addProperty("couponPrice", dbl(c, "price"));
        r.addProperty("couponId", s(c, "id"));
        r.addProperty("couponCode", s(c, "code"));
        return ok(r);
    }

    private JsonObject freight(JsonObject b) {
        User u = user(b);
        require(address(u, s(b, "addressId")) != null, "请选择收货地址");
        return okBody(new JsonPrimitive(freightFor(waresTotal(arr(b, "WareList")))), "");
    }

    private JsonObject createOrder(JsonObject b) {
        User u = user(b);
        JsonArray items = arr(b, "SkuInfo");
        require(items.size() > 0, "请选择商品");
        String payType = s(b, "payType"), deliveryId = s(b, "DeliveryId");
        require(payType.equals("10") || payType.equals("20"), "请选择支付方式");
        Order o = new Order();
        if (deliveryId.equals(DELIVERY)) {
            require(address(u, s(b, "addressId")) != null, "请选择收货地址");
            o.addressId = s(b, "addressId");
        } else if (deliveryId.equals(PICKUP)) {
            require(dock(s(b, "storeId")) != null, "请选择自提点");
            require(!s(b, "receiptName").trim().isEmpty() && isPhone(s(b, "receiptMobilePhoneNumber").trim()), "请填写提货人和手机号");
            require(!s(b, "subscribeTime").isEmpty(), "请选择提货时间");
            o.storeId = s(b, "storeId");
        } else {
            throw new ApiError(400, "请选择配送方式");
        }
        Map<String, Integer> wanted = new LinkedHashMap<>();
        Map<String, String> lineDock = new HashMap<>();
        for (JsonElement e : items) {
            JsonObject in = e.getAsJsonObject();
            String stockId = s(in, "stockId");
            JsonObject sku = skus.get(stockId), d = dock(s(in, "dockId"));
            if (sku == null) throw new ApiError(404, "商品不存在");
            JsonObject p = skuProduct.get(stockId);
            int count = num(s(in, "count"), 0);
            require(count > 0, "数量不正确");
            require(num(s(p, "status"), 0) == 1 && soldIn(p, d), s(p, "name") + " 已下架或在该站点不可购买");
            wanted.merge(stockId, count, Integer::sum);
            lineDock.put(stockId, d == null ? "" : s(d, "stationSysNo"));
        }
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            JsonObject sku = skus.get(w.getKey());
            int limit = num(s(sku, "purchaseNum"), 0);
            require(w.getValue() <= num(s(sku, "stock"), 0), s(skuProduct.get(w.getKey()), "name") + " 库存不足");
            require(limit <= 0 || w.getValue() <= limit, s(skuProduct.get(w.getKey()), "name") + " 每人限购" + limit + "件");
            o.goods += dbl(sku, "price") * w.getValue();
        }
        o.goods = round(o.goods);
        o.freight = o.addressId != null ? freightFor(o.goods) : 0;
        JsonObject c = s(b, "code").isEmpty() && s(b, "id").isEmpty() ? null : coupon(u, s(b, "code").trim(), s(b, "id"), o.goods);
        if (c != null) {
            o.discount = dbl(c, "price");
            o.couponCode = s(c, "code");
            u.usedCoupons.add(o.couponCode);
        }
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            JsonObject sku = skus.get(w.getKey()), p = skuProduct.get(w.getKey());
            sku.addProperty("stock", num(s(sku, "stock"), 0) - w.getValue());
            p.addProperty("saleCount", num(s(p, "saleCount"), 0) + w.getValue());
            JsonObject line = skuRow(sku);
            line.addProperty("count", w.getValue());
            line.addProperty("dockId", lineDock.get(w.getKey()));
            o.lines.add(line);
            u.cart.keySet().removeIf(k -> k.endsWith("|" + w.getKey())
                    && (lineDock.get(w.getKey()).isEmpty() || k.startsWith(lineDock.get(w.getKey()) + "|")));
        }
        o.id = String.valueOf(++sequence);
        o.code = "QJT" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + o.id;
        o.payNo = "PAY" + o.id;
        o.userId = u.id;
        o.payType = payType;
        o.deliveryId = deliveryId;
        o.receiptName = s(b, "receiptName");
        o.receiptPhone = s(b, "receiptMobilePhoneNumber");
        o.subscribeTime = s(b, "subscribeTime");
        o.message = s(b, "customerMessage");
        o.created = System.currentTimeMillis();
        o.deadline = o.created + PAY_TIME;
        orders.put(o.id, o);
        return okBody(new JsonPrimitive(o.id), "订单已提交");
    }

    /** The user's order named by id, code or pay number (sent under "orderId" or an empty name). */
    private Order order(User u, JsonObject b) {
        String ref = first(b, "orderId", "OrderSysNo", "");
        for (Order o : orders.values()) {
            if (o.userId.equals(u.id) && (ref.equals(o.id) || ref.equals(o.code) || ref.equals(o.payNo))) {
                closeIfLate(o);
                return o;
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    /** An online-pay order not paid in time is closed and its stock given back. */
    private void closeIfLate(Order o) {
        if (o.payStatus == 10 && o.payType.equals("10") && System.currentTimeMillis() > o.deadline) {
            o.payStatus = 30;
            for (JsonElement e : o.lines) {
                JsonObject sku = skus.get(s(e.getAsJsonObject(), "stockId"));
                sku.addProperty("stock", num(s(sku, "stock"), 0) + e.getAsJsonObject().get("count").getAsInt());
            }
        }
    }

    private double total(Order o) {
        return round(Math.max(o.goods + o.freight - o.discount, 0));
    }

    private JsonObject orderJson(Order o) {
        JsonObject r = payInfo(o);
        r.addProperty("PayType", o.payType);
        r.addProperty("DeliveryId", o.deliveryId);
        r.addProperty("Status", o.payStatus == 30 ? "已关闭" : "待付款");
        r.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(o.created)));
        r.addProperty("ProductAmount", o.goods);
        r.addProperty("FreightAmount", o.freight);
        r.addProperty("DiscountAmount", o.discount);
        r.addProperty("CouponCode", o.couponCode);
        r.addProperty("addressId", o.addressId == null ? "" : o.addressId);
        r.addProperty("storeId", o.storeId == null ? "" : o.storeId);
        r.addProperty("receiptName", o.receiptName);
        r.addProperty("receiptMobilePhoneNumber", o.receiptPhone);
        r.addProperty("subscribeTime", o.subscribeTime);
        r.addProperty("customerMessage", o.message);
        r.add("shoppingCart", o.lines.deepCopy());
        return r;
    }

    private JsonObject payInfo(Order o) {
        JsonObject r = new JsonObject();
        JsonObject firstLine = o.lines.get(0).getAsJsonObject();
        r.addProperty("OrderSysNo", o.id);
        r.addProperty("OrderCode", o.code);
        r.addProperty("OrderPayNo", o.payNo);
        r.addProperty("ReceivableAmount", String.format(Locale.US, "%.2f", total(o)));
        r.addProperty("BalancePartnerNo", s(data, "partnerNo"));
        r.addProperty("ProductDescribe", s(firstLine, "name") + (o.lines.size() > 1 ? "等" + o.lines.size() + "件商品" : ""));
        r.addProperty("SurplusPayTime", o.payStatus == 10 ? Math.max(0, (o.deadline - System.currentTimeMillis()) / 1000) : 0);
        r.addProperty("PayStatus", o.payStatus);
        r.addProperty("Code", "0");
        r.addProperty("HasError", "false");
        r.addProperty("Message", "");
        return r;
    }

    /** SKUs the user ordered before (in the area sent), newest first, for quick re-ordering. */
    private JsonObject quickOrders(JsonObject b) {
        User u = user(b);
        JsonObject d = dock(s(b, "areaCode"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        List<Order> mine = new ArrayList<>(orders.values());
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (!mine.get(i).userId.equals(u.id)) continue;
            for (JsonElement e : mine.get(i).lines) {
                String stockId = s(e.getAsJsonObject(), "stockId");
                if (rows.containsKey(stockId) || !soldIn(skuProduct.get(stockId), d)) continue;
                JsonObject row = skuRow(skus.get(stockId));
                row.addProperty("lastCount", e.getAsJsonObject().get("count").getAsInt());
                rows.put(stockId, row);
            }
        }
        return ok(page(new ArrayList<>(rows.values()), b));
    }

    // ---------------------------------------------------------------- follows

    private JsonObject checkCare(JsonObject b) {
        User u = user(b);
        JsonObject p = product(b), r = new JsonObject();
        JsonObject care = u.cares.values().stream().filter(c -> s(c, "itemId").equals(s(p, "itemId"))).findFirst().orElse(null);
        r.addProperty("isCare", care != null);
        r.addProperty("itemId", care == null ? "" : s(care, "id"));
        return ok(r);
    }

    /** Answers the id of the follow in Message, where the app reads it. */
    private JsonObject addCare(JsonObject b) {
        User u = user(b);
        JsonObject p = product(b);
        for (JsonObject c : u.cares.values()) {
            if (s(c, "itemId").equals(s(p, "itemId"))) return envelope(false, 0, s(c, "id"));
        }
        JsonObject care = new JsonObject();
        care.addProperty("id", next("F"));
        care.addProperty("itemId", s(p, "itemId"));
        care.addProperty("time", System.currentTimeMillis());
        u.cares.put(s(care, "id"), care);
        return envelope(false, 0, s(care, "id"));
    }

    private JsonObject deleteCares(JsonObject b) {
        User u = user(b);
        int removed = 0;
        for (String id : first(b, "ids", "id", "").split(",")) {
            String ref = id.trim();
            removed += u.cares.values().removeIf(c -> s(c, "id").equals(ref) || s(c, "itemId").equals(ref)) ? 1 : 0;
        }
        require(removed > 0, "未找到关注的商品");
        return okBody(new JsonPrimitive(true), "已取消关注");
    }

    private JsonObject careList(JsonObject b) {
        User u = user(b);
        String key = first(b, "searchKey", "");
        JsonObject d = dock(key);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> cares = new ArrayList<>(u.cares.values());
        for (int i = cares.size() - 1; i >= 0; i--) {
            JsonObject p = products.get(s(cares.get(i), "itemId")), row = spuRow(p);
            if (d == null && !key.isEmpty() && !s(p, "name").contains(key)) continue;
            boolean onShelf = num(s(p, "status"), 0) == 1;
            row.addProperty("id", s(cares.get(i), "id"));
            row.addProperty("price", row.get("sellPrice").getAsDouble());
            row.addProperty("originalPrice", row.get("originPrice").getAsDouble());
            row.addProperty("onShelf", onShelf);
            row.addProperty("specialPrice", row.get("sellPrice").getAsDouble() < row.get("originPrice").getAsDouble());
            row.addProperty("available", onShelf && soldIn(p, d) && row.get("stockCount").getAsInt() > 0);
            rows.add(row);
        }
        rows.forEach(r -> r.addProperty("totalCount", rows.size()));
        return ok(page(rows, b));
    }

    // ---------------------------------------------------------------- payment (a billing service: nothing is ever paid)

    private JsonObject payMethods(JsonObject b) {
        user(b);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("payMethods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("id", s(m, "payId"));
            m.addProperty("title", s(m, "name"));
            out.add(m);
        }
        return ok(out);
    }

    private JsonObject onlinePay(JsonObject b) {
        User u = user(b);
        Set<String> refs = new HashSet<>(List.of(s(b, "OrderID"), s(b, "OperationNo"), s(b, "")));
        Order o = orders.values().stream().filter(x -> x.userId.equals(u.id)
                && (refs.contains(x.code) || refs.contains(x.payNo) || refs.contains(x.id))).findFirst().orElse(null);
        if (o == null) throw new ApiError(404, "订单不存在");
        closeIfLate(o);
        require(o.payStatus == 10, "订单已关闭");
        // Only opens a pay request, its page's address: the payment services behind it are not here, so
        // the order stays unpaid. (The pay method does not arrive, so every method gets the page.)
        return okBody(new JsonPrimitive(baseUrl + "/pay/" + o.code), "");
    }

    private JsonObject withholdingPay(JsonObject b) {
        user(b);
        // A withholding call charges the card under the signed contract. Here every call is
        // refused once the session is checked, so no order's payStatus ever leaves 10 this way.
        throw new ApiError(3001, "代扣失败：支付服务未接入，订单未支付");
    }

    private JsonObject queryContract(JsonObject b) {
        User u = user(b);
        JsonArray out = new JsonArray();
        if (u.contract != null) out.add(u.contract.deepCopy());
        return ok(out);
    }

    /** Keeps the withholding contract; it waits for the bank (Status 0), which this stand-in never is. */
    private JsonObject submitContract(JsonObject b) {
        User u = user(b);
        require(!s(b, "name").trim().isEmpty(), "请输入持卡人姓名");
        require(s(b, "account").trim().matches("\\d{16,20}"), "请输入正确的银行卡号");
        require(!s(b, "bankCode").isEmpty(), "请选择银行");
        require(!s(b, "image").isEmpty(), "请上传银行卡照片");
        JsonObject c = new JsonObject();
        c.addProperty("SysNo", u.contract != null ? s(u.contract, "SysNo") : next("C"));
        c.addProperty("UserId", u.id);
        c.addProperty("Image", s(b, "image"));
        c.addProperty("Name", s(b, "name").trim());
        c.addProperty("Accounts", s(b, "account").trim());
        c.addProperty("AreaCode", s(b, "areaCode"));
        c.addProperty("BankCode", s(b, "bankCode"));
        c.addProperty("BankName", s(b, "bankName"));
        c.addProperty("IdCard", s(b, "idCard"));
        c.addProperty("Mobile", s(b, "mobile"));
        c.addProperty("Remark", s(b, "remark"));
        c.addProperty("Status", 0);
        c.addProperty("PaperContractStatus", 0);
        u.contract = c;
        return ok(c.deepCopy());
    }

    JsonObject appVersion() {
        JsonObject app = data.getAsJsonObject("app").deepCopy();
        app.addProperty("installUrl", url(s(app, "installUrl")));
        app.addProperty("updateUrl", url(s(app, "updateUrl")));
        return app;
    }
}
