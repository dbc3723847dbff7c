/*
 * Lifecycle hooks a renderer provides: set up, resize, render a frame.
 */
package com.elneria.unityplatform.ndk;

public interface NDKRender
{
	public void render();
	
	public void init();
	
	public void resize(int width, int height);
}
