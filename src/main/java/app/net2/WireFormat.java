package app.net2;

public final class WireFormat {
    public static final int FIELD1_START_GROUP_TAG = makeTag(1, 3);
    public static final int FIELD1_END_GROUP_TAG = makeTag(1, 4);
    public static final int FIELD2_VARINT_TAG = makeTag(2, 0);
    public static final int FIELD3_LENGTH_DELIMITED_TAG = makeTag(3, 2);

    public static int getTagFieldNumber(int i) {
        return i >>> 3;
    }

    public static int getTagWireType(int i) {
        return i & 7;
    }

    /**
     * wireType is not masked, so it must be 0 to 7. For example, makeTag(3, 2) = 26, which decodes to
     * field 3 and wire type 2.
     */
    public static int makeTag(int fieldNumber, int wireType) {
        return (fieldNumber << 3) | wireType;
    }
}
