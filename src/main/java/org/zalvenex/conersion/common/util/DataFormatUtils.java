/*
 * Static converters between hex text, byte arrays and ints. str2hex fixes a string to an exact
 * width and passes it to hexStringToBytes, and both hex-parsing paths use charToByte. A dir of 0
 * keeps the string's byte order and any other value reverses it. Empty input gives null, an empty
 * string, a zero-filled array or a default, depending on the method.
 */
package org.zalvenex.conersion.common.util;

import org.apache.commons.lang.StringUtils;

/**
 * 数据格式转换类
 */

public class DataFormatUtils {
	/**
	 * 把16进制字符串转换成字节数组
	 * @param hexString
	 * @param dir 0:按字符串顺序 其他:反序
	 * @return byte[]
	 */
	public static byte[] hexStringToBytes(String hexString, int dir) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		hexString = hexString.toUpperCase();
		
		//字符数为单数就前面补0改成双数
		if(hexString.length() % 2 != 0) {
			hexString = "0" + hexString;
		}
		
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			// With dir nonzero, byte i is read from pair i counted from the end, so "12AB" gives
			// {0xAB, 0x12}; the digits inside each pair keep their order.
			if(dir == 0) {
				d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
			} else {
				d[i] = (byte) (charToByte(hexChars[hexString.length() - (pos + 1) - 1]) << 4 | charToByte(hexChars[hexString.length() - pos - 1]));
			}
		}
		return d;
	}
	
	public static byte charToByte(char c) {
		// A character outside 0-9 and A-F maps to -1, which is why the input is uppercased first.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}
	
	//十进制转 BCD
	public static int dec2Bcd(int d) {
		d = d & 0xFF; // 取后8位
		// Puts the tens digit in the high nibble, so 45 becomes 0x45; only 0 to 99 fit in one
		// packed byte.
		return (((d / 10) << 4) | (d % 10));
	}
	
	/**
	 * 将byte数组转换为16进制字符串
	 * @param hexBuffer
	 * @param offset
	 * @param len
	 * @param dir
	 * @param decPos 小数点的位置
	 * @return
	 */
	public static String hex2Str(byte[] hexBuffer, int offset, int len, int dir, int decPos){
		String ret = "";
		try {
			// If the range runs past the buffer, no text is built and "" is returned.
			if((hexBuffer.length >= offset + len)) {
				StringBuilder strBuilder = new StringBuilder();
				
				if(dir == 0) {
					for (int i = offset; i < offset + len; i++) {
						strBuilder.append(String.format("%02x", (hexBuffer[i] & 0xff)));
						
						//判断是否到了小数点的位置
						if(--decPos == 0) {
							strBuilder.append("."); 
						}
					}
				} else {
					// Walks from the last byte of the range back to the first.
					for (int i = len - 1; i >= 0; i--) {
						strBuilder.append(String.format("%02x", (hexBuffer[offset + i] & 0xff)));
						
						//判断是否到了小数点的位置
						if(--decPos == 0) {
							strBuilder.append("."); 
						}
					}
				}
				ret = strBuilder.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 将byte数组转换为16进制字符串
	 * @param buffer
	 * @return
	 */
	public static String hex2Str(byte[] buffer){
		if(buffer == null || buffer.length == 0) {
			return "";
		}
		
		StringBuilder strBuilder = new StringBuilder();
		
		for(byte b : buffer) {
			strBuilder.append(String.format("%02x", (b & 0xFF)));
		}
		return strBuilder.toString();
	}
	

	/**
	 * 把string字符串转换为对应长度的16进制数组
	 * @param str 原来的数据
	 * @param outHexSize 16进制数组的长度
	 * @param dir 0:按字符串顺序 其他:反序
	 * @return byte[]
	 */
	public static byte[] str2hex(String str, int outHexSize, int dir) {
		if(outHexSize < 1) {
			return null;
		}

		byte[] ret = new byte[outHexSize];
		if(StringUtils.isEmpty(str)) {
			return ret;
		}
		
		// The string is cut on the right or padded with '0' on the left to two characters per
		// byte, so "123" with outHexSize 2 becomes "0123", which is {0x01,0x23}.
		int outLen = outHexSize * 2;
		
		//截断
		if(str.length() > outLen) {
			str = str.substring(0, outLen);
		}
		//补0
		else if(str.length() < outLen) {
			StringBuilder tmp = new StringBuilder();
			for(int i = 0; i < outLen - str.length(); i++) {
				tmp.append("0");
			}
			tmp.append(str);
			str = tmp.toString();
		}
		
		return hexStringToBytes(str, dir);
	}
	
	/**
	 * 把byte数组转换为int
	 * @param data 数据(只取前4个字节)
	 * @return int
	 */
	public static int byte2Int(byte[] data) {
		if(null == data || data.length == 0) {
			return 0;
		}
		
		int ret = 0;
		int len = data.length > 4 ? 4 : data.length;
		
		for(int i=0; i< len; ++i) {
			// Little-endian: {0x01,0x02} gives 0x0201, which is 513.
			ret |= ((data[i] & 0xff) << (8 * i));
		}
		
		return ret;
	}
	
	/**
	 * 把string字符串转换为int
	 * @param str 原来的数据
	 * @param defValue 默认值
	 * @return int
	 */
	public static int str2Int(String str, int defValue) {
		if(StringUtils.isEmpty(str)) {
			return defValue;
		}
		
		int ret = defValue;
		try {
			ret = Integer.valueOf(str);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
}
