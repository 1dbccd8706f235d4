package com.mitanor.market.repository.entry;

public class HourTitleInfo {
}
