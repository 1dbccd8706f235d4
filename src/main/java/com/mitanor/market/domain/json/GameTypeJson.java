/*
 * Category node from JSON; child holds nested nodes, so categories form a tree of any depth.
 */
package com.mitanor.market.domain.json;

import java.util.List;

/**
 * 游戏分类
 */
public class GameTypeJson {
    public int id;
    public String name;

    public List<GameTypeJson> child;
}
