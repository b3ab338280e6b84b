/*
 * Key strings that name the intent extras and reader bundle entries used by the file preview code.
 */
package com.huawei.espace.extend.tbs.data;

public class TbsData {
	public static  final String  TBS_FILEPATH = "filePath";
	public  static final String  TBS_PLUGINPATH = "tempPath";
	public final static String FILENAME = "fileName";	//文件名字
	public final static String ISDELETEFILE = "isDeleteFile";

}
