/*
 * Builds the per-version "whatsNew" key in StartConfig and marks it seen once the user leaves or
 * dismisses WhatsNew.
 */
package com.lanlalin.simplenotes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

public final class VersionHelper {
    
    public VersionHelper(){
        super();
    }

    public static void markWhatsNewSeen(Context context) {
        String version = getVersionName(context);
        SharedPreferences settings = context.getSharedPreferences("StartConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("whatsNew" + version, true);
        editor.commit();
    }

    public static String getVersionName(Context context) {
        String version = "";
        // Any failure, or a null or empty versionName, leaves the "" default. The key then falls
        // back to plain "whatsNew", and one seen flag covers all such cases.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pi.versionName != null && pi.versionName.length() > 0) {
                version = pi.versionName;
            }
        } catch (Exception e) {
        }
        return version;
    }

 
}
