package com.mitanor.market.viewmodel.activity.minigame;

import com.mitanor.market.viewmodel.part.BaseTabVM;

/**
 * @description：最热火爆的小游戏
 */
public class HotMiniGameListVM extends BaseTabVM {

}
