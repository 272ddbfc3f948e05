// Stand-in for Huawei's ads SDK (MediaContent): a native ad's image.
package com.huawei.hms.ads.nativead;

public class MediaContent {
}
