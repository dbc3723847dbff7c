/*
 * Holds one animation's entries parsed from a dom4j element. importXML records the animation_name
 * attribute and wraps each child element in a GMAnimationInfoElement, in document order.
 * getStaticModuleId then searches those entries for a static module by name.
 */
package com.elneria.gameengine.gm.frameanimation.info;

import java.util.Iterator;
import java.util.Vector;

import org.dom4j.Element;

public class GMAnimationInfo
{
	private String animationId;

	private Vector<GMAnimationInfoElement> infoElements = new Vector<GMAnimationInfoElement>();

	protected String getAnimationId()
	{
		return animationId;
	}

	/**
	 * Scans in order and returns the id of the first TYPE_STATIC_MODULE entry whose name equals
	 * moduleName, or -1 if none matches. Entries of other types with the same name are passed
	 * over. moduleName must not be null, because equals is called on it.
	 */
	protected int getStaticModuleId(String moduleName)
	{
		int _moduleId = -1;

		for (int index = 0; index < infoElements.size(); index++)
		{
			GMAnimationInfoElement _element = infoElements.elementAt(index);
			if (_element.getType() == GMAnimationInfoElement.TYPE_STATIC_MODULE)
			{
				if (moduleName.equals(_element.getName()))
				{
					_moduleId = _element.getId();
					break;
				}
			}
		}

		return _moduleId;
	}

	/**
	 * Entries are appended, so calling this twice keeps both sets. Any exception is printed and
	 * swallowed, which leaves the entries read before the failure in place.
	 */
	protected void importXML(Element rootElement)
	{
		try
		{
			animationId = rootElement.attributeValue("animation_name");

			for (Iterator<Element> infoElementIt = rootElement.elementIterator(); infoElementIt.hasNext();)
			{
				Element _element = infoElementIt.next();
				GMAnimationInfoElement infoElement = new GMAnimationInfoElement();
				infoElement.importXML(_element);

				infoElements.addElement(infoElement);

			}

		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
	}
}
