/*
 * Holds one attribute group taken from an AttributeSource: a label, a 16-bit type code, two keys,
 * attributes mapped by their type code, and entries grouped into lists by theirs. The maps are
 * handed out and taken in by reference, so edits through a getter, or to a map passed to a setter,
 * change the table itself.
 */
package app.attributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@SuppressWarnings("unused")
public class AttributeTable {

    public short typeCode;
    public String label;
    public AttributeKeyTypes.AttributeKey secondaryKey;
    public AttributeKeyTypes.AttributeKey primaryKey;
    public Map<Short, Attribute> attributes = new HashMap<>();
    public Map<Short, List<AttributeEntry>> entries = new HashMap<>();

    public AttributeTable(AttributeSource attributeSource) {
        this.label = attributeSource.getLabel();
        // The cast keeps only the low 16 bits, so a source code of 70000 is stored as 4464.
        this.typeCode = (short) attributeSource.getTypeCode();
    }

    public short getTypeCode() {
        return typeCode;
    }

    /**
     * Entries that share a type code go into one list in insertion order; that list is created
     * with the first entry for its code.
     */
    public void addEntry(AttributeEntry entry) {
        List<AttributeEntry> entryKvList = entries.get(entry.getTypeCode());
        if (entryKvList == null) {
            entryKvList = new ArrayList<>();
            entries.put(entry.getTypeCode(), entryKvList);
        }
        entryKvList.add(entry);
    }

    public void setTypeCode(short typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * A later attribute with the same type code replaces the earlier one.
     */
    public void addAttribute(Attribute attribute) {
        attributes.put(attribute.getTypeCode(), attribute);
    }

    public void setAttributes(Map<Short, Attribute> attributes) {
        this.attributes = attributes;
    }

    public String getLabel() {
        return label;
    }

    public AttributeKeyTypes.AttributeKey getSecondaryKey() {
        return secondaryKey;
    }

    public AttributeKeyTypes.AttributeKey getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(AttributeKeyTypes.AttributeKey primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setEntries(Map<Short, List<AttributeEntry>> entries) {
        this.entries = entries;
    }

    public void setSecondaryKey(AttributeKeyTypes.AttributeKey secondaryKey) {
        this.secondaryKey = secondaryKey;
    }

    /**
     * Null when no entry with that code has been added.
     */
    @Nullable
    public List<AttributeEntry> getEntriesFor(short id) {
        return entries.get(id);
    }

    public Map<Short, Attribute> getAttributes() {
        return attributes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Nullable
    public Attribute getAttribute(short typeCode) {
        return attributes.get(typeCode);
    }

    public Map<Short, List<AttributeEntry>> getEntries() {
        return entries;
    }
}
