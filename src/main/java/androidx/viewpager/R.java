package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 2130903087;

    public static int font = 2130903435;

    public static int fontProviderAuthority = 2130903437;

    public static int fontProviderCerts = 2130903438;

    public static int fontProviderFetchStrategy = 2130903440;

    public static int fontProviderFetchTimeout = 2130903441;

    public static int fontProviderPackage = 2130903442;

    public static int fontProviderQuery = 2130903443;

    public static int fontStyle = 2130903445;

    public static int fontVariationSettings = 2130903446;

    public static int fontWeight = 2130903447;

    public static int ttcIndex = 2130904021;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131034349;

    public static int notification_icon_bg_color = 2131034350;

    public static int ripple_material_light = 2131034363;

    public static int secondary_text_default_material_light = 2131034365;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131099732;

    public static int compat_button_inset_vertical_material = 2131099733;

    public static int compat_button_padding_horizontal_material = 2131099734;

    public static int compat_button_padding_vertical_material = 2131099735;

    public static int compat_control_corner_material = 2131099736;

    public static int compat_notification_large_icon_max_height = 2131099737;

    public static int compat_notification_large_icon_max_width = 2131099738;

    public static int notification_action_icon_size = 2131100033;

    public static int notification_action_text_size = 2131100034;

    public static int notification_big_circle_margin = 2131100035;

    public static int notification_content_margin_start = 2131100036;

    public static int notification_large_icon_height = 2131100037;

    public static int notification_large_icon_width = 2131100038;

    public static int notification_main_column_padding_top = 2131100039;

    public static int notification_media_narrow_margin = 2131100040;

    public static int notification_right_icon_size = 2131100041;

    public static int notification_right_side_padding_top = 2131100042;

    public static int notification_small_icon_background_padding = 2131100043;

    public static int notification_small_icon_size_as_large = 2131100044;

    public static int notification_subtext_size = 2131100045;

    public static int notification_top_pad = 2131100046;

    public static int notification_top_pad_large_text = 2131100047;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131165354;

    public static int notification_bg = 2131165355;

    public static int notification_bg_low = 2131165356;

    public static int notification_bg_low_normal = 2131165357;

    public static int notification_bg_low_pressed = 2131165358;

    public static int notification_bg_normal = 2131165359;

    public static int notification_bg_normal_pressed = 2131165360;

    public static int notification_icon_background = 2131165361;

    public static int notification_template_icon_bg = 2131165363;

    public static int notification_template_icon_low_bg = 2131165364;

    public static int notification_tile_bg = 2131165365;

    public static int notify_panel_notification_icon_bg = 2131165366;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 2131230776;

    public static int action_divider = 2131230778;

    public static int action_image = 2131230779;

    public static int action_text = 2131230785;

    public static int actions = 2131230786;

    public static int async = 2131230802;

    public static int blocking = 2131230811;

    public static int chronometer = 2131230830;

    public static int forever = 2131230900;

    public static int icon = 2131230918;

    public static int icon_group = 2131230920;

    public static int info = 2131230925;

    public static int italic = 2131230930;

    public static int line1 = 2131230938;

    public static int line3 = 2131230939;

    public static int normal = 2131231011;

    public static int notification_background = 2131231012;

    public static int notification_main_column = 2131231013;

    public static int notification_main_column_container = 2131231014;

    public static int right_icon = 2131231049;

    public static int right_side = 2131231050;

    public static int tag_transition_group = 2131231125;

    public static int tag_unhandled_key_event_manager = 2131231126;

    public static int tag_unhandled_key_listeners = 2131231127;

    public static int text = 2131231133;

    public static int text2 = 2131231134;

    public static int time = 2131231150;

    public static int title = 2131231151;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131296288;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 2131427420;

    public static int notification_action_tombstone = 2131427421;

    public static int notification_template_custom_big = 2131427428;

    public static int notification_template_icon_group = 2131427429;

    public static int notification_template_part_chronometer = 2131427433;

    public static int notification_template_part_time = 2131427434;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131624190;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131689869;

    public static int TextAppearance_Compat_Notification_Info = 2131689870;

    public static int TextAppearance_Compat_Notification_Line2 = 2131689872;

    public static int TextAppearance_Compat_Notification_Time = 2131689875;

    public static int TextAppearance_Compat_Notification_Title = 2131689877;

    public static int Widget_Compat_NotificationActionContainer = 2131690114;

    public static int Widget_Compat_NotificationActionText = 2131690115;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] ColorStateListItem = {
      16843173, 16843551, 16844359, 2130903087, 2130903528
    };

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] FontFamily = {
      2130903437, 2130903438, 2130903439, 2130903440, 2130903441,
      2130903442, 2130903443, 2130903444
    };

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#font}
     * attribute's value can be found in the
     * {@link #FontFamilyFont} array.
     * @attr name android:font
     */
    public static int FontFamilyFont_android_font = 0;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#fontStyle}
     * attribute's value can be found in the
     * {@link #FontFamilyFont} array.
     * @attr name android:fontStyle
     */
    public static int FontFamilyFont_android_fontStyle = 2;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#fontVariationSettings}
     * attribute's value can be found in the
     * {@link #FontFamilyFont} array.
     * @attr name android:fontVariationSettings
     */
    public static int FontFamilyFont_android_fontVariationSettings = 4;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#fontWeight}
     * attribute's value can be found in the
     * {@link #FontFamilyFont} array.
     * @attr name android:fontWeight
     */
    public static int FontFamilyFont_android_fontWeight = 1;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#ttcIndex}
     * attribute's value can be found in the
     * {@link #FontFamilyFont} array.
     * @attr name android:ttcIndex
     */
    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130903435,
      2130903445, 2130903446, 2130903447, 2130904021
    };

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#centerColor}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:centerColor
     */
    public static int GradientColor_android_centerColor = 7;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#centerX}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:centerX
     */
    public static int GradientColor_android_centerX = 3;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#centerY}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:centerY
     */
    public static int GradientColor_android_centerY = 4;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#endColor}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:endColor
     */
    public static int GradientColor_android_endColor = 1;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#endX}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:endX
     */
    public static int GradientColor_android_endX = 10;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#endY}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:endY
     */
    public static int GradientColor_android_endY = 11;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#gradientRadius}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:gradientRadius
     */
    public static int GradientColor_android_gradientRadius = 5;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#startColor}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:startColor
     */
    public static int GradientColor_android_startColor = 0;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#startX}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:startX
     */
    public static int GradientColor_android_startX = 8;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#startY}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:startY
     */
    public static int GradientColor_android_startY = 9;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#tileMode}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:tileMode
     */
    public static int GradientColor_android_tileMode = 6;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#type}
     * attribute's value can be found in the
     * {@link #GradientColor} array.
     * @attr name android:type
     */
    public static int GradientColor_android_type = 2;

    public static int[] GradientColor = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
      16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#color}
     * attribute's value can be found in the
     * {@link #GradientColorItem} array.
     * @attr name android:color
     */
    public static int GradientColorItem_android_color = 0;

    /**
     * <p>This symbol is the offset where the
     * {@link android.R.attr#offset}
     * attribute's value can be found in the
     * {@link #GradientColorItem} array.
     * @attr name android:offset
     */
    public static int GradientColorItem_android_offset = 1;

    public static int[] GradientColorItem = {
      16843173, 16844052
    };

    private styleable() {}
  }
}
