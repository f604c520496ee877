package org.zalvenex.conersion.common.ini;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import org.zalvenex.conersion.common.util.Tool;

import com.nikhaldimann.inieditor.IniEditor;

/**
 * 对ini的读写操作的封装
 */

public class MyIniEditor {
	/**
	 * config/config.ini under the working directory, built with the system's separator.
	 */
	private static final String DEF_INI_FILE = System.getProperty("user.dir") + File.separator + "config" + File.separator + "config.ini";
	private IniEditor iniEditor;
	private String fileName = DEF_INI_FILE;
	private static volatile MyIniEditor instance;
	
	private MyIniEditor(){
		this(DEF_INI_FILE);
	}

	/**
	 * Double-checked lazy singleton. The constructor loads the file before the instance is published
	 * to the volatile field, so other threads see it fully built.
	 */
	public static MyIniEditor getInstance(){
		if(instance == null){
			synchronized (MyIniEditor.class) {
				if(instance == null){
					instance = new MyIniEditor();
				}
			}
		}
		return instance;
	}
	
	public MyIniEditor(String fileName){
		this.iniEditor = new IniEditor();
		
		if(fileName == null)
			 fileName = DEF_INI_FILE;			
		
		this.fileName = fileName;
		load();
	}
	
	/**
	 * 加载ini配置文件
	 * @return
	 */
	private boolean load(){
		boolean ret = false;
		try {
			// 文件不存在先创建目录和文件
			File file = new File(fileName);
			if(!file.exists()){
				// The folder is created first so that createNewFile does not fail when it is
				// missing. mkDir cuts at File.separator, which the default path is built with.
				Tool.mkDir(fileName);
				file.createNewFile();
			}
			
			// Load failures are only printed, and the editor stays empty.
			iniEditor.load(file);
			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 保存配置文件
	 */
	public synchronized void save(){
		try {
			if(iniEditor != null){
				iniEditor.save(new File(fileName));
			}			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取配置内容,若没有则补充默认值
	 * @param section 小节名
	 * @param option 选项名
	 * @param defValue 默认值
	 * @return 选项值
	 */
	public synchronized String getOption(String section, String option, String defValue){
		String ret = null;
		
		try {
			ret = iniEditor.get(section, option);
			if(ret == null){
				// A missing option is stored with the default value but not saved to disk here.
				setOption(section, option, defValue);
				ret = defValue;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * 保存配置内容
	 * @param section 小节名
	 * @param option 选项名
	 * @param value 选项值
	 */
	public synchronized void setOption(String section, String option, String value){
		try {		
			if(!iniEditor.hasSection(section)){
				iniEditor.addSection(section);
			}
			
			if(iniEditor.hasOption(section, option)){
				iniEditor.remove(section, option);
			}
			
			iniEditor.set(section, option, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取对象的配置参数
	 * @param t 对象
	 * @return 参数对象
	 */
	public synchronized <T> T getPara(T t){
		// Section name is the class name without its package (a nested class gives Outer$Inner).
		// Each declared field is read and written as a String, so any field that is not a String
		// throws and stops the loop.
		try {
			boolean bSave = false;
			String section = t.getClass().getName();
			section = section.substring(section.lastIndexOf('.') + 1);
			
			for(Field fd : t.getClass().getDeclaredFields()){
				fd.setAccessible(true);
				// A null default means a missing option is first stored as null, which is then
				// overwritten with the current field value.
				String value = this.getOption(section, fd.getName(), null);
				
				if(value == null){
					this.setOption(section, fd.getName(), (String)fd.get(t));
					bSave = true;
				}else {
					fd.set(t, value);
				}				
			}
			
			if(bSave)
				iniEditor.save(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
}
