// Stand-in for the rate-dialog library (it keeps these members private): its settings, in the
// preference file "android_rate_pref_file" that PhHome reads.
package d.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class AppRate {
    public static AppRate singleton;

    public final Context context;
    public final DialogOptions options = new DialogOptions();
    /** Days since install, launch times and days since "later" before the dialog shows. */
    public int installDays;
    public int launchTimes;
    public int remindInterval;

    public AppRate(Context context) {
        this.context = context.getApplicationContext();
    }

    /** True when the given number of days has passed since the date (in milliseconds). */
    public static boolean isOverDate(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }

    static void store(Context context, String key, Object value) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putLong(key, (Long) value);
        }
        editor.apply();
    }
}
