// Stand-in for the host SDK's ResourceHelper: resolves "R.type.name" in the app's package.
package com.lt.sdk.base.common.utils;

import android.content.Context;

public class ResourceHelper {
    public static int getIdentifier(Context context, String name) {
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
