/*
 * Gives Gson the full List<GamePadEventInfo> type, which generic erasure would otherwise lose.
 */
package com.mitanor.market.ui.activity.simulator

import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo
import com.google.gson.reflect.TypeToken

class GamePadEventListType : TypeToken<List<GamePadEventInfo>>()
