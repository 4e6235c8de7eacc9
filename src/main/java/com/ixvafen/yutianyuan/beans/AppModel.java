/*
 * Keeps the signed-in user's profile in memory and mirrors every setter into a shared
 * PreferenceUtils instance. The static factory init(Context) builds that instance from the context
 * and fills a new model from it. After that, every setter writes its field and forwards the same
 * value to utils. Because utils is static, init must run before any setter, and a later init
 * replaces it for every existing model. clear() resets the fields through the setters and finishes
 * with utils.clear().
 */
package com.ixvafen.yutianyuan.beans;

import android.content.Context;

import com.ixvafen.yutianyuan.utils.PreferenceUtils;

/**
 * 用户信息模型，修改时同步保存到 PreferenceUtils
 */
public class AppModel {




    private String version;
    private String sign;
    private String username;
    private String login_name;
    private int user_id;
    private String realname;
    private String password;//密码
    private String is_intro;
    /**
     * Defaults to false, so a model built without init reports not logged in.
     */
    private boolean login = false;

    /**
     * Only init assigns this, so it stays null until then and any setter called earlier throws
     * NullPointerException.
     */
    private static PreferenceUtils utils ;

    public int getLogintype() {
        return logintype;
    }

    public void setLogintype(int logintype) {
        this.logintype = logintype;
        utils.setLogintype(logintype);
    }

    /**
     * init never reads logintype back, so a freshly initialised model starts at 0 whatever was
     * last set.
     */
    private int logintype;

    public String getUserPhone() {
        return UserPhone;
    }

    /**
     * Forwards the phone through utils.setUsername, the same call setUsername uses, while the
     * username field of this object is left untouched.
     */
    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
        utils.setUsername(userPhone);
    }

    /**
     * Public fields like this one can be assigned directly, which skips the forwarding to utils
     * that the matching setter performs.
     */
    public String UserPhone;
    public int member_type;
    public int getMemberType() {
        return member_type;
    }

    public void setMemberType(int member_type) {
        this.member_type = member_type;
        utils.setMembertype(member_type);
    }


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
        utils.setSex(sex);

    }

    public int sex;



    public String getSearchContent() {
        return search_content;
    }

    public void setSearchContent(String search_content) {
        this.search_content = search_content;
        utils.setSearchContent(search_content);

    }

    public String search_content;



    public String getBankAccount() {
        return bank_account;
    }

    public void setBankAccount(String bank_account) {
        this.bank_account = bank_account;
        utils.setBankAccount(bank_account);
    }

    public String bank_account;


    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
        utils.setPhone(phone);

    }

    public String Phone;



    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
        utils.setCompany(company);

    }

    public String Company;



    public String getCompanyProfile() {
        return CompanyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        CompanyProfile = companyProfile;

        utils.setCompanyProfile(companyProfile);
    }

    public String CompanyProfile;



    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;

        utils.setImagePath(imagePath);
    }

    public String ImagePath;


    public String getSpareStrF() {
        return SpareStrF;
    }

    public void setSpareStrF(String spareStrF) {
        SpareStrF = spareStrF;
        utils.setSpareStrF(spareStrF);
    }

    public String SpareStrF;



    /**
     * Loads only login, member_type, user_id, username, password, realname, version, is_intro,
     * sign and Token; sex, phone, company, search text, bank account, login name, logintype and
     * the other fields keep Java defaults of 0 or null.
     */
    public static AppModel init(Context context){
        AppModel model = new AppModel();
        utils = PreferenceUtils.init(context);
        // Fields are assigned directly rather than through setters, so loading writes nothing back
        // to utils.
        model.login = utils.isLogin();
        model.member_type = utils.getMemberType();

        model.user_id = utils.getId();

        // Each string is taken only when utils returns non-null; otherwise the field stays null,
        // exactly as a new AppModel has it.
        if(utils.getUsername()!=null) {
            model.username = utils.getUsername();
        }
        if(utils.getPassword()!=null) {
            model.password = utils.getPassword();
        }

        if(utils.getRealName()!=null) {
            model.realname = utils.getRealName();
        }

        if(utils.getVersion()!=null) {
            model.version = utils.getVersion();
        }
        if(utils.getIsIntro()!=null) {
            model.is_intro = utils.getIsIntro();
        }
        if(utils.getSign()!=null) {
            model.sign = utils.getSign();
        }

        if(utils.getToken()!=null) {
            model.Token = utils.getToken();
        }




        return model;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
        utils.setLogin(login);
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
        utils.setId(user_id);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        utils.setUsername(username);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        utils.setPassword(password);
    }

    public String getLoginName() {
        return login_name;
    }

    public void setLoginName(String login_name) {
        this.login_name = login_name;
        utils.setLoginName(login_name);
    }

    public String getRealName() {
        return realname;
    }

    public void setRealName(String realname) {
        this.realname = realname;
        utils.setRealName(realname);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
        utils.setVersion(version);

    }

    public String getIsIntro() {
        return is_intro;
    }

    public void setIsIntro(String is_intro) {
        this.is_intro = is_intro;
        utils.setIsIntro(is_intro);

    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
        utils.setSign(sign);

    }
    public String Token;
    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
        utils.setToken(token);
    }

    /**
     * Each setter runs first and forwards its reset value to utils, and utils.clear() runs last.
     * Strings become empty, the user id 0, login false, and sex and member type 1. Version,
     * is_intro, logintype and search_content are not reset here.
     */
    public void clear(){
        setLogin(false);

        setUser_id(0);

        setUsername("");

        setPassword("");

        setLoginName("");

        setSex(1);

         setSign("");

        setBankAccount("");
        setRealName("");
        setCompany("");
        setUserPhone("");
        setCompanyProfile("");
        setImagePath("");
        setSpareStrF("");
        setPhone("");
        setToken("");
        setMemberType(1);
        utils.clear();
    }



}
