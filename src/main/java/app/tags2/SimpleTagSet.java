/*
 * Holds one non-null tag name and tests whether a comma-separated tag string contains it. Equality
 * and hash code depend only on that name, and an empty name matches every input.
 */
package app.tags2;

import java.util.regex.Pattern;

/**
 * 简单标签集合，仅有一个参数，表示一个标签名称
 */
public class SimpleTagSet implements TagSet {

    /**
     * 表示此集合的标签名称
     */
    public final String value;

    public SimpleTagSet(String value) {
        // Rejecting null here lets equals, hashCode and contains use value without further checks.
        if (value == null) throw new IllegalArgumentException();
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public TagSet copy() {
        return new SimpleTagSet(getValue());
    }

    @Override
    public boolean contains(String tagValue) {
        if ("".equals(value)) {//如果标签集合为空字串，视为不过滤
            return true;
        }
        // Every space is stripped before splitting, so "a, b" becomes "a,b" and yields a and b. A
        // value of "b" then matches, while " b" never could, since spaces are gone. A null
        // tagValue throws here.
        tagValue = SPACE_PATTERN.matcher(tagValue).replaceAll("");
        for (String s : COMMA_PATTERN.split(tagValue)) {//含,就分别判断
            if (value.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public static final Pattern SPACE_PATTERN = Pattern.compile(" ");
    public static final Pattern COMMA_PATTERN = Pattern.compile(",");

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SimpleTagSet tagSet = (SimpleTagSet) o;
        // Compares only the tag name; subclasses never equal a SimpleTagSet because getClass must
        // match.
        return value.equals(tagSet.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return getValue();
    }
}
