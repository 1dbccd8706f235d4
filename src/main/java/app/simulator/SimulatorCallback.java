/*
 * Lets a simulator obtain its rendering view from the implementer and report game-state events and
 * error messages back to it.
 */
package app.simulator;

import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.retrodroid.GLRetroView;

/**
 * 模拟器回调接口
 */
public interface SimulatorCallback {

    GLRetroView getRetroView();

    void onGameStateLoaded(SimulatorGameState state, String result);

    void onGameStarted(SimulatorGameState state);

    void onGameEnded(SimulatorGameState state);

    void onGameSaved(SimulatorGameState state);

    void onErrorOccurred(String errorMessage);

}
