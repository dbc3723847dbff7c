/*
 * Loads animation info from a fixed XML resource when the object is constructed, parsing it with
 * dom4j with external entities turned off. Each child of the root becomes one GMAnimationInfo,
 * stored in a table keyed by its animation_name. getStaticModuleId looks up the animation in that
 * table, then asks it for the module id; -1 means not found.
 */
package com.elneria.gameengine.gm.frameanimation.info;

import com.elneria.unityplatform.UPFile;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class GMAnimationInfoConfig
{
	private static final String ANIMATION_INFO_CONFIG_PATH = "/animation_info_config.xml";// 动画信息配置文件
	private Hashtable<String, GMAnimationInfo> animationInfos = new Hashtable<String, GMAnimationInfo>();// 动画信息，以动画名称为键

	public GMAnimationInfoConfig()
	{
		importXML();
	}

	/**
	 * 获取静态贴图模块的ID
	 * @param animationId
	 * @param moduleName
	 */
	public int getStaticModuleId(String animationId, String moduleName)
	{
		int _moduleId = -1;

		// This guard is needed because Hashtable.get throws on a null key, and GMAnimationInfo's
		// scan calls equals on moduleName.
		if (animationId == null || moduleName == null)
		{
			return _moduleId;
		}

		GMAnimationInfo _animationInfo = animationInfos.get(animationId);

		if (_animationInfo != null)
		{
			_moduleId = _animationInfo.getStaticModuleId(moduleName);
		}
		return _moduleId;
	}

	/**
	 * try-with-resources closes the stream. A read or parse error is printed and swallowed, so the
	 * table keeps whatever animations were stored before the failure.
	 */
	public void importXML()
	{
		try (InputStream _is = UPFile.getInputStream(ANIMATION_INFO_CONFIG_PATH))
		{
			SAXReader _reader = new SAXReader();
			// 禁止解析外部实体
			_reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			_reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document _document = _reader.read(_is);
			Element _rootElement = _document.getRootElement();

			for (Iterator<Element> animIt = _rootElement.elementIterator(); animIt.hasNext();)
			{
				Element animElement = animIt.next();
				GMAnimationInfo animationInfo = new GMAnimationInfo();
				animationInfo.importXML(animElement);
				// Hashtable.put throws on a null key, and an element without animation_name yields
				// one; the catch then ends the loading. If two animations share a name, the later
				// one replaces the earlier.
				animationInfos.put(animationInfo.getAnimationId(), animationInfo);
			}
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
	}
}
