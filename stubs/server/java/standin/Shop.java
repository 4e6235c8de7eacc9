/*
 * Keeps a whole shop backend in memory, loaded once from seed.json, and answers the app's API
 * methods by name: call() records the address of the request, wraps its JSON in a P reader, reruns
 * the instalment review over every order and then switches to a handler. Handlers find users,
 * goods and orders by scanning lists, change them in place and return maps, lists or plain
 * strings, while refusals are thrown as ApiError (400 from err, 404 for an unknown method); ok()
 * and fail() build the code/msg/data envelope. The other synchronized methods serve the HTML
 * pages, the goods page's add-to-cart and the shop-side shipping and recharge confirmation. Money
 * is kept to two decimals with half-up rounding, and every instalment amount comes from plan().
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in's state (seeded from seed.json, one copy per server instance) and the 63 API calls.
 * Every public entry point is synchronized on the instance. The approval rule is stated at the top
 * of StandInServer and implemented in {@link #review()}.
 */
final class Shop {

    static final double CREDIT_LIMIT = 20000.00;   // instalment orders above this are refused
    static final double FREE_SHIPPING_FROM = 99.00; // goods total from which delivery is free
    static final double FREIGHT = 10.00;            // otherwise
    static final double DOWN_PAYMENT_RATE = 0.10;   // of the total, due with period 1
    static final double MONTHLY_FEE_RATE = 0.005;   // of the financed amount, per period
    static final int[] FENQI_NUMS = {3, 6, 12};
    static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static ApiError err(String msg) {
        return new ApiError(400, msg);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "成功");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    // ------------------------------------------------------------------ entities (field names = JSON names)

    static final class GoodsClass { int goods_class_id; String goods_class_name, img_url, remark; }

    static final class Goods {
        int goods_id, goods_class_id;
        String goods_title, goods_img, goods_spec, goods_desc;
        double goods_original_price, goods_promo_price, goods_carriage;
        boolean tuijian;
    }

    static final class Tier { int refill_card_id, member_type, lower_bonus_ratio, last_bonus_radio; double refill_money; String refill_title; }

    static final class Station { String shop_name, pick_address; }

    static final class News { int user_id; String title, content, create_time; }

    static final class User {
        int user_id, user_sex, member_type, referee_id;
        String login_name, user_phone, password, get_password, user_nikename, head_img, bank_name, bank_account,
                identity_number, openid, create_time;
        double user_account;
    }

    static final class Address { int address_id, user_id; String receive_user, receive_phone, receive_area, receive_address; }

    static final class CartLine { int shopcar_id, user_id, goods_id, goods_num; String goods_spec; }

    static final class Line {
        int order_detail_id, goods_id, goods_num, refund_status;
        String goods_title, goods_img, goods_spec, refund_reason, refund_remark, refund_img, refund_time, refund_num;
        double goods_price;
    }

    static final class Trace { String AcceptTime, AcceptStation; }

    static final class Order {
        int order_id, user_id, order_status, fenqi_paid;
        String order_number, create_time, pay_type, pay_methed, deliver_type, receive_user, receive_phone, receive_address,
                order_remark, self_pick_address, self_pick_shop_name, fenqi_num, fenqi_type, auth_status, auth_time,
                courier, courier_num;
        double deliver_free;
        List<Line> lines = new ArrayList<>();
        List<Trace> traces = new ArrayList<>();
    }

    static final class Trans { int user_id, pay_type; double trans_amount; String trans_des, update_time; }

    static final class Bonus { int user_id, is_income; double bonus_money; String get_type, bonus_remark, create_time; }

    static final class Claim { int user_id; double get_money; String get_static, bank_account, update_time; }

    static final class Comment {
        int comment_goods_id, goods_id, user_id, order_id, score;
        String content, goods_spec, create_time;
        List<String> imgs = new ArrayList<>();
    }

    static final class TeaRecord { int user_id; String tea_desc, create_time; }

    static final class Identity { int user_id; String card_front, card_back, card_hand, face_img, idcard_name, idcard_number, status, create_time; }

    static final class Zizhi {
        int user_id;
        String status, real_name, mobile, card_no, weixin_no, nick_name, family_address, company_name, company_tel,
                company_address, education, marriage, income, concat_person1, concat_mobile1, concat_person2, concat_mobile2,
                credit_img;
    }

    static final class Recharge { String number, state, create_time; int user_id, pay_mode, refill_card_id; double amount; }

    static final class Texts { String us_describe, us_logo, fenqi_xieyi, privacy_html, agreement_html; }

    static final class Seed {
        List<GoodsClass> classes;
        List<Goods> goods;
        List<String> banners;
        List<Station> stations;
        List<Tier> tiers;
        Texts texts;
        List<News> news;
        List<User> users;
        List<Address> addresses;
        List<CartLine> cart;
        List<Order> orders;
        List<Trans> trans;
        List<Bonus> bonus;
        List<Claim> claims;
        List<Comment> comments;
        List<TeaRecord> tea_records;
        List<Identity> identities;
        List<Zizhi> zizhi;
    }

    /** Request keys, read as sent; values may be numbers or numeric strings. */
    static final class P {
        final Map<String, JsonElement> m = new HashMap<>();

