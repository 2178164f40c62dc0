/*
 * Holds shared constants: the SharedPreferences file name and character set used by the storage
 * helpers, status and expression codes, preference key names, request parameter names, and
 * hex-encoded address parts grouped into one array per endpoint. The nested interfaces only group
 * names. Every field is implicitly public, static and final, and the string and int fields are
 * compile-time constants, so they are copied into the code that uses them. Storage and requests
 * use the string values, not the field names. Changing a value means data saved under the old
 * value can no longer be found.
 */
package com.zalladex.app.apputils;

public interface Constants {

	/**
	 * The name of the one SharedPreferences file that PhoneUtil opens in private mode for every
	 * load and save.
	 */
	public static final String APP_SP = "app";
	/**
	 * Separator character for building paths.
	 */
	public static final char PATH_SEPARATOR_CHAR = '/';
	//字符编码
	public static final String CHARSET = "utf-8";
	
	/**
	 * Status codes are stored as the strings "0", "1" and "2", not as ints. Any comparison with a
	 * status must therefore be done on text.
	 */
	public interface StatusType {
		public static final String STATUS_NORMAL = "0";
		public static final String STATUS_DRUNK = "1";
		public static final String STATUS_HUNGRY = "2";
	}
	/**
	 * Each value is already hex-encoded and must stay in that form. PhoneUtil passes the URL_*
	 * arrays built from these values to PathMaker.makePath. ADD_USER is also passed to
	 * Sign.buildParams when the registration request is signed. Changing a value here changes both
	 * the address and the signature input.
	 */
	public interface Url {

		public static final String DOMAIN = "687474703A2F2F7777772E6C69616F6E696D65692E636F6D";
		public static final String CONTEXT_PATH = "6B696D757261";
		public static final String ADD_USER = "61646455736572";
		public static final String GET_ANSWER = "676574416E73776572";
        public static final String ADD_KNOWLEDGE = "6164644B6E6F776C65646765";
        public static final String SEARCH_KNOWLEDGE = "7365617263684B6E6F776C65646765";
        public static final String DELETE_KNOWLEDGE = "64656C6574654B6E6F776C65646765";
        public static final String GET_STATUS = "676574537461747573";
        public static final String GET_PAY_LIST = "6765745061794C697374";
	}

	/**
	 * These strings are the same as SPKey.USER_NAME and SPKey.ROBOT_NAME, so a key built from
	 * either group is the same key.
	 */
	public interface MsgConfig{
		public static final String USER_NAME = "user_name";
		public static final String ROBOT_NAME = "robot_name";	
	}
	/**
	 * Integer codes that tell the two name edits apart: 1 for the robot name and 2 for the user
	 * name.
	 */
	public interface EditType{
		public static final int ROBOT_NAME = 1;
		public static final int USER_NAME = 2;
	}

	/**
	 * Preference key names. PhoneUtil hex-encodes each key before it reads or writes, and does the
	 * same to each value. The stored key therefore comes from the string value, not the field
	 * name. Several names differ from their values; for example, IMEI is stored under "coins".
	 */
	public interface SPKey {
		
		public static final String IMEI = "coins";
		
		public static final String MAC = "mac";
		
		public static final String ROBOT_NAME = "robot_name";
		
		public static final String IMEI2 = "dream";
		
		public static final String IMEI3 = "lover";
		
		public static final String USER_NAME = "user_name";
		
		public static final String FIRST_LOGIN = "is_first_login";
		
		public static final String GOODWILL = "goodwill";
		
		public static final String MOTION = "motion";
		
		public static final String SPEAK = "speak";
		
		public static final String GROW = "grow";
		
		public static final String GOLD = "gold";
		
		public static final String TEACH_TIMES = "teach_times";
		
