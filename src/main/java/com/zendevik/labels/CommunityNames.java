/*
 * Holds fixed display text in public static string arrays: community task names, rewards and daily
 * limits, plus category, ranking and theme labels.
 */
package com.zendevik.labels;

/**
 * The three task arrays run in parallel: index 0 holds column headings, each later index one task,
 * with numbers kept as strings.
 */
public class CommunityNames {

	//社团任务名称
	public static String[] taskNames = {"行为", "签到1天", "连续签到3天", "连续签到7天", "发帖1条", "分享", "评论", "进入社团"};
	
	//社团任务奖励
	public static String[] taskRewards = {"人气获得", "1", "2", "3", "1", "2", "1", "1"};

	//社团任务每日限制次数
	public static String[] taskDailyLimits = {"每日次数", "1", "1", "1", "3", "6", "3", "3"};
	
	//分类
	public static String[] categoryTypes = {"女星", "男星", "童星", "综艺节目", "时尚品牌"};
	
	//榜单
	public static String[] rankingTypes = {"人气榜", "女星", "男星", "童星", "综艺节目", "时尚品牌"};
	
	//专题名称
	public static String[] themeNames = {"爱上女主角", "百搭单品", "本季必buy", "加分小物","吸睛透视"
		, "欲望清单", "甜而不腻", "秀恩爱必备"};
	
}
