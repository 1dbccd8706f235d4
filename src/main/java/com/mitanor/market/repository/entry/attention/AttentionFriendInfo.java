package com.mitanor.market.repository.entry.attention;

public class AttentionFriendInfo {
    public static class ListBean {
    }
}
