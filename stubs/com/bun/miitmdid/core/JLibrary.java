// Stand-in for the device-identifier library's loader (com.bun.miitmdid), which no registry serves.
// The real one loads its native part; there is none here, so initialising does nothing.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
