/*
 * Opens a web address in a Custom Tab when CustomTabsHelper names a package to use. Otherwise the
 * same view intent goes to whatever app handles the address.
 */
package com.quanodex.healthiertogether.CustomTab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabActivityHelper {
    public static void openCustomTab( Context context,  String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        // A null result means no suitable Custom Tabs package was found, which selects the plain
        // intent branch.
        String packageName = CustomTabsHelper.getPackageNameToUse(context, url);

        if (packageName != null) {

            customTabsIntent.intent.setPackage(packageName);

            customTabsIntent.launchUrl(context, Uri.parse(url));

        } else {
            // Clears any explicit component and adds NEW_TASK, so the plain view intent can be
            // started even when the context is not an activity.
            customTabsIntent.intent.setComponent(null);

            customTabsIntent.intent.setData(Uri.parse(url));

            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(customTabsIntent.intent);
        }
    }
}
