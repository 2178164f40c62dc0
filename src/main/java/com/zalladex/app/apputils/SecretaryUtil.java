/*
 * Stores and reads the virtual secretary's persistent state through PhoneUtil's keyed load and
 * save calls: login date, names, voice, gold, growth, stage, model, daily tasks, foods, owned
 * items and 70 questionnaire answers. Every method is static, and the methods share state only
 * through those stored keys. Daily task keys move from -1 (not reached) to 0 (claimable) in
 * taskFinish, then to 1 (claimed) in drawPresent, which also adds gold. Growth is stored as 30–100
 * and shown by getGrow as 0–70. The answers "answer_00"…"answer_69" are tallied by getGrowResult
 * to choose a personality and model code.
 */
package com.zalladex.app.apputils;

/**
 * 秘書設定的統一管理類別
 */
public class SecretaryUtil {

    /**
     * 當日是否為首次登入進入APP
     */
    public static boolean isLogin() {
        // True whenever the stored login date differs from today's, so it stays true until
        // setLoginDate stores the current date.
        return (CommonUtil.getCurrentDate() != getLoginDate()) ? true : false;
    }

    /**
     * 獲取指定（present）的每日禮物領取狀態為 0:（可領取）或 1:（已領取）或 -1:（未達要求）
     */
    public static int getPresentState(String present) {
        // The same key is read by drawPresent and written by taskFinish and resetDailyTask, so its
        // value follows the -1/0/1 cycle.
        return PhoneUtil.loadInt(present);
    }

    /**
     * 獲取服飾（costume）領取狀態為 0（未擁有）或 1:（已擁有）
     */
    public static int getCostumeState(String costume) {
        return PhoneUtil.loadInt(costume);
    }

    /**
     * 獲取背景（bg）領取狀態 0（未擁有）或 1（已擁有）
     */
    public static int getBgState(String bg) {
        return PhoneUtil.loadInt(bg);
    }

    /**
     * 獲取技能（skill）領取狀態 0（未擁有）或 1（已擁有）
     */
    public static int getSkillState(String skill) {
        return PhoneUtil.loadInt(skill);
    }

    /**
     * 獲取是否為首次登入 （1：已經登入過）
     */
    public static int getIsFirstLogin() {
        // Returns 1 once setFirstLogin has run. Otherwise it returns whatever the stored value is
        // for the unset key.
        return PhoneUtil.loadInt("is_first_login");
    }

    /**
     * 設定登入日期
     */
    public static void setLoginDate() {
        PhoneUtil.saveInt("login_date", CommonUtil.getCurrentDate());
    }

    /**
     * 設定秘書名稱
     */
    public static void setRobotName(String robot_name) {
        PhoneUtil.saveString("robot_name", robot_name);
    }

    /**
     * 設定秘書聲音
     */
    public static void setVoice(String voice) {
        PhoneUtil.saveString("voice", voice);
    }

    /**
     * 設定使用者名稱
     */
    public static void setUserName(String user_name) {
        PhoneUtil.saveString("user_name", user_name);
    }

    /**
     * 設定背景
     */
    public static void setCurrentBg(int num) {
        PhoneUtil.saveInt("current_bg", num);
    }

    /**
     * 設定食物
     */
    public static void setFoodFinished(String food) {
        // Marks a food key as fed; getFoodFinished treats any nonzero value as fed and
        // resetDailyFood clears it.
        PhoneUtil.saveInt(food, 1);
    }

    /**
     * 設定當前階段
     */
    public static void setCurrentPeriod(int num) {
        PhoneUtil.saveInt("current_period", num);
    }

    /**
     * 設定目前使用中的模型編號
     */
    public static void setCurrentModel(int num) {
        PhoneUtil.saveInt("current_model", num);
    }

    /**
     * 重設食物餵食狀態
     */
    public static void resetDailyFood() {
        // Clears the six keys "food_00" through "food_05" to 0; a food key outside this range is
        // not reset here.
        PhoneUtil.saveInt("food_00", 0);
        PhoneUtil.saveInt("food_01", 0);
        PhoneUtil.saveInt("food_02", 0);
        PhoneUtil.saveInt("food_03", 0);
        PhoneUtil.saveInt("food_04", 0);
        PhoneUtil.saveInt("food_05", 0);
    }

