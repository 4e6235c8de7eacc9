/*
 * Wraps the private preference file "user": typed getters read single keys with fixed defaults,
 * and setters write one key each. Every instance from init reads and writes the same data, since
 * Android returns one SharedPreferences object per file name.
 */
package com.ixvafen.yutianyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored user, kept in SharedPreferences for AppModel. Unset strings read as null.
 */
public class PreferenceUtils {

    private final SharedPreferences sp;

    private PreferenceUtils(Context context) {
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static PreferenceUtils init(Context context) {
        return new PreferenceUtils(context);
    }

    /**
     * Each write opens its own editor and applies it: memory changes at once and the disk copy
     * later, so several setters in a row are separate writes.
     */
    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * False until setLogin(true) has been called, and false again after clear.
     */
    public boolean isLogin() {
        return sp.getBoolean("login", false);
    }

    /**
     * An unset key gives 0, the same as a stored 0, so the two cannot be told apart.
     */
    public int getMemberType() {
        return sp.getInt("member_type", 0);
    }

    /**
     * Must stay paired with setId's putInt; storing another type under "id" would make getInt
     * throw ClassCastException.
     */
    public int getId() {
        return sp.getInt("id", 0);
    }

    public String getUsername() {
        return sp.getString("username", null);
    }

    public String getPassword() {
        return sp.getString("password", null);
    }

    public String getRealName() {
        return sp.getString("real_name", null);
    }

    public String getVersion() {
        return sp.getString("version", null);
    }

    public String getIsIntro() {
        return sp.getString("is_intro", null);
    }

    public String getSign() {
        return sp.getString("sign", null);
    }

    public String getToken() {
        return sp.getString("token", null);
    }

    public void setLogin(boolean login) {
        sp.edit().putBoolean("login", login).apply();
    }

    /**
     * The key "logintype" has no underscore, unlike member_type, so anything that reads it must
     * use exactly this spelling.
     */
    public void setLogintype(int logintype) {
        put("logintype", logintype);
    }

    public void setMembertype(int memberType) {
        put("member_type", memberType);
    }

    public void setSex(int sex) {
        put("sex", sex);
    }

    public void setId(int id) {
        put("id", id);
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setPassword(String password) {
        put("password", password);
    }

    public void setLoginName(String loginName) {
        put("login_name", loginName);
    }

    public void setRealName(String realName) {
        put("real_name", realName);
    }

    public void setVersion(String version) {
        put("version", version);
    }

    public void setIsIntro(String isIntro) {
        put("is_intro", isIntro);
    }

    public void setSign(String sign) {
        put("sign", sign);
    }

    public void setToken(String token) {
        put("token", token);
    }

    public void setSearchContent(String searchContent) {
        put("search_content", searchContent);
    }

    public void setBankAccount(String bankAccount) {
        put("bank_account", bankAccount);
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    public void setCompany(String company) {
        put("company", company);
    }

    public void setCompanyProfile(String companyProfile) {
        put("company_profile", companyProfile);
    }

    public void setImagePath(String imagePath) {
        put("image_path", imagePath);
    }

    public void setSpareStrF(String spareStrF) {
        put("spare_str_f", spareStrF);
    }

    /**
     * Removes every key in the file, including login, so afterwards isLogin reads false, the int
     * getters 0 and the string getters null.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
