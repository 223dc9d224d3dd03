package com.prirovel.bubblestheme;

public final class R {
    public static final class attr {
        public static final int action=0x7f010001;
        public static final int ringtone=0x7f010002;
        public static final int state=0x7f010000;
    }
    public static final class drawable {
        public static final int ic_action_alarm=0x7f020000;
        public static final int ic_action_mail=0x7f020001;
        public static final int ic_action_phone_start=0x7f020002;
        public static final int ic_action_playback_pause=0x7f020003;
        public static final int ic_action_playback_play=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int interfacebg=0x7f020006;
        public static final int wallpaper_icon_1=0x7f020007;
        public static final int wallpaper_icon_2=0x7f020008;
        public static final int wallpaper_icon_3=0x7f020009;
        public static final int wallpaper_icon_4=0x7f02000a;
    }
    public static final class id {
        public static final int button=0x7f050007;
        public static final int playRingtone1=0x7f050006;
        public static final int playRingtone2=0x7f050008;
        public static final int setWallpaper1=0x7f050001;
        public static final int setWallpaper2=0x7f050002;
        public static final int setWallpaper3=0x7f050003;
        public static final int setWallpaper4=0x7f050004;
        public static final int textView=0x7f050005;
        public static final int textView1=0x7f050000;
    }
    public static final class layout {
        public static final int theme=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class styleable {
        public static final int[] RingtoneButton = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int RingtoneButton_action = 1;
        public static final int RingtoneButton_ringtone = 2;
        public static final int RingtoneButton_state = 0;
    }
}
