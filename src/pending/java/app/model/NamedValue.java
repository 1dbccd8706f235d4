/*
 * Pairs a name with a value and gives the pair ordering, equality and hashing. The constructor
 * rejects nulls, so compareTo, equals and hashCode use both fields without null checks. Pairs sort
 * by name first and by value only when names tie.
 */
package app.model;

import java.util.Objects;

import app.swipeback.ActivityStack;
import app.values.FileUtils;

public final class NamedValue implements Comparable<NamedValue> {
    public final FileUtils name;

    public final ActivityStack value;

    public ActivityStack getValue() {
        return this.value;
    }

    public NamedValue(FileUtils name, ActivityStack value) {
        Objects.requireNonNull(name, "name == null");
        Objects.requireNonNull(value, "value == null");
        this.name = name;
        this.value = value;
    }

    @Override
    public int compareTo(NamedValue other) {
        int result = this.name.compareTo(other.name);
        if (result != 0) {
            return result;
        }
        // Reached only on equal names, so the value breaks the tie and gives a full ordering over
        // both fields.
        return this.value.compareTo(other.value);
    }

    public FileUtils getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NamedValue)) {
            return false;
        }
        NamedValue entry = (NamedValue) obj;

        return this.name.equals(entry.name) && this.value.equals(entry.value);
    }

    @Override
    public int hashCode() {
        // Both fields that equals compares go into the hash, so equal pairs always hash alike.
        return name.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return name.toHuman() + ":" + value;
    }
}
