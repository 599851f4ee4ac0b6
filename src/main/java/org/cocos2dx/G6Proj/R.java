package org.cocos2dx.G6Proj;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int g6_logo=0x7f020000;
        public static final int g6_netease_logo=0x7f020001;
        public static final int icon=0x7f020002;
    }
    public static final class id {
        public static final int FrameLayout2=0x7f050000;
    }
    public static final class layout {
        public static final int activity_load=0x7f030000;
    }
    public static final class string {
        public static final int action_settings=0x7f040004;
        public static final int app_name=0x7f040000;
        public static final int g_class_name=0x7f040005;
        public static final int hello_world=0x7f040002;
        public static final int title_activity_load=0x7f040001;
        public static final int title_activity_report_crash=0x7f040003;
    }
}
