package com.ixvafen.yutianyuan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ixvafen.yutianyuan.beans.AppModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: loads the stored user into the shared AppModel before any screen reads it.
 */
public class BaseApp extends Application {

    private static BaseApp instance;
    private static AppModel model;

    private final List<Activity> activities = new ArrayList<>();
    /**
     * Set before a WeChat payment, whose result arrives outside the paying screen.
     */
    private String payType;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        model = AppModel.init(this);
    }

    public static AppModel getModel() {
        return model;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }
}
