/*
 * Subclass of SimulatorResourceImportService that adds no fields or methods of its own, so it
 * inherits all of its behaviour.
 */
package com.mitanor.market.service;

public class Ps2SimulatorResourceImportService extends SimulatorResourceImportService {
}
