/*
 * One entry of an animation's info, built from a dom4j element: the element's tag name sets the
 * type, and two attributes give the name and the numeric id.
 */
package com.elneria.gameengine.gm.frameanimation.info;

import com.norlatro.tools.CJC_DataTools;

import org.dom4j.Element;

public class GMAnimationInfoElement
{
	public static final int TYPE_STATIC_MODULE = 0;
	public static final int TYPE_STATIC_FRAME = 1;
	public static final int TYPE_ACTION = 2;

	private int id;
	private String name;
	private int type;

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getType()
	{
		return type;
	}

	protected void importXML(Element rootElement)
	{
		try
		{
			// For a tag other than these three, type keeps its default of 0, which equals
			// TYPE_STATIC_MODULE, so lookups treat such entries as static modules.
			if ("static_module".equals(rootElement.getName()))
			{
				type = TYPE_STATIC_MODULE;
			}
			else if ("static_frame".equals(rootElement.getName()))
			{
				type = TYPE_STATIC_FRAME;
			}
			else if ("action".equals(rootElement.getName()))
			{
				type = TYPE_ACTION;
			}
			// All three types read the same static_module_name and static_module_id attributes.
			name = rootElement.attributeValue("static_module_name");
			id = CJC_DataTools.string2int(rootElement.attributeValue("static_module_id"));
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
	}
}
