/*
 * Method section node that keeps its child attribute nodes in a list sharing the section's
 * listener. Reading the children runs a load first, and each created child is both added to that
 * list and returned.
 */
package app.model.section;

import node.Attribute;
import node.ChildNode;
import node.NodeList;
import node.NodeListener;

import model.AttributeValue;
import model.SectionModel;

public final class MethodSection extends SectionNode {
    public final NodeList children;

    public MethodSection(BaseTabPagerAdapter tabAdapter, SectionModel sectionModel, int level, SectionListener listener) {
        super(tabAdapter, sectionModel, level, listener);
        // Built after the super call, so getListener can return what the superclass set up.
        this.children = new NodeList(getListener());
    }

    public NodeList getChildren() {
        // The load runs on every call, before the same list is returned.
        loadChildren();
        return children;
    }

    @Override
    public String getLabel(int level) {
        return label.Labels.of(level);
    }

    @Override
    public ChildNode createChild(int level, int sectionId, AttributeValue attribute, NodeListener listener) {
        Attribute sectionNode = new Attribute(getOwner(), sectionId, attribute, listener);
        // The level is passed on to the list together with the new node.
        children.add(level, sectionNode);
        return sectionNode;
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public String getTypeLabel() {
        return ("method");
    }
}
