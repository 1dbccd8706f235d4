/*
 * Holds a fixed-length sequence of Item values on top of BaseTabPagerAdapter's element storage.
 * sumElements builds a new list by combining two equal-length lists index by index, then marks the
 * result immutable.
 */
package app.model;

import app.bitset.BaseTabPagerAdapter;

public final class ItemList extends BaseTabPagerAdapter {

    /**
     * Shared zero-length instance, so it can be reused wherever an empty list is needed.
     */
    public static final ItemList EMPTY = new ItemList(0);

    public ItemList(final int length) {
        super(length);
    }

    /**
     * Combines two lists of the same size element by element.
     * @param list1 list1
     * @param list2 list2
     * @return ItemList
     */
    public static ItemList sumElements(final ItemList list1, final ItemList list2) {
        final int length1 = list1.size();
        final int length2 = list2.size();

        // Unequal sizes are rejected up front, so the loop below can index both lists with the
        // same bound.
        if (length1 != length2) {
            throw new IllegalArgumentException("list1.size() != list2.size()");
        }
        final ItemList sum = new ItemList(length1);
        for (int i = 0; i < length1; i++) {
            final Item combined = Item.combine(list1.getItem(i), list2.getItem(i));
            sum.setItem(i, combined);
        }
        sum.setImmutable();
        return sum;
    }

    public void setItem(final int index, final Item item) {
        // Each item goes through throwIfMutable before it is stored.
        item.throwIfMutable();
        setElement(index, item);
    }

    public Item getItem(final int index) {
        return (Item) getElement(index);
    }
}
