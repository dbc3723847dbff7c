/*
 * Imports animation XML in which three elements share the static module name wing, with ids 7, 8
 * and 9. The lookup by name must return 9, the id on the static_module element, and ignore the
 * static_frame and action entries.
 */
package com.elneria.gameengine.gm.frameanimation.info;

import static org.junit.Assert.assertEquals;

import org.dom4j.DocumentHelper;
import org.junit.Test;

public class AnimationInfoTest {
	@Test
	public void staticModuleLookupsSkipFramesAndActions() throws Exception {
		GMAnimationInfo info = new GMAnimationInfo();
		info.importXML(DocumentHelper.parseText("<animation animation_name='hero'>"
				+ "<static_frame static_module_name='wing' static_module_id='7'/>"
				+ "<action static_module_name='wing' static_module_id='8'/>"
				+ "<static_module static_module_name='wing' static_module_id='9'/>"
				+ "</animation>").getRootElement());
		assertEquals(9, info.getStaticModuleId("wing"));
	}
}
