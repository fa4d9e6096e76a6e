package com.elritor.lib;

public final class R {
    public static final class anim {
        public static final int spinner = 2130968576;
    }
    public static final class attr {
        public static final int allowSingleTap = 2130772019;
        public static final int animateOnClick = 2130772020;
        public static final int bottomOffset = 2130772017;
        public static final int content = 2130772016;
        public static final int direction = 2130772014;
        public static final int handle = 2130772015;
        public static final int topOffset = 2130772018;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131427328;
        public static final int activity_vertical_margin = 2131427329;
    }
    public static final class drawable {
        public static final int add_img = 2130837504;
        public static final int ic_launcher = 2130837554;
        public static final int progress_hud_bg = 2130837578;
        public static final int spinner_0 = 2130837587;
        public static final int spinner_1 = 2130837588;
        public static final int spinner_10 = 2130837589;
        public static final int spinner_11 = 2130837590;
        public static final int spinner_2 = 2130837591;
        public static final int spinner_3 = 2130837592;
        public static final int spinner_4 = 2130837593;
        public static final int spinner_5 = 2130837594;
        public static final int spinner_6 = 2130837595;
        public static final int spinner_7 = 2130837596;
        public static final int spinner_8 = 2130837597;
        public static final int spinner_9 = 2130837598;
    }
    public static final class id {
        public static final int bottomToTop = 2131361817;
        public static final int leftToRight = 2131361818;
        public static final int message = 2131361877;
        public static final int resolver_grid = 2131361865;
        public static final int rightToLeft = 2131361819;
        public static final int spinnerImageView = 2131361876;
        public static final int topToBottom = 2131361820;
    }
    public static final class layout {
        public static final int activity_main = 2130903045;
        public static final int attrs = 2130903046;
        public static final int dialog_share_us_chooser = 2130903047;
        public static final int griditem_share_us = 2130903048;
        public static final int progress_hud = 2130903053;
    }
    public static final class string {
        public static final int action_settings = 2131230747;
        public static final int app_name = 2131230746;
        public static final int hello_world = 2131230748;
        public static final int str_share = 2131230749;
    }
    public static final class style {
        public static final int AlertDialogCustom = 2131099656;
        public static final int AppBaseTheme = 2131099654;
        public static final int AppTheme = 2131099655;
        public static final int ProgressHUD = 2131099653;
    }
    public static final class styleable {
        public static final int[] MultiDirectionSlidingDrawer = new int[] {
            0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
            0x7f010032, 0x7f010033, 0x7f010034
        };
        public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
        public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
        public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
        public static final int MultiDirectionSlidingDrawer_content = 2;
        public static final int MultiDirectionSlidingDrawer_direction = 0;
        public static final int MultiDirectionSlidingDrawer_handle = 1;
        public static final int MultiDirectionSlidingDrawer_topOffset = 4;
    }
}
