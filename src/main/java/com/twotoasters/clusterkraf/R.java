package com.twotoasters.clusterkraf;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int cameraBearing = 2130968782;
        public static final int cameraTargetLat = 2130968785;
        public static final int cameraTargetLng = 2130968786;
        public static final int cameraTilt = 2130968787;
        public static final int cameraZoom = 2130968788;
        public static final int mapType = 2130969551;
        public static final int uiCompass = 2130970396;
        public static final int uiRotateGestures = 2130970398;
        public static final int uiScrollGestures = 2130970399;
        public static final int uiTiltGestures = 2130970401;
        public static final int uiZoomControls = 2130970402;
        public static final int uiZoomGestures = 2130970403;
        public static final int useViewLifecycle = 2130970410;
        public static final int zOrderOnTop = 2130970457;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher = 2131231849;
    }

    public static final class id {
        private id() {}

        public static final int hybrid = 2131363664;
        public static final int none = 2131364409;
        public static final int normal = 2131364410;
        public static final int satellite = 2131365237;
        public static final int terrain = 2131365816;
    }

    public static final class integer {
        private integer() {}

        public static final int google_play_services_version = 2131427343;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131951828;
        public static final int common_google_play_services_enable_button = 2131952137;
        public static final int common_google_play_services_enable_text = 2131952138;
        public static final int common_google_play_services_enable_title = 2131952139;
        public static final int common_google_play_services_install_button = 2131952140;
        public static final int common_google_play_services_install_title = 2131952142;
        public static final int common_google_play_services_unknown_issue = 2131952145;
        public static final int common_google_play_services_unsupported_text = 2131952146;
        public static final int common_google_play_services_update_button = 2131952147;
        public static final int common_google_play_services_update_text = 2131952148;
        public static final int common_google_play_services_update_title = 2131952149;
        public static final int common_signin_button_text = 2131952156;
        public static final int common_signin_button_text_long = 2131952157;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2132017167;
        public static final int AppTheme = 2132017177;
    }

    public static final class styleable {
        private styleable() {}

        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_dark = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 10;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 12;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 13;
        public static final int MapAttrs_liteMode = 14;
        public static final int MapAttrs_mapId = 15;
        public static final int MapAttrs_mapType = 16;
        public static final int MapAttrs_previewId = 17;
        public static final int MapAttrs_styleEnable = 18;
        public static final int MapAttrs_styleId = 19;
        public static final int MapAttrs_uiCompass = 20;
        public static final int MapAttrs_uiMapToolbar = 21;
        public static final int MapAttrs_uiRotateGestures = 22;
        public static final int MapAttrs_uiScrollGestures = 23;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 24;
        public static final int MapAttrs_uiTiltGestures = 25;
        public static final int MapAttrs_uiZoomControls = 26;
        public static final int MapAttrs_uiZoomGestures = 27;
        public static final int MapAttrs_useViewLifecycle = 28;
        public static final int MapAttrs_zOrderOnTop = 29;

        public static final int[] MapAttrs = {
                2130968644, 2130968688, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786,
                2130968787, 2130968788, 2130969045, 2130969412, 2130969413, 2130969414, 2130969415,
                2130969525, 2130969550, 2130969551, 2130969888, 2130970163, 2130970164, 2130970396,
                2130970397, 2130970398, 2130970399, 2130970400, 2130970401, 2130970402, 2130970403,
                2130970410, 2130970457
        };
    }
}
