/*
 * Defines user-related events as static nested classes implementing Event. Only MsgCount carries
 * data, a count; the other four are empty signals.
 */
package com.mitanor.market.data.event;

/**
 * 用户事件集合定义
 */

public class EventUser {

    public static class MsgCount implements Event {

        /**
         * Set once through the constructor and read by receivers as the current number.
         */
        public int count;

        public MsgCount(int count) {
            this.count = count;
        }
    }

    public static class CheckIns implements Event {
    }

    public static class MallExchange implements Event {
    }

    public static class BindPhoneOk implements Event {
    }

    public static class DLTaskOk implements Event {
    }
}
