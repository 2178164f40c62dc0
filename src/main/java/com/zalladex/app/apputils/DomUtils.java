/*
 * Reads the direct child elements of a DOM element by tag name.
 */
package com.zalladex.app.apputils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DomUtils {

	/**
	 * The direct child elements with this tag name, in document order.
	 */
	public static List<Element> getChildElementsByTagName(Element parent, String name) {
		List<Element> elements = new ArrayList<Element>();
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			// Text, comment and other non-element nodes are skipped, and deeper descendants are
			// never looked at.
			Node node = children.item(i);
			// getNodeName is compared exactly, including any prefix, so case and prefix must
			// match.
			if (node instanceof Element && name.equals(node.getNodeName())) {
				elements.add((Element) node);
			}
		}
		return elements;
	}

	/**
	 * The text of the first direct child with this tag name, or null when there is none.
	 */
	public static String getChildElementValueByTagName(Element parent, String name) {
		List<Element> elements = getChildElementsByTagName(parent, name);
		// The first match wins, and its text includes the text of all its descendants.
		return elements.isEmpty() ? null : elements.get(0).getTextContent();
	}
}
