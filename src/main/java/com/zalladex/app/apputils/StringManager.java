/*
 * Holds the app's fixed text as constants of an interface, where every field is implicitly public,
 * static and final, so callers read them as StringManager.NAME without an instance. Most values
 * are Traditional Chinese labels, prompts, tips and dialogue lines grouped by screen, while a few
 * are plain identifier codes rather than display text.
 */
package com.zalladex.app.apputils;

public interface StringManager {

	String USER_NAME = "主人";
	String ROBOT_NAME = "小諾";
	String IMEI = "0000000000000000";
	String STUDY = "學習";
	String STUDY_EXPLAIN_00 = "成長度";
	String STUDY_EXPLAIN_01 = "開啟";

	// Error
	String ERROR_NO_NETWORK = "網絡好像有些問題呢~我聽不到妳說什麽~";

	// 感知：心情
	String EXPRESSION = "表情：";
	String EXPRESSION_HAPPY = "開心";
	String EXPRESSION_NORMAL = "普通";
	String EXPRESSION_UNHAPPY = "不開心";

	// 理解：問題，答句(最多50個字)
	String QUESTION = "問句：";
	String QUESTION_NULL = "請輸入要查找的問句~";
	/**
	 * The 50-character cap appears only as wording here, so any length check that uses a different
	 * limit must also change this message.
	 */
	String QUESTION_ANSWER_MORE = "問句和答句每個都不能超過50個字哦~";
	String QUESTION_ANSWER_NULL = "問句和答句都不能為空哦~";
	String ANSWER = "答句：";

	// 通用詞
	String NO_NET = "網絡未連接";
	/**
	 * NEXT_GROW_TIPS and GROW_TIPS only read as a sentence with a count placed between them, for
	 * example NEXT_GROW_TIPS + 20 + GROW_TIPS gives "距離下壹階段還需20個成長度".
	 */
	String NEXT_GROW_TIPS = "距離下壹階段還需";
	String GROW_TIPS = "個成長度";
	String CURRENT_GROW_TIPS = "當前成長度為";

	String VIEW = "觀看";
	String GET_IN = "進入";
	String UNUSED = "未開啟";
	String DISABLED = "不可用";

	String GOLD = "金幣";
	String INCLUDE = "內含";
	String GOLD_NEED = "使用消耗";
	String GOLD_COST = "購買需";
	String GET_GOLD = "恭喜您獲得了";
	String GOLD_TIPS = "您的當前金幣為：";
	String RECHARGE_TIPS = "您的金幣值不足~";
	String CANCEL = "取消";
	String BUY_TIPS = "您確定要購買嗎？";
	String BUY = "購買";
	String USE = "使用";
	String USING = "使用中";
	/**
	 * The name's casing stands as is; the value ends in "+" so a number can follow, for example
	 * GOld_PLUS + 100 gives "金幣+100".
	 */
	String GOld_PLUS = "金幣+";
	String GROW_PLUS = "成長度+";

	/**
	 * TIPS1 with TIPS2, and TIPS3 with TIPS4, are sentence halves that need a name between them,
	 * for example TIPS3 + ROBOT_NAME + TIPS4.
	 */
	String GO_TO_NEXT_PERIOD_TIPS1 = "該項學習已完成！完成全部學習您的";
	String GO_TO_NEXT_PERIOD_TIPS2 = "就長大啦~";
	String GO_TO_NEXT_PERIOD_TIPS3 = "恭喜！您的";
	String GO_TO_NEXT_PERIOD_TIPS4 = "長大了！";

	String GROW_PERIOD_0 = "幼年階段";
	String GROW_PERIOD_1 = "成年階段";
	/**
	 * These four values equal KEY_INFO_1 to KEY_INFO_4 but are separate constants, so editing one
	 * set leaves the other unchanged.
	 */
	String CURRENT_GROW_TIPS_1 = "耿直";
	String CURRENT_GROW_TIPS_2 = "天然";
	String CURRENT_GROW_TIPS_3 = "腹黑";
	String CURRENT_GROW_TIPS_4 = "體貼";

	// 對話框文字
	String SUBMIT = "確定";
	String MESSAGE_NULL = "輸入消息不能為空~";
	String SUBMIT_SUCCESS = "提交成功";
	String SUBMIT_FAIL = "提交失敗";
	String SUBMIT_ING = "正在提交";
	String MEMORY_LOADING = "記憶加載中...";
	String DELETE_ING = "刪除中...";
	String DELETE_SUCCESS = "刪除成功";
	String DELETE_FAIL = "刪除失敗";

	String KEY_INFO_1 = "耿直";
	String KEY_INFO_2 = "天然";
	String KEY_INFO_3 = "腹黑";
	String KEY_INFO_4 = "體貼";

	String SKILL_EXPLAIN_00 = "自我介紹";
	String SKILL_EXPLAIN_01 = "萌萌噠";
	String SKILL_EXPLAIN_02 = "心靈雞湯";
	String SKILL_EXPLAIN_03 = "打劫";
	String SKILL_EXPLAIN_04 = "門前大橋下";
	String SKILL_EXPLAIN_05 = "暖心";

