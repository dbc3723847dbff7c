/*
 * Parses one position node. It reads the node's numeric id, then turns each "element" child into a
 * GMFrameAnimationPositionElement stamped with that id and appends it to the manager's shared
 * list. This object keeps none of the elements itself.
 */
package com.elneria.gameengine.gm.frameanimation.position;

import com.norlatro.tools.CJC_DataTools;
import com.elneria.unityplatform.xml.UPXMLNode;

import java.util.Vector;

public class GMFrameAnimationPosition
{
	private static final String KEY_ID = "id";
	private static final String KEY_ELEMENT = "element";

	private int id;

	private GMFrameAnimationPositionManager positionManager;

	public GMFrameAnimationPosition(GMFrameAnimationPositionManager positionMgr)
	{
		positionManager = positionMgr;
	}

	public void importXML(UPXMLNode rootElement)
	{
		// id has to be read before the loop, because each element copies it when constructed.
		id = CJC_DataTools.string2int(rootElement.attributeValue(KEY_ID));

		Vector<UPXMLNode> _elements = rootElement.getSubNodes();

		for (int index = 0; index < _elements.size(); index++)
		{
			UPXMLNode _element = _elements.elementAt(index);

			// Children with any other name are skipped.
			if (_element.getName().equals(KEY_ELEMENT))// 元素
			{
				GMFrameAnimationPositionElement positionElement = new GMFrameAnimationPositionElement(id);
				positionElement.importXML(_element);
				positionManager.getPositionElements().add(positionElement);
			}
		}
	}
}
