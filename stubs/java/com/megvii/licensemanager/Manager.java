// Stand-in for the Megvii (Face++) licence client, which no registry serves: there is no licence
// server to reach, so takeLicenseFromNetwork finds no licence and the registered managers stay
// without one (their checkCachedLicense() stays 0).
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final Context context;
    private final boolean debug;
    private final List<IDCardQualityLicenseManager> managers = new ArrayList<IDCardQualityLicenseManager>();

    public Manager(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    public void registerLicenseManager(IDCardQualityLicenseManager manager) {
        if (manager != null) {
            managers.add(manager);
        }
    }

    /** Asks for a licence for {@code licenceContext}; none is found, so none is handed on. Returns false. */
    public boolean takeLicenseFromNetwork(String licenceContext) {
        Log.w("LicenseManager", "no licence found for " + licenceContext + " (" + managers.size()
                + " manager(s) registered)" + (debug ? " [debug]" : ""));
        return false;
    }
}
