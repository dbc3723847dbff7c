package com.elneria.unityplatform.xml;

import com.elneria.unityplatform.xml.dom4j.Dom4jParser;

/**
 * UPXMLParser.java
 * 
 * 文件描述: XML解析器抽象类
 */
public abstract class UPXMLParser {
	/* xml文件路径 */
	protected String xmlPath;
	
	protected UPXMLParser(String xmlPath) {
		this.xmlPath = xmlPath;
	}
	
	/**
	 * 创建一个xml解析器
	 * @param xmlPath
	 * @return
	 */
	public static UPXMLParser create(String xmlPath) {
		// Always builds a Dom4jParser. The file is not read until getRootElement is called.
		return new Dom4jParser(xmlPath);
	}
	
	/**
	 * 获取根节点
	 * @return
	 */
	public abstract UPXMLNode getRootElement();
}
