// Stand-in for the Megvii (Face++) ID-card quality SDK's licence manager, which no registry serves:
// it holds no licence and never accepts one, so checkCachedLicense() is always 0 and the app's own
// licence-failure branch runs. The licence check stays in force.
package com.megvii.idcardquality;

import android.content.Context;
import android.util.Log;

public class IDCardQualityLicenseManager {
    private final Context context;

    public IDCardQualityLicenseManager(Context context) {
        this.context = context;
    }

    /** Seconds of licence left: always 0, there is no valid licence on this device. */
    public long checkCachedLicense() {
        Log.w("IDCardQuality", "no valid ID-card licence cached");
        return 0;
    }

    /** The request a licence server would answer: the device uuid and the app's package. */
    public String getContext(String uuid) {
        String pkg = context == null ? "" : context.getPackageName();
        return "{\"uuid\":\"" + uuid + "\",\"package\":\"" + pkg + "\",\"sdk\":\"idcardquality\"}";
    }

}
