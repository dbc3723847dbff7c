package com.elneria.unityplatform.xml;

import java.util.Hashtable;
import java.util.Vector;

/**
 * UPXMLNode.java
 * 
 * 文件描述: XML节点类
 */
public class UPXMLNode {
	public static final int DEFAULT_SUB_NODES_SIZE = 1;
	/* 节点属性表 */
	private Hashtable<String, String> attributes;
	/* 子节点列表 */
	private Vector<UPXMLNode> subNodes;
	/* 名字 */
	private String name;
	/* 文本信息 */
	private String text;
	
	public UPXMLNode(String name) {
		this.attributes = new Hashtable<String, String>();
		// Starts with a capacity of one and grows as children are added.
		this.subNodes = new Vector<UPXMLNode>(DEFAULT_SUB_NODES_SIZE);
		this.name = name;
	}
	
	/**
	 * 向节点属性表中添加一个节点属性
	 * @param name
	 * @param value
	 */
	public void addAttribute(String name, String value) {
		// Null names or values are ignored, and a repeated name replaces the earlier value.
		if (name == null || value == null) {
			return;
		}
		attributes.put(name, value);
	}
	
	/**
	 * 向节点中添加一个子节点
	 * @param subNode
	 */
	public void addSubNode(UPXMLNode subNode) {
		if (subNode == null) {
			return;
		}
		subNodes.add(subNode);
	}
	
	/**
	 * 获取节点指定属性值
	 * @param name
	 * @return
	 */
	public String attributeValue(String name) {
		if (name == null) {
			return null;
		}
		return attributes.get(name);
	}
	
	/**
	 * 获取节点名
	 * @return
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * 获取所有直属子节点列表
	 * @return
	 */
	public Vector<UPXMLNode> getSubNodes() {
		// Returns the node's own list, so changes to it alter this node's children.
		return subNodes;
	}
	
	/**
	 * 获取节点相关联的文本内容
	 * @return
	 */
	public String getText() {
		// Stays null unless setText is called, and Dom4jParser never calls it.
		return text;
	}

	/**
	 * 设置节点相关联的文本内容
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
	}
}
