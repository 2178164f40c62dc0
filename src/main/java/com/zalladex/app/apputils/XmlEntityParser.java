/*
 * Turns an XML stream into a list of Question objects with one DocumentBuilder that the static
 * initializer builds once. parserQuestion passes the stream to parseDocument2GetRootElement, which
 * parses and closes it, then reads each question element under the root into a Question with its
 * id, face, content and four answer/key pairs. Parse errors are printed and become a null result
 * instead of an exception.
 */
package com.zalladex.app.apputils;

import com.zalladex.app.model.Question;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class XmlEntityParser
{
	public static final String CONTENT = "content";
	public static final String ID = "id";
	public static final String FACE = "face";
	public static final String KEY_1 = "key_1";
	public static final String KEY_2 = "key_2";
	public static final String KEY_3 = "key_3";
	public static final String KEY_4 = "key_4";
	public static final String QUESTION = "question";
	public static final String ANSWER_1 = "answer_1";
	public static final String ANSWER_2 = "answer_2";
	public static final String ANSWER_3 = "answer_3";
	public static final String ANSWER_4 = "answer_4";

	/**
	 * Shared by every call, and JAXP does not promise a DocumentBuilder is thread-safe, so calls
	 * must not overlap; it stays null if the builder cannot be made, and parsing then fails inside
	 * the caught block.
	 */
	private static DocumentBuilder docBuilder;

	static
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities; ignored where the parser lacks these features
			try
			{
				// A parser that rejects these features throws here, and the empty catch lets the
				// builder still be created.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException ignored)
			{
			}
			docBuilder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
	}

	public static List<Question> parserQuestion(InputStream in)
	{
		// Stays null when the stream is null or cannot be parsed, while a root with no question
		// elements yields an empty list.
		List<Question> entitys = null;
		Element root = parseDocument2GetRootElement(in);
		Question entity;
		if (root != null)
		{
			entitys = new ArrayList<Question>();
			List<Element> items = DomUtils.getChildElementsByTagName(root, QUESTION);
			for (Element item : items)
			{
				entity = new Question();

				// Integer.parseInt throws NumberFormatException for a missing or non-numeric id or
				// face, and nothing here catches it, so one bad entry aborts the whole parse.
				entity.setId(Integer.parseInt(DomUtils.getChildElementValueByTagName(item, ID)));

				entity.setFace(Integer.parseInt(DomUtils.getChildElementValueByTagName(item, FACE)));

				entity.setContent(DomUtils.getChildElementValueByTagName(item, CONTENT));

				entity.setAnswer_1(DomUtils.getChildElementValueByTagName(item, ANSWER_1));

				entity.setKey_1(DomUtils.getChildElementValueByTagName(item, KEY_1));

				entity.setAnswer_2(DomUtils.getChildElementValueByTagName(item, ANSWER_2));

				entity.setKey_2(DomUtils.getChildElementValueByTagName(item, KEY_2));

				entity.setAnswer_3(DomUtils.getChildElementValueByTagName(item, ANSWER_3));

				entity.setKey_3(DomUtils.getChildElementValueByTagName(item, KEY_3));

				entity.setAnswer_4(DomUtils.getChildElementValueByTagName(item, ANSWER_4));

				entity.setKey_4(DomUtils.getChildElementValueByTagName(item, KEY_4));

				entitys.add(entity);
			}
		}
		return entitys;
	}

	private static Element parseDocument2GetRootElement(InputStream in)
	{
		Element root = null;
		if (in != null)
		{
			// Try-with-resources closes the caller's stream after parsing, even on failure, so it
			// cannot be read again.
			try (in)
			{
				Document document = docBuilder.parse(in);
				root = document.getDocumentElement();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return root;
	}
}
