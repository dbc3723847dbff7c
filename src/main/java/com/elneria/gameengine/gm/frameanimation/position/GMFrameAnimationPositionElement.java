/*
 * Plain data for one positioned element: its id, name, animation name and action name come from
 * XML attributes. The id of the owning position is passed to the constructor and can be replaced
 * later through setPositionID.
 */
package com.elneria.gameengine.gm.frameanimation.position;

import com.norlatro.tools.CJC_DataTools;
import com.elneria.unityplatform.xml.UPXMLNode;

public class GMFrameAnimationPositionElement
{
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_ACTION_NAME = "action_name";
	private static final String KEY_ANIMATION_NAME = "animation_name";

	/**
	 * These fields are protected so that code in the same package, such as the manager's name
	 * lookup, can read them directly.
	 */
	protected int id;
	protected String name;
	protected String actionName;
	protected String animationName;
	protected int positionID;

	public GMFrameAnimationPositionElement(int positionID)
	{
		this.positionID = positionID;
	}

	public String getActionName()
	{
		return actionName;
	}

	public String getAnimationName()
	{
		return animationName;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getPositionID()
	{
		return positionID;
	}

	public void importXML(UPXMLNode rootElement)
	{
		// Only id is converted to a number, through CJC_DataTools.string2int; the name fields keep
		// the raw attribute strings.
		id = CJC_DataTools.string2int(rootElement.attributeValue(KEY_ID));
		name = rootElement.attributeValue(KEY_NAME);
		animationName = rootElement.attributeValue(KEY_ANIMATION_NAME);
		actionName = rootElement.attributeValue(KEY_ACTION_NAME);
	}

	public void setPositionID(int positionID)
	{
		this.positionID = positionID;
	}
}
