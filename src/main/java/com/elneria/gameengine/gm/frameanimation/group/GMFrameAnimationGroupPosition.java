/*
 * One slot in an animation group: an XML-defined offset holding alternative elements keyed by id,
 * of which the default one is drawn and updated. inputXML reads the attributes, adds the child
 * elements, creates an optional sprite through the parent's factory and starts the default
 * element's animation. The default id comes from the XML, from the first element added, or from a
 * matching getElementByData lookup. When a sprite exists, drawing goes through it, and it is
 * handed the default actor on each draw.
 */
package com.elneria.gameengine.gm.frameanimation.group;

import com.elneria.gameengine.gm.frameanimation.GMActor;
import com.elneria.unityplatform.UPDebugTools;
import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.xml.UPXMLNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GMFrameAnimationGroupPosition {
    private static final String KEY_ID              = "id";
    private static final String KEY_X               = "x";
    private static final String KEY_Y               = "y";
    private static final String KEY_DATA            = "data";
    private static final String KEY_DEFAULT_ELEMENT_ID = "default_element_id";

    protected String id;
    protected String data;
    protected int angle = 0;
    protected int x = 0;
    protected int y = 0;
    protected Hashtable<String, PositionElement> elements = new Hashtable<String, PositionElement>();
    private String defaultElementID;
    protected GMFrameAnimationGroup parent;
    protected GMFrameAnimationGroupSprite sprite;

    public GMFrameAnimationGroupPosition(GMFrameAnimationGroup parent) {
        this.parent = parent;
    }

    /**
     * Plays action id -1 on the default actor from the given frame, or logs an error when there is
     * no default actor.
     */
    private void setDefaultElementAnimation(int frameIndex) {
        GMActor defaultElementActor = getDefaultActor();

        if (defaultElementActor == null) {
            UPDebugTools.logError("get default actor error!");
        } else {
            defaultElementActor.play(-1, frameIndex);
        }
    }

    /**
     * Returns false for null or an id already in use, leaving the stored element in place. The
     * first accepted element becomes default only if no default id is set. The id must be
     * non-null, since Hashtable rejects null keys.
     */
    public boolean addElement(PositionElement element) {
        if ((element != null) && (this.elements.get(element.getId()) == null)) {

            this.elements.put(element.getId(), element);

            if (this.defaultElementID == null) {
                this.defaultElementID = element.getId();
            }

            return true;
        }

        return false;
    }

    public void draw(UPGraphics graphics, float x, float y) {
        GMActor actor = getDefaultActor();

        if (actor != null) {
            // The float sum is truncated to an int: offset 10 with x = 2.7 gives 12.
            int absX = (int) (this.x + x);
            int absY = (int) (this.y + y);

            if (sprite != null) {
                // The sprite gets the current default actor before each draw, so a changed default
                // shows on the next draw; pop undoes the translate.
                sprite.setActor(actor);
                graphics.push();
                graphics.translate2D(absX, absY);
                sprite.draw(graphics, angle);
                graphics.pop();
            } else {
                actor.draw(graphics, absX, absY, angle);
            }
        }
    }

    public int getAngle() {
        return this.angle;
    }

    public String getData() {
        return this.data;
    }

    public GMActor getDefaultActor() {
        PositionElement defaultElement = getDefaultElement();
        if (defaultElement == null) {
            return null;
        }
        GMActor defaultActor = defaultElement.getActor();
        return defaultActor;
    }

    public PositionElement getDefaultElement() {
        PositionElement defaultElement = null;
        if (defaultElementID == null) {
            return null;
        }
        defaultElement = elements.get(defaultElementID);
        return defaultElement;
    }

    public String getDefaultElementID() {
        return this.defaultElementID;
    }

    /**
     * Also makes the matched element the default. Hashtable key order is unspecified, so when
     * several elements share the data, any one of them may be chosen.
     */
    public PositionElement getElementByData(String key) {
        PositionElement element = null;
        Enumeration<String> keyEnum = elements.keys();
        while (keyEnum.hasMoreElements()) {
            String strId = keyEnum.nextElement();
            element = elements.get(strId);
            String elementData = element.getData();

            if (elementData != null && elementData.equals(key)) {
                defaultElementID = strId;
                return element;
            }
        }
        return null;
    }

    public Hashtable<String, PositionElement> getElements() {
        return this.elements;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the smallest non-negative integer not used as an id: ids "0" and "1" give "2", and
     * an id of "1" alone gives "0".
     */
    public String getNextID() {
        int i = 0;

        while (elements.get("" + i) !=null) {
            i++;
        }

        return "" + i;
    }

    public GMFrameAnimationGroup getParent() {
        return this.parent;
    }

    public GMFrameAnimationGroupSprite getSprite() {
        return this.sprite;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    /**
     * Initializes the actors of elements that have data and skips the others; the first element
     * with no actor ends the loop, so the rest are not initialized.
     */
    public void initElementsAnimation() {
        Enumeration<String> keyEnum = elements.keys();

        while (keyEnum.hasMoreElements()) {
            String strId = keyEnum.nextElement();
            PositionElement element = elements.get(strId);

            if (element.getData() == null) {
                continue;
            }

            GMActor actor = element.getActor();

            if (actor == null) {
                UPDebugTools.logError("get default actor error!");
                return;
            }

            actor.init();
        }
    }

    public void inputXML(UPXMLNode node) {
        this.id = node.attributeValue(KEY_ID);
        this.data = node.attributeValue(KEY_DATA);
        // x and y attributes must be integers; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        this.x = Integer.valueOf(node.attributeValue(KEY_X)).intValue();
        this.y = Integer.valueOf(node.attributeValue(KEY_Y)).intValue();
        // Setting the default id before adding elements lets the XML value win over the
        // first-added rule; when the attribute is absent it is null and the first element becomes
        // default.
        setDefaultElementID(node.attributeValue(KEY_DEFAULT_ELEMENT_ID));
        Vector<UPXMLNode> elements = node.getSubNodes();

        for (int i = 0; i < elements.size(); i++) {
            UPXMLNode elementNode = elements.elementAt(i);
            PositionElement element = new PositionElement(this);
            element.inputXML(elementNode);
            addElement(element);
        }

        GMFrameAnimationGroupSpriteFactory spriteFactory = this.parent.getSpriteFactory();
        // A sprite is made only when the group has a factory and this position has data.
        if (spriteFactory != null && data != null) {
            this.sprite = spriteFactory.create(this, data);
        }

        setDefaultElementAnimation(-1);
    }

    /**
     * Returns false, after logging an error, when there is no default actor.
     */
    public boolean isDefaultElementPlayOver() {
        GMActor actor = getDefaultActor();
        boolean isOver = false;
        if (actor == null) {
            UPDebugTools.logError("get default actor error!");
        } else {
            isOver = actor.isActionOver();
        }
        return isOver;
    }

    public void setAngle(int a) {
        this.angle = a;
    }

    public void setData(String d) {
        this.data = d;
    }

    public void setDefaultElementID(String defaultID) {
        this.defaultElementID = defaultID;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void update() {
        // The sprite is updated only while enabled; the default actor is updated either way.
        if (this.sprite != null && this.sprite.isEnable()) {
            this.sprite.update();
        }
        GMActor actor = getDefaultActor();

        if (actor != null) {
            actor.update();
        }
    }
}
