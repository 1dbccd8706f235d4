package com.mitanor.market.simulator.bean;

public class SimulatorUserInfo {
}
