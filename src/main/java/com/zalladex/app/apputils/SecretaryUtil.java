/*
 * Stores and reads the app's per-user state through PhoneUtil's int and string key-value calls:
 * login date, gold, growth, names, owned items, food and daily task flags. Most methods are
 * one-line wrappers around a fixed key, while the growth, gold and task methods do
 * read-modify-write on a single key. Growth and period are kept together: setGrow and plusGrow
 * clamp "grow" to 30..100 and write the matching "current_period" (0, 1 or 2). Daily tasks move
 * from -1 (not done) to 0 (done, reward not drawn) to 1 (drawn), through resetDailyTask,
 * taskFinish and drawPresent in that order.
 */
package com.zalladex.app.apputils;

/**
 * 用于对本地数据进行读写
 * 登录日期、金币、姓名等
 */
public class SecretaryUtil {

    /**
     * 是否今天第一次登录
     */
    public static boolean isLogin() {
        // True whenever the stored "login_date" differs from today's value, so it must be checked
        // before setLoginDate writes today's date, or it reads false for the rest of the day.
        return CommonUtil.getCurrentDate() != getLoginDate();
    }

    /**
     * 获取状态
     */
    public static int getPresentState(String present) {
        return PhoneUtil.loadInt(present);
    }

    public static int getCostumeState(String costume) {
        return PhoneUtil.loadInt(costume);
    }

    public static int getBgState(String bg) {
        return PhoneUtil.loadInt(bg);
    }

    public static int getSkillState(String skill) {
        return PhoneUtil.loadInt(skill);
    }

    /**
     * Pairs with setFirstLogin, which writes 1 to the same key to mark that a login has already
     * happened.
     */
    public static int getIsFirstLogin() {
        return PhoneUtil.loadInt("is_first_login");
    }

    /**
     * 写入登录日期
     */
    public static void setLoginDate() {
        PhoneUtil.saveInt("login_date", CommonUtil.getCurrentDate());
    }

    /**
     * 写入小名
     */
    public static void setRobotName(String robot_name) {
        PhoneUtil.saveString("robot_name", robot_name);
    }

    /**
     * 写入主人名字
     */
    public static void setUserName(String user_name) {
        PhoneUtil.saveString("user_name", user_name);
    }

    /**
     * 设置当前场景
     */
    public static void setCurrentBg(int num) {
        PhoneUtil.saveInt("current_bg", num);
    }

    /**
     * 设置用餐记录
     */
    public static void setFoodFinished(String food) {
        PhoneUtil.saveInt(food, 1);
    }

    /**
     * 设置当前成长阶段
     */
    public static void setCurrentPeriod(int num) {
        PhoneUtil.saveInt("current_period", num);
    }

    /**
     * 设置当前形象
     */
    public static void setCurrentModel(int num) {
        PhoneUtil.saveInt("current_model", num);
    }

    /**
     * 重置用餐记录
     */
    public static void resetDailyFood() {
        // Clears exactly the six keys food_00 to food_05; a food key passed to setFoodFinished
        // outside this set is never reset by this method.
        PhoneUtil.saveInt("food_00", 0);
        PhoneUtil.saveInt("food_01", 0);
        PhoneUtil.saveInt("food_02", 0);
        PhoneUtil.saveInt("food_03", 0);
        PhoneUtil.saveInt("food_04", 0);
        PhoneUtil.saveInt("food_05", 0);
    }

    /**
     * 重置任务数据
     */
    public static void resetDailyTask() {
        // Only login_task starts at 0 (done, not drawn), so its reward can be drawn right after
        // the reset; the other seven start at -1 and need taskFinish first.
        PhoneUtil.saveInt("login_task", 0);
        PhoneUtil.saveInt("food_task", -1);
        PhoneUtil.saveInt("teach_task", -1);
        PhoneUtil.saveInt("chat_task", -1);
        PhoneUtil.saveInt("chothes_task", -1);
        PhoneUtil.saveInt("bg_task", -1);
        PhoneUtil.saveInt("touch_task", -1);
        PhoneUtil.saveInt("skill_task", -1);
    }


    /**
     * 设置金币
     */
    public static void setGold(int num) {
        PhoneUtil.saveInt("gold", num);
    }

    /**
     * 金币相加
     */
    public static void plusGold(int num) {
        // Adds num to the stored gold with no floor or ceiling; a negative num lowers gold without
        // the check that minusGold makes.
        int gold = PhoneUtil.loadInt("gold");
        PhoneUtil.saveInt("gold", gold + num);
    }

    /**
     * 金币相减
     */
    public static boolean minusGold(int num) {
        int gold = PhoneUtil.loadInt("gold");
        // The check leaves gold unchanged and returns false when it is short, e.g. gold 100 and
        // num 150; with gold 150 and num 150 it saves 0 and returns true.
        if (gold < num) {
            return false;
        } else {
            PhoneUtil.saveInt("gold", gold - num);
            return true;
        }
    }

