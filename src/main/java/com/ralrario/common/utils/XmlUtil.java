/*
 * Maps a flat xml document onto a new bean by reflection. Each child element of the root names a
 * field, which is looked up the class hierarchy. Its text is converted and assigned through a
 * public setter, or directly to the field. Any exception is logged and yields null.
 */
package com.ralrario.common.utils;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * xml工具
 */
public class XmlUtil {
	private static final Logger logger = LoggerFactory.getLogger(XmlUtil.class);

	/**
	 * 把 &lt;xml&gt;&lt;k&gt;v&lt;/k&gt;...&lt;/xml&gt; 转成bean: 子元素名即字段名, 通过setter或字段赋值, 无对应字段的元素忽略; xml为空返回null
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Object xmlStrToBean(String xml, Class clazz) {
		if (xml == null || xml.trim().isEmpty()) {
			return null;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// 禁用DTD与外部实体, 防XXE
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setXIncludeAware(false);
			factory.setExpandEntityReferences(false);
			NodeList nodes = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
					.getDocumentElement().getChildNodes();
			// Needs an accessible no-argument constructor; otherwise the catch returns null.
			Object bean = clazz.getDeclaredConstructor().newInstance();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				// Skips the whitespace text and comments between elements.
				if (node.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Field field = findField(clazz, node.getNodeName());
				if (field == null) {
					continue;
				}
				// getTextContent joins all nested text, so nested elements flatten into one
				// string.
				String text = node.getTextContent();
				// Other field types need a public String constructor, e.g. an Integer field and
				// <quantity>3</quantity> give Integer 3; a primitive type has none and ends in the
				// catch.
				Object value = field.getType() == String.class ? text : field.getType().getConstructor(String.class).newInstance(text);
				String name = field.getName();
				try {
					// For example, field listingNo leads to setListingNo; getMethod finds only
					// public methods, and a missing one falls back to field access.
					Method setter = clazz.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), field.getType());
					setter.invoke(bean, value);
				} catch (NoSuchMethodException e) {
					field.setAccessible(true);
					field.set(bean, value);
				}
			}
			return bean;
		} catch (Exception e) {
			logger.error("xml to bean failed: " + xml, e);
			return null;
		}
	}

	private static Field findField(Class<?> clazz, String name) {
		// Stops before Object; the nearest class declaring the name wins.
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// 向父类查找
			}
		}
		return null;
	}
}
