/*
 * Collects static helpers used by the list screens: dialogs for rating and for missing internet, a
 * connectivity check, an installed-package check, and intents that open the store page or share
 * the app. It also holds a table of label arrays. The class is abstract and has only static
 * members, so it is used without instances. showRatingDialog casts its context to Activity, so
 * that method needs an Activity.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public abstract class AppUtils {
  /**
   * These label arrays have differing lengths, and typesSetA and typesSetB hold the same values
   * but are separate arrays. All of them are public, static and not final, so any caller can
   * reassign or edit them.
   */
  public static String[] typesSetA = {
            "किताब", "किताब", "किताब", "समाधान", "समाधान", "समाधान",
    },
            typesSetB = {
                    "किताब", "किताब", "किताब", "समाधान", "समाधान", "समाधान",
            }, typesSetC = {"किताब", "किताब", "किताब", "किताब", "समाधान", "समाधान", "समाधान",
    }, typesSetD = {"किताब", "समाधान", "किताब", "समाधान", "समाधान",},
            typesSetE = {"किताब", "किताब", "समाधान", "समाधान"},
            typesSetF = {"किताब", "किताब", "समाधान"},
            typesSetG = {
                    "किताब", "किताब", "समाधान"
            }, typesSetH = {"किताब", "किताब", "समाधान"}, typesSetI = {"किताब", "किताब"},
            typesSetJ = {"किताब"}, typesSetK = {"किताब", "समाधान"};

    /**
     * The table has fifteen rows that reuse the arrays above by reference. typesSetH fills rows 5
     * and 7, typesSetE fills rows 10, 11 and 13, and typesSetI fills rows 4 and 14, so editing one
     * array changes every row that points to it.
     */
    public static String[][] typesTable = {typesSetA, typesSetF, typesSetC, typesSetG, typesSetI, typesSetH, typesSetK, typesSetH, typesSetD, typesSetJ, typesSetE, typesSetE, typesSetB, typesSetE, typesSetI};

    /**
     * Shows a cancelable dialog with three buttons. Backing out only closes the dialog, while EXIT
     * and DONE both finish the activity.
     */
    public static void showRatingDialog(final Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(" Please Rating Us!⭐⭐⭐⭐⭐");

        // Setting Dialog Message
        alertDialog.setMessage("Your Rating will encourage us.For this work, Still we are working Hard for you !");

        alertDialog.setCancelable(true);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "RATE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openPlayStore(context);
            }
        });

        // The cast means the context must be an Activity; otherwise this button throws
        // ClassCastException.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "EXIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).finish();

            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "DONE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "THANK YOU FOR ⭐⭐⭐⭐⭐", Toast.LENGTH_SHORT).show();
                ((Activity) context).finish();

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    public static void showInternetDialog(final Context context) {
        AlertDialog.Builder alertDialogDelete = new AlertDialog.Builder(
                context);
        alertDialogDelete.setTitle("Internet Required !");
        alertDialogDelete.setMessage("Need Internet for Access this this file");
        alertDialogDelete.setIcon(R.drawable.pdf);
        alertDialogDelete.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogDelete.show();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not present, and that
     * exception is turned into false. The returned info itself is not used.
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, and a network that exists but is not connected also gives
        // false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void openPlayStore(Context context) {
        // The market scheme is handled by an installed store app. If no app can handle it, the
        // catch falls back to the web page for the same package.
        final Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY keeps the store out of the back stack, and MULTIPLE_TASK together with
        // NEW_DOCUMENT opens it as its own task rather than on top of this one.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // The fallback call has no catch, so if nothing can open the web link either,
            // ActivityNotFoundException propagates to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Shares this app itself rather than a listed one. The text is the app_name string followed by
     * the store link for this package.
     */
    public static void shareApp(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + packageName);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }
}
