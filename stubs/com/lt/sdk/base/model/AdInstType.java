// Stand-in for the host SDK's AdInstType: the kinds of ad handler a plug-in creates.
package com.lt.sdk.base.model;

public enum AdInstType {
    Inters, Video, Banner, NativeInters, FloatBanner
}
