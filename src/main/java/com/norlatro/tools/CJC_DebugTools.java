/*
 * Console printing helpers: plain and newline output to standard out, and error and exception
 * messages to standard error, where the exception forms also pass through breakPoint().
 */
package com.norlatro.tools;

/**
 * 打印工具库
 * 
 */
public class CJC_DebugTools
{
	/**
	 * Prefix that error() puts before each message.
	 */
	private static final String ERROR = "DebugTools Error : ";

	/** 程序进入Exception时调用,打断点入口 */
	public static void Exception()
	{
		System.err.println("Exception");
		breakPoint();
	}

	/** 程序进入Exception时调用,打断点入口 */
	public static void Exception(Object message)
	{
		System.err.println("Exception : " + message);
		breakPoint();
	}

	/** 出现异常时，打断点 */
	public static void breakPoint()
	{
		// These steps have no effect on the program; they give a debugger lines to stop on.
		int i = 0;
		i++;
		i++;
	}

	/** 打印错误信息 */
	public static void error(Object message)
	{
		System.err.println(ERROR + message);
	}

	/** 打印信息 */
	public static void print(Object message)
	{
		System.out.print(message);
	}

	/** 换行打印信息 */
	public static void println(Object message)
	{
		System.out.println(message);
	}

	/** 换行打印信息 */
	public static void printlnRed(Object message)
	{
		System.err.println(message);
	}
}
