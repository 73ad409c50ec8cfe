/*
 * Static holders for the more-apps list, plus a reader that rebuilds that list from the private
 * SharedPreferences file named apps.
 */
package com;

import android.content.Context;

import java.util.ArrayList;

/**
 * The "more apps" list: appList once loaded, else the stored list (SharedPreferences, one app a
 * line as "name|package", other lines skipped) read by loadAppList; each entry is {name, package}.
 */
public final class AppUtils {
    public static ArrayList<String[]> appList;
    public static ArrayList<String[]> shuffledAppList = new ArrayList<>();
    public static String appListKey = "app_list";

    public static ArrayList<String[]> loadAppList(Context context, String key) {
        String stored = context.getSharedPreferences("apps", Context.MODE_PRIVATE).getString(key, null);
        if (stored == null) {
            // Null means the key was never stored, so callers can tell "no saved list" from "a
            // list with no valid lines".
            return null;
        }
        ArrayList<String[]> apps = new ArrayList<>();
        for (String line : stored.split("\n")) {
            // The bar is escaped because split takes a regex. Example: the lines Blur|pkg.blur,
            // junk and Mix| give one entry, since junk has one part and split drops trailing empty
            // parts.
            String[] app = line.split("\\|");
            if (app.length == 2) {
                apps.add(app);
            }
        }
        return apps;
    }
}
