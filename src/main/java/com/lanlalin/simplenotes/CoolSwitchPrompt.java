/*
 * Decides on each call whether to show a Yes/No promotion dialog, using three checks: a dismissal
 * flag in the "Appad" preferences, the launch count from StartConfigPrefs and an installed-package
 * check. The dialog's buttons go to OpenLinkListener and CancelLinkListener. markPromoShown writes
 * a flag under the given key, and a true "coolswitch" flag makes showPromptIfNeeded skip the
 * prompt.
 */
package com.lanlalin.simplenotes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class CoolSwitchPrompt {
    
    private StartConfigPrefs prefs = new StartConfigPrefs(); 
    private int launchCount;
    /**
     * Launch-count period: the prompt is considered only when the count is a multiple of this, so
     * 60 passes (60 % 30 = 0) and 61 does not.
     */
    private int showEvery = 30;
    
    Context context;
    String promoName;
    String promoUrl;
    public CoolSwitchPrompt(Context context) {
        this.context = context;
        
    }

    // Remembers that the promotion stored under the given key has been handled
    static void markPromoShown(CoolSwitchPrompt prompt, String key) {
        SharedPreferences.Editor editor = prompt.context.getSharedPreferences("Appad", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, true);
        editor.commit();
    }

    /**
     * Returns false for a null or empty name without asking PackageManager; otherwise the lookup
     * throws NameNotFoundException when no such package is known, which maps to false.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        
        if (packageName == null
            || "".equals(packageName))
          return false;
        try {
          context.getPackageManager()
            .getApplicationInfo(packageName,
                PackageManager.GET_UNINSTALLED_PACKAGES);
          return true;
        } catch (PackageManager.NameNotFoundException e) {
          return false;
        }
}
    
    public final void showPromptIfNeeded(){
        String message = context.getResources().getString(R.string.coolswitch_prompt);
        
        // This local shadows the prefs field, which is why the launch count below is read through
        // this.prefs.
        SharedPreferences prefs = context.getSharedPreferences("Appad", Context.MODE_PRIVATE);
        boolean isChecked = prefs.getBoolean("coolswitch", false);
    
            if (!isChecked) {
                promoName = "coolswitch";
                promoUrl = "http://play.google.com/store/apps/details?id=com.lanlalin.coolswitch";

                launchCount = this.prefs.getFrequencyOfUse(context);
                if(launchCount % showEvery == 0){
                    if(isAppInstalled(context, "com.lanlalin.coolsymbols")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(message).setCancelable(false).setPositiveButton("Yes",
                                new OpenLinkListener(this)).setNegativeButton("No",
                                        new CancelLinkListener(this));
                        AlertDialog promptAlert = builder.create();
                        promptAlert.show();
                    }
                }
            }
        }

}
