/*
 * Keeps a list of updatable objects and calls update on each of them in order. Removals queued
 * with addToRemoveList are applied at the start of the next update. This lets an object ask to be
 * removed while the list is being walked.
 */
package com.elneria.tool.java.updateable;

import java.util.List;
import java.util.Vector;

public class CUpdateManager
{
    private List<CUpdateAble> updateAbles = new Vector<CUpdateAble>();
    private List<CUpdateAble> removeList = new Vector<CUpdateAble>();
    
    public void addToRemoveList(CUpdateAble updateAble){
        removeList.add(updateAble);
    }
    
    public List<CUpdateAble> getUpdateAbles(){
        return updateAbles;
    }
    
    public void update(){
        if(removeList.size() > 0){
            // removeAll drops every entry equal to any queued object before anything is updated.
            updateAbles.removeAll(removeList);
            removeList.clear();
        }
        for(int i = 0 ; i < updateAbles.size() ; i++){
            updateAbles.get(i).update();
        }
    }
}
