/*
 * Stand-in for JBuilder's XYLayout (no registry serves it): an absolute layout that places each
 * component at its XYConstraints. The constraints are kept per layout instance, since one
 * instance may serve several containers; the preferred size is the one set by setWidth/setHeight.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
    private final Map<Component, XYConstraints> constraints = new HashMap<>();
    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof XYConstraints) {
            constraints.put(comp, (XYConstraints) constraint);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    public void layoutContainer(Container parent) {
        for (Component comp : parent.getComponents()) {
            XYConstraints c = constraints.get(comp);
            if (c != null) {
                Dimension pref = comp.getPreferredSize();
                comp.setBounds(c.x, c.y, c.width == -1 ? pref.width : c.width,
                        c.height == -1 ? pref.height : c.height);
            }
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        return new Dimension(width, height);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }
}
