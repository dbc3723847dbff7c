/*
 * Loads a group of animation positions from an XML file and drives them together. The constructor
 * stores the sprite factory before parsing, because each position asks its parent for the factory
 * while it reads its node. draw, update and setPosition then visit the positions in the order
 * their nodes appear in the XML.
 */
package com.elneria.gameengine.gm.frameanimation.group;

import com.elneria.unityplatform.UPGraphics;
import com.elneria.unityplatform.xml.UPXMLNode;
import com.elneria.unityplatform.xml.UPXMLParser;

import java.util.Vector;

public class GMFrameAnimationGroup {
    protected Vector<GMFrameAnimationGroupPosition> positions = new Vector<GMFrameAnimationGroupPosition>();
    protected GMFrameAnimationGroupSpriteFactory spriteFactory;
    protected String name;

    /**
     * xmlName is given without a leading slash or an extension; "walk" opens "/walk.xml".
     */
    public GMFrameAnimationGroup(GMFrameAnimationGroupSpriteFactory spriteFactory, String xmlName) {
        this.spriteFactory = spriteFactory;
        this.inputXML(xmlName, "/");
    }

    /**
     * Null positions are ignored; duplicates are not checked.
     */
    public void addPosition(GMFrameAnimationGroupPosition position) {
        if (position != null) {
            this.positions.addElement(position);
        }
    }

    public void draw(UPGraphics graphics, float x, float y) {
        GMFrameAnimationGroupPosition position;
        int i = 0;
        while (i < this.positions.size()) {
            position = this.positions.elementAt(i);
            position.draw(graphics, x, y);
            ++i;
        }
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the first position whose data equals the argument, or null for null data or no
     * match.
     */
    public GMFrameAnimationGroupPosition getPositionByData(String data) {
        if (data != null) {
            GMFrameAnimationGroupPosition position;
            for (int i = 0; i < this.positions.size(); ++i) {
                position = this.positions.elementAt(i);
                if (!data.equals(position.getData())) {
                    continue;
                }
                return position;
            }
            return null;
        }
        return null;
    }

    /**
     * The live vector is returned, so changes made by callers alter what draw and update visit.
     */
    public Vector<GMFrameAnimationGroupPosition> getPositions() {
        return this.positions;
    }

    public GMFrameAnimationGroupSpriteFactory getSpriteFactory() {
        return this.spriteFactory;
    }

    /**
     * Any parse failure is printed and swallowed, and positions read before the failure stay in
     * the group. name keeps the bare filename, without the slash or extension.
     */
    public void inputXML(String filename, String path) {
        try {
            UPXMLParser parse;
            UPXMLNode root;
            Vector<UPXMLNode> childNodes;
            this.name = filename;
            filename = "/" + filename + ".xml";
            parse = UPXMLParser.create(filename);
            root = parse.getRootElement();
            childNodes = root.getSubNodes();

            for (int i = 0; i < childNodes.size(); i++) {
                UPXMLNode node = childNodes.elementAt(i);
                GMFrameAnimationGroupPosition groupPosition = new GMFrameAnimationGroupPosition(this);
                groupPosition.inputXML(node);
                this.addPosition(groupPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Places each position's sprite at that position's offset plus the given point: a position at
     * (10, 5) with setPosition(100, 200) puts its sprite at (110, 205). Positions without a sprite
     * are skipped.
     */
    public void setPosition(float x, float y) {
        GMFrameAnimationGroupPosition position;
        GMFrameAnimationGroupSprite positionSprite;
        int i = 0;
        while (i < this.positions.size()) {
            position = this.positions.get(i);
            positionSprite = position.getSprite();
            if (positionSprite != null) {
                float px = position.getX() + x;
                float py = position.getY() + y;
                positionSprite.setPosition(px, py);
            }
            ++i;
        }
    }

    public void update() {
        int i = 0;
        while (i < this.positions.size()) {
            this.positions.elementAt(i).update();
            ++i;
        }
    }
}
