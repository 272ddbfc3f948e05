// Stand-in for the host SDK's ServerManager: hands out the SDK params that the host sets.
package com.lt.sdk.base.server;

import com.lt.sdk.base.model.SDKParams;

import java.util.HashMap;

public class ServerManager {
    private static ServerManager instance;
    private SDKParams sdkParams = new SDKParams(new HashMap<>());

    public static ServerManager getInstance() {
        if (instance == null) {
            instance = new ServerManager();
        }
        return instance;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setSDKParams(SDKParams sdkParams) {
        this.sdkParams = sdkParams;
    }
}
