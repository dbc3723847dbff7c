/*
 * Checks the closed bounds of the geometry tests, value lookups on a line through two points, and
 * the ranges of the random helpers.
 */
package com.elneria.tool.java.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elneria.tool.java.math.shape.CLine;
import com.elneria.tool.java.math.shape.UPPoint;
import com.norlatro.tools.CJC_AbsoluteRandom;

import org.junit.Test;

public class GeometryAndRandomTest {
	@Test
	public void edgesAreInsideAndTouchingRectsIntersect() {
		UPPoint p = new UPPoint();
		p.set(10, 0);
		// (10, 0) lies on the radius-10 circle, so it counts as inside; 10.5 lies beyond it.
		assertTrue(CJC_Geometry2D.isPointInCircle(p, 0, 0, 10));
		assertFalse(CJC_Geometry2D.isPointInCircle(10.5f, 0f, 0, 0, 10));
		// This rectangle spans y from -5 to 0, so y 0 is on its edge; with the top at 1, as below,
		// the point falls outside.
		assertTrue(CJC_Geometry2D.isPointInRect(p, 0, -5, 10, 5));
		assertTrue(CJC_Geometry2D.isPointInRect(0f, 0f, 0f, 0f, 10, 10));
		assertFalse(CJC_Geometry2D.isPointInRect(p, 0, 1, 10, 5));
		// These two rectangles touch only at the corner (10, 10). An x of 11, or a y range that
		// ends at -1, leaves a gap.
		assertTrue(CJC_Geometry2D.isRectIntersectsRect(0, 0, 10, 10, 10, 10, 5, 5));
		assertTrue(CJC_Geometry2D.IsRectIntersectsRect(0, 0, 10, 10, 2, 2, 2, 2));
		assertFalse(CJC_Geometry2D.isRectIntersectsRect(0, 0, 10, 10, 11, 0, 5, 5));
		assertFalse(CJC_Geometry2D.IsRectIntersectsRect(0, 0, 10, 10, 0, -6, 5, 5));
	}

	@Test
	public void twoPointLinesGiveXForYAndYForX() {
		// The line through (0, 0) and (4, 2) has slope 0.5, so y 1 maps to x 2 and x 2 maps to y
		// 1.
		CLine line = CLine.CreateLineByTwoPointsMode(0, 0, 4, 2);
		assertEquals(2, line.GetXByY(1), 0);
		assertEquals(1, line.GetYByX(2), 0);
	}

	@Test
	public void randomValuesStayInRange() {
		CJC_AbsoluteRandom random = CJC_AbsoluteRandom.create(3);
		boolean[] seen = new boolean[3];
		for (int i = 0; i < 300; i++) {
			int v = random.getRandomData();
			assertTrue(v >= 0 && v < 3);
			seen[v] = true;
			assertTrue(CJC_AbsoluteRandom.getNextInt() >= 0);
		}
		// Missing one of the three values in 300 draws has a chance of only about 3 times
		// (2/3)^300.
		assertTrue(seen[0] && seen[1] && seen[2]);
	}
}
