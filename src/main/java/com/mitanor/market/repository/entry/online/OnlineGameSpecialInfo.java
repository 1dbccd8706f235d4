package com.mitanor.market.repository.entry.online;

public class OnlineGameSpecialInfo {
}