    /**
     * 任务完成
     */
    public static void taskFinish(String task) {
        //值为-1表示未完成，将其变为0代表已完成
        int is_finish = PhoneUtil.loadInt(task);
        // Only the -1 state is changed, so calling this again, or after the reward was drawn (1),
        // keeps the state as it is.
        if (is_finish == -1) {
            PhoneUtil.saveInt(task, 0);
        }
    }

    /**
     * 设置成长度
     */
    public static void setGrow(int num) {
        //初始成长状态
        PhoneUtil.saveInt("grow", num);
        //幼年阶段
        if (num < 30) {
            // Each num lands in exactly one of the four ranges below, so the value saved above is
            // always written again here: 10 becomes 30 with period 0, 75 stays 75 with period 1,
            // 120 becomes 100 with period 2.
            PhoneUtil.saveInt("grow", 30);
            setCurrentPeriod(0);
        }
        if (num >= 30 && num < 60) {
            PhoneUtil.saveInt("grow", num);
            setCurrentPeriod(0);

        }
        //少女阶段
        if (num >= 60 && num < 100) {
            PhoneUtil.saveInt("grow", num);
            setCurrentPeriod(1);
        }
        //成年阶段
        if (num >= 100) {
            PhoneUtil.saveInt("grow", 100);
            setCurrentPeriod(2);
        }
    }

    /**
     * 成长度相加
     * 返回值是为了判断当前计算是否增长了进入到新阶段
     */
    public static boolean plusGrow(int num) {
        int grow = PhoneUtil.loadInt("grow");
        // The period is read before the writes below, so result can compare the old period with
        // the new one.
        int current_period = getCurrentPeriod();
        boolean result = false;
        //幼年阶段
        if (grow + num < 30) {
            PhoneUtil.saveInt("grow", 30);
            setCurrentPeriod(0);
        }
        if (grow + num >= 30 && grow + num < 60) {
            PhoneUtil.saveInt("grow", grow + num);
            setCurrentPeriod(0);

        }
        //少女阶段
        if (grow + num >= 60 && grow + num < 100) {
            PhoneUtil.saveInt("grow", grow + num);
            setCurrentPeriod(1);
            //进入到了少女阶段
            if (current_period != 1 && current_period == 0) {
                // Example: grow 55, num 10 gives 65, so period 1 is saved and result is true
                // because the old period was 0.
                result = true;
            }
        }
        //成年阶段
        if (grow + num >= 100) {
            PhoneUtil.saveInt("grow", 100);
            setCurrentPeriod(2);
            //进入到了成年阶段
            if (current_period != 2 && current_period == 1) {
                // Example: grow 95, num 10 gives 105, stored as 100 with period 2 and result true
                // because the old period was 1; a jump straight from period 0 past 100 leaves
                // result false because the old period is not 1.
                result = true;
            }
        }
        return result;
    }

    /**
     * 领取任务奖励金币
     */
    public static void drawPresent(String present) {
        int state = PhoneUtil.loadInt(present);
        // A reward is paid only in state 0; state 1 blocks a second draw, and -1 means the task
        // isn't done. A key not in the list below is still marked 1 but adds no gold.
        if (state == 0) {
            PhoneUtil.saveInt(present, 1);
            if (present.equals("login_task")) {
                plusGold(200);
            } else if (present.equals("food_task")) {
                plusGold(50);
            } else if (present.equals("teach_task")) {
                plusGold(50);
            } else if (present.equals("chat_task")) {
                plusGold(50);
            } else if (present.equals("chothes_task")) {
                plusGold(50);
            } else if (present.equals("bg_task")) {
                plusGold(50);
            } else if (present.equals("touch_task")) {
                plusGold(50);
            } else if (present.equals("skill_task")) {
                plusGold(50);
            }
        }
    }

    public static int getPresentGold(String present) {
        // These amounts repeat the ones drawPresent pays, so a change to one method needs the same
        // change in the other.
        if (present.equals("login_task")) {
            return 200;
        } else if (present.equals("food_task")) {
            return 50;
        } else if (present.equals("teach_task")) {
            return 50;
        } else if (present.equals("chat_task")) {
            return 50;
        } else if (present.equals("chothes_task")) {
            return 50;
        } else if (present.equals("bg_task")) {
            return 50;
        } else if (present.equals("touch_task")) {
            return 50;
        } else if (present.equals("skill_task")) {
            return 50;
        } else {
            return 0;
        }
    }

    /**
     * 拥有服装
     */
    public static void ownCostume(String costume) {
        int num = PhoneUtil.loadInt(costume);
        // Only a state of 0 becomes 1; any other nonzero value is kept as it is.
        if (num == 0) {
            PhoneUtil.saveInt(costume, 1);
        }
    }

    /**
     * 拥有背景
     */
    public static void ownBg(String bg) {
        int num = PhoneUtil.loadInt(bg);
        if (num == 0) {
            PhoneUtil.saveInt(bg, 1);
        }
    }

    /**
     * 标记非第一次登录
     */
    public static void setFirstLogin() {
        PhoneUtil.saveInt("is_first_login", 1);
    }

    /**
     * 是否拥有
     */
    public static boolean isOwned(String key) {
        int num = PhoneUtil.loadInt(key);
        return num != 0;
    }