		/**
		 * Seventy answer keys, from ANSWER_00 to ANSWER_69, one for each index from 0 to 69 that
		 * StudyListAdapter walks.
		 */
		public static final String ANSWER_00 = "answer_00";
		public static final String ANSWER_01 = "answer_01";
		public static final String ANSWER_02 = "answer_02";
		public static final String ANSWER_03 = "answer_03";
		public static final String ANSWER_04 = "answer_04";
		public static final String ANSWER_05 = "answer_05";
		public static final String ANSWER_06 = "answer_06";
		public static final String ANSWER_07 = "answer_07";
		public static final String ANSWER_08 = "answer_08";
		public static final String ANSWER_09 = "answer_09";
		public static final String ANSWER_10 = "answer_10";
		public static final String ANSWER_11 = "answer_11";
		public static final String ANSWER_12 = "answer_12";
		public static final String ANSWER_13 = "answer_13";
		public static final String ANSWER_14 = "answer_14";
		public static final String ANSWER_15 = "answer_15";
		public static final String ANSWER_16 = "answer_16";
		public static final String ANSWER_17 = "answer_17";
		public static final String ANSWER_18 = "answer_18";
		public static final String ANSWER_19 = "answer_19";
		public static final String ANSWER_20 = "answer_20";
		public static final String ANSWER_21 = "answer_21";
		public static final String ANSWER_22 = "answer_22";
		public static final String ANSWER_23 = "answer_23";
		public static final String ANSWER_24 = "answer_24";
		public static final String ANSWER_25 = "answer_25";
		public static final String ANSWER_26 = "answer_26";
		public static final String ANSWER_27 = "answer_27";
		public static final String ANSWER_28 = "answer_28";
		public static final String ANSWER_29 = "answer_29";
		public static final String ANSWER_30 = "answer_30";
		public static final String ANSWER_31 = "answer_31";
		public static final String ANSWER_32 = "answer_32";
		public static final String ANSWER_33 = "answer_33";
		public static final String ANSWER_34 = "answer_34";
		public static final String ANSWER_35 = "answer_35";
		public static final String ANSWER_36 = "answer_36";
		public static final String ANSWER_37 = "answer_37";
		public static final String ANSWER_38 = "answer_38";
		public static final String ANSWER_39 = "answer_39";
		public static final String ANSWER_40 = "answer_40";
		public static final String ANSWER_41 = "answer_41";
		public static final String ANSWER_42 = "answer_42";
		public static final String ANSWER_43 = "answer_43";
		public static final String ANSWER_44 = "answer_44";
		public static final String ANSWER_45 = "answer_45";
		public static final String ANSWER_46 = "answer_46";
		public static final String ANSWER_47 = "answer_47";
		public static final String ANSWER_48 = "answer_48";
		public static final String ANSWER_49 = "answer_49";
		public static final String ANSWER_50 = "answer_50";
		public static final String ANSWER_51 = "answer_51";
		public static final String ANSWER_52 = "answer_52";
		public static final String ANSWER_53 = "answer_53";
		public static final String ANSWER_54 = "answer_54";
		public static final String ANSWER_55 = "answer_55";
		public static final String ANSWER_56 = "answer_56";
		public static final String ANSWER_57 = "answer_57";
		public static final String ANSWER_58 = "answer_58";
		public static final String ANSWER_59 = "answer_59";
		public static final String ANSWER_60 = "answer_60";
		public static final String ANSWER_61 = "answer_61";
		public static final String ANSWER_62 = "answer_62";
		public static final String ANSWER_63 = "answer_63";
		public static final String ANSWER_64 = "answer_64";
		public static final String ANSWER_65 = "answer_65";
		public static final String ANSWER_66 = "answer_66";
		public static final String ANSWER_67 = "answer_67";
		public static final String ANSWER_68 = "answer_68";
		public static final String ANSWER_69 = "answer_69";

		/**
		 * The voice key, then the current background and seven numbered background keys, BG_00 to
		 * BG_06.
		 */
		public static final String VOICE = "voice";
		public static final String CURRENT_BG = "current_bg";
		public static final String BG_00 = "bg_00";
		public static final String BG_01 = "bg_01";
		public static final String BG_02 = "bg_02";
		public static final String BG_03 = "bg_03";
		public static final String BG_04 = "bg_04";
		public static final String BG_05 = "bg_05";
		public static final String BG_06 = "bg_06";

		/**
		 * The current clothes key, then six numbered food keys, FOOD_00 to FOOD_05.
		 */
		public static final String CURRENT_CLOTHES = "current_clothes";
		public static final String FOOD_00 = "food_00";
		public static final String FOOD_01 = "food_01";
		public static final String FOOD_02 = "food_02";
		public static final String FOOD_03 = "food_03";
		public static final String FOOD_04 = "food_04";
		public static final String FOOD_05 = "food_05";
		
		/**
		 * The current model key, then eight numbered model keys, MODEL_00 to MODEL_07.
		 * Model.DEFAULT is 0.
		 */
		public static final String CURRENT_MODEL = "current_model";
		
