package com.mitanor.richeditor.model;

import java.util.List;

/**
 * One block of rich post content, stored as JSON through Gson; an empty text block serializes as
 * {"inlineStyleEntityList":[],"text":"","type":"normal"}, so the fields keep that order.
 */
public class RichBlockBean {
    private List<InlineStyleEntity> inlineStyleEntityList;
    private String text;
    private String type;

    public List<InlineStyleEntity> getInlineStyleEntityList() {
        return inlineStyleEntityList;
    }

    public void setInlineStyleEntityList(List<InlineStyleEntity> inlineStyleEntityList) {
        this.inlineStyleEntityList = inlineStyleEntityList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A styled span inside the block text: length characters from offset.
     */
    public static class InlineStyleEntity {
        private int offset;
        private int length;
        private String inlineType;
        private String value;
        private String spanExtendJson;
        private float textSize;
        private String textColor;
        private String text;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getInlineType() {
            return inlineType;
        }

        public void setInlineType(String inlineType) {
            this.inlineType = inlineType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getSpanExtendJson() {
            return spanExtendJson;
        }

        public void setSpanExtendJson(String spanExtendJson) {
            this.spanExtendJson = spanExtendJson;
        }

        public float getTextSize() {
            return textSize;
        }

        public void setTextSize(float textSize) {
            this.textSize = textSize;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
