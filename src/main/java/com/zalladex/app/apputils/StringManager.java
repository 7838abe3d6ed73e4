/*
 * Holds the fixed Chinese UI strings as interface constants, which are implicitly public, static
 * and final, so callers read them as StringManager.NAME without an instance. There is no logic;
 * some values are repeated as literals in SecretaryUtil and must change together.
 */
package com.zalladex.app.apputils;

/**
 * 全局变量维护
 */
public interface StringManager {

    String IMEI = "0000000000000000";
    String ROBOT_NAME = "小未";
    String USER_NAME = "主人";
    /**
     * Follows a number in the text, as in "N个成长度", which is why it starts with the measure word.
     */
    String GROW_TIPS = "个成长度";
    String CURRENT_GROW_TIPS = "当前成长度为";
    String NEXT_GROW_TIPS = "距离下一阶段还需";
    String GROW_PLUS = "成长度+";
    String GOLD = "金币";
    String GOLD_TIPS = "您的当前金币为：";
    String GOLD_COST = "购买需";
    String GOLD_NEED = "使用消耗";
    String GOLD_PLUS = "金币+";
    /**
     * The same three labels are written out again in SecretaryUtil.getPeriodStr, which returns
     * them for periods 0, 1 and 2.
     */
    String GROW_PERIOD_0 = "幼年阶段";
    String GROW_PERIOD_1 = "少女阶段";
    String GROW_PERIOD_2 = "成年阶段";
    String GO_TO_NEXT_PERIOD_TIPS1 = "恭喜！您的";
    String GO_TO_NEXT_PERIOD_TIPS2 = "又成长了！";
    String QUESTION_NULL = "请输入要查找的问句~";
    String MEMORY_LOADING = "记忆加载中...";
    String ANSWER = "答句：";
    String QUESTION = "问句：";
    String EXPRESSION = "表情：";
    /**
     * These match the labels that SecretaryUtil.getExpressionName returns for "normal", "happy"
     * and "unhappy".
     */
    String EXPRESSION_NORMAL = "普通";
    String EXPRESSION_HAPPY = "开心";
    String EXPRESSION_UNHAPPY = "不开心";
    String TIPS_TITLE = "提示";
    String SUBMIT = "确定";
    String CANCEL = "取消";
    String SUBMIT_ING = "正在提交";
    String SUBMIT_SUCCESS = "提交成功";
    String SUBMIT_FAIL = "提交失败";
    String VIDEO_ERROR = "您的设备不支持该视频播放~";
    String PLAY_ERROR = "播放失败~";
    String GET_IN = "进入";
    String GET_GOLD = "恭喜您获得了";
    String DRAW = "领取";
    String DRAWED = "已领取";
    String DISABLED = "不可用";
    String NO_VIDEO = "今天没有视频，明天再来吧~";
    String CP_REWARD = "弹广告奖励";
    String CP_CLICK = "点击广告奖励";
    String VIDEO_FINISH = "今天的视频都播完了，明天再来吧~";
    String PLAY_HALF = "视频未播放完成，无法获取奖励~";
    String DELETE_FAIL = "删除失败";
    String DELETE_ING = "删除中...";
    String DELETE_SUCCESS = "删除成功";
    String ERROR_NO_NETWORK = "网络好像有些问题呢~我听不到你说什么~";
    /**
     * Eight daily gift labels with suffixes 00 to 07, followed by the video entry at 08;
     * SecretaryUtil likewise has eight daily task keys.
     */
    String PRESENT_00 = "每日登录礼包";
    String PRESENT_01 = "每日喂食礼包";
    String PRESENT_02 = "每日教学礼包";
    String PRESENT_03 = "每日聊天礼包";
    String PRESENT_04 = "每日换装礼包";
    String PRESENT_05 = "每日换场景礼包";
    String PRESENT_06 = "每日触碰礼包";
    String PRESENT_07 = "每日才艺礼包";
    String PRESENT_08 = "看视频得金币";
    String VIDEO_GOLD = "15秒奖100金币";
    String VIEW = "观看";
    /**
     * Identical to the three literals in SecretaryUtil.getRandomWordsNoAnswer, which picks one of
     * them at random.
     */
    String WORDS_NO_ANSWER_00 = "我不明白你在说什么~我什么都不记得了~";
    String WORDS_NO_ANSWER_01 = "我们聊点别的吧~";
    String WORDS_NO_ANSWER_02 = "我不知道该怎么回答你~你教教我吧！";
    /**
     * The 00 to 05 suffixes line up with the food_00 to food_05 keys that
     * SecretaryUtil.resetDailyFood clears each day.
     */
    String FOOD_NAME_00 = "蛋糕";
    String FOOD_NAME_01 = "果汁";
    String FOOD_NAME_02 = "牛排";
    String FOOD_NAME_03 = "咖啡";
    String FOOD_NAME_04 = "薯片";
    String FOOD_NAME_05 = "牛奶";
    /**
     * Time windows that use the same 00 to 05 suffixes as the FOOD_NAME entries above.
     */
    String FOOD_EXPLAIN_00 = "05:00 ~ 09:00";
    String FOOD_EXPLAIN_01 = "09:00 ~ 11:00";
    String FOOD_EXPLAIN_02 = "11:00 ~ 13:00";
    String FOOD_EXPLAIN_03 = "13:00 ~ 16:00";
    String FOOD_EXPLAIN_04 = "16:00 ~ 21:00";
    String FOOD_EXPLAIN_05 = "21:00 ~ 23:00";
    String BG_00 = "卧室";
    String BG_01 = "场景一";
    String BG_02 = "场景二";
    String BG_03 = "场景三";
    String BG_04 = "场景四";
    String BG_05 = "场景五";
    String CLOTHES_EXPLAIN_00 = "水手服";
    String CLOTHES_EXPLAIN_01 = "泳装";
    String SKILL_EXPLAIN_00 = "困了";
    String SKILL_EXPLAIN_01 = "深呼吸";
    String SKILL_EXPLAIN_02 = "失落";
    String SKILL_EXPLAIN_03 = "生气";
    String SKILL_EXPLAIN_04 = "撒娇";
    String SP_REWARD = "看视频奖励";
    String TASK_REWARD = "完成任务奖励";
    String BUY = "购买";
    String RECHARGE_TIPS = "您的金币值不足~";
    String BUY_TIPS = "您确定要购买吗？";
    String BUY_SUCCESS = "购买成功";
    String INCLUDE = "内含";
    String USING = "使用中";
    String USED = "已用完";
    String USE = "使用";
    String NO_NET = "网络未连接";
    String TASK_NOT_FINISH = "您还没有完成相应的任务哦~";
    String QUESTION_ANSWER_NULL = "问句和答句都不能为空哦~";
    /**
     * The limit of 50 characters appears only in this message text.
     */
    String QUESTION_ANSWER_MORE = "问句和答句每个都不能超过50个字哦~";
    String NOT_FINISH = "未完成";
}