	String FOOD_NAME_00 = "蛋糕";
	String FOOD_NAME_01 = "果汁";
	String FOOD_NAME_02 = "牛排";
	String FOOD_NAME_03 = "咖啡";
	String FOOD_NAME_04 = "薯片";
	String FOOD_NAME_05 = "牛奶";
	/**
	 * Each time window shares its suffix with a FOOD_NAME constant; together the six windows run
	 * from 05:00 to 23:00 with no window for the night hours.
	 */
	String FOOD_EXPLAIN_00 = "05:00 ~ 09:00";
	String FOOD_EXPLAIN_01 = "09:00 ~ 11:00";
	String FOOD_EXPLAIN_02 = "11:00 ~ 13:00";
	String FOOD_EXPLAIN_03 = "13:00 ~ 16:00";
	String FOOD_EXPLAIN_04 = "16:00 ~ 21:00";
	String FOOD_EXPLAIN_05 = "21:00 ~ 23:00";

	String BG_00 = "場景1";
	String BG_01 = "場景2";
	String BG_02 = "場景3";
	String BG_03 = "場景4";
	String BG_04 = "場景5";
	String BG_05 = "場景6";
	String BG_06 = "場景7";
	String CLOTHES_EXPLAIN_00 = "幼年階段可使用";
	String CLOTHES_EXPLAIN_01 = "少女階段可使用";
	String CLOTHES_EXPLAIN_02 = "成年階段可使用";

	// 選項卡
	String USED = "已用完";
	String WORDS_FULL_00 = "謝謝~料理很美味，吃的好飽！";
	String WORDS_FULL_01 = "吃飽了，這下又有精神了！";
	String WORDS_FULL_02 = "謝謝妳對我這麽好";

	String WORDS_NOT_HUNGRY_00 = "謝謝，不過我現在不想吃這個~";
	String WORDS_NOT_HUNGRY_01 = "這個看起來不是很有食欲...";
	String WORDS_NOT_HUNGRY_02 = "謝謝妳對我這麽好，但是我現在不想吃這個";

	// 問答頁面文字
	String TASK_REWARD = "完成任務獎勵";
	String TASK_NOT_FINISH = "您還沒有完成相應的任務哦~";
	String WORDS_NO_ANSWER_00 = "我不明白妳在說什麽~我什麽都不記得了~";
	String WORDS_NO_ANSWER_01 = "我們聊點別的吧~";
	String WORDS_NO_ANSWER_02 = "我不知道該怎麽回答妳~妳教教我吧！";

	// 任務框文字
	String NOT_FINISH = "未完成";
	String DRAW = "領取";
	String DRAWED = "已領取";
	String DONE = "已完成";

	String TIPS_TITLE = "提示";
	String NG = "重新開始";
	String OK = "開始陪伴";

	String BUY_SUCCESS = "購買成功";

	// 任務中心
	String PRESENT_00 = "每日登錄禮包";
	String PRESENT_01 = "每日餵食禮包";
	String PRESENT_02 = "每日教學禮包";
	String PRESENT_03 = "每日聊天禮包";
	String PRESENT_04 = "每日換裝禮包";
	String PRESENT_05 = "每日換場景禮包";
	String PRESENT_06 = "每日觸碰禮包";
	String PRESENT_07 = "每日才藝禮包";
	String PRESENT_08 = "看視頻得金幣";
	String SP_REWARD = "看視頻獎勵";
	String CP_REWARD = "彈廣告獎勵";
	String CP_CLICK = "點擊廣告獎勵";
	/**
	 * The 15-second length and the 100-coin reward exist here only as text, so they must be edited
	 * by hand if either value changes.
	 */
	String VIDEO_GOLD = "15秒獎100金幣";
	String VIDEO_ERROR = "您的設備不支持該視頻播放~";
	String PLAY_ERROR = "播放失敗~";
	String PLAY_HALF = "視頻未播放完成，無法獲取獎勵~";
	String NO_VIDEO = "今天沒有視頻，明天再來吧~";
	String VIDEO_FINISH = "今天的視頻都播完了，明天再來吧~";

	// 語音設置框
	String VOICE_XIAOYU = "xiaoyu";
	String VOICE_VIXX = "vixx";
	String VOICE_VIXF = "vixf";
	String VOICE_VIXK = "vixk";
	String VOICE_VIXQA = "vixqa";
	String VOICE_NONE = "none";
	String VOICE_XIAOYU_STR = "普通話1";
	String VOICE_VIXF_STR = "普通話2";
	String VOICE_VIXX_STR = "童聲";
	String VOICE_VIXK_STR = "河南話";
	String VOICE_VIXQA_STR = "湖南話";
	String VOICE_NONE_STR = "聊天無語音回復";
	String VOICE_TIPS = "提示：該語音只適用於聊天時回復，聲音會有些機器化，敬請諒解，今後我們會想辦法改進，如果您不喜歡可以選擇無語音回復關閉聲音。";
	String SET_SUCCESS = "設置成功";
}
