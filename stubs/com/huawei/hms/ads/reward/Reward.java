// Stand-in for Huawei's ads SDK (Reward): the reward of a watched video.
package com.huawei.hms.ads.reward;

public class Reward {
}
