/*
 * Contract for objects that advance their own state when update is called, as CUpdateManager does.
 */
package com.elneria.tool.java.updateable;

public interface CUpdateAble
{
    public abstract void update();
}
