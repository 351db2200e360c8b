/*
 * Kills the current process by its own pid, ending the app at once.
 */
package com.drabeno.sonu;

import android.os.Process;

/**
 * Ends the app's process after PhHome's finishAffinity.
 */
public class AppExit {
    public static void killProcess() {
        Process.killProcess(Process.myPid());
    }
}
