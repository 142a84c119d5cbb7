/*
 * Shared constants for the app: server addresses, database name and version, version strings,
 * payment identifiers, input validation patterns and date format patterns. Each payment value is
 * picked once, at class load, between a test and a production constant by BuildConfig.Sandbox. The
 * pattern strings are regular expressions and the date strings are date format patterns, both
 * meant to be compiled by callers.
 */
package pl.com.ralmetra.centauros.basic;

import android.os.Build;

import pl.com.ralmetra.centauros.BuildConfig;
import pl.com.ralmetra.centauros.takeAndGo.payment.model.BundleVersion;

public class Const {
	public static final String RALMETRA_URL_V5 = "https://v5dev.shop.example/";
	public static final String RALMETRA_URL = "https://shop.example";
	public static final String GALLERY_URL = "https://www.gallery.example";
	public static final int DATABASE_VERSION = 14;
	public static final String DATABASE_NAME = "ralmetra.db";

	/**
	 * Unlike the other members this is mutable and not final, so any code can change it at run
	 * time.
	 */
	public static boolean TEST = false;

	public static final String APP_VERSION_NAME = "5.90.2 (12140)";
	/**
	 * Reading Const.APP_VERSION before its declaration works only because it is a compile-time
	 * constant and is inlined; if it stopped being a constant, this qualified forward reference
	 * would read null and the text would end in "_null".
	 */
	public static final String DEVICE_INFO = Build.MANUFACTURER + "_" + Build.MODEL + "_" + "API_" + Build.VERSION.SDK_INT + "_" + Const.APP_VERSION;

	public static final String CAPTCHA = "CAPTCHA_KEY_PLACEHOLDER";

	public static final String APP_VERSION = "APP_VERSION_12140";
	/**
	 * The number 12140 also appears in APP_VERSION_NAME and APP_VERSION, so changing the version
	 * means editing all three.
	 */
	public static final BundleVersion BUNDLE_VERSION = new BundleVersion(Integer.toString(12140), "");
	public static final String CRC_TEST = "CRC_TEST_PLACEHOLDER";
	public static final String CRC_PROD = "CRC_PROD_PLACEHOLDER";
	/**
	 * Sandbox is read at class initialisation, so CRC and POS_ID cannot change while the process
	 * runs.
	 */
	public static final String CRC = BuildConfig.Sandbox ? CRC_TEST : CRC_PROD;
	public static final String POS_ID_PROD = "POS_ID_PROD_PLACEHOLDER";
	public static final String POS_ID_TEST = "POS_ID_TEST_PLACEHOLDER";
	public static final String POS_ID = BuildConfig.Sandbox ? POS_ID_TEST : POS_ID_PROD;

	public static final String DIALOG_TAG = "DIALOG";
	public static final int APP_TYPE = 2;

	/**
	 * The value must begin with an ASCII letter: "a1" matches, "1a" does not.
	 */
	public static final String NICK_PATTERN = "^[A-Za-z][A-Za-z0-9-_.]*$";
	public static final String EMAIL_PATTERN = "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$";
	/**
	 * For example "123 456 789" matches the second alternative and "+48123456789" the third.
	 * "012345678" matches none of them, because the first two need a leading 1-9 and the grouped
	 * forms need separators.
	 */
	public static final String PHONE_PATTERN = "^(" + "([1-9]{1}[0-9]{6,14})" +    // 7-15 digits
			"|([1-9]{1}[0-9]{2,8}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3})" +     // 3-9 digits, then two groups of 3 separated by space or dash
			"|(\\+48[1-9]{1}[0-9]{8,14}$)" +    // +48 prefix followed by 9-15 digits
			"|([0-9]{2}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3})" +     // groups of 2-3-3-3 digits separated by space or dash
			"|([0-9]{2}([ -]){1}[0-9]{4}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3})" +     // groups of 2-4-3-3-3 digits separated by space or dash
			")$";

	/**
	 * The lookaheads require a lowercase letter, an uppercase letter and a digit, and the length
	 * must be 8 to 64 listed characters: "Abcdefg1" passes, "abcdefg1" fails, and any space fails.
	 */
	public static final String PASSWORD_REGEX = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d\\!\\@\\#\\%\\&\\-\\_\\+\\=\\;\\:\\'\\\"\\<\\>\\?\\^\\$\\*\\+\\?\\.\\,\\(\\)\\[\\]\\{\\}\\~\\`\\\\\\|\\/]{8,64}$";

	public static final String OS_GCM_TYPE = "Android";
    public static final String OS_GCM_TYPE_HUAWEI = "Huawei";
	public static final String DATE_FORMAT = "dd-MM-yyyy";
	/**
	 * The 'T' is a quoted literal and the pattern has no time zone, so parsed values use the
	 * formatter's default zone.
	 */
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	public static final String DISPLAY_DATE_FORMAT = "dd.MM.yyyy";
	public static final String DISPLAY_DATE_FORMAT_V6 = "dd / MM / yyyy";
	public static final String DISPLAY_DATE_FORMAT_CARD = "MM/yyyy";


	public static final Integer VERSION_DELIVERY = 20240424;

	public static final String VERSION_PAYMENT_EKP = "20220202";
	public static final String VERSION_PAYMENT_RGO = "20211021";
	public static final String VERSION_PAYMENT_CHECKOUT = "20240424";
	public static final String VERSION_PAYMENT_CHANGE_PAYMENT = "20240424";

	public static final Integer VERSION_SAVE_WITH_STEP = 20230208;
	public static final Integer VERSION_CART_SUMMARY = 20241118;

}