    /**
     * 重設每日禮物（登入禮物為可領取，其餘為未達要求）
     */
    public static void resetDailyTask() {
        // Only the login task starts claimable (0). Every other task, including study_task, starts
        // at -1 and needs taskFinish before it can be claimed.
        PhoneUtil.saveInt("login_task", 0);
        PhoneUtil.saveInt("food_task", -1);
        PhoneUtil.saveInt("study_task", -1);
        PhoneUtil.saveInt("teach_task", -1);
        PhoneUtil.saveInt("chat_task", -1);
        PhoneUtil.saveInt("chothes_task", -1);
        PhoneUtil.saveInt("bg_task", -1);
        PhoneUtil.saveInt("touch_task", -1);
        PhoneUtil.saveInt("skill_task", -1);
    }

    /**
     * 設定金幣
     */
    public static void setGold(int num) {
        PhoneUtil.saveInt("gold", num);
    }

    /**
     * 設定增減金幣
     */
    public static void plusGold(int num) {
        // Adds without checks, so a negative num can take the balance below zero; minusGold is the
        // checked way to spend.
        PhoneUtil.saveInt("gold", PhoneUtil.loadInt("gold") + num);
    }

    /**
     * 設定減少金幣 （回傳 true(餘額足，操作成功) or false(餘額不足，操作失敗)）
     */
    public static boolean minusGold(int num) {
        int gold = PhoneUtil.loadInt("gold");
        // A cost equal to the balance is allowed. For example, gold 10 and num 10 stores 0 and
        // returns true.
        if (gold < num) {
            return false;
        } else {
            PhoneUtil.saveInt("gold", gold - num);
            return true;
        }
    }

    /**
     * 當任務已完成
     */
    public static void taskFinish(String task) {
        // Only a -1 task becomes 0, so calling this again after the present was claimed (1) does
        // not make it claimable again.
        if (PhoneUtil.loadInt(task) == -1) {
            PhoneUtil.saveInt(task, 0);
        }
    }

    /**
     * 設定成長值（小於30時存為30，達到100時存為100並切換為成年階段）
     */
    public static void setGrow(int num) {
        // The raw value is saved first and then overwritten by whichever range matches. For
        // example, setGrow(20) stores 30 and sets stage 0 with the default model, while
        // setGrow(150) stores 100 and sets stage 1 but leaves the model as it was.
        PhoneUtil.saveInt("grow", num);
        if (num < 30) {
            PhoneUtil.saveInt("grow", 30);
            setCurrentPeriod(0);
            setCurrentModel(Constants.Model.DEFAULT);
        }
        if (num >= 30 && num < 100) {
            PhoneUtil.saveInt("grow", num);
            setCurrentPeriod(0);
            setCurrentModel(Constants.Model.DEFAULT);
        }
        if (num >= 100) {
            PhoneUtil.saveInt("grow", 100);
            setCurrentPeriod(1);
        }

    }

    /**
     * 設定問題答案 （問題題號，答案）（編號小於10前面要補0）
     */
    public static void setAnswer(int num, int answer) {
        // Numbers 0–9 are padded, so 7 becomes "answer_07". Two-character values are used as they
        // are, and a value of any other length is not saved.
        if (String.valueOf(num).length() == 1) {
            PhoneUtil.saveInt("answer_0" + num, answer);
        } else if (String.valueOf(num).length() == 2) {
            PhoneUtil.saveInt("answer_" + num, answer);
        }
    }

    /**
     * 獲取問題答案 （問題題號）（編號小於10前面要補0）
     */
    public static int getAnswer(int num) {
        // Stays 0 when the number has neither one nor two characters, which is the same value as
        // an unanswered question.
        int temp = 0;
        if (String.valueOf(num).length() == 1) {
            temp = PhoneUtil.loadInt("answer_0" + num);
        } else if (String.valueOf(num).length() == 2) {
            temp = PhoneUtil.loadInt("answer_" + num);
        }
        return temp;
    }

    /**
     * 把問題的答案代號轉換成答案文字
     *
     * @param key (1 = 耿直、2=天然、3=腹黑、4=體貼)
     */
    public static String getInfo(String key) {
        // Any key other than "1"–"4", including null, falls back to the label for 1.
        return "1".equals(key) ? "耿直" : "2".equals(key) ? "天然" : "3".equals(key) ? "腹黑" : "4".equals(key) ? "體貼" : "耿直";
    }

