/*
 * Drawing helper that outlines text by layering copies of the string.
 */
package com.norlatro.tools;

import com.elneria.unityplatform.UPGraphics;

/**
 * 绘图功能工具库
 * 
 */
public class CJC_Painter
{
	/** 画出镂空字符 */
	public static void drawRoundString(UPGraphics g, String pStr, int pColorA, int pColorB, float pX, float pY, int pAnchor)
	{
		// Four copies offset by one pixel diagonally in colour A form the outline; the centred
		// string in colour B is drawn last so it sits on top.
		g.drawString(pStr, pColorA, pX - 1, pY - 1, pAnchor);
		g.drawString(pStr, pColorA, pX - 1, pY + 1, pAnchor);
		g.drawString(pStr, pColorA, pX + 1, pY + 1, pAnchor);
		g.drawString(pStr, pColorA, pX + 1, pY - 1, pAnchor);
		g.drawString(pStr, pColorB, pX, pY, pAnchor);
	}

}
