/*
 * User-facing Chinese strings: yes/no words, game name, exit prompt, the daily login title with
 * seven reward messages, about-screen lines, and purchase titles and descriptions.
 */
package com.norlatro.game.planebattle2.res;

public class Text
{
  /** 是(yes) */
  public static final String STR_YES = "是";
  /** 否(no) */
  public static final String STR_NO = "否";
  
  /** 循环每日领礼包的标题 */
  public static final String LOGIN_7DAY_TITLE = "每日领取";
  
  /** 游戏的名字 */
  public static final String STR_GAME_NAME = "飞机大战经典版2";
  
  /** 是否退出游戏 */
  public static final String STR_ASK_EXIT_GAME = "是否退出游戏？";
  
  /** 电话热线 */
  public static final String TEL = "000-00000000";
  
  /**
   * The message at index d describes what Pay.doLogin7DayDialog(d) grants, for d from 0 to 6.
   */
  public static final String[] LOGIN_7DAY_INFO = new String[] {
	"恭喜！已连续1天，获得1个生命！",
	"恭喜！已连续2天，获得2个超级火力！",
	"恭喜！已连续3天，获得3个炸弹！",
	"恭喜！已连续4天，获得800个金币！",
	"恭喜！已连续5天，获得3个超级火力！",
	"恭喜！已连续6天，获得5个炸弹！",
	"恭喜！已连续7天，获得5个生命！"
  };
  
  /**
   * Several sentences continue from one entry into the next.
   */
  public static final String[] STR_ABOUT = {
			"关于", "",
			"游戏名称：飞机大战经典版2",
			"游戏类型：飞行射击",
			"公司名称：示例星河互动娱乐工作",
			"室",
			"客服电话：000-00000000",
			"免责声明：本游戏的版权归示例星河",
			"互动娱乐工作室所有，游戏中的",
			"文字、图片等内容均为游戏版权所有者",
			"的个人态度或立场，示例发行平台对此不承",
			"担任何法律责任。", "版本号：1.0" };
  
  /**
   * BUY_TITLE and BUY_INFO entries line up with the Pay codes 0 to 8, PAY_CODE_GIFT through
   * PAY_BUY_GOLD_COIN. A new code needs a matching entry in both arrays.
   */
  public static final String[] BUY_TITLE = new String[] {
	  "超级大礼包",
	  "火线重生",
	  "飞行员大礼包",
	  "5个火力增幅",
	  "5枚炸弹",
	  "5次生命",
	  "开启烈焰火龙战机",
	  "开启雷霆战神战机",
	  "获取金币"
  };
  
  public static final String[] BUY_INFO = new String[] {
	  "立即获得“超级大礼包”，内含生命×10、炸弹×10、火力增幅×10、2000金币。仅需10元。",
	  "立即复活并额外赠送1次生命，仅需2元。",
	  "恭喜您获得飞行员大礼包，内含生命×1、炸弹×1、火力增幅×1。仅需4元。",
	  "立即获得5个火力增幅，仅需2元。",
	  "立即获得5枚炸弹，仅需2元。",
	  "立即获得5次生命，仅需4元。",
	  "立即获得烈焰火龙战机，拥有强悍火力，仅需6元。",
	  "立即获得雷霆战神战机，拥有超强火力，仅需10元。",
	  "获取2000金币，仅需2元。"
  };
}