        P(JsonObject o) {
            if (o != null) for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), e.getValue());
        }

        boolean has(String k) {
            JsonElement e = m.get(k);
            return e != null && !e.isJsonNull();
        }

        String s(String k) {
            JsonElement e = m.get(k);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String k) {
            String v = s(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            String v = str(k);
            if (v.isEmpty()) throw err("缺少参数 " + k);
            try {
                return (int) Math.round(Double.parseDouble(v));
            } catch (NumberFormatException e) {
                throw err("参数无效 " + k);
            }
        }

        int i(String k, int def) {
            return str(k).isEmpty() ? def : i(k);
        }

        double d(String k) {
            String v = str(k);
            if (v.isEmpty()) throw err("缺少参数 " + k);
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw err("金额无效");
            }
        }

        JsonArray arr(String k) {
            JsonElement e = m.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    // ------------------------------------------------------------------ state

    final File dataDir;
    private final List<GoodsClass> classes;
    private final List<Goods> goods;
    private final List<String> banners;
    private final List<Station> stations;
    private final List<Tier> tiers;
    private final Texts texts;
    private final List<News> news;
    private final List<User> users;
    private final List<Address> addresses;
    private final List<CartLine> cart;
    private final List<Order> orders;
    private final List<Trans> trans;
    private final List<Bonus> bonus;
    private final List<Claim> claims;
    private final List<Comment> comments;
    private final List<TeaRecord> teaRecords;
    private final List<Identity> identities;
    private final List<Zizhi> zizhi;
    private final List<Recharge> recharges = new ArrayList<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, millis}
    private final SecureRandom rnd = new SecureRandom();
    private int nextUser, nextAddress, nextCart, nextOrder, nextLine, nextComment, seq;
    private KeyPair alipayKey;
    private String base = "http://127.0.0.1/"; // the address the current request was sent to

    Shop(File dataDir) {
        this.dataDir = dataDir;
        Seed s;
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dataDir, "seed.json")), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + new File(dataDir, "seed.json") + ": " + e, e);
        }
        classes = list(s.classes);
        goods = list(s.goods);
        banners = list(s.banners);
        stations = list(s.stations);
        tiers = list(s.tiers);
        texts = s.texts != null ? s.texts : new Texts();
        news = list(s.news);
        users = list(s.users);
        addresses = list(s.addresses);
        cart = list(s.cart);
        orders = list(s.orders);
        trans = list(s.trans);
        bonus = list(s.bonus);
        claims = list(s.claims);
        comments = list(s.comments);
        teaRecords = list(s.tea_records);
        identities = list(s.identities);
        zizhi = list(s.zizhi);
        for (User u : users) {
            if (u.get_password == null) u.get_password = "";
            nextUser = Math.max(nextUser, u.user_id);
        }
        for (Address a : addresses) nextAddress = Math.max(nextAddress, a.address_id);
        for (CartLine c : cart) nextCart = Math.max(nextCart, c.shopcar_id);
        for (Order o : orders) {
            if (o.lines == null) o.lines = new ArrayList<>();
            if (o.traces == null) o.traces = new ArrayList<>();
            if (o.pay_type == null) o.pay_type = "";
            nextOrder = Math.max(nextOrder, o.order_id);
            for (Line l : o.lines) nextLine = Math.max(nextLine, l.order_detail_id);
        }
        for (Comment c : comments) {
            if (c.imgs == null) c.imgs = new ArrayList<>();
            nextComment = Math.max(nextComment, c.comment_goods_id);
        }
    }

    private static <T> List<T> list(List<T> l) {
        return l != null ? new ArrayList<>(l) : new ArrayList<T>();
    }

    synchronized String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    synchronized List<String[]> feedback() {
        return new ArrayList<>(feedback);
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    // ------------------------------------------------------------------ dispatch

    synchronized Object call(String method, JsonObject json, List<StandInServer.Part> parts, String base) {
        this.base = base;
        P p = new P(json);
        review();
        switch (method) {
            case "Login": return login(p);
            case "Register": return register(p);
            case "thirdLogin": return thirdLogin(p);
            case "ForgetPassword": return forgetPassword(p);
            case "getSms": return getSms(p);
            case "checkSms": return checkSms(p.str("mobile"), p.str("code"));
            case "updatePassword": return updatePassword(p);
            case "getGetPassword": return getGetPassword(p);
            case "updateUserInfo": return updateUserInfo(p);
            case "getUserInfo": return myBean(user(p));
            case "addFeedback": return addFeedback(p);
            case "getAboutUs": return m("us_describe", texts.us_describe, "us_logo", texts.us_logo);
            case "getFenqixieyi": return texts.fenqi_xieyi;
            case "getSystemNews": return systemNews(p);
            case "getPayCode": return m("url", base + "yutianyuan/h5/payCode?user_id=" + user(p).user_id);
            case "getReferralCode": return referralCode(p);
            case "getPickupStation": return station();
            case "getRefillCardDeclareList": return tierList();
            case "homepage": return homepage();
            case "getClass": return getClass(p);
            case "getGoodsList": return goodsList(p);
            case "getGoodsSearchList": return goodsSearch(p);
            case "getGoodsCommentList": return goodsComments(p);
            case "addUserAddress": return addAddress(p);
            case "getUserAddressList": return addressList(p);
            case "updateUserAddress": return updateAddress(p);
            case "deleteUserAddress": return deleteAddress(p);
            case "getShopCarList": return cartList(p);
            case "updateShopCarGoods": return updateCart(p);
            case "deleteShopCar": return deleteCart(p);
            case "shopCarSettle": return shopCarSettle(p);
            case "goodsPurchase": return goodsPurchase(p);
            case "shopCarConfirmOrder": return confirmOrder(p);
            case "getOrderInfoList": return orderList(p);
            case "getOrderInfo": return orderInfo(p);
            case "updateOrderStatus": return updateOrderStatus(p);
            case "getLogistics": return logistics(p);
            case "userPay": return userPay(p, false);
            case "userWeiXinPay": return userPay(p, true);
            case "updateRefundInfo": return updateRefund(p);
            case "getRefundOrderList": return refundList(p);
            case "getRefundOrder": return refundInfo(p);
            case "getCommentGoodsInfo": return commentGoodsInfo(p);
            case "addCommentGoods": return addComments(p);
            case "fileUpload": return fileUpload(parts);
            case "ocridcard": return ocr(parts);
            case "getTransDetailList": return transList(p);
            case "getTeaRecordList": return teaRecordList(p);
            case "getUserBouns": return userBonus(p);
            case "getUserBonusList": return bonusList(p);
            case "getUserBounsconsume": return bonusConsume(p);
            case "bonusClaim": return bonusClaim(p);
            case "getUserGetList": return claimList(p);
            case "getFenqiPlan": return fenqiPlan(p);
            case "getRepaymentPlan": return repaymentPlan(p);
            case "repaymentOrder": return repayment(p, true);
            case "repaymentOrderZFB": return repayment(p, false);
            case "userRealnameAuthen": return realnameAuthen(p);
            case "getuserRealnameAuthenInfo": return realnameInfo(p);
            case "userZizhiAuthen": return zizhiAuthen(p);
            case "getuserZizhiAuthenInfo": return zizhiInfo(p);
            case "getAuthenOrderInfoList": return authenOrderList(p);
            case "getCompleteOrderInfoList": return completeOrderList(p);
            default: throw new ApiError(404, "接口不存在：" + method);
        }
    }

    // ------------------------------------------------------------------ approval rule (see StandInServer)

    private void review() {
        for (Order o : orders) {
            if (!"4".equals(o.pay_type) || !"1".equals(o.auth_status) || o.order_status != 0) continue;
            if (payable(o) > CREDIT_LIMIT) {
                o.auth_status = "3";
                o.order_status = -1;
                o.auth_time = now();
                notify(o.user_id, "分期审核未通过", "订单 " + o.order_number + " 金额超过分期额度 " + f2(CREDIT_LIMIT) + " 元，审核未通过，订单已取消。");
            } else if (identityOf(o.user_id) != null && zizhiOf(o.user_id) != null) {
                o.auth_status = "2";
                o.order_status = 1;
                o.auth_time = now();
                notify(o.user_id, "分期审核通过", "订单 " + o.order_number + " 分期审核已通过，商家将尽快发货，请按期还款。");
            }
        }
    }

    // ------------------------------------------------------------------ accounts

    private Object login(P p) {
        String name = p.str("login_name");
        if (name.isEmpty()) throw err("请输入手机号");
        User u = userByLogin(name);
        if (u == null) throw err("账号不存在");
        if (u.password == null || !u.password.equals(p.str("password"))) throw err("密码错误");
        return loginBean(u);
    }

    private Object register(P p) {
        return loginBean(doRegister(p.str("login_name"), p.str("password"), p.str("referee_phone")));
    }

    private User doRegister(String phone, String password, String refereePhone) {
        if (!isMobile(phone)) throw err("手机号格式无效");
        if (password.isEmpty()) throw err("密码不能为空");
        if (userByLogin(phone) != null) throw err("该手机号已注册");
        User ref = null;
        if (!refereePhone.isEmpty()) {
            ref = userByLogin(refereePhone);
            if (ref == null) throw err("推荐人不存在");
        }
        User u = newUser("茶友" + phone.substring(phone.length() - 4), "img/avatar_default.png");
        u.login_name = phone;
        u.user_phone = phone;
        u.password = password;
        if (ref != null) {
            u.referee_id = ref.user_id;
            notify(ref.user_id, "新的茶友", "好友 " + u.user_nikename + " 通过您的推荐注册成功，其消费将为您带来推荐奖金。");
        }
        return u;
    }

    private User newUser(String nick, String headImg) {
        User u = new User();
        u.user_id = ++nextUser;
        u.member_type = 1;
        u.user_nikename = nick;
        u.head_img = headImg;
        u.login_name = "";
        u.user_phone = "";
        u.get_password = "";
        u.bank_name = "";
        u.bank_account = "";
        u.identity_number = "";
        u.create_time = now();
        users.add(u);
        return u;
    }

    private Object thirdLogin(P p) {
        String openid = p.str("openid");
        if (openid.isEmpty()) throw err("第三方账号信息缺失");
        User u = null;
        for (User x : users) if (openid.equals(x.openid)) u = x;
        if (u == null) {
            String nick = p.str("nick");
            String head = p.str("headImgURL");
            u = newUser(nick.isEmpty() ? "茶友" + lastFour(openid) : nick, head.isEmpty() ? "img/avatar_default.png" : head);
            u.openid = openid;
        }
        return loginBean(u);
    }

    private static String lastFour(String s) {
        return s.length() <= 4 ? s : s.substring(s.length() - 4);
    }

    private Object forgetPassword(P p) {
        User u = userByLogin(p.str("login_name"));
        if (u == null) throw err("账号不存在");
        if (p.str("password").isEmpty()) throw err("密码不能为空");
        u.password = p.str("password");
        return loginBean(u);
    }

    private Object getSms(P p) {
        String mobile = p.str("mobile");
        if (!isMobile(mobile)) throw err("手机号格式无效");
        String code = String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        // The code reaches no phone: it is only printed to standard output and kept in smsCodes,
        // where lastSmsCode reads it, whereas a verification service sends it to the number as a
        // text message.
        System.out.println("SMS code for " + mobile + ": " + code);
        return "验证码已发送";
    }

    private Object checkSms(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        if (c == null) throw err("请先获取验证码");
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > SMS_VALID_MILLIS) throw err("验证码已过期");
        if (!c[0].equals(code)) throw err("验证码错误");
        return "验证成功";
    }

    private Object updatePassword(P p) {
        User u = user(p);
        if (!p.str("old_password").equals(u.password)) throw err("原密码错误");
        if (p.str("new_password").isEmpty()) throw err("新密码不能为空");
        u.password = p.str("new_password");
        return m();
    }

    private Object getGetPassword(P p) {
        User u = user(p);
        if (u.password == null || !u.password.equals(p.str("password"))) throw err("登录密码错误");
        if (p.str("get_password").isEmpty()) throw err("请输入支付密码");
        u.get_password = p.str("get_password");
        return myBean(u);
    }

    private Object updateUserInfo(P p) {
        User u = user(p);
        if (p.has("user_phone")) {
            String phone = p.str("user_phone");
            if (!isMobile(phone)) throw err("手机号格式无效");
            User other = userByLogin(phone);
            if (other != null && other != u) throw err("该手机号已注册");
            if (u.login_name == null || u.login_name.isEmpty() || u.login_name.equals(u.user_phone)) u.login_name = phone;
            u.user_phone = phone;
        }
        if (p.has("user_nikename")) {
            if (p.str("user_nikename").isEmpty()) throw err("昵称不能为空");
            u.user_nikename = p.str("user_nikename");
        }
        if (p.has("head_img")) u.head_img = p.str("head_img");
        if (p.has("user_sex")) u.user_sex = p.i("user_sex");
        if (p.has("bank_account")) {
            if (p.str("bank_account").isEmpty()) throw err("请输入银行卡号");
            u.bank_account = p.str("bank_account");
        }
        if (p.has("bank_name")) u.bank_name = p.str("bank_name");
        if (p.has("identity_number")) u.identity_number = p.str("identity_number");
        return loginBean(u);
    }

    private Map<String, Object> loginBean(User u) {
        return m("user_id", u.user_id, "member_type", u.member_type, "login_name", u.login_name, "user_phone", u.user_phone,
                "password", u.password, "user_nikename", u.user_nikename, "head_img", u.head_img, "create_time", u.create_time);
    }

    private Map<String, Object> myBean(User u) {
        return m("user_id", u.user_id, "head_img", u.head_img, "user_nikename", u.user_nikename, "user_phone", u.user_phone,
                "user_sex", u.user_sex, "bank_name", u.bank_name, "bank_account", u.bank_account, "member_type", u.member_type,
                "user_account", u.user_account);
    }

    private Object addFeedback(P p) {
        User u = user(p);
        if (p.str("feedback_content").isEmpty()) throw err("反馈内容不能为空");
        feedback.add(new String[]{String.valueOf(u.user_id), p.str("feedback_content"), now()});
        return m();
    }

    // ------------------------------------------------------------------ texts and catalogue

    private Object systemNews(P p) {
        int uid = p.i("user_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < news.size(); i++) {
            News n = news.get(i);
            if (n.user_id == 0 || n.user_id == uid) out.add(m("id", String.valueOf(i + 1), "title", n.title, "content", n.content, "create_time", n.create_time));
        }
        out.sort(Comparator.comparing((Map<String, Object> x) -> (String) x.get("create_time")).reversed());
        return out;
    }

    private void notify(int userId, String title, String content) {
        News n = new News();
        n.user_id = userId;
        n.title = title;
        n.content = content;
        n.create_time = now();
        news.add(n);
    }

    private Object referralCode(P p) {
        User u = user(p);
        String phone = u.user_phone == null || u.user_phone.isEmpty() ? u.login_name : u.user_phone;
        if (phone == null || phone.isEmpty()) throw err("请先绑定手机号");
        return m("url", base + "yutianyuan/h5/register?referee_phone=" + phone, "user_nikename", u.user_nikename, "head_img", u.head_img);
    }

    private Object station() {
        if (stations.isEmpty()) throw err("暂无自提点");
        Station s = stations.get(0);
        return m("shop_name", s.shop_name, "pick_address", s.pick_address);
    }

    private Object tierList() {
        List<Object> out = new ArrayList<>();
        for (Tier t : tiers)
            out.add(m("refill_card_id", t.refill_card_id, "refill_money", t.refill_money, "refill_title", t.refill_title,
                    "lower_bonus_ratio", t.lower_bonus_ratio, "last_bonus_radio", t.last_bonus_radio, "member_type", t.member_type));
        return out;
    }

    private Object homepage() {
        List<Object> cls = new ArrayList<>(), act = new ArrayList<>(), rec = new ArrayList<>();
        for (GoodsClass c : classes) cls.add(classBean(c));
        for (int i = 0; i < banners.size(); i++)
            act.add(m("activity_id", String.valueOf(i + 1), "activity_name", "活动" + (i + 1), "img_url", banners.get(i)));
        for (Goods g : goods)
            if (g.tuijian)
                rec.add(m("goods_id", String.valueOf(g.goods_id), "goods_title", g.goods_title, "goods_img", g.goods_img,
                        "goods_promo_price", f2(g.goods_promo_price)));
        return m("goodsOneClassList", cls, "activityList", act, "tuijianGoodsList", rec);
    }

    private Map<String, Object> classBean(GoodsClass c) {
        return m("goods_class_id", c.goods_class_id, "goods_class_name", c.goods_class_name, "img_url", c.img_url, "remark", c.remark);
    }

    private Object getClass(P p) {
        int id = p.i("goods_class_id", 0);
        List<Object> out = new ArrayList<>();
        for (GoodsClass c : classes) {
            if (id != 0 && c.goods_class_id != id) continue;
            List<Object> gl = new ArrayList<>();
            for (Goods g : goods)
                if (g.goods_class_id == c.goods_class_id)
                    gl.add(m("goods_id", g.goods_id, "goods_title", g.goods_title, "goods_img", g.goods_img, "goods_promo_price", g.goods_promo_price));
            Map<String, Object> b = classBean(c);
            b.put("goodsList", gl);
            out.add(b);
        }
        if (id != 0 && out.isEmpty()) throw err("分类不存在");
        return out;
    }

    private Map<String, Object> goodsBean(Goods g) {
        return m("goods_id", String.valueOf(g.goods_id), "goods_title", g.goods_title, "goods_img", g.goods_img, "goods_spec", g.goods_spec,
                "goods_promo_price", g.goods_promo_price, "goods_original_orice", g.goods_original_price, "goods_carriage", g.goods_carriage);
    }

    private Object goodsList(P p) {
        int id = p.i("goods_class_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Goods g : goods) if (id == 0 || g.goods_class_id == id) out.add(goodsBean(g));
        return page(out, p);
    }

    private Object goodsSearch(P p) {
        String kw = p.str("keywords").toLowerCase(Locale.ROOT);
        if (kw.isEmpty()) throw err("请输入搜索内容");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Goods g : goods) {
            boolean all = true;
            for (String w : kw.split("\\s+")) if (!g.goods_title.toLowerCase(Locale.ROOT).contains(w)) all = false;
            if (all) out.add(goodsBean(g));
        }
        return page(out, p);
    }

    private Object goodsComments(P p) {
        Goods g = goods(p.i("goods_id"));
        List<Comment> cs = new ArrayList<>();
        for (Comment c : comments) if (c.goods_id == g.goods_id) cs.add(c);
        cs.sort(Comparator.comparing((Comment c) -> c.create_time).reversed());
        List<Object> out = new ArrayList<>();
        for (Comment c : page(cs, p)) {
            User u = findUser(c.user_id);
            List<Object> imgs = new ArrayList<>();
            for (String s : c.imgs) imgs.add(m("comment_img_url", s));
            out.add(m("comment_goods_id", c.comment_goods_id, "user_id", c.user_id, "user_nikename", u == null ? "茶友" : u.user_nikename,
                    "head_img", u == null ? "img/avatar_default.png" : u.head_img, "content", c.content, "goods_spec", c.goods_spec,
                    "score", String.valueOf(c.score), "create_time", c.create_time, "commentImgList", imgs));
        }
        return out;
    }

    // ------------------------------------------------------------------ addresses

    private Map<String, Object> addressBean(Address a) {
        return m("address_id", a.address_id, "receive_user", a.receive_user, "receive_phone", a.receive_phone,
                "receive_area", a.receive_area, "receive_address", a.receive_address);
    }

    private void fillAddress(Address a, P p) {
        for (String k : new String[]{"receive_user", "receive_phone", "receive_area", "receive_address"})
            if (p.has(k) && p.str(k).isEmpty()) throw err("请填写完整的收货信息");
        if (p.has("receive_user")) a.receive_user = p.str("receive_user");
        if (p.has("receive_phone")) a.receive_phone = p.str("receive_phone");
        if (p.has("receive_area")) a.receive_area = p.str("receive_area");
        if (p.has("receive_address")) a.receive_address = p.str("receive_address");
        if (a.receive_user == null || a.receive_phone == null || a.receive_address == null) throw err("请填写完整的收货信息");
        if (a.receive_area == null) a.receive_area = "";
    }

    private Object addAddress(P p) {
        User u = user(p);
        Address a = new Address();
        fillAddress(a, p);
        a.address_id = ++nextAddress;
        a.user_id = u.user_id;
        addresses.add(a);
        return addressBean(a);
    }

    private Object addressList(P p) {
        User u = user(p);
        List<Object> out = new ArrayList<>();
        for (Address a : addresses) if (a.user_id == u.user_id) out.add(addressBean(a));
        return out;
    }

    private Address address(int id) {
        for (Address a : addresses) if (a.address_id == id) return a;
        throw err("地址不存在");
    }

    private Object updateAddress(P p) {
        Address a = address(p.i("address_id"));
        fillAddress(a, p);
        return addressBean(a);
    }

    private Object deleteAddress(P p) {
        Address a = address(p.i("address_id"));
        addresses.remove(a);
        return addressBean(a);
    }

    private Address defaultAddress(User u) {
        for (Address a : addresses) if (a.user_id == u.user_id) return a;
        return null;
    }

    // ------------------------------------------------------------------ cart

    private CartLine cartLine(int id) {
        for (CartLine c : cart) if (c.shopcar_id == id) return c;
        throw err("购物车商品不存在");
    }

    private Object cartList(P p) {
        User u = user(p);
        List<Map<String, Object>> out = new ArrayList<>();
        for (CartLine c : cart) {
            if (c.user_id != u.user_id) continue;
            Goods g = goods(c.goods_id);
            out.add(m("shopcar_id", c.shopcar_id, "goods_id", g.goods_id, "goods_img", g.goods_img, "goods_title", g.goods_title,
                    "goods_spec", c.goods_spec, "goods_num", c.goods_num, "goods_amount", g.goods_promo_price));
        }
        return page(out, p);
    }

    private Object updateCart(P p) {
        CartLine c = cartLine(p.i("shopcar_id"));
        int n = p.i("goods_num");
        if (n < 1) throw err("商品数量至少为1");
        c.goods_num = n;
        return "修改成功";
    }

    private Object deleteCart(P p) {
        cart.remove(cartLine(p.i("shopcar_id")));
        return "删除成功";
    }

    /** The goods page's "add to cart" (plain endpoint, not an API call). */
    synchronized Object addShopCarFromPage(Map<String, String> q) {
        String uid = q.get("user_id");
        if (uid == null || uid.trim().isEmpty() || "0".equals(uid.trim())) throw err("请先登录");
        User u = userById(parseInt(uid));
        Goods g = goods(parseInt(q.get("goods_id")));
        int n = q.get("goods_num") == null || q.get("goods_num").isEmpty() ? 1 : parseInt(q.get("goods_num"));
        if (n < 1) throw err("商品数量至少为1");
        String spec = q.get("goods_spec") == null || q.get("goods_spec").isEmpty() ? g.goods_spec : q.get("goods_spec");
        for (CartLine c : cart)
            if (c.user_id == u.user_id && c.goods_id == g.goods_id && spec.equals(c.goods_spec)) {
                c.goods_num += n;
                return m("shopcar_id", c.shopcar_id, "goods_num", c.goods_num);
            }
        CartLine c = new CartLine();
        c.shopcar_id = ++nextCart;
        c.user_id = u.user_id;
        c.goods_id = g.goods_id;
        c.goods_spec = spec;
        c.goods_num = n;
        cart.add(c);
        return m("shopcar_id", c.shopcar_id, "goods_num", c.goods_num);
    }

    private static int parseInt(String s) {
        try {
            return (int) Math.round(Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            throw err("参数无效");
        }
    }

    // ------------------------------------------------------------------ orders

    private static final class Item {
        final Goods g;
        final int num;
        final String spec;

        Item(Goods g, int num, String spec) {
            if (num < 1) throw err("商品数量至少为1");
            this.g = g;
            this.num = num;
            this.spec = spec == null || spec.trim().isEmpty() || "null".equals(spec) ? g.goods_spec : spec;
        }
    }

    private List<Item> cartItems(User u, String ids, List<CartLine> used) {
        List<Item> items = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            CartLine c = cartLine(parseInt(id));
            if (c.user_id != u.user_id) throw err("购物车商品不存在");
            items.add(new Item(goods(c.goods_id), c.goods_num, c.goods_spec));
            used.add(c);
        }
        if (items.isEmpty()) throw err("请选择要结算的商品");
        return items;
    }

    private static double freight(double goodsTotal) {
        return goodsTotal >= FREE_SHIPPING_FROM ? 0 : FREIGHT;
    }

    /** Settlement preview (AffirmOrderBeans): order_actual is the goods total, deliver_free the express freight. */
    private Map<String, Object> preview(User u, List<Item> items, String shopcarIds) {
        List<Object> gl = new ArrayList<>();
        int count = 0;
        double sum = 0;
        for (Item it : items) {
            double amount = r2(it.g.goods_promo_price * it.num);
            gl.add(m("goods_id", it.g.goods_id, "goods_img", it.g.goods_img, "goods_title", it.g.goods_title, "goods_spec", it.spec,
                    "goods_num", it.num, "goods_price", f2(it.g.goods_promo_price), "goods_amount", f2(amount)));
            count += it.num;
            sum += amount;
        }
        sum = r2(sum);
        Address a = defaultAddress(u);
        Map<String, Object> r = m("order_number", newNumber("D"), "goods_account", count, "order_actual", sum, "deliver_free", freight(sum),
                "receive_user", a == null ? "" : a.receive_user, "receive_phone", a == null ? "" : a.receive_phone,
                "receive_address", a == null ? "" : a.receive_area + a.receive_address,
                "goodsList", gl, "deliver_type", "1", "pay_methed", "1");
        if (shopcarIds != null) r.put("shopcar_id", shopcarIds);
        return r;
    }

    private Object shopCarSettle(P p) {
        User u = user(p);
        String ids = p.str("shopcar_id");
        return preview(u, cartItems(u, ids, new ArrayList<CartLine>()), ids);
    }

    private Object goodsPurchase(P p) {
        User u = user(p);
        Goods g = goods(p.i("goods_id"));
        return preview(u, Collections.singletonList(new Item(g, p.i("goods_num", 1), p.str("goods_spec"))), null);
    }

    private Object confirmOrder(P p) {
        User u = user(p);
        List<CartLine> used = new ArrayList<>();
        List<Item> items;
        if (!p.str("shopcar_id").isEmpty()) {
            items = cartItems(u, p.str("shopcar_id"), used);
        } else {
            items = new ArrayList<>();
            for (JsonElement e : p.arr("goodsList")) {
                P gp = new P(e.isJsonObject() ? e.getAsJsonObject() : null);
                items.add(new Item(goods(gp.i("goods_id")), gp.i("goods_num", 1), gp.str("goods_spec")));
            }
            if (items.isEmpty()) throw err("订单中没有商品");
        }
        boolean pickup = "2".equals(p.str("deliver_type"));
        boolean instalment = "4".equals(p.str("pay_type"));
        if (!pickup && p.str("receive_address").isEmpty()) throw err("请选择收货地址");
        Order o = new Order();
        o.order_id = ++nextOrder;
        o.user_id = u.user_id;
        String number = p.str("order_number");
        o.order_number = number.isEmpty() || findOrderByNumber(number) != null ? newNumber("D") : number;
        o.order_status = 0;
        o.create_time = now();
        o.pay_methed = p.str("pay_methed").isEmpty() ? "1" : p.str("pay_methed");
        o.deliver_type = pickup ? "2" : "1";
        o.receive_user = p.str("receive_user");
        o.receive_phone = p.str("receive_phone");
        o.receive_address = p.str("receive_address");
        o.order_remark = p.str("order_remark");
        if (pickup) {
            o.self_pick_address = p.str("self_pick_address");
            o.self_pick_shop_name = p.str("self_pick_shop_name");
            if (o.self_pick_address.isEmpty() && !stations.isEmpty()) {
                o.self_pick_shop_name = stations.get(0).shop_name;
                o.self_pick_address = stations.get(0).pick_address;
            }
        }
        double sum = 0;
        for (Item it : items) {
            Line l = new Line();
            l.order_detail_id = ++nextLine;
            l.goods_id = it.g.goods_id;
            l.goods_title = it.g.goods_title;
            l.goods_img = it.g.goods_img;
            l.goods_spec = it.spec;
            l.goods_num = it.num;
            l.goods_price = it.g.goods_promo_price;
            o.lines.add(l);
            sum += it.g.goods_promo_price * it.num;
        }
        o.deliver_free = pickup ? 0 : freight(r2(sum));
        o.pay_type = "";
        if (instalment) {
            int n = p.i("fenqi_num", 0);
            if (Arrays.stream(FENQI_NUMS).noneMatch(x -> x == n)) throw err("请选择分期");
            Zizhi z = zizhiOf(u.user_id);
            if (z == null) throw err("分期支付请先进行资质审核");
            o.pay_type = "4";
            o.fenqi_num = String.valueOf(n);
            o.fenqi_type = "￥" + f2(plan(payable(o), n)[1]) + "x" + n + "期";
            o.auth_status = "1";
        }
        orders.add(o);
        cart.removeAll(used);
        review();
        return m("order_id", o.order_id, "order_number", o.order_number, "order_actual", payable(o), "goods_account", count(o));
    }

    private Order findOrderByNumber(String number) {
        for (Order o : orders) if (number.equals(o.order_number)) return o;
        return null;
    }

    private Order order(P p, String key) {
        String v = p.str(key);
        if (v.isEmpty() || "null".equals(v)) throw err("订单不存在");
        int id = parseInt(v);
        for (Order o : orders) if (o.order_id == id) return o;
        throw err("订单不存在");
    }

    private Order ownOrder(P p, User u) {
        Order o = order(p, "order_id");
        if (o.user_id != u.user_id) throw err("订单不存在");
        return o;
    }

    private static double goodsTotal(Order o) {
        double s = 0;
        for (Line l : o.lines) s += l.goods_price * l.goods_num;
        return r2(s);
    }

    private static double payable(Order o) {
        return r2(goodsTotal(o) + o.deliver_free);
    }

    private static int count(Order o) {
        int n = 0;
        for (Line l : o.lines) n += l.goods_num;
        return n;
    }

    private List<Object> details(Order o) {
        List<Object> out = new ArrayList<>();
        for (Line l : o.lines)
            out.add(m("order_detail_id", l.order_detail_id, "goods_id", l.goods_id, "goods_img", l.goods_img, "goods_title", l.goods_title,
                    "goods_spec", l.goods_spec, "goods_num", l.goods_num, "goods_price", l.goods_price, "refund_status", l.refund_status));
        return out;
    }

    /** ObligationBean: order_actual is the total to pay, freight (deliver_free) included. */
    private Map<String, Object> orderBean(Order o) {
        // A received order (3 here, listed under the evaluation tab's filter 3) is completed (4)
        // for the app, which confirms receipt with 4.
        return m("order_id", o.order_id, "order_number", o.order_number, "order_status", o.order_status == 3 ? 4 : o.order_status, "order_actual", payable(o),
                "deliver_free", o.deliver_free, "goods_account", count(o), "deliver_type", o.deliver_type, "pay_type", o.pay_type,
                "create_time", o.create_time, "auth_status", o.auth_status, "detailList", details(o));
    }

    private List<Order> sortedOrders(User u) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if (o.user_id == u.user_id) l.add(o);
        l.sort(Comparator.comparing((Order o) -> o.create_time).thenComparing(o -> o.order_id).reversed());
        return l;
    }

    private Object orderList(P p) {
        User u = user(p);
        int st = p.i("order_status", -1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : sortedOrders(u)) {
            if (st != -1 && o.order_status != st) continue;
            if (st == 0 && "4".equals(o.pay_type)) continue; // an instalment order under review is not awaiting payment
            out.add(orderBean(o));
        }
        return page(out, p);
    }

    private Object orderInfo(P p) {
        Order o = order(p, "order_id");
        Map<String, Object> r = orderBean(o);
        r.put("receive_user", o.receive_user);
        r.put("receive_phone", o.receive_phone);
        r.put("receive_address", o.receive_address);
        r.put("order_remark", o.order_remark);
        r.put("pay_methed", o.pay_methed);
        r.put("self_pick_shop_name", o.self_pick_shop_name);
        r.put("self_pick_address", o.self_pick_address);
        r.put("courier", o.courier);
        r.put("courier_num", o.courier_num);
        r.put("fenqi_num", o.fenqi_num == null ? "" : o.fenqi_num);
        r.put("fenqi_type", o.fenqi_type);
        double paid = 0, unpaid = 0, current = 0;
        if ("4".equals(o.pay_type)) {
            int n = Integer.parseInt(o.fenqi_num);
            for (int k = 1; k <= n; k++) {
                if (k <= o.fenqi_paid) paid += periodMoney(o, k);
                else unpaid += periodMoney(o, k);
            }
            current = o.fenqi_paid < n ? periodMoney(o, o.fenqi_paid + 1) : 0;
            r.put("signUrl", base + "yutianyuan/h5/sign?order_id=" + o.order_id);
        }
        r.put("currentPayAmount", f2(current));
        r.put("havePayAmount", f2(paid));
        r.put("unPayAmount", f2(unpaid));
        return r;
    }

    private Object updateOrderStatus(P p) {
        Order o = order(p, "order_id");
        int st = p.i("order_status");
        if (st == -1) {
            boolean unshippedCredit = "4".equals(o.pay_type) && "2".equals(o.auth_status) && o.order_status == 1 && o.fenqi_paid == 0;
            if (o.order_status != 0 && !unshippedCredit) throw err("当前订单状态不能取消");
            o.order_status = -1;
            return "订单已取消";
        } else if (st == 4) {
            if (o.order_status != 2) throw err("订单尚未发货，不能确认收货");
            o.order_status = 3; // received, waiting for the evaluation (addCommentGoods moves it to 4)
            return "已确认收货";
        }
        throw err("不支持的订单操作");
    }

    private Object logistics(P p) {
        Order o = order(p, "order_id");
        if (o.courier_num == null || o.courier_num.isEmpty()) throw err("订单尚未发货，暂无物流信息");
        List<Object> tr = new ArrayList<>();
        for (Trace t : o.traces) tr.add(m("AcceptTime", t.AcceptTime, "AcceptStation", t.AcceptStation));
        return m("order_id", o.order_id, "courier", o.courier, "courier_num", o.courier_num, "traces", tr);
    }

    /** The shop ships a paid order (no app call does this): POST /yutianyuan/admin/ship?order_id= */
    synchronized Object ship(String orderId) {
        if (orderId == null) throw err("订单不存在");
        int id = parseInt(orderId);
        Order o = null;
        for (Order x : orders) if (x.order_id == id) o = x;
        if (o == null) throw err("订单不存在");
        if (o.order_status != 1) throw err("只有已付款未发货的订单可以发货");
        boolean pickup = "2".equals(o.deliver_type);
        o.courier = pickup ? "门店自提" : "顺丰速运";
        o.courier_num = (pickup ? "ZT" : "SF") + newNumber("").substring(2);
        Trace t = new Trace();
        t.AcceptTime = now();
        t.AcceptStation = pickup ? "【" + o.self_pick_shop_name + "】商品已备好，请到店自提" : "【发货仓】商家已发货，快件已揽收";
        o.traces.add(t);
        o.order_status = 2;
        notify(o.user_id, "订单已发货", "订单 " + o.order_number + " 已发货，" + o.courier + " " + o.courier_num + "。");
        return m("order_id", o.order_id, "courier_num", o.courier_num);
    }

    // ------------------------------------------------------------------ payment

    private Object userPay(P p, boolean weixin) {
        User u = user(p);
        if (p.i("pay_type", 1) == 0) return recharge(u, p, weixin);
        Order o = ownOrder(p, u);
        if ("4".equals(o.pay_type)) throw err("分期订单无需在线支付");
        if (o.order_status != 0) throw err("订单不是待付款状态");
        if (!weixin && p.has("pay_password")) return payByBalance(u, o, p.str("pay_password"));
        // WeChat / Alipay: the order stays unpaid, there is no real payment here.
        return weixin ? weixinPay(o.order_number, payable(o)) : alipay(o.order_number, payable(o), "订单 " + o.order_number);
    }

    private Object payByBalance(User u, Order o, String payPassword) {
        if (u.get_password.isEmpty()) throw err("请先设置支付密码");
        if (!u.get_password.equals(payPassword)) throw err("支付密码错误");
        double amount = payable(o);
        if (u.user_account + 1e-9 < amount) throw err("余额不足");
        u.user_account = r2(u.user_account - amount);
        o.order_status = 1;
        o.pay_type = "2";
        addTrans(u, 1, amount, "订单支付 " + o.order_number);
        for (Line l : o.lines) {
            TeaRecord t = new TeaRecord();
            t.user_id = u.user_id;
            t.tea_desc = l.goods_title + " " + l.goods_spec + " x" + l.goods_num;
            t.create_time = now();
            teaRecords.add(t);
        }
        referralBonus(u, amount, "消费");
        return "支付成功";
    }

    /** pay_type 0: a balance recharge or a member-card purchase (refill_card_id). Nothing is credited until it is paid. */
    private Object recharge(User u, P p, boolean weixin) {
        int cardId = p.i("refill_card_id", 0);
        Tier t = null;
        if (cardId > 0) {
            for (Tier x : tiers) if (x.refill_card_id == cardId) t = x;
            if (t == null) throw err("会员卡不存在");
        }
        double amount = t != null ? t.refill_money : r2(p.d("trans_amount"));
        if (amount <= 0) throw err("请输入正确的充值金额");
        int mode = p.i("pay_mode", weixin ? 0 : 1);
        Recharge r = new Recharge();
        r.number = newNumber("R");
        r.user_id = u.user_id;
        r.amount = amount;
        r.refill_card_id = cardId;
        r.pay_mode = mode;
        r.state = "0";
        r.create_time = now();
        recharges.add(r);
        String subject = t != null ? "购买" + t.refill_title : "余额充值";
        if (weixin) return weixinPay(r.number, amount);
        if (mode == 1) return alipay(r.number, amount, subject);
        return r.number; // in store: pending until the shop confirms it (admin/confirmRecharge)
    }

    /** The shop confirms a pending recharge (in-store payment received): POST /yutianyuan/admin/confirmRecharge?number= */
    synchronized Object confirmRecharge(String number) {
        Recharge r = null;
        for (Recharge x : recharges) if (x.number.equals(number)) r = x;
        if (r == null) throw err("充值单不存在");
        if (!"0".equals(r.state)) throw err("充值单已处理");
        User u = userById(r.user_id);
        Tier t = null;
        for (Tier x : tiers) if (x.refill_card_id == r.refill_card_id) t = x;
        r.state = "1";
        u.user_account = r2(u.user_account + r.amount);
        String what = t != null ? "购买" + t.refill_title : "余额充值";
        addTrans(u, 0, r.amount, what);
        if (t != null && t.member_type > u.member_type) u.member_type = t.member_type;
        referralBonus(u, r.amount, what);
        return m("recharge_number", r.number, "user_account", u.user_account, "member_type", u.member_type);
    }

    private void addTrans(User u, int payType, double amount, String des) {
        Trans t = new Trans();
        t.user_id = u.user_id;
        t.pay_type = payType;
        t.trans_amount = r2(amount);
        t.trans_des = des;
        t.update_time = now();
        trans.add(t);
    }

    /** The referrer earns amount x its tier's lower_bonus_ratio %, the referrer's referrer amount x its tier's last_bonus_radio %. */
    private void referralBonus(User payer, double amount, String what) {
        User r1 = findUser(payer.referee_id);
        if (r1 == null) return;
        addBonus(r1, r2(amount * tierOf(r1).lower_bonus_ratio / 100.0), "推荐奖励", "好友 " + payer.user_nikename + " " + what + " " + f2(amount) + " 元");
        User second = findUser(r1.referee_id);
        if (second == null) return;
        addBonus(second, r2(amount * tierOf(second).last_bonus_radio / 100.0), "二级推荐奖励", "二级好友 " + payer.user_nikename + " " + what + " " + f2(amount) + " 元");
    }

    private void addBonus(User u, double money, String type, String remark) {
        if (money <= 0) return;
        Bonus b = new Bonus();
        b.user_id = u.user_id;
        b.is_income = 0;
        b.bonus_money = money;
        b.get_type = type;
        b.bonus_remark = remark;
        b.create_time = now();
        bonus.add(b);
    }

    private Tier tierOf(User u) {
        for (Tier t : tiers) if (t.member_type == u.member_type) return t;
        return tiers.get(0);
    }

    private Object weixinPay(String outTradeNo, double amount) {
        Map<String, String> kv = new TreeMap<>();
        // The appid and partnerid are fixed values and the prepayid is made up locally from the
        // time and random hex, whereas WeChat Pay issues the prepay id from its own server for a
        // registered merchant, so the WeChat app cannot complete a payment with these fields.
        kv.put("appid", "wx0000000000000000");
        kv.put("partnerid", "1900000000");
        kv.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(10));
        kv.put("package", "Sign=WXPay");
        kv.put("noncestr", hex(16));
        kv.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : kv.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        // The sign uses WeChat's layout (sorted key=value pairs joined by '&', the key appended,
        // MD5 in upper-case hex), but the key is a fixed literal rather than a merchant's API key,
        // so WeChat would not accept the signature.
        sb.append("key=standin-merchant-key");
        String sign;
        try {
            sign = hexOf(MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase(Locale.ROOT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return m("appid", kv.get("appid"), "partnerid", kv.get("partnerid"), "prepayid", kv.get("prepayid"), "packages", "Sign=WXPay",
                "noncestr", kv.get("noncestr"), "timestamp", kv.get("timestamp"), "sign", sign,
                "out_trade_no", outTradeNo, "total_fee", f2(amount));
    }

    /** An Alipay app-pay order string, signed (RSA2) with a key pair this instance makes for itself. */
    private String alipay(String outTradeNo, double amount, String subject) {
        Map<String, String> kv = new TreeMap<>();
        kv.put("app_id", "2021000000000000");
        kv.put("biz_content", new Gson().toJson(m("out_trade_no", outTradeNo, "total_amount", f2(amount), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m")));
        kv.put("charset", "utf-8");
        kv.put("format", "json");
        kv.put("method", "alipay.trade.app.pay");
        kv.put("sign_type", "RSA2");
        kv.put("timestamp", now());
        kv.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), enc = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : kv.entrySet()) {
                if (plain.length() > 0) {
                    plain.append('&');
                    enc.append('&');
                }
                plain.append(e.getKey()).append('=').append(e.getValue());
                enc.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            // The RSA key pair is generated on first use and kept only by this instance, so each
            // server start signs with a new key; Alipay verifies app-pay order strings against the
            // public key a merchant registered with it, which this key never is, so the string
            // cannot open a real payment.
            if (alipayKey == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                alipayKey = g.generateKeyPair();
            }
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(alipayKey.getPrivate());
            sig.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(sig.sign());
            return enc + "&sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ refunds

    private Object[] lineWithOrder(int detailId) {
        for (Order o : orders) for (Line l : o.lines) if (l.order_detail_id == detailId) return new Object[]{o, l};
        throw err("订单商品不存在");
    }

    private Object updateRefund(P p) {
        Object[] ol = lineWithOrder(p.i("order_detail_id"));
        Order o = (Order) ol[0];
        Line l = (Line) ol[1];
        if (o.order_status < 1 || o.order_status > 3) throw err("该订单当前不能申请退款");
        if (l.refund_status == 2) throw err("该商品已退款");
        if (p.str("refund_reason").isEmpty()) throw err("请选择退款原因");
        l.refund_status = 1;
        l.refund_reason = p.str("refund_reason");
        l.refund_remark = p.str("refund_remark");
        if (p.has("refund_img")) l.refund_img = p.str("refund_img");
        l.refund_time = now();
        if (l.refund_num == null) l.refund_num = newNumber("TK");
        notify(o.user_id, "退款申请已提交", l.goods_title + " 的退款申请已提交，请等待商家处理。");
        return "申请成功";
    }

    private Map<String, Object> refundBean(Line l) {
        return m("order_detail_id", l.order_detail_id, "goods_img", l.goods_img, "goods_title", l.goods_title, "goods_spec", l.goods_spec,
                "goods_num", l.goods_num, "goods_price", l.goods_price, "goods_amount", r2(l.goods_price * l.goods_num),
                // The app reads refund_status 0 as refunding (2 refunded, 3 refused); here 1 marks a pending one.
                "refund_num", l.refund_num, "refund_status", l.refund_status == 1 ? 0 : l.refund_status, "refund_reason", l.refund_reason,
                "refund_remark", l.refund_remark, "refund_img", l.refund_img == null ? "" : l.refund_img, "refund_time", l.refund_time);
    }

    private Object refundList(P p) {
        User u = user(p);
        List<Line> ls = new ArrayList<>();
        for (Order o : orders) if (o.user_id == u.user_id) for (Line l : o.lines) if (l.refund_status > 0) ls.add(l);
        ls.sort(Comparator.comparing((Line l) -> l.refund_time).reversed());
        List<Object> out = new ArrayList<>();
        for (Line l : page(ls, p)) out.add(refundBean(l));
        return out;
    }

    private Object refundInfo(P p) {
        Line l = (Line) lineWithOrder(p.i("order_detail_id"))[1];
        if (l.refund_status == 0) throw err("该商品未申请退款");
        return refundBean(l);
    }

    // ------------------------------------------------------------------ comments and uploads

    private Object commentGoodsInfo(P p) {
        Order o = order(p, "order_id");
        if (o.order_status != 3) throw err("该订单不是待评价状态");
        List<Object> out = new ArrayList<>();
        for (Line l : o.lines)
            out.add(m("goods_id", l.goods_id, "order_id", o.order_id, "goods_img", l.goods_img, "goods_title", l.goods_title,
                    "goods_spec", l.goods_spec, "score", 5, "content", "", "commentImgs", ""));
        return out;
    }

    private Object addComments(P p) {
        User u = user(p);
        JsonArray list = p.arr("list");
        if (list.size() == 0) throw err("没有要评价的商品");
        List<Order> done = new ArrayList<>();
        List<Comment> made = new ArrayList<>();
        for (JsonElement e : list) {
            P cp = new P(e.isJsonObject() ? e.getAsJsonObject() : null);
            Order o = order(cp, "order_id");
            if (o.user_id != u.user_id) throw err("订单不存在");
            if (o.order_status != 3) throw err("该订单不是待评价状态");
            Comment c = new Comment();
            c.comment_goods_id = ++nextComment;
            c.goods_id = goods(cp.i("goods_id")).goods_id;
            c.user_id = u.user_id;
            c.order_id = o.order_id;
            int score = cp.i("score", 5);
            c.score = score < 1 || score > 5 ? 5 : score;
            c.content = cp.str("content").isEmpty() ? "此用户没有填写评价。" : cp.str("content");
            c.goods_spec = cp.str("goods_spec");
            c.create_time = now();
            for (String s : cp.str("commentImgs").split(",")) if (!s.trim().isEmpty()) c.imgs.add(s.trim());
            made.add(c);
            if (!done.contains(o)) done.add(o);
        }
        comments.addAll(made);
        for (Order o : done) o.order_status = 4;
        return "评价成功";
    }

    /** Stores every file part; answers the stored relative paths, comma-joined ("upload/a.png,upload/b.png"). */
    private Object fileUpload(List<StandInServer.Part> parts) {
        StringBuilder sb = new StringBuilder();
        for (StandInServer.Part pt : parts) {
            if (pt.filename == null) continue;
            String name = hex(12) + "." + extension(pt);
            uploads.put(name, pt.data);
            if (sb.length() > 0) sb.append(',');
            sb.append("upload/").append(name);
        }
        if (sb.length() == 0) throw err("请选择要上传的文件");
        return sb.toString();
    }

    private static String extension(StandInServer.Part pt) {
        String fn = pt.filename;
        try {
            fn = URLDecoder.decode(fn, "UTF-8");
        } catch (Exception ignored) {
            // keep the raw name
        }
        int dot = fn.lastIndexOf('.');
        String ext = dot < 0 ? "" : fn.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (ext.matches("[a-z0-9]{1,5}")) return ext;
        byte[] d = pt.data;
        if (d.length > 3 && d[0] == (byte) 0x89 && d[1] == 'P') return "png";
        if (d.length > 3 && d[0] == (byte) 0xFF && d[1] == (byte) 0xD8) return "jpg";
        if (d.length > 3 && d[0] == '%' && d[1] == 'P' && d[2] == 'D' && d[3] == 'F') return "pdf";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        return "bin";
    }

    /**
     * No OCR can be had here. The answer is honest: when the uploaded picture is byte-for-byte the
     * card_front of a stored identity record, that record's name and number; otherwise empty results.
     */
    private Object ocr(List<StandInServer.Part> parts) {
        String name = "", number = "";
        for (StandInServer.Part pt : parts) {
            if (pt.filename == null) continue;
            for (Identity id : identities) {
                String f = id.card_front == null ? "" : id.card_front;
                byte[] stored = f.startsWith("upload/") ? uploads.get(f.substring(7)) : null;
                if (stored != null && Arrays.equals(stored, pt.data)) {
                    name = id.idcard_name == null ? "" : id.idcard_name;
                    number = id.idcard_number == null ? "" : id.idcard_number;
                }
            }
        }
        if (parts.stream().noneMatch(x -> x.filename != null)) throw err("请选择要识别的图片");
        return new Gson().toJson(m("name", m("result", name), "idcard_number", m("result", number)));
    }

    // ------------------------------------------------------------------ wallet, bonuses, friends

    private Object transList(P p) {
        return transOf(user(p), p);
    }

    private List<Object> transOf(User u, P p) {
        List<Trans> ts = new ArrayList<>();
        for (Trans t : trans) if (t.user_id == u.user_id) ts.add(t);
        ts.sort(Comparator.comparing((Trans t) -> t.update_time).reversed());
        List<Object> out = new ArrayList<>();
        for (Trans t : page(ts, p))
            out.add(m("pay_type", t.pay_type, "trans_amount", t.trans_amount, "trans_des", t.trans_des, "update_time", t.update_time));
        return out;
    }

    private Object teaRecordList(P p) {
        User u = user(p);
        List<TeaRecord> ts = new ArrayList<>();
        for (TeaRecord t : teaRecords) if (t.user_id == u.user_id) ts.add(t);
        ts.sort(Comparator.comparing((TeaRecord t) -> t.create_time).reversed());
        List<Object> out = new ArrayList<>();
        for (TeaRecord t : page(ts, p)) out.add(m("tea_desc", t.tea_desc, "create_time", t.create_time));
        return out;
    }

    /** Bonus balance = incomes - claims (pending or paid) on the bonus list. */
    private double[] bonusTotals(User u) {
        double today = 0, total = 0, out = 0;
        String day = now().substring(0, 10);
        for (Bonus b : bonus) {
            if (b.user_id != u.user_id) continue;
            if (b.is_income == 0) {
                total += b.bonus_money;
                if (b.create_time.startsWith(day)) today += b.bonus_money;
            } else {
                out += b.bonus_money;
            }
        }
        return new double[]{r2(today), r2(total), r2(total - out)};
    }

    private Object userBonus(P p) {
        User u = user(p);
        double[] t = bonusTotals(u);
        List<Object> one = new ArrayList<>(), two = new ArrayList<>();
        for (User f : users) {
            if (f.referee_id != u.user_id) continue;
            one.add(m("user_id", f.user_id, "user_nikename", f.user_nikename, "head_img", f.head_img, "create_time", f.create_time));
            for (User g : users)
                if (g.referee_id == f.user_id)
                    two.add(m("user_id", g.user_id, "user_nikename", g.user_nikename, "head_img", g.head_img, "create_time", g.create_time,
                            "referee_nikename", f.user_nikename, "referee_name", f.user_nikename));
        }
        return m("today_bonus", t[0], "total_bonus", t[1], "user_bonus", t[2], "tea_user_one", one, "tea_user_two", two);
    }

    private Object bonusList(P p) {
        User u = user(p);
        List<Bonus> bs = new ArrayList<>();
        for (Bonus b : bonus) if (b.user_id == u.user_id) bs.add(b);
        bs.sort(Comparator.comparing((Bonus b) -> b.create_time).reversed());
        List<Object> out = new ArrayList<>();
        for (Bonus b : page(bs, p))
            out.add(m("is_income", b.is_income, "create_time", b.create_time, "get_type", b.get_type, "bonus_remark", b.bonus_remark,
                    "bonus_money", b.bonus_money));
        return out;
    }

    /** For a friend's user_id: their recharge and consumption totals and their transactions. */
    private Object bonusConsume(P p) {
        User f = user(p);
        double recharge = 0, consume = 0;
        for (Trans t : trans) {
            if (t.user_id != f.user_id) continue;
            if (t.pay_type == 0) recharge += t.trans_amount;
            else if (t.pay_type == 1 || t.pay_type == 2) consume += t.trans_amount;
        }
        return m("user_id", f.user_id, "head_img", f.head_img, "user_nikename", f.user_nikename, "recharge", r2(recharge),
                "consume", r2(consume), "transDetailList", transOf(f, p));
    }

    private Object bonusClaim(P p) {
        User u = user(p);
        double amount = r2(p.d("user_bonus"));
        if (amount <= 0) throw err("请输入提现金额");
        if (u.get_password.isEmpty()) throw err("请先设置提现密码");
        if (!u.get_password.equals(p.str("get_password"))) throw err("提现密码错误");
        if (amount > bonusTotals(u)[2] + 1e-9) throw err("提现金额超过可提现奖金");
        if (u.bank_account == null || u.bank_account.isEmpty()) throw err("请先绑定银行卡");
        Claim c = new Claim();
        c.user_id = u.user_id;
        c.get_money = amount;
        c.get_static = "2"; // pending: the shop pays it out
        c.bank_account = u.bank_account;
        c.update_time = now();
        claims.add(c);
        Bonus b = new Bonus();
        b.user_id = u.user_id;
        b.is_income = 1;
        b.bonus_money = amount;
        b.get_type = "奖金提现";
        b.bonus_remark = "提现至" + (u.bank_name == null ? "" : u.bank_name) + " 尾号" + lastFour(u.bank_account);
        b.create_time = c.update_time;
        bonus.add(b);
        return m();
    }

    private Object claimList(P p) {
        User u = user(p);
        List<Claim> cs = new ArrayList<>();
        for (Claim c : claims) if (c.user_id == u.user_id) cs.add(c);
        cs.sort(Comparator.comparing((Claim c) -> c.update_time).reversed());
        List<Object> out = new ArrayList<>();
        for (Claim c : page(cs, p)) out.add(m("get_money", f2(c.get_money), "get_static", c.get_static, "update_time", c.update_time));
        return out;
    }

    // ------------------------------------------------------------------ instalments

    /** {down payment, per-period amount} for a total and a number of periods. */
    static double[] plan(double total, int n) {
        double down = r2(total * DOWN_PAYMENT_RATE);
        double financed = total - down;
        return new double[]{down, r2(financed / n + financed * MONTHLY_FEE_RATE)};
    }

    private static double periodMoney(Order o, int k) {
        double[] pl = plan(payable(o), Integer.parseInt(o.fenqi_num));
        return k == 1 ? r2(pl[0] + pl[1]) : pl[1];
    }

    private Object fenqiPlan(P p) {
        double total = p.d("total");
        if (total <= 0) throw err("分期金额无效");
        List<Object> out = new ArrayList<>();
        for (int n : FENQI_NUMS) {
            double[] pl = plan(total, n);
            out.add(m("fenqi_id", String.valueOf(n), "fenqi_num", String.valueOf(n), "fenqi_price", f2(pl[1]), "fenqi_shoufu", f2(pl[0])));
        }
        return out;
    }

    private Order approvedCreditOrder(P p, User u) {
        Order o = ownOrder(p, u);
        if (!"4".equals(o.pay_type)) throw err("该订单不是分期订单");
        if (!"2".equals(o.auth_status)) throw err("分期订单尚未审核通过");
        return o;
    }

    private Object repaymentPlan(P p) {
        User u = user(p);
        Order o = approvedCreditOrder(p, u);
        int n = Integer.parseInt(o.fenqi_num);
        List<Object> pl = new ArrayList<>();
        double total = 0;
        for (int k = o.fenqi_paid + 1; k <= n; k++) {
            double money = periodMoney(o, k);
            total += money;
            pl.add(m("fenqi_order_id", String.valueOf(o.order_id * 100 + k), "fenqi_order_money", f2(money), "fenqi_no", String.valueOf(k),
                    "all_fenqi_no", String.valueOf(n), "fenqi_order_time", dueDate(o, k), "order_id", String.valueOf(o.order_id)));
        }
        return m("order_id", String.valueOf(o.order_id), "total", f2(payable(o)), "repay_total", f2(total), "payPlan", pl);
    }

    private static String dueDate(Order o, int k) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(o.auth_time != null ? o.auth_time : o.create_time));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        c.add(Calendar.MONTH, k);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private Object repayment(P p, boolean weixin) {
        User u = user(p);
        Order o = approvedCreditOrder(p, u);
        int n = Integer.parseInt(o.fenqi_num);
        double amount = 0;
        List<String> ids = new ArrayList<>();
        for (String s : p.str("fenqi_order_ids").split(",")) {
            if (s.trim().isEmpty()) continue;
            int id = parseInt(s);
            int k = id - o.order_id * 100;
            if (id / 100 != o.order_id || k <= o.fenqi_paid || k > n) throw err("还款期数无效");
            if (!ids.contains(s.trim())) {
                ids.add(s.trim());
                amount += periodMoney(o, k);
            }
        }
        if (ids.isEmpty()) throw err("请选择还款期数");
        String no = "H" + o.order_number + "-" + String.join("-", ids);
        // Nothing is paid here: the answer only starts a WeChat / Alipay payment.
        return weixin ? weixinPay(no, r2(amount)) : alipay(no, r2(amount), "订单 " + o.order_number + " 分期还款");
    }

    private Identity identityOf(int userId) {
        for (Identity i : identities) if (i.user_id == userId) return i;
        return null;
    }

    private Zizhi zizhiOf(int userId) {
        for (Zizhi z : zizhi) if (z.user_id == userId && "1".equals(z.status)) return z;
        return null;
    }

    private Object realnameAuthen(P p) {
        User u = user(p);
        Identity id = identityOf(u.user_id);
        boolean fresh = id == null;
        if (fresh) {
            id = new Identity();
            id.user_id = u.user_id;
        }
        for (String k : new String[]{"card_front", "card_back", "card_hand", "face_img", "idcard_name", "idcard_number"})
            if (p.has(k) && !p.str(k).isEmpty()) setString(id, k, p.str(k));
        if (id.card_front == null || id.card_back == null) throw err("请上传身份证正反面照片");
        id.status = "1";
        id.create_time = now();
        if (fresh) identities.add(id);
        review();
        return "认证成功";
    }

    private Object realnameInfo(P p) {
        User u = user(p);
        Identity id = identityOf(u.user_id);
        if (id == null) return m("user_id", String.valueOf(u.user_id), "status", "0");
        return m("id", String.valueOf(u.user_id), "user_id", String.valueOf(u.user_id), "card_front", id.card_front, "card_back", id.card_back,
                "card_hand", id.card_hand, "face_img", id.face_img, "idcard_name", id.idcard_name, "idcard_number", id.idcard_number,
                "status", id.status);
    }

    private Object zizhiAuthen(P p) {
        User u = user(p);
        Zizhi z = null;
        for (Zizhi x : zizhi) if (x.user_id == u.user_id) z = x;
        if (z == null) {
            z = new Zizhi();
            z.user_id = u.user_id;
            zizhi.add(z);
        }
        for (Field f : Zizhi.class.getDeclaredFields())
            if (f.getType() == String.class && !"status".equals(f.getName()) && p.has(f.getName())) setString(z, f.getName(), p.str(f.getName()));
        z.status = "1";
        if (z.credit_img == null) z.credit_img = "";
        review();
        return "提交成功";
    }

    private Object zizhiInfo(P p) {
        User u = user(p);
        Zizhi z = null;
        for (Zizhi x : zizhi) if (x.user_id == u.user_id) z = x;
        Map<String, Object> r = m("id", z == null ? "" : String.valueOf(u.user_id), "user_id", String.valueOf(u.user_id));
        for (Field f : Zizhi.class.getDeclaredFields()) {
            if (f.getType() != String.class || Modifier.isStatic(f.getModifiers())) continue;
            try {
                Object v = z == null ? null : f.get(z);
                r.put(f.getName(), v == null ? "" : v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (z == null) r.put("status", "0");
        return r;
    }

    private static void setString(Object target, String field, String value) {
        try {
            Field f = target.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> auditBean(Order o) {
        List<Object> dl = new ArrayList<>();
        for (Line l : o.lines)
            dl.add(m("order_detail_id", String.valueOf(l.order_detail_id), "goods_img", l.goods_img, "goods_title", l.goods_title,
                    "goods_spec", l.goods_spec, "goods_num", String.valueOf(l.goods_num), "goods_price", f2(l.goods_price),
                    "refund_status", String.valueOf(l.refund_status)));
        int n = Integer.parseInt(o.fenqi_num);
        // Shown as "合计 order_actual（含运费 deliver_free）", so order_actual here is the total including freight.
        return m("order_id", String.valueOf(o.order_id), "order_number", o.order_number, "auth_status", o.auth_status,
                "complete_status", o.fenqi_paid >= n ? "2" : "1", "order_status", String.valueOf(o.order_status), "pay_type", o.pay_type,
                "goods_account", String.valueOf(count(o)), "order_actual", f2(payable(o)), "deliver_free", f2(o.deliver_free),
                "fenqi_num", o.fenqi_num, "detailList", dl);
    }

    private List<Order> creditOrders(User u) {
        List<Order> l = new ArrayList<>();
        for (Order o : sortedOrders(u)) if ("4".equals(o.pay_type) && o.auth_status != null) l.add(o);
        return l;
    }

    private Object authenOrderList(P p) {
        User u = user(p);
        String st = p.str("auth_status");
        List<Object> out = new ArrayList<>();
        for (Order o : creditOrders(u)) {
            if (!st.isEmpty() && !st.equals(o.auth_status)) continue;
            if (o.order_status == -1 && !"3".equals(o.auth_status)) continue; // withdrawn by the user
            out.add(auditBean(o));
        }
        return page(out, p);
    }

    private Object completeOrderList(P p) {
        User u = user(p);
        String st = p.str("complete_status");
        List<Object> out = new ArrayList<>();
        for (Order o : creditOrders(u)) {
            if (!"2".equals(o.auth_status) || o.order_status == -1) continue;
            Map<String, Object> b = auditBean(o);
            if (st.isEmpty() || st.equals(b.get("complete_status"))) out.add(b);
        }
        return page(out, p);
    }

    // ------------------------------------------------------------------ pages

    synchronized String h5Page(int n) {
        if (n == 1) return page("隐私政策", texts.privacy_html);
        if (n == 2) return page("用户协议", texts.agreement_html);
        return page("分期协议", texts.fenqi_xieyi);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;line-height:1.6;color:#333}"
                + "img{max-width:100%}.price{color:#c0392b;font-size:22px}.old{color:#999;text-decoration:line-through;margin-left:8px}"
                + "button{padding:10px 14px;margin:4px;border:0;border-radius:4px;background:#5a8f3c;color:#fff;font-size:15px}"
                + "button.alt{background:#d98b2b}input{width:48px;text-align:center}</style></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String js(String s) {
        return new Gson().toJson(s == null ? "" : s); // HTML-safe JSON string literal
    }

    synchronized String goodsPage(String goodsId, String userId) {
        Goods g = null;
        try {
            g = goods(parseInt(goodsId == null ? "" : goodsId));
        } catch (ApiError e) {
            return page("商品不存在", "<p>商品不存在或已下架。</p>");
        }
        GoodsClass c = null;
        for (GoodsClass x : classes) if (x.goods_class_id == g.goods_class_id) c = x;
        int n = 0;
        for (Comment cm : comments) if (cm.goods_id == g.goods_id) n++;
        String body = "<img src=\"/yutianyuan/" + esc(g.goods_img) + "\" alt=\"\" style=\"width:100%\">"
                + "<h2>" + esc(g.goods_title) + "</h2>"
                + "<div><span class=\"price\">¥" + f2(g.goods_promo_price) + "</span><span class=\"old\">¥" + f2(g.goods_original_price) + "</span></div>"
                + "<p>分类：" + esc(c == null ? "" : c.goods_class_name) + "　规格：" + esc(g.goods_spec) + "　" + (g.goods_promo_price >= FREE_SHIPPING_FROM ? "包邮" : "运费 ¥" + f2(FREIGHT)) + "</p>"
                + "<p>" + esc(g.goods_desc) + "</p>"
                + "<p>数量：<button class=\"alt\" onclick=\"step(-1)\">-</button><input id=\"num\" value=\"1\"><button class=\"alt\" onclick=\"step(1)\">+</button></p>"
                + "<p><button id=\"comments\" onclick=\"bridge(1)\">评价（" + n + "）</button><button id=\"chat\" onclick=\"bridge(3)\">客服</button></p>"
                + "<p><button id=\"addcart\" class=\"alt\" onclick=\"addCart()\">加入购物车</button><button id=\"buy\" onclick=\"buy()\">立即购买</button></p>"
                + "<p id=\"tip\"></p>"
                + "<script>var gid=" + g.goods_id + ",uid=" + js(userId) + ",spec=" + js(g.goods_spec) + ",price=" + js(f2(g.goods_promo_price)) + ";"
                + "function qty(){var n=parseInt(document.getElementById('num').value,10);return n>0?n:1;}"
                + "function step(d){document.getElementById('num').value=Math.max(1,qty()+d);}"
                + "function tip(t){document.getElementById('tip').innerText=t;}"
                + "function loggedIn(){return uid!==''&&uid!=='0';}"
                + "function bridge(flg){var msg=JSON.stringify({flg:flg,goods_id:gid,goods_num:qty(),goods_spec:spec,goods_current_price:price});"
                + "if(window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge.send){window.WebViewJavascriptBridge.send(msg);}else{tip('请在应用内打开');}}"
                + "function buy(){bridge(loggedIn()?2:0);}"
                + "function addCart(){if(!loggedIn()){bridge(0);return;}var x=new XMLHttpRequest();"
                + "x.open('POST','/yutianyuan/h5/addShopCar?goods_id='+gid+'&user_id='+encodeURIComponent(uid)+'&goods_num='+qty()+'&goods_spec='+encodeURIComponent(spec));"
                + "x.onload=function(){try{var r=JSON.parse(x.responseText);tip(r.code==200?'已加入购物车':r.msg);}catch(e){tip('加入购物车失败');}};"
                + "x.onerror=function(){tip('网络错误');};x.send();}</script>";
        return page(g.goods_title, body);
    }

    synchronized String registerPage(Map<String, String> q, boolean submit) {
        String ref = q.get("referee_phone") == null ? "" : q.get("referee_phone").trim();
        String msg = "";
        if (submit) {
            try {
                User u = doRegister(str(q.get("phone")), str(q.get("password")), ref);
                return page("注册成功", "<h2>注册成功</h2><p>账号 " + esc(u.login_name) + " 已注册，请在应用中登录。</p>");
            } catch (ApiError e) {
                msg = "<p style=\"color:#c0392b\">" + esc(e.getMessage()) + "</p>";
            }
        }
        User r = ref.isEmpty() ? null : userByLogin(ref);
        return page("注册", "<h2>注册会员</h2>" + (r == null ? "" : "<p>推荐人：" + esc(r.user_nikename) + "</p>") + msg
                + "<form method=\"post\" action=\"/yutianyuan/h5/register\"><input type=\"hidden\" name=\"referee_phone\" value=\"" + esc(ref) + "\">"
                + "<p>手机号 <input name=\"phone\" style=\"width:160px\"></p><p>密码 <input name=\"password\" type=\"password\" style=\"width:160px\"></p>"
                + "<button type=\"submit\">注册</button></form>");
    }

    synchronized String payCodePage(String userId) {
        User u = userId == null ? null : findUser(parseIntOr(userId));
        if (u == null) return page("付款码", "<p>用户不存在。</p>");
        return page("付款码", "<h2>会员付款码</h2><p>会员：" + esc(u.user_nikename) + "（" + esc(tierOf(u).refill_title) + "）</p>"
                + "<p>会员编号：" + u.user_id + "</p><p>请向店员出示此码，由门店从账户余额扣款。</p>");
    }

    synchronized String signPage(String orderId) {
        Order o = null;
        for (Order x : orders) if (orderId != null && x.order_id == parseIntOr(orderId)) o = x;
        if (o == null || !"4".equals(o.pay_type)) return page("分期协议", "<p>订单不存在。</p>");
        int n = Integer.parseInt(o.fenqi_num);
        double[] pl = plan(payable(o), n);
        return page("分期协议", "<h2>分期协议（订单 " + esc(o.order_number) + "）</h2><p>订单总额：¥" + f2(payable(o)) + "；首付：¥" + f2(pl[0])
                + "（随第 1 期支付）；每期：¥" + f2(pl[1]) + " × " + n + " 期。</p>" + texts.fenqi_xieyi);
    }

    private static String str(String s) {
        return s == null ? "" : s.trim();
    }

    private static int parseIntOr(String s) {
        try {
            return parseInt(s);
        } catch (ApiError e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------ helpers

    private User user(P p) {
        if (p.i("user_id", 0) == 0) throw err("请先登录");
        return userById(p.i("user_id"));
    }

    private User userById(int id) {
        User u = findUser(id);
        if (u == null) throw err("用户不存在，请重新登录");
        return u;
    }

    private User findUser(int id) {
        for (User u : users) if (u.user_id == id) return u;
        return null;
    }

    private User userByLogin(String name) {
        if (name == null || name.isEmpty()) return null;
        for (User u : users) if (name.equals(u.login_name) || name.equals(u.user_phone)) return u;
        return null;
    }

    private Goods goods(int id) {
        for (Goods g : goods) if (g.goods_id == id) return g;
        throw err("商品不存在");
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static <T> List<T> page(List<T> all, P p) {
        int page = Math.max(1, p.i("page", 1));
        int rows = p.i("rows", 20);
        if (rows <= 0) rows = 20;
        long from = (long) (page - 1) * rows;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + rows)));
    }

    private String newNumber(String prefix) {
        seq = (seq + 1) % 10000;
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format(Locale.ROOT, "%04d", seq);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return hexOf(b);
    }

    private static String hexOf(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static double r2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String f2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