    /**
     * 計算選擇其中一個答案的題數
     */
    public static int getGrowType(int num) {
        int temp;//答案編號
        int result = 0;//選此答案頻率
        // Scans questions 0–69 with the same key padding as setAnswer. Passing 0 counts the
        // unanswered questions.
        for (int i = 0; i < 70; i++) {
            if (String.valueOf(i).length() == 1) {
                temp = PhoneUtil.loadInt("answer_0" + i);
            } else if (String.valueOf(i).length() == 2) {
                temp = PhoneUtil.loadInt("answer_" + i);
            } else {
                temp = 0;
            }
            if (temp == num) {
                result++;
            }
        }
        return result;
    }

    /**
     * @return 選擇次數最多的答案（1＝耿直、2＝天然、3＝腹黑、4＝體貼），次數未達50時為 5～8（依序對應1～4）
     */
    public static int getGrowResult() {

        int temp;//答案編號
        int a = 0;//選1答案頻率
        int b = 0;//選2答案頻率
        int c = 0;//選3答案頻率
        int d = 0;//選4答案頻率
        // Tallies how often each answer 1–4 was chosen across the 70 stored answers.
        for (int i = 0; i < 70; i++) {
            if (String.valueOf(i).length() == 1) {
                temp = PhoneUtil.loadInt("answer_0" + i);
            } else if (String.valueOf(i).length() == 2) {
                temp = PhoneUtil.loadInt("answer_" + i);
            } else {
                temp = 0;
            }
            if (temp == 1) {
                a++;
            }
            if (temp == 2) {
                b++;
            }
            if (temp == 3) {
                c++;
            }
            if (temp == 4) {
                d++;
            }
        }

        // 答案 1或2 比較
        int e;
        int result12;
        // A tie goes to the lower code. A winning count of at least 50 gives the plain code, and a
        // lower count gives code plus 4 (5 or 6).
        if (a >= b) {
            e = a;
            result12 = (e >= 50) ? 1 : 5;
        } else {
            e = b;
            result12 = (e >= 50) ? 2 : 6;
        }

        // 答案 3或4 比較
        int f;
        int result34;
        // Same rule for answers 3 and 4, giving 3 or 4, or 7 or 8 below 50.
        if (c >= d) {
            f = c;
            result34 = (f >= 50) ? 3 : 7;
        } else {
            f = d;
            result34 = (f >= 50) ? 4 : 8;
        }

        // 最後結果 e或f 比較
        if (e < f) {
            result12 = result34;
        }

        return result12;
    }

    /**
     * 初始化所有問題答案
     */
    public static void clearAnswer() {
        // Resets all 70 answer keys to 0, which makes isAllQuestionBeAnswered false and
        // getGrowResult count nothing.
        for (int i = 0; i < 70; i++) {
            if (String.valueOf(i).length() == 1) {
                PhoneUtil.saveInt("answer_0" + i, 0);
            } else if (String.valueOf(i).length() == 2) {
                PhoneUtil.saveInt("answer_" + i, 0);
            }
        }
    }

    /**
     * 增減成長
     */
    public static void plusGrow(int num) {

        int temp = PhoneUtil.loadInt("grow");
        // A stored 0 is taken as the starting value 30, so the first call on a fresh store grows
        // from 30.
        if (temp == 0) {//初始化用
            temp = 30;
        }

        // Clamps the sum to 30–100. For example, stored 90 plus 15 saves 100. Unlike setGrow, this
        // leaves the stage and model unchanged.
        if (temp + num < 30) {
            PhoneUtil.saveInt("grow", 30);
        }
        if (temp + num >= 30 && temp + num < 100) {
            PhoneUtil.saveInt("grow", temp + num);
        }
        if (temp + num >= 100) {
            PhoneUtil.saveInt("grow", 100);
        }

    }

    /**
     * 檢查所有問題是否全都回答過
     */
    public static boolean isAllQuestionBeAnswered() {
        int temp;//答案編號
        boolean isAnswer = true;
        // Any question still at 0 makes the result false; the loop checks all 70 keys anyway.
        for (int i = 0; i < 70; i++) {
            if (String.valueOf(i).length() == 1) {
                temp = PhoneUtil.loadInt("answer_0" + i);
            } else if (String.valueOf(i).length() == 2) {
                temp = PhoneUtil.loadInt("answer_" + i);
            } else {
                temp = 0;
            }
            if (temp == 0) {
                isAnswer = false;
            }
        }
        return isAnswer;
    }

