package org.zalvenex.conersion.common.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 常用工具的封装
 */

public final class Tool {
	/**
	 * 创建30位编号: 2位类型 + 28位流水号(前面补0)
	 * 
	 * @param type 设备类型
	 * @param no String
	 * @return String
	 */
	public static String create30CNo(String type, String no) {
		String str = "";
		//流水号前面补0
		for(int i = 0; i < 28 - no.length(); ++i) {
			str += "0";
		}
		
		if(type == null) {
			type = "00";
		}
		
		if(type.length() < 2) {
			// Only a one-character type is padded. Longer types are used as they are.
			type = '0' + type;
		}
		
		return type + str + no;
	}

	/**
	 * 判断字符串是否为空
	 * @param text 要判断的字符串
	 * @return 若为空则返回true,否则返回false
	 */
	public static boolean isEmpyt(String text){
		return text == null || text.length() == 0;
	}
	
	/**
	 * 生成GUID
	 * @return
	 */
	public static String createGUID(){
		return UUID.randomUUID().toString();
	}
	
	/**
	 * 获取当前日期时间的字符串(yyyy-MM-dd HH:mm:ss)
	 * @return
	 */
	public static String getCurDateFormat1(){
		String ret = "";
		try {
			// SimpleDateFormat is not thread-safe, so a new instance is made on each call.
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			ret = formatter.format(new Date());
		} catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 根据文件完整路径创建不存在的文件夹
	 * @param name 文件完整路径
	 * @return boolean
	 */
	public static boolean mkDir(String name){
		boolean ret = false;
		if(isEmpyt(name)) {
			return false;
		}
		
		try {
			// Cuts the path after its last separator to keep only the folder part. With no
			// separator the whole name is cut to "".
			if(name.lastIndexOf(File.separator) + 1 < name.length())
				name = name.substring(0, name.lastIndexOf(File.separator) + 1);
			File dir = new File(name);
			if(!dir.exists())
				ret = dir.mkdir();			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	
    /**
     * BASE64 编码
     * @param bstr 待编码的字节数组 
     * @return 编码后的字符串
     */  
    public static String encodeBase64(byte[] bstr) {  
        return Base64.getEncoder().encodeToString(bstr);  
    } 
    
    /**
     * BASE64 解码
     * @param str 待解码的字符串
     * @return 解码后的字节数组
     */
    public static byte[] decodeBase64(String str){ 
        byte[] bt = null;
        try {  
            bt = Base64.getDecoder().decode(str);  
        } catch (IllegalArgumentException e) {
            e.printStackTrace();  
        }  
        // Returns null when the text is not Base64 (decode throws IllegalArgumentException).
        return bt;  
    } 
    
    /**
     * 格式化输出字节数组
     * @param tag 前缀
     * @param buffer 字节数组
     * @return
     */
	public static String formart(String tag, byte[] buffer) {
		if (buffer == null || buffer.length == 0)
			return "";
		if (tag == null)
			tag = "";

		StringBuilder strBuilder = new StringBuilder(tag);
		for (byte b : buffer) {
			strBuilder.append(String.format("%02x", (b & 0xFF)));
		}

		return strBuilder.toString();
	}
	
	/**
	 * 获取int类型的随机数
	 * @return
	 */
	public static int getIntRandom()
	{
		return ThreadLocalRandom.current().nextInt();
	}
}
