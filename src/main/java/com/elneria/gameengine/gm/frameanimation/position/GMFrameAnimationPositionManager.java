/*
 * A singleton created lazily: the first getInstance parses the frame_animation_position XML
 * resource and flattens the elements of every position into one Vector. Each "position" child is
 * handed to a GMFrameAnimationPosition, which appends to this manager's list, so the list follows
 * file order. getPositionElement then finds an element by name with a linear scan.
 */
package com.elneria.gameengine.gm.frameanimation.position;

import com.elneria.unityplatform.xml.UPXMLNode;
import com.elneria.unityplatform.xml.UPXMLParser;

import java.util.Vector;

public class GMFrameAnimationPositionManager
{
	private static final String KEY_POSITION = "position";

	private static GMFrameAnimationPositionManager instance = null;

	private static final String FILE_NAME = "frame_animation_position";

	private Vector<GMFrameAnimationPositionElement> positionElements = new Vector<GMFrameAnimationPositionElement>();

	private GMFrameAnimationPositionManager()
	{
		importXML(FILE_NAME);
	}

	/**
	 * The first call pays for loading the file. Later calls return the same object.
	 */
	public static GMFrameAnimationPositionManager getInstance()
	{
		if (instance == null)
		{
			instance = new GMFrameAnimationPositionManager();
		}
		return instance;
	}

	private void importXML(String fileName)
	{
		try
		{
			// The resource path is built as "/frame_animation_position.xml". Any error is printed
			// and swallowed, which leaves the elements parsed before the failure in the list.
			UPXMLNode rootElement = UPXMLParser.create("/" + fileName + ".xml").getRootElement();
			Vector<UPXMLNode> positions = rootElement.getSubNodes();

			for (int index = 0; index < positions.size(); index++)
			{
				UPXMLNode _position = positions.elementAt(index);
				if (_position.getName().equals(KEY_POSITION))// 布局
				{
					new GMFrameAnimationPosition(this).importXML(_position);
				}
			}
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
	}

	public void loadResource(String[] loadPositionNames)
	{
	}
	
	/**
	 * Returns the first element whose name matches, so when names repeat, the one earliest in the
	 * file wins. A null or empty name returns null without scanning.
	 */
	public GMFrameAnimationPositionElement getPositionElement(String name)
	{
		if (name== null || "".equals(name))
		{
			return null;
		}

		for (int _index = 0; _index < positionElements.size(); _index++)
		{
			GMFrameAnimationPositionElement _element = positionElements.get(_index);
			if (name.equals(_element.name))
			{
				return _element;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the live list itself. GMFrameAnimationPosition fills it through this accessor while
	 * loading.
	 */
	public Vector<GMFrameAnimationPositionElement> getPositionElements()
	{
		return positionElements;
	}
}
