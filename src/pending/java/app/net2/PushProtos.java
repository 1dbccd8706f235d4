/*
 * Defines a protobuf-style message with four optional scalar fields and one repeated string field.
 * Each setter raises a presence flag, and writeTo and computeSerializedSize handle only flagged
 * fields plus every item, using static helpers on c and an output object of type c. readFrom loops
 * over tags from a SaveRecord, dispatching on the combined field-number-and-wire-type value, until
 * it reads tag 0 or parseUnknownField returns false. getSerializedSize caches its result in
 * cachedSize, and neither the setters nor addItem reset that cache.
 */
package app.net2;

import com.xiaomi.push.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PushProtos {

    public static final class PushPayload extends BinaryMessage {
        /**
         * Presence flags raised by the setters; a field whose flag is false is neither written nor
         * counted, whatever its value.
         */
        public boolean enabledSet;
        public boolean codeSet;
        public boolean countSet;
        public boolean activeSet;
        public int code = 0;
        public boolean enabled = false;
        public int count = 0;
        public boolean active = false;
        public List<String> items = Collections.emptyList();
        // -1 until computeSerializedSize() has run
        public int cachedSize = -1;

        public static PushPayload parseFromBytes(byte[] bArr) {
            return (PushPayload) new PushPayload().mergeFrom(bArr);
        }

        public static PushPayload parseFrom(SaveRecord SaveRecord) {
            return new PushPayload().readFrom(SaveRecord);
        }

        public final int getCount() {
            return this.count;
        }

        public final int getCode() {
            return this.code;
        }

        @Override
        public final int getSerializedSize() {
            // A negative value means no size has been computed yet.
            if (this.cachedSize < 0) {
                computeSerializedSize();
            }
            return this.cachedSize;
        }

        public final PushPayload setCode(int i) {
            this.codeSet = true;
            this.code = i;
            return this;
        }

        public final PushPayload setEnabled(boolean z) {
            this.enabledSet = true;
            this.enabled = z;
            return this;
        }

        @Override
        public final void writeTo(c output) throws IOException {
            // Field numbers 1 to 5 here must match the ones readFrom dispatches on and the ones
            // computeSerializedSize counts.
            if (hasCode()) {
                output.il丨l丨(1, getCode());
            }
            if (hasEnabled()) {
                output.丨l丨(2, isEnabled());
            }
            if (hasCount()) {
                output.iIlLiL(3, getCount());
            }
            if (hasActive()) {
                output.丨l丨(4, isActive());
            }
            // Each item becomes its own field-5 entry, so an empty list writes nothing.
            for (String str : getItemList()) {
                output.丨lL(5, str);
            }
        }

        public final boolean hasCode() {
            return this.codeSet;
        }

        public final PushPayload addItem(String str) {
            // Null items are rejected before the list changes.
            Objects.requireNonNull(str);
            // The initial list is the immutable Collections.emptyList, which throws on add, so an
            // ArrayList replaces it while the list is empty.
            if (this.items.isEmpty()) {
                this.items = new ArrayList<>();
            }
            this.items.add(str);
            return this;
        }

        @Override
        public final int computeSerializedSize() {
            int i = 0;
            if (hasCode()) {
                i = 0 + c.l1IIi1丨(1, getCode());
            }
            if (hasEnabled()) {
                i += c.I丨iL(2, isEnabled());
            }
            if (hasCount()) {
                i += c.I1I(3, getCount());
            }
            if (hasActive()) {
                i += c.I丨iL(4, isActive());
            }
            int i2 = 0;
            for (String str : getItemList()) {
                i2 += c.丨il(str);
            }
            // Besides each string's own size, every item adds one byte for its tag, field 5 with
            // wire type 2, which is 42.
            return this.cachedSize = i + i2 + (getItemList().size() * 1);
        }

        public final boolean hasActive() {
            return this.activeSet;
        }

        public final PushPayload setActive(boolean z) {
            this.activeSet = true;
            this.active = z;
            return this;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final PushPayload readFrom(SaveRecord SaveRecord) {
            // tag = (field number << 3) | wire type
            while (true) {
                // Worked values: 8 is field 1 with wire type 0, 16 field 2, 24 field 3, 32 field
                // 4, and 42 is field 5 with wire type 2, since 5 * 8 + 2 = 42.
                int tag = SaveRecord.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        setCode(SaveRecord.readInt32());
                    } else if (tag == 16) {
                        setEnabled(SaveRecord.readBool());
                    } else if (tag == 24) {
                        setCount(SaveRecord.readUInt32());
                    } else if (tag == 32) {
                        setActive(SaveRecord.readBool());
                    } else if (tag == 42) {
                        // Repeated field: every occurrence appends, while the scalar tags
                        // overwrite earlier values.
                        addItem(SaveRecord.readString());
                    } else if (!parseUnknownField(SaveRecord, tag)) {
                        // A false result stops reading and returns what has been parsed so far.
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public final boolean hasCount() {
            return this.countSet;
        }

        public final PushPayload setCount(int count) {
            this.countSet = true;
            this.count = count;
            return this;
        }

        /**
         * Returns the field itself; before any addItem that is the immutable empty list.
         */
        public final List<String> getItemList() {
            return this.items;
        }

        public final boolean hasEnabled() {
            return this.enabledSet;
        }

        public final int getItemCount() {
            return this.items.size();
        }

        public final boolean isActive() {
            return this.active;
        }
    }
}
