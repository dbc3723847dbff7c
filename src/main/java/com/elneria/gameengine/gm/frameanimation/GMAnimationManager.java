/*
 * Keeps one shared set of loaded GMAnimation instances, cached by id in two tables according to
 * the isIgnore flag used when loading. create(id) returns the copy loaded with isIgnore true if
 * there is one, and otherwise loads or reuses the copy loaded with false. free clears only the
 * first table and freeAll only the second.
 */
package com.elneria.gameengine.gm.frameanimation;

import java.util.Enumeration;
import java.util.Hashtable;

public class GMAnimationManager {

	private static GMAnimationManager instance;

	/**
	 * Animations loaded with isIgnore false.
	 */
	private Hashtable<String, GMAnimation> animations = new Hashtable<String, GMAnimation>();
	
	/**
	 * Animations loaded with isIgnore true.
	 */
	private Hashtable<String, GMAnimation> ignoreAnimation = new Hashtable<String, GMAnimation>();
	/**
	 * Loads on first request only; since CreateAnimation returns the instance even after a read
	 * error, a failed load is cached too.
	 */
	private GMAnimation createIgnoreAnimation(String animationID) {
		GMAnimation animation = findIgnoreAnimation(animationID);
		if (animation == null) {
			animation = GMAnimation.CreateAnimation(animationID, true);
			ignoreAnimation.put(animationID, animation);
		}
		return animation;
	}

	private GMAnimation createUnIgnoreAnimation(String animationID) {
		GMAnimation animation = animations.get(animationID);
		if (animation == null) {
			animation = GMAnimation.CreateAnimation(animationID, false);
			animations.put(animationID, animation);
		}
		return animation;
	}
	private GMAnimation findIgnoreAnimation(String animationID){
		return ignoreAnimation.get(animationID);
	}

	private GMAnimationManager() {

	}

	/**
	 * Created lazily on first use.
	 */
	public static GMAnimationManager getInstance() {
		if (instance == null) {
			instance = new GMAnimationManager();
		}
		return instance;
	}

	/**
	 * Drops the singleton without calling free on cached animations; the next getInstance starts
	 * with empty tables.
	 */
	public static void release() {
		instance = null;
	}

	/**
	 * The same id can sit in both tables, loaded twice with different flags.
	 */
	public GMAnimation create(String animationID){
		GMAnimation ignoreAniamtion=findIgnoreAnimation(animationID);
		if (ignoreAniamtion==null){
			return create(animationID, false);
		}else{
			return ignoreAniamtion;
		}
	}
	public GMAnimation create(String animationID, boolean isIgnore) {
		GMAnimation animation;

		if (!isIgnore) {
			animation = createUnIgnoreAnimation(animationID);
		} else {
			animation = createIgnoreAnimation(animationID);
		}

		return animation;

	}

	/**
	 * Only the table loaded with isIgnore true is searched here.
	 */
	public void free(String animationID) {
		GMAnimation animation = ignoreAnimation.get(animationID);
		if (animation != null) {
			animation.free();
			ignoreAnimation.remove(animationID);
		}
	}

	/**
	 * Empties only the table loaded with isIgnore false; the other table is left as is.
	 */
	public void freeAll() {
		Enumeration<String> keys = animations.keys();
		while (keys.hasMoreElements()) {
			String animationID = keys.nextElement();
			GMAnimation animation = animations.get(animationID);
			animation.free();
		}
		animations.clear();
	}

/**
 * Loads the animation if it is not cached, then returns the tagged action id, or -1 when the name
 * is not found.
 */
public int getActionByName(String animationID, String actionName) {
	int actionId = -1;

	GMAnimation animation = create(animationID);
	actionId =animation.getActionIdByName(actionName);
	
	return actionId;
}
}
