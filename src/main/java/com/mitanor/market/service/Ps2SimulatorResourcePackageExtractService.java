/*
 * Subclass of SimulatorResourcePackageExtractService that adds no fields or methods of its own, so
 * it inherits all of its behaviour.
 */
package com.mitanor.market.service;

public class Ps2SimulatorResourcePackageExtractService extends SimulatorResourcePackageExtractService {
}
