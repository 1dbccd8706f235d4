/*
 * Concrete activity that inherits everything from BaseSimulatorGameActivity and adds nothing.
 */
package com.mitanor.market.simulator

import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity

class SimulatorGameActivity : BaseSimulatorGameActivity()
