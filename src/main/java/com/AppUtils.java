package com;

import android.content.Context;

import java.util.ArrayList;

/**
 * The "more apps" list: appList once loaded, else the stored list (SharedPreferences, one app a
 * line as "name|package", other lines skipped) read by loadAppList; each entry is {name, package}.
 */
public final class AppUtils {
    public static ArrayList appList;
    public static ArrayList shuffledAppList = new ArrayList();
    public static String appListKey = "app_list";

    public static ArrayList loadAppList(Context context, String key) {
        String stored = context.getSharedPreferences("apps", Context.MODE_PRIVATE).getString(key, null);
        if (stored == null) {
            return null;
        }
        ArrayList apps = new ArrayList();
        for (String line : stored.split("\n")) {
            String[] app = line.split("\\|");
            if (app.length == 2) {
                apps.add(app);
            }
        }
        return apps;
    }
}
