/*
 * Reads an XML file through the platform file stream and copies its element tree into UPXMLNode
 * objects. getRootElement parses the whole document with dom4j, builds the root node, and parser
 * then walks each element's children depth-first, copying their names and attributes.
 */
package com.elneria.unityplatform.xml.dom4j;

import com.elneria.unityplatform.UPFile;
import com.elneria.unityplatform.xml.UPXMLNode;
import com.elneria.unityplatform.xml.UPXMLParser;

import java.io.InputStream;
import java.util.Iterator;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 文件名 : Dom4jParser.java
 * 
 * 文件描述: XML文件Dom4j解析器
 */
public class Dom4jParser extends UPXMLParser {

	public Dom4jParser(String xmlPath) {
		super(xmlPath);
	}

	/**
	 * 根据元素来解析XML文件
	 * @param parent
	 * @param element
	 */
	private void parser(UPXMLNode parent, Element element) {
		// Each child is attached to its parent before recursing, so the recursion depth follows
		// the nesting depth of the XML.
		Iterator<Element> iterator = element.elementIterator();
		while (iterator.hasNext()) {
			Element curElement = iterator.next();
			String elementName = curElement.getName();
			UPXMLNode node = new UPXMLNode(elementName);
			parserAttribute(node, curElement);
			parent.addSubNode(node);
			
			parser(node, curElement);
		}
	}
	
	/**
	 * 解析元素属性
	 * @param node
	 * @param element
	 */
	private void parserAttribute(UPXMLNode node, Element element) {
		Iterator<Attribute> iterator = element.attributeIterator();
		while (iterator.hasNext()) {
			Attribute curAttribute = iterator.next();
			node.addAttribute(curAttribute.getName(), curAttribute.getValue());
		}
	}
	
	@Override
	public UPXMLNode getRootElement() {
		UPXMLNode root = null;
		// try-with-resources closes the input stream whether parsing succeeds or throws.
		try (InputStream is = UPFile.getInputStream(xmlPath)) {
			SAXReader reader = new SAXReader();
			// 禁止解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(is);
			Element rootElement = document.getRootElement();
			
			root = new UPXMLNode(rootElement.getName());
			parserAttribute(root, rootElement);
			parser(root, rootElement);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return root;
	}
}