		public static final String MODEL_00 = "model_00";
		public static final String MODEL_01 = "model_01";
		public static final String MODEL_02 = "model_02";
		public static final String MODEL_03 = "model_03";
		public static final String MODEL_04 = "model_04";
		public static final String MODEL_05 = "model_05";
		public static final String MODEL_06 = "model_06";
		public static final String MODEL_07 = "model_07";
		
		public static final String CURRENT_PERIOD = "current_period";
		public static final String FOOD_TIME = "food_time";
		
		public static final String LOGIN_DATE = "login_date";

		/**
		 * Task keys. The stored key is the value exactly as written, including "chothes_task" for
		 * CLOTHES_TASK. Code should use the constant and never retype the name.
		 */
		public static final String LOGIN_TASK = "login_task";
		public static final String TOUCH_TASK = "touch_task";
		public static final String CHAT_TASK = "chat_task";
		public static final String TEACH_TASK = "teach_task";
		public static final String STUDY_TASK = "study_task";
		public static final String FOOD_TASK = "food_task";
		public static final String BG_TASK = "bg_task";
		public static final String CLOTHES_TASK = "chothes_task";
		public static final String SKILL_TASK = "skill_task";
		public static final String VIDEO_TASK = "video_task";
		
		/**
		 * Six numbered skill keys, SKILL_00 to SKILL_05.
		 */
		public static final String SKILL_00 = "skill_00";
		public static final String SKILL_01 = "skill_01";
		public static final String SKILL_02 = "skill_02";
		public static final String SKILL_03 = "skill_03";
		public static final String SKILL_04 = "skill_04";
		public static final String SKILL_05 = "skill_05";
		
		/**
		 * Keys for the three potion counts.
		 */
		public static final String YELLOW_POTION = "yellow_potion";
		public static final String BLUE_POTION = "blue_potion";
		public static final String PURPLE_POTION = "purple_potion";
		
		public static final String IS_SICK = "is_sick";
		public static final String DRUNK_TIME = "drunk_time";
		
		/**
		 * PhoneUtil.checkUser reads USER_ID to decide whether to register, and the registration
		 * callback writes it.
		 */
		public static final String USER_ID = "user_id";
		public static final String VIDEO_STATUS = "video_status";
        public static final String LAST_FOOD_DATE = "last_food_date";
	}
	
	/**
	 * Expression names as strings.
	 */
	public interface Expression {
		public static final String EXPRESSION_HAPPY = "happy";
		public static final String EXPRESSION_NORMAL = "normal";
		public static final String EXPRESSION_UNHAPPY = "unhappy";
	}

	/**
	 * Default model number, 0.
	 */
	public interface Model {
		public static final int DEFAULT = 0;
	}
	/**
	 * Request parameter names. registerUser uses UUID for the stored device id and SIGN for the
	 * computed signature.
	 */
	public interface UrlParamsters{

		public static final String MSG = "msg";
		public static final String KEY = "key";
		public static final String CHANNEL = "channel";
		public static final String EXPRESSION = "expression";
		
		public static final String FIELD = "field";
		public static final String USER_ID = "user_id";
		public static final String QUESTION = "question";
		public static final String ANSWER = "answer";
		public static final String UUID = "uuid";
		public static final String SIGN = "sign";
		
		public static final String STATUS = "status";
		

	}
	//十六进制编码的url字段
	public static final String[] URL_ADD_USER = {Url.DOMAIN,Url.CONTEXT_PATH,Url.ADD_USER};
    /**
     * Each URL_* array, like URL_ADD_USER above it, lists the hex-encoded domain, context path and
     * endpoint in that order. All the arrays share the first two parts and differ only in the
     * last.
     */
    public static final String[] URL_GET_ANSWER = {Url.DOMAIN,Url.CONTEXT_PATH,Url.GET_ANSWER};
    public static final String[] URL_ADD_KNOWLEDGE = {Url.DOMAIN,Url.CONTEXT_PATH,Url.ADD_KNOWLEDGE};
    public static final String[] URL_SEARCH_KNOWLEDGE = {Url.DOMAIN,Url.CONTEXT_PATH,Url.SEARCH_KNOWLEDGE};
    public static final String[] URL_DELETE_KNOWLEDGE = {Url.DOMAIN,Url.CONTEXT_PATH,Url.DELETE_KNOWLEDGE};
    public static final String[] URL_GET_STATUS = {Url.DOMAIN,Url.CONTEXT_PATH,Url.GET_STATUS};
    public static final String[] URL_GET_PAY_LIST = {Url.DOMAIN,Url.CONTEXT_PATH,Url.GET_PAY_LIST};
}
