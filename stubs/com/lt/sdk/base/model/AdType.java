// Stand-in for the host SDK's AdType: what the host asks to show, served by the AdInstType of the
// same name.
package com.lt.sdk.base.model;

public enum AdType {
    Inters, Video, Banner, NativeInters
}