    /**
     * 获取用户id
     */
    public static String getUserId() {
        return PhoneUtil.loadString("user_id");
    }

    /**
     * 获取imei编号
     */
    public static String getImei() {
        return PhoneUtil.loadString("coins");
    }

    /**
     * 获取小名
     */
    public static String getRobotName() {
        return PhoneUtil.loadString("robot_name");
    }

    /**
     * 获取手机主人姓名
     */
    public static String getUserName() {
        return PhoneUtil.loadString("user_name");
    }

    /**
     * 获取当前场景
     */
    public static int getCurrentBg() {
        return PhoneUtil.loadInt("current_bg");
    }

    /**
     * 获取登录日期
     */
    public static int getLoginDate() {
        return PhoneUtil.loadInt("login_date");
    }

    /**
     * 获取金币
     */
    public static int getGold() {
        return PhoneUtil.loadInt("gold");
    }

    /**
     * 获取成长度
     * 对减除了前置幼年阶段的成长度进行计算后的结果值
     * 目的是和下一阶段区间的长度进行计算
     */
    public static int getGrow() {
        int total_grow = PhoneUtil.loadInt("grow");
        // Example: stored 45 gives 15; stored values below 30 give 0.
        return total_grow < 30 ? 0 : total_grow - 30;
    }

    /**
     * 获取距离下一阶段还需的成长度
     */
    public static int getNextGrow() {
        int grow = getGrow();
        //幼年阶段
        if (getCurrentPeriod() == 0) {
            // Period 0 covers stored grow 30..59, so 30 minus the offset is what remains to reach
            // 60; stored 45 gives 15.
            return 30 - grow;
        }
        //少女阶段
        else if (getCurrentPeriod() == 1) {
            // Period 1 ends at stored 100, which is offset 70; stored 75 gives 70 - 45 = 25.
            return 70 - grow;
        }
        //成年阶段
        else {
            return 0;
        }
    }

    /**
     * 获取成长阶段信息
     */
    public static String getPeriodStr() {
        // Any period other than 0 or 1 maps to the adult label; the three strings match
        // GROW_PERIOD_0 to GROW_PERIOD_2 in StringManager.
        return getCurrentPeriod() == 0 ? "幼年阶段" : getCurrentPeriod() == 1 ? "少女阶段" : "成年阶段";

    }

    /**
     * 获取当前成长阶段
     */
    public static int getCurrentPeriod() {
        return PhoneUtil.loadInt("current_period");
    }

    /**
     * 获取当前形象
     */
    public static int getCurrentModel() {
        return PhoneUtil.loadInt("current_model");
    }

    /**
     * 获取当前成长阶段应使用的形象
     */
    public static int getShouldCurrentModel() {
        int model = 0;
        // Period 0 always yields model 0; period 1 keeps model 1 or 2 and otherwise uses 1; period
        // 2 replaces models 0 to 2 with 3 and keeps any other value; a period outside 0..2 yields
        // 0.
        if (getCurrentPeriod() == 0) {
            model = 0;
        } else if (getCurrentPeriod() == 1) {
            if (getCurrentModel() == 1 || getCurrentModel() == 2) {
                model = getCurrentModel();
            } else {
                model = 1;
            }
        } else if (getCurrentPeriod() == 2) {
            if (getCurrentModel() == 0 || getCurrentModel() == 1 || getCurrentModel() == 2) {
                model = 3;
            } else {
                model = getCurrentModel();
            }
        }
        return model;
    }

    /**
     * 获取用餐完毕记录
     */
    public static boolean getFoodFinished(String food) {
        int num = PhoneUtil.loadInt(food);
        return num != 0;
    }

    public static String getExpression(String expression_item) {
        // Calling equals on the literal lets a null item through without an exception; any value
        // other than "normal" or "happy", null included, maps to "chat_unhappy".
        return "normal".equals(expression_item) ? "chat_normal" :
                "happy".equals(expression_item) ? "chat_happy" : "chat_unhappy";
    }

    public static String getExpressionName(String expression_item) {
        // Unlike getExpression, the fallback here is the normal label, so an unknown or null item
        // shows as normal.
        return "unhappy".equals(expression_item) ? "不开心" :
                "happy".equals(expression_item) ? "开心" : "普通";
    }

    /**
     * 获取随机的回答，用于未找到问句时使用
     */
    public static String getRandomWordsNoAnswer() {
        // Math.random() is in [0, 1), so the cast gives 0, 1 or 2 with about equal odds; the three
        // replies repeat WORDS_NO_ANSWER_00 to _02 in StringManager.
        int num = (int) (Math.random() * 3);
        return num == 0 ? "我不明白你在说什么~我什么都不记得了~" :
                num == 1 ? "我们聊点别的吧~" : "我不知道该怎么回答你~你教教我吧！";
    }

    /**
     * 获取随机的表情
     */
    public static String getRandomExpression() {
        int expression_num = (int) (Math.random() * 3);
        // Same 0..2 draw as above, mapped onto the three item values that getExpression and
        // getExpressionName accept.
        return expression_num == 0 ? "normal" :
                expression_num == 1 ? "happy" : "unhappy";
    }
}
