package com.mitanor.market.repository.entry.attention;

public class AttentionUpResInfo {
}
