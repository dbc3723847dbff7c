/*
 * One alternative animation inside a group position, read from an XML node. inputXML loads the
 * named animation through the animation manager singleton, wraps it in an actor and starts the
 * named action from frame 0, so the element is ready before the position picks a default. The
 * parent position decides which element is the default; this class only compares its own id
 * against that choice.
 */
package com.elneria.gameengine.gm.frameanimation.group;

import com.elneria.gameengine.gm.frameanimation.GMActor;
import com.elneria.gameengine.gm.frameanimation.GMAnimation;
import com.elneria.gameengine.gm.frameanimation.GMAnimationManager;
import com.elneria.unityplatform.xml.UPXMLNode;

public class PositionElement {
    private static final String KEY_ID = "id";
    private static final String KEY_DATA = "data";
    private static final String KEY_ACTION_NAME = "action_name";
    private static final String KEY_ANIMATION_NAME = "animation_name";
    private static final String KEY_ELEMENT = "element";
    private String id;
    protected String animationName;
    private String actionName;
    private String data;
    private int angle;
    private GMAnimation animation;
    private GMActor actor;
    private GMFrameAnimationGroupPosition parentPosition;

    public PositionElement(GMFrameAnimationGroupPosition parent) {
        this.parentPosition = parent;
    }

    public String getActionName() {
        return this.actionName;
    }

    public GMActor getActor() {
        return this.actor;
    }

    public int getAngle() {
        return this.angle;
    }

    public GMAnimation getAnimation() {
        return this.animation;
    }

    public String getData() {
        return this.data;
    }

    public String getId() {
        return this.id;
    }

    public void inputXML(UPXMLNode elementNode) {
        this.id = elementNode.attributeValue(KEY_ID);
        this.animationName = elementNode.attributeValue(KEY_ANIMATION_NAME);
        // The animation returned here is used at once to look up the action id, so it must be
        // non-null.
        this.animation = GMAnimationManager.getInstance().create(this.animationName);
        this.actor = new GMActor(this.animation);
        this.actionName = elementNode.attributeValue(KEY_ACTION_NAME);
        int actionId = this.animation.getActionIdByName(this.actionName);
        this.actor.play(actionId, 0);
        // data is read last and is the value that the position's getElementByData and
        // initElementsAnimation match on.
        this.data = elementNode.attributeValue(KEY_DATA);
    }

    public boolean isDefaultElement() {
        String defaultID = this.parentPosition.getDefaultElementID();
        // An element with a null id counts as default only when the parent's default id is also
        // null.
        return this.id == null ? defaultID == null : this.id.equals(defaultID);
    }

    /**
     * The action name is resolved on every call, so a value set by setActionName applies from the
     * next play.
     */
    public void play(int frameIndex) {
        int actionId;
        actionId = this.animation.getActionIdByName(this.actionName);
        this.actor.play(actionId, frameIndex);
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setAngle(int a) {
        this.angle = a;
    }

    public void setData(String d) {
        this.data = d;
    }
}