    /**
     * 領取禮物 （指定的 每日禮物領取狀態）（只有 0（可領取）時才能領，領取後改為 1（已領取））
     */
    public static void drawPresent(String present) {
        // Only a claimable (0) present is granted. The state is set to 1 before gold is added, so
        // a second call gives nothing.
        if (PhoneUtil.loadInt(present) == 0) {
            PhoneUtil.saveInt(present, 1);

            // Login pays 10 and the listed tasks pay 5. A key outside this chain, such as
            // study_task, is marked claimed with no gold added.
            if (present.equals("login_task")) {
                plusGold(10);
            } else if (present.equals("food_task")) {
                plusGold(5);
            } else if (present.equals("teach_task")) {
                plusGold(5);
            } else if (present.equals("chat_task")) {
                plusGold(5);
            } else if (present.equals("chothes_task")) {
                plusGold(5);
            } else if (present.equals("bg_task")) {
                plusGold(5);
            } else if (present.equals("touch_task")) {
                plusGold(5);
            } else if (present.equals("skill_task")) {
                plusGold(5);
            }

        }
    }

    /**
     * 查看禮物可獲得的金幣數量
     */
    public static int getPresentGold(String present) {
        int gold = 0;

        // Mirrors the amounts in drawPresent. Unknown keys return 0. A null present throws because
        // equals is called on it.
        if (present.equals("login_task")) {
            gold = 10;
        } else if (present.equals("food_task")) {
            gold = 5;
        } else if (present.equals("teach_task")) {
            gold = 5;
        } else if (present.equals("chat_task")) {
            gold = 5;
        } else if (present.equals("chothes_task")) {
            gold = 5;
        } else if (present.equals("bg_task")) {
            gold = 5;
        } else if (present.equals("touch_task")) {
            gold = 5;
        } else if (present.equals("skill_task")) {
            gold = 5;
        }

        return gold;
    }

    /**
     * 購買服飾
     */
    public static void ownCostume(String costume) {
        // Only an unowned item (0) is set to 1; any other stored value is left alone.
        if (PhoneUtil.loadInt(costume) == 0) {
            PhoneUtil.saveInt(costume, 1);
        }
    }

    /**
     * 購買背景
     */
    public static void ownBg(String bg) {
        if (PhoneUtil.loadInt(bg) == 0) {
            PhoneUtil.saveInt(bg, 1);
        }
    }

    /**
     * 紀錄已經第一次登入過（把狀態改成1）
     */
    public static void setFirstLogin() {
        PhoneUtil.saveInt("is_first_login", 1);
    }

    /**
     * 是否已擁有此服飾或背景（str 為服飾或背景的鍵值）
     */
    public static boolean isOwned(String str) {
        // Treats any nonzero stored value as owned, not only 1.
        return PhoneUtil.loadInt(str) != 0;
    }

    /**
     * 獲取userId
     */
    public static String getUserId() {
        return PhoneUtil.loadString("user_id");
    }

    /**
     * 獲取手機imei
     */
    public static String getImei() {
        // Reads the string saved under "coins".
        return PhoneUtil.loadString("coins");
    }

    /**
     * 獲取秘書名稱
     */
    public static String getRobotName() {
        return PhoneUtil.loadString("robot_name");
    }

    /**
     * 獲取使用者名稱
     */
    public static String getUserName() {
        return PhoneUtil.loadString("user_name");
    }

    /**
     * 獲取秘書聲音
     */
    public static String getVoice() {
        return PhoneUtil.loadString("voice");
    }

    /**
     * 獲取當前背景
     */
    public static int getCurrentBg() {
        return PhoneUtil.loadInt("current_bg");
    }

    /**
     * 獲取登入日期
     */
    public static int getLoginDate() {
        return PhoneUtil.loadInt("login_date");
    }

    /**
     * 獲取現有金幣
     */
    public static int getGold() {
        return PhoneUtil.loadInt("gold");
    }

    /**
     * 獲取成長值
     */
    public static int getGrow() {
        // Maps stored growth 30–100 to 0–70 for display. For example, stored 65 shows 35. Stored
        // 100 fails the "< 70" test and keeps the preset 70, and anything below 30 shows 0.
        int grow_show = 70;//顯示用的成長值（從0~70）
        int grow = PhoneUtil.loadInt("grow");
        if (grow < 30) {
            grow_show = 0;
        }//小於30時顯示為0
        else if ((grow - 30) < 70) {
            grow_show = grow - 30;
        }//還沒達到最高時的grow_show
        return grow_show;
    }

    /**
     * 獲取下一個階段所需要的成長值
     */
    public static int getNextGrow() {
        int grow = getGrow();
        // Counts down on the 0–70 display scale. For example, shown growth 35 needs 35 more, and
        // full growth needs 0.
        return 70 - grow;
    }

