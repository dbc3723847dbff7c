/*
 * Big-endian conversions between ints and bytes, int array comparison, and string parsing that
 * returns false or 0 for null, blank or unparseable input instead of throwing.
 */
package com.norlatro.tools;

/**
 * 数据转换工具库
 * 
 */
public class CJC_DataTools
{
	/** byte[]转int[] */
	public static int[] byteArray2IntArray(byte[] clientData)
	{
		int[] serverData = null;
		if (clientData != null)
		{
			// Length is truncated to whole groups of four: 7 bytes give one int and the last three
			// bytes are ignored. Null input returns null.
			serverData = new int[clientData.length / 4];
			for (int i = 0; i < serverData.length; i++)
			{
				serverData[i] =
						(clientData[i * 4] << 24) | ((clientData[i * 4 + 1] & 0xFF) << 16) | ((clientData[i * 4 + 2] & 0xff) << 8) | (clientData[i * 4 + 3] & 0xff);
			}
		}
		return serverData;
	}

	/** byte[]转int */
	public static int bytes2Integer(byte[] bytes)
	{
		int result = 0;
		for (int i = 0; i < bytes.length; i++)
		{
			// Byte i lands at bits (3-i)*8, and each case mask removes the sign extension a
			// negative byte would spread. An input shorter than four bytes fills the high end, so
			// {0x01} gives 0x01000000.
			int value = bytes[i] << (3 - i) * 8;
			switch (i)
			{
				case 3:
					value = value & 0x000000FF;
					break;
				case 2:
					value = value & 0x0000FF00;
					break;
				case 1:
					value = value & 0x00FF0000;
					break;
				case 0:
					value = value & 0xFF000000;
					break;
				default:
					break;
			}
			result |= value;
		}
		return result;
	}

	/** int[]转byte[] */
	public static byte[] intArray2byteArray(int[] serverData)
	{
		// The inverse of byteArray2IntArray, with four bytes per int, high byte first; a null
		// array throws.
		byte[] clientData = new byte[serverData.length * 4];

		for (int i = 0; i < serverData.length; i++)
		{
			clientData[i * 4 + 0] = (byte) ((serverData[i] >> 24) & 0xff);
			clientData[i * 4 + 1] = (byte) ((serverData[i] >> 16) & 0xff);
			clientData[i * 4 + 2] = (byte) ((serverData[i] >> 8) & 0xff);
			clientData[i * 4 + 3] = (byte) ((serverData[i] >> 0) & 0xff);
		}

		return clientData;
	}

	/** int转byte[] */
	public static byte[] integer2Bytes(int value)
	{
		byte src[] = new byte[4];
		// Shifting a negative value sign-extends, but the byte cast keeps only the low eight bits,
		// so src[0] still holds the top byte.
		src[0] = (byte) ((0xFF000000 & value) >> 24);
		src[1] = (byte) ((0x00FF0000 & value) >> 16);
		src[2] = (byte) ((0x0000FF00 & value) >> 8);
		src[3] = (byte) ((0x000000FF & value));
		return src;
	}

	/** 判断两个int数组内容是否一致 */
	public static boolean isIntArrayEquals(int[] array, int[] targetArray)
	{
		boolean result = false;
		// Null arrays or different lengths give false; two empty arrays give true.
		if (array != null && targetArray != null && array.length == targetArray.length)
		{
			for (int i = 0; i < array.length; i++)
				if (array[i] != targetArray[i])
					return result;
			result = true;
		}
		return result;
	}

	/** String转boolean */
	public static boolean string2Boolean(String string)
	{
		boolean result = false;
		if (string != null)
		{
			// Surrounding whitespace is trimmed, and an empty result keeps the default false.
			string = string.trim();
			if (string.equals("") == false)
			{
				try
				{
					// parseBoolean gives true only for "true" in any case; any other text gives
					// false.
					result = Boolean.parseBoolean(string);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/** String转float */
	public static float string2Float(String string)
	{
		float result = 0f;
		if (string != null)
		{
			string = string.trim();
			if (string.equals("") == false)
			{
				try
				{
					// Unparseable text prints a stack trace and returns 0; the int version below
					// works the same way.
					result = Float.parseFloat(string);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/** String转int */
	public static int string2int(String string)
	{
		int result = 0;
		if (string != null)
		{
			string = string.trim();
			if (string.equals("") == false)
			{
				try
				{
					result = Integer.parseInt(string);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
