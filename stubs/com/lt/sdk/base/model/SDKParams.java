// Stand-in for the host SDK's SDKParams: the plug-in's settings as text.
package com.lt.sdk.base.model;

import java.util.Map;

public class SDKParams {
    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    public String getString(String key) {
        return params.get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(params.get(key));
    }

    public int getInt(String key) {
        return Integer.parseInt(params.get(key));
    }
}