    /**
     * 取得現在階段
     */
    public static String getPeriodStr() {

        // Any stage other than 0 shows as the adult label.
        return (getCurrentPeriod() == 0) ? "幼年階段" : "成年階段";
    }

    /**
     * 取得秘書語音 (聊天無語音回復 'none', 童聲 'vixx', 普通話1 'xiaoyu', 普通話2 'vixf', 河南話 'vixk', 湖南話 'vixqa'）
     */
    public static String getVoiceStr() {


        // Unrecognised or missing voice codes fall back to the no-voice-reply label.
        return "none".equals(getVoice()) ? "聊天無語音回復" : ("vixx".equals(getVoice()) ? "童聲" : ("xiaoyu".equals(getVoice()) ? "普通話1" : ("vixf".equals(getVoice()) ? "普通話2" : ("vixk".equals(getVoice()) ? "河南話" : ("vixqa".equals(getVoice()) ? "湖南話" : "聊天無語音回復")))));

    }

    /**
     * 獲取當前階段 (0(幼年), 1(成年))
     */
    public static int getCurrentPeriod() {
        return PhoneUtil.loadInt("current_period");
    }

    /**
     * 獲取當前正在使用的形象編號
     */
    public static int getCurrentModel() {
        return PhoneUtil.loadInt("current_model");
    }

    /**
     * 依據答題結果取得現在應該使用的模型（與 getGrowResult() 的結果相同）
     */
    public static int getShouldCurrentModel() {
        // Returns the same code as getGrowResult (1–8), which can differ from the stored current
        // model until a caller saves it.
        return getGrowResult();
    }

    /**
     * 是否已經餵食過了
     */
    public static boolean getFoodFinished(String food) {
        return PhoneUtil.loadInt(food) != 0;
    }

    /**
     * 當需要的成長值小於等於當前成長值時代表學習可用
     */
    public static boolean getStudyAble(int num) {
        int grow = getGrow();

        // Needs shown growth strictly above num. For example, num 9 becomes usable at shown growth
        // 10.
        return (num + 1) <= grow ? true : false;
    }

    /**
     * 依據情緒返回對應圖片畫面
     */
    public static String getExpression(String expression) {

        // Any expression other than "normal" or "happy", including null, maps to the unhappy
        // image.
        return "normal".equals(expression) ? "chat_normal" : "happy".equals(expression) ? "chat_happy" : "chat_unhappy";
    }

    /**
     * 依據情緒返回對應情緒名稱 (unhappy)
     */
    public static String getExpressionName(String expression) {

        // Unrecognised expressions get the normal label.
        return "unhappy".equals(expression) ? "不開心" : "happy".equals(expression) ? "開心" : "普通";
    }

    /**
     * 從3個對話文字中隨機取得1個，用於無法回答時
     */
    public static String getRandomWordsNoAnswer() {

        // Math.random() is below 1, so n is 0, 1 or 2 with equal chance.
        int n = (int) (Math.random() * 3);

        return n == 0 ? "我不明白妳在說什麽~我什麽都不記得了~" : n == 1 ? "我們聊點別的吧~" : "我不知道該怎麽回答妳~妳教教我吧！";

    }

    /**
     * 從3個對話文字中隨機取得1個，用於飽足值滿時
     */
    public static String getRandomWordsFull() {

        int n = (int) (Math.random() * 3);

        return n == 0 ? "謝謝~料理很美味，吃的好飽！" : n == 1 ? "吃飽了，這下又有精神了！" : "謝謝妳對我這麽好";

    }

    /**
     * 從3個對話文字中隨機取得1個，用於餵吃不喜歡的食物
     */
    public static String getRandomWordsNotHungry() {

        int n = (int) (Math.random() * 3);

        return n == 0 ? "謝謝，不過我現在不想吃這個~" : n == 1 ? "這個看起來不是很有食欲..." : "謝謝妳對我這麽好，但是我現在不想吃這個";

    }

    /**
     * 取得1個隨機表情
     */
    public static String getRandomExpression() {

        String expression;

        // Same 0–2 draw, each result mapped to one of the three expression constants.
        int n = (int) (Math.random() * 3);

        if (n == 0) {
            expression = Constants.Expression.EXPRESSION_NORMAL;
        } else if (n == 1) {
            expression = Constants.Expression.EXPRESSION_HAPPY;
        } else {
            expression = Constants.Expression.EXPRESSION_UNHAPPY;
        }
        return expression;
    }


}
