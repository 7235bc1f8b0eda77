package com.welvora.mylibrary;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099728;
        public static int colorAds = 2131099759;
        public static int color_F8F8F8 = 2131099760;
        public static int lightTransparent = 2131099837;
        public static int native_bg_btn = 2131100550;
        public static int white = 2131100641;

        private color() {
        }
    }

    public static final class drawable {
        public static int ads_icon = 2131230889;
        public static int bg_all_radius_size_10 = 2131231028;
        public static int bg_btn_cta_native = 2131231034;
        public static int bg_delete = 2131231054;
        public static int bg_native_ads = 2131231064;
        public static int ic_ads = 2131231190;
        public static int ic_update_app = 2131231304;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_advertiser = 2131361865;
        public static int ad_app_icon = 2131361866;
        public static int ad_body = 2131361867;
        public static int ad_call_to_action = 2131361868;
        public static int ad_headline = 2131361871;
        public static int ad_media = 2131361872;
        public static int ad_price = 2131361874;
        public static int ad_stars = 2131361875;
        public static int ad_store = 2131361876;
        public static int ad_unit_content = 2131361877;
        public static int animation_view = 2131361934;
        public static int cv_icon_ads = 2131362067;
        public static int ic_bookmark = 2131362197;
        public static int ll_button = 2131362315;
        public static int progress_bar = 2131362662;
        public static int rl_animation = 2131362705;
        public static int shimmer_container_banner = 2131362759;
        public static int textView4 = 2131362847;
        public static int tv_content = 2131362902;
        public static int tv_icon = 2131362918;
        public static int tv_no = 2131362923;
        public static int tv_ok = 2131362924;
        public static int tv_title = 2131362939;
        public static int txtContinuePurchase = 2131362946;
        public static int txtDescription = 2131362947;
        public static int txtId = 2131362948;
        public static int txtPrice = 2131362950;
        public static int txtTitle = 2131362951;

        private id() {
        }
    }

    public static final class layout {
        public static int ads_native_large = 2131558451;
        public static int ads_native_meta_large = 2131558452;
        public static int ads_shimmer_large = 2131558453;
        public static int dialog_loading_ads = 2131558500;
        public static int dialog_loading_ads_resume = 2131558501;
        public static int dialog_update_app = 2131558507;
        public static int layout_native_adview = 2131558545;
        public static int layout_shimmer_banner = 2131558561;
        public static int layout_shimmer_native = 2131558562;
        public static int view_billing_test = 2131558725;

        private layout() {
        }
    }

    public static final class raw {
        public static int custom_loading = 2131886085;

        private raw() {
        }
    }

    public static final class string {
        public static int ad_attribution = 2131951649;
        public static int loading_ads = 2131951893;
        public static int resume_loading = 2131952083;
        public static int welcome_back = 2131952305;

        private string() {
        }
    }

    public static final class style {
        public static int AdTheme = 2132017152;
        public static int AdsAppTheme = 2132017153;
        public static int AppTheme = 2132017199;
        public static int AppTheme_AdAttribution = 2132017200;
        public static int AppTheme_Ads = 2132017201;

        private style() {
        }
    }

    public static final class xml {
        public static int remote_config_defaults = 2132148235;

        private xml() {
        }
    }
}
