/*
 * Abstract base whose subclasses report, through isParent, whether they are parent items.
 */
package com.jalvavik.xzh.widget.expandablerecyclerview.bean;

public  abstract class BaseItem {

    abstract public boolean isParent();
}
