package com.drabeno.sonu;

import android.os.Process;

/**
 * Ends the app's process after PhHome's finishAffinity.
 */
public class g_2 {
    public static void a() {
        Process.killProcess(Process.myPid());
    }
}
