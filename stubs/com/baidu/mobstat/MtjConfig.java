// Stand-in for Baidu mobile statistics config: the push platforms a push id can belong to.
package com.baidu.mobstat;

public class MtjConfig {
    public enum PushPlatform { BAIDUYUN, JIGUANG, GETUI, HUAWEI, XIAOMI, UMENG, OPPO, VIVO, MEIZU, ALIYUN }
}
